import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.io.File;

/** Opens the example pages through AppletPage and acts on their components as a user would. */
class Pages {

    static AppletPage open(String page) throws Exception {
        // Paths are relative to the working directory, which must contain examples.
        return new AppletPage(new File("examples/" + page).toURI().toURL());
    }

    /** Opens a page written for the test, beside the examples. */
    static AppletPage openHtml(String html) throws Exception {
        // Created inside examples so that class names and files named on the page resolve as they
        // do for the real pages.
        File page = File.createTempFile("page", ".html", new File("examples"));
        page.deleteOnExit();
        java.nio.file.Files.writeString(page.toPath(), "<html><body>" + html + "</body></html>");
        return new AppletPage(page.toURI().toURL());
    }

    /** Sends a key press to a component. */
    static void key(Component c, int keyCode, char keyChar) throws Exception {
        // Only KEY_PRESSED is sent, with no modifiers, and no KEY_TYPED or KEY_RELEASED.
        onEdt(() -> c.dispatchEvent(new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, keyCode, keyChar)));
    }

    /** Runs on the event thread and waits for it, so that events posted before are handled. */
    static void onEdt(Runnable r) throws Exception {
        // invokeAndWait throws an Error when called on the event thread itself, so these helpers
        // are called only from the test thread.
        EventQueue.invokeAndWait(r);
    }

    /** Types a value in a field and presses Enter. */
    static void type(TextField field, String text) throws Exception {
        onEdt(() -> {
            field.setText(text);
            // setText fires no action, so the ActionEvent stands for pressing Enter.
            field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
        });
    }

    /** Presses a button. */
    static void click(Button b) throws Exception {
        onEdt(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand())));
    }

    /** Chooses a menu item. */
    static void choose(MenuItem item) throws Exception {
        onEdt(() -> item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand())));
    }

    /** Sends a mouse event of the given id at (x, y), with the given modifiers. */
    static void mouse(Component c, int id, int x, int y, int modifiers) throws Exception {
        // Click count is 1 and the event is never a popup trigger.
        onEdt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), modifiers, x, y, 1, false)));
    }

    /** Whether the image has a pixel of that color within two pixels of (x, y). */
    static boolean colorNear(Image image, int x, int y, Color color) {
        BufferedImage b = (BufferedImage) image;
        for (int i = x - 2; i <= x + 2; i++)
            for (int j = y - 2; j <= y + 2; j++)
                if (i >= 0 && j >= 0 && i < b.getWidth() && j < b.getHeight() && (b.getRGB(i, j) & 0xFFFFFF) == (color.getRGB() & 0xFFFFFF))
                    return true;
        return false;
    }
}
