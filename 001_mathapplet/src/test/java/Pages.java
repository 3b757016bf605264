import java.awt.Component;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.io.File;

/** Opens the example pages through AppletPage and acts on their components as a user would. */
class Pages {

    static AppletPage open(String page) throws Exception {
        return new AppletPage(new File("examples/" + page).toURI().toURL());
    }

    /** Runs on the event thread and waits for it, so that events posted before are handled. */
    static void onEdt(Runnable r) throws Exception {
        EventQueue.invokeAndWait(r);
    }

    /** Types a value in a field and presses Enter. */
    static void type(TextField field, String text) throws Exception {
        onEdt(() -> {
            field.setText(text);
            field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
        });
    }

    static void click(Component c) throws Exception {
        onEdt(() -> c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, "")));
    }
}
