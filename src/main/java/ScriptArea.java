/*
 * A text area where F9 resets the applet's folding state to 0, then runs the text as a script;
 * returning false leaves other keys to default handling.
 */
import java.awt.Event;
import java.awt.TextArea;

public class ScriptArea extends TextArea {

    JGeoLap parentApplet;

    public ScriptArea(JGeoLap p, int a, int b) {
        super(a, b);
        this.parentApplet = p;
    }

    public boolean keyDown(Event evt, int key) {

        if (evt.id == Event.KEY_ACTION) {
            if (evt.key == Event.F9) {
                parentApplet.lapSpace.etatPli = 0.0;
                parentApplet.execScript(this.getText());
                return true;
            }
        }
        return false;
    }
}
