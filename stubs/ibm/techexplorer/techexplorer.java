/*
 * Plain stand-in for the techexplorer browser plug-in, a TeX renderer: it prints the TeX it is
 * given on standard output instead of rendering it.
 */
package ibm.techexplorer;

public class techexplorer {

    public void reloadFromTeXString(String tex) {
        System.out.println(tex);
    }
}
