import ibm.techexplorer.techexplorer;

import java.io.File;

/**
 * Does the part of the page's script for AlgebraGraphsTech: opens the page, then hands the
 * techexplorer plug-in to each AlgebraGraphsTech applet through setPluginNS.
 * Usage: TeXPage page.html
 */
public class TeXPage {
    public static void main(String[] args) throws Exception {
        AppletPage page = new AppletPage(new File(args[0]).toURI().toURL());
        // This runs after the constructor has returned, so every applet has already had init() and
        // start() before setPluginNS is called.
        for (java.util.Enumeration<?> e = page.getApplets(); e.hasMoreElements();) {
            Object applet = e.nextElement();
            if (applet instanceof AlgebraGraphsTech) {
                ((AlgebraGraphsTech) applet).setPluginNS(new techexplorer());
            }
        }
    }
}
