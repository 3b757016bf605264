/*
 * Plain stand-in for the techexplorer ActiveX control, a TeX renderer: it prints the TeX it is
 * given on standard output instead of rendering it.
 */
package ibm.techexplorer.axtchexp;

public class AxTchExpRaw {

    public void reloadFromTeXString(String tex) {
        System.out.println(tex);
    }
}
