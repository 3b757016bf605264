/*
 * Reads the page as UTF-8, finds each applet tag by regular expression and merges its attributes
 * and param tags into one lowercase-keyed map. Each applet class is loaded by name, given a Stub
 * that answers from that map and the page and code base URLs, sized, and added hidden to one
 * frame. Once the frame shows, every applet is initialised in page order, then all are started.
 * The page serves as every stub's context.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Does the browser's part for the applets of an HTML page: reads each applet tag and its params,
 * shows the applets in one window at their sizes, then calls init() and start() on each in page
 * order. As in a browser, an applet is displayable during init() and shown once init() is done. Usage: AppletPage page.html
 */
public class AppletPage implements AppletContext {
    /**
     * Group 1 is the opening tag's attribute text and group 2 the body up to the nearest closing
     * tag. DOTALL lets the body span lines.
     */
    private static final Pattern APPLET = Pattern.compile("<applet\\b([^>]*)>(.*?)</applet>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern PARAM = Pattern.compile("<param\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    /**
     * A name of word characters or hyphens, then a value that is double-quoted (group 2),
     * single-quoted (group 3) or bare up to whitespace or '>' (group 4).
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

    public final Frame frame = new Frame();
    /**
     * Page order, which init, start, stop, destroy and getApplets all follow.
     */
    private final Vector<Applet> applets = new Vector<Applet>();
    /**
     * Keyed by the name as written, so lookups are case-sensitive; a repeated name keeps the later
     * applet.
     */
    private final Map<String, Applet> named = new HashMap<String, Applet>();
    /** The last text given to showStatus. */
    public String status = "";

    /**
     * Returns only after every applet has started. A missing or non-integer width or height, a
     * missing code or an unloadable class throws.
     */
    public AppletPage(URL page) throws Exception {
        String html;
        try (InputStream in = page.openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        frame.setTitle(page.toString());
        frame.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        Matcher tag = APPLET.matcher(html);
        while (tag.find()) {
            // The tag's own attributes, such as width, become parameters too, and a param of the
            // same name overwrites one.
            Map<String, String> parameters = attributes(tag.group(1));
            Matcher param = PARAM.matcher(tag.group(2));
            while (param.find()) {
                Map<String, String> p = attributes(param.group(1));
                // Every param needs a name; a missing value stores null.
                parameters.put(p.get("name").toLowerCase(), p.get("value"));
            }
            // "JGeoLap.class" gives "JGeoLap", which is loaded with this class's loader and needs
            // a no-argument constructor.
            String code = parameters.get("code").replaceFirst("\\.class$", "");
            Applet applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
            String codebase = parameters.get("codebase");
            // Resolved against the page, and the slash makes it a directory: for file:/d/p.html,
            // codebase lib gives file:/d/lib/ and no codebase gives file:/d/.
            URL codeBase = new URL(page, codebase == null ? "." : codebase.endsWith("/") ? codebase : codebase + "/");
            applet.setStub(new Stub(applet, page, codeBase, parameters));
            // Both size and preferred size are set because FlowLayout and pack use the preferred
            // size.
            Dimension size = new Dimension(Integer.parseInt(parameters.get("width")), Integer.parseInt(parameters.get("height")));
            applet.setSize(size);
            applet.setPreferredSize(size);
            applet.setVisible(false);
            applets.add(applet);
            if (parameters.get("name") != null) {
                named.put(parameters.get("name"), applet);
            }
            frame.add(applet);
        }
        // Closing the window stops and destroys the applets before the JVM exits.
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close();
                System.exit(0);
            }
        });
        // pack sizes the frame to the applets' preferred sizes and makes it displayable, so
        // isActive is already true during init.
        frame.pack();
        frame.setVisible(true);
        // On the event thread, so that no paint runs while an applet is being set up.
        EventQueue.invokeAndWait(() -> {
            for (Applet applet : applets) {
                // All applets are initialised before any is started; validate lays out whatever an
                // init added.
                applet.init();
                applet.setVisible(true);
                applet.validate();
            }
            frame.pack();
            for (Applet applet : applets) {
                applet.start();
            }
        });
    }

    /**
     * Names are lowercased, and a repeated name keeps its last value. &amp; is decoded last so
     * that &amp;lt; yields &lt; rather than <.
     */
    private static Map<String, String> attributes(String text) {
        Map<String, String> map = new HashMap<String, String>();
        Matcher m = ATTRIBUTE.matcher(text);
        while (m.find()) {
            String value = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4);
            map.put(m.group(1).toLowerCase(), value.replace("&quot;", "\"").replace("&lt;", "<")
                    .replace("&gt;", ">").replace("&amp;", "&"));
        }
        return map;
    }

    /** Stops and destroys the applets and closes the window. */
    public void close() {
        for (Applet applet : applets) {
            applet.stop();
            applet.destroy();
        }
        // After dispose the frame is no longer displayable, so every stub's isActive turns false.
        frame.dispose();
    }

    public Applet getApplet(String name) {
        return named.get(name);
    }

    public Enumeration<Applet> getApplets() {
        return applets.elements();
    }

    public void showStatus(String text) {
        status = text;
        System.out.println(text);
    }

    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().createImage(url);
    }

    public AudioClip getAudioClip(URL url) {
        return Applet.newAudioClip(url);
    }

    public void showDocument(URL url) {
        System.out.println("showDocument " + url);
    }

    public void showDocument(URL url, String target) {
        System.out.println("showDocument " + url + " " + target);
    }

    public void setStream(String key, InputStream stream) {
    }

    public InputStream getStream(String key) {
        return null;
    }

    public Iterator<String> getStreamKeys() {
        return new Vector<String>().iterator();
    }

    private class Stub implements AppletStub {
        private final Applet applet;
        private final URL documentBase;
        private final URL codeBase;
        private final Map<String, String> parameters;

        Stub(Applet applet, URL documentBase, URL codeBase, Map<String, String> parameters) {
            this.applet = applet;
            this.documentBase = documentBase;
            this.codeBase = codeBase;
            this.parameters = parameters;
        }

        /**
         * Gives one answer for all applets: true from the first pack until close disposes the
         * frame.
         */
        public boolean isActive() {
            return frame.isDisplayable();
        }

        public URL getDocumentBase() {
            return documentBase;
        }

        public URL getCodeBase() {
            return codeBase;
        }

        /**
         * Case-insensitive because keys are stored lowercased: getParameter("WIDTH") returns the
         * width attribute.
         */
        public String getParameter(String name) {
            return parameters.get(name.toLowerCase());
        }

        public AppletContext getAppletContext() {
            return AppletPage.this;
        }

        /**
         * Repacks so the window follows the applet's new size.
         */
        public void appletResize(int width, int height) {
            applet.setSize(width, height);
            applet.setPreferredSize(new Dimension(width, height));
            frame.pack();
        }
    }

    public static void main(String[] args) throws Exception {
        new AppletPage(new File(args[0]).toURI().toURL());
    }
}
