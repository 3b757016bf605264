/*
 * Plain stand-in for the techexplorer control wrapper: a techexplorer that passes its calls on
 * to the ActiveX control it wraps.
 */
package ibm.techexplorer.control;

import ibm.techexplorer.axtchexp.AxTchExpRaw;
import ibm.techexplorer.techexplorer;

public class techexplorerControl extends techexplorer {
    private final AxTchExpRaw control;

    public techexplorerControl(AxTchExpRaw control) {
        this.control = control;
    }

    public void reloadFromTeXString(String tex) {
        control.reloadFromTeXString(tex);
    }
}
