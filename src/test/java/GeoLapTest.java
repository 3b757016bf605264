/*
 * Drives the JGeoLap, GeoLapFig, GeoLapText, GeoLapCombo and GeoLapList applets on pages opened
 * through Pages, feeding them keys, clicks, drags and posted old-style Events, then reads their
 * fields. Each test keeps its page in the field so the @After method closes it even when an
 * assertion fails. Figures are built by drawing the script into a throwaway image, so polyline and
 * polyedre are checked only after draw. Expected messages are the applets' own French text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

public class GeoLapTest {
    AppletPage page;

    @After
    public void close() {
        // Null when the test failed before a page opened.
        if (page != null) page.close();
    }

    /**
     * Searches depth-first through nested containers in component order. The label must match
     * exactly; null means no match.
     */
    static Button button(Container c, String label) {
        for (Component child : c.getComponents()) {
            if (child instanceof Button && ((Button) child).getLabel().equals(label)) return (Button) child;
            if (child instanceof Container) {
                Button b = button((Container) child, label);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** Builds the figure as a paint would. */
    static void draw(LapSpace space) throws Exception {
        // The 400 by 300 image is thrown away; only the state left in the space is checked.
        Pages.onEdt(() -> space.dessineScript(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).getGraphics()));
    }

    /**
     * Presses at (100,100) and drags dx pixels sideways with button 1 held, never releasing. The
     * modifiers choose the effect the view test checks.
     */
    static void drag(LapSpace space, int dx, int modifiers) throws Exception {
        Pages.mouse(space, MouseEvent.MOUSE_PRESSED, 100, 100, modifiers | InputEvent.BUTTON1_DOWN_MASK);
        Pages.mouse(space, MouseEvent.MOUSE_DRAGGED, 100 + dx, 100, modifiers | InputEvent.BUTTON1_DOWN_MASK);
    }

    static LapToken pli(LapSpace space) {
        return (LapToken) space.variable.get("a");
    }

    @Test
    public void jgeolapCompilesOnF9AndPutsTheCaretAtTheError() throws Exception {
        page = Pages.open("JGeoLap.html");
        JGeoLap app = (JGeoLap) page.getApplet("jgeolap");
        // The page's script compiles when the applet starts.
        assertTrue(app.messageArea.getText().endsWith("compilation du script réussie."));
        Pages.onEdt(() -> app.inputArea.setText("repete 5 ( av 40 td 144 )\nav 10 re tg 90"));
        Pages.key(app.inputArea, KeyEvent.VK_F9, KeyEvent.CHAR_UNDEFINED);
        // F9 recompiles the edited text, whose second line has a re with no distance.
        assertEquals(" Erreur : RE requiert une distance", app.messageArea.getText());
        assertEquals(app.urlJavaLap.errorPos, app.inputArea.getCaretPosition());
        // errorPos lies past the 34 characters up to and including that re.
        assertTrue(app.urlJavaLap.errorPos > "repete 5 ( av 40 td 144 )\nav 10 re".length());
        Pages.onEdt(() -> app.inputArea.setText("repete 5 ( av 40 td 144 )"));
        Pages.click(button(app, "Dessin"));
        draw(app.lapSpace);
        // repete 5 gives five polyline entries once Dessin redraws.
        assertEquals(5, app.lapSpace.polyline.size());
    }

    @Test
    public void jgeolapButtonsToggleFoldingLightAndCentring() throws Exception {
        page = Pages.open("JGeoLap.html");
        JGeoLap app = (JGeoLap) page.getApplet("jgeolap");
        Pages.click(button(app, "pli"));
        assertTrue(app.lapSpace.autoPli);
        Thread first = app.lapSpace.timer;
        assertNotNull(first);
        // With stopPliOnExit set, leaving the space must end the running timer thread.
        app.lapSpace.stopPliOnExit = true;
        Pages.mouse(app.lapSpace, MouseEvent.MOUSE_EXITED, 5, 5, 0);
        Pages.mouse(app.lapSpace, MouseEvent.MOUSE_ENTERED, 5, 5, 0);
        // A bounded wait: a thread still alive after a second fails the test rather than hanging
        // it.
        first.join(1000);
        assertFalse(first.isAlive());
        Pages.click(button(app, "pli"));
        assertFalse(app.lapSpace.autoPli);
        Pages.click(button(app, "allume"));
        assertFalse(app.lapSpace.eclaire);
        Pages.click(button(app, "centre"));
        assertFalse(app.lapSpace.recentre);
    }

    @Test
    public void jgeolapViewTurnsMovesFoldsZoomsAndResets() throws Exception {
        page = Pages.open("JGeoLap.html");
        LapSpace space = ((JGeoLap) page.getApplet("jgeolap")).lapSpace;
        drag(space, -20, 0);
        // A plain drag turns the view: -20 pixels leaves obsTheta at 40.
        assertEquals(40.0, space.obsTheta, 0);
        drag(space, 30, InputEvent.CTRL_DOWN_MASK);
        // A Ctrl drag moves the view by the pixel distance.
        assertEquals(30, space.dx);
        drag(space, -40, InputEvent.SHIFT_DOWN_MASK);
        // A Shift drag folds: etatPli becomes 80 and variable a becomes 72.
        assertEquals(80.0, space.etatPli, 0);
        assertEquals(72.0, pli(space).valeur, 1e-9);
        double echelle = space.echelle;
        drag(space, -10, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
        // Ctrl and Shift together zoom: 10 pixels left multiplies echelle by 1.05.
        assertEquals(echelle * 1.05, space.echelle, 1e-12);
        // Built by hand to carry a click count of 2; this double press resets obsTheta to 20 and
        // dx to 0.
        Pages.onEdt(() -> space.dispatchEvent(new MouseEvent(space, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 2, false)));
        assertEquals(20.0, space.obsTheta, 0);
        assertEquals(0, space.dx);
    }

    @Test
    public void jgeolapTakesThePageParameters() throws Exception {
        page = Pages.open("JGeoLap.html");
        JGeoLap app = (JGeoLap) page.getApplet("jgeolap");
        LapSpace space = app.lapSpace;
        // Values come from the parameters in JGeoLap.html.
        assertEquals(30, app.inputArea.getColumns());
        assertEquals(new Color(255, 200, 0), space.couleur);
        assertEquals(new Color(0, 0, 128), space.couleurFond);
        assertTrue(space.eclaire && space.recentre && space.plein && space.contour);
        assertEquals(90.0, pli(space).valeur, 0);
        assertEquals(50, space.sleepTime);
        assertEquals(10.0, space.autoSens, 0);
        assertFalse(space.stopPliOnExit || space.autoPli);
        draw(space);
        assertEquals(6, space.polyedre.face.size());
        // Closed before page is reassigned, so @After closes only the second page.
        page.close();
        // An inline page: '#' in texte becomes a line break, statut non hides the message area,
        // pliauto oui starts folding, and a plipas of 0 still leaves autoSens at magnitude 10.
        page = Pages.openHtml("<applet code=JGeoLap width=400 height=300 name=j>"
                + "<param name=texte value='repete 3 (av 20 td 120)#td 10'><param name=statut value=non>"
                + "<param name=pliauto value=oui><param name=plipas value=0><param name=plein value=non></applet>");
        app = (JGeoLap) page.getApplet("j");
        assertEquals("repete 3 (av 20 td 120)\ntd 10", app.inputArea.getText());
        assertFalse(app.messageArea.isVisible());
        assertTrue(app.lapSpace.autoPli);
        assertEquals(10.0, Math.abs(app.lapSpace.autoSens), 0);
        assertFalse(app.lapSpace.plein);
    }

    @Test
    public void figShowsItsFileCompilesWhatItIsSentAndReportsErrorsToItsTarget() throws Exception {
        // fig and texte share one page, and the figure's errors move the caret in the text applet.
        page = Pages.open("GeoLapText.html");
        GeoLapFig fig = (GeoLapFig) page.getApplet("fig");
        GeoLapText text = (GeoLapText) page.getApplet("texte");
        assertTrue(text.inputArea.getText().contains("repete 5"));
        draw(fig.lapSpace);
        assertEquals(5, fig.lapSpace.polyline.size());
        // A SAVE_FILE event carrying a file name makes the figure load that file, naming it in the
        // message.
        Pages.onEdt(() -> fig.postEvent(new Event(fig, Event.SAVE_FILE, "cube.lap")));
        assertEquals(" JGeoLap 1.6c - Fichier: cube.lap", fig.messageArea.getText());
        draw(fig.lapSpace);
        assertEquals(6, fig.lapSpace.polyedre.face.size());
        // A LOAD_FILE event carrying script text compiles it; pq lacks its angle.
        Pages.onEdt(() -> fig.postEvent(new Event(fig, Event.LOAD_FILE, "av 10#pq")));
        assertEquals(" Erreur : PQ requiert un angle", fig.messageArea.getText());
        assertEquals(fig.urlJavaLap.errorPos, text.inputArea.getCaretPosition());
        Pages.click(button(fig, "allume"));
        assertFalse(fig.lapSpace.eclaire);
    }

    @Test
    public void textSendsOnF9AndLoadsTheFileItIsSent() throws Exception {
        page = Pages.open("GeoLapText.html");
        GeoLapFig fig = (GeoLapFig) page.getApplet("fig");
        GeoLapText text = (GeoLapText) page.getApplet("texte");
        Pages.onEdt(() -> text.inputArea.setText("repete 3 ( av 20 td 120 )"));
        Pages.key(text.inputArea, KeyEvent.VK_F9, KeyEvent.CHAR_UNDEFINED);
        draw(fig.lapSpace);
        assertEquals(3, fig.lapSpace.polyline.size());
        // SAVE_FILE with a file name loads that file's text into the input area.
        Pages.onEdt(() -> text.postEvent(new Event(text, Event.SAVE_FILE, "cube.lap")));
        assertTrue(text.inputArea.getText().contains("patron d'un cube"));
        draw(fig.lapSpace);
        assertEquals(6, fig.lapSpace.polyedre.face.size());
        // LOAD_FILE with an Integer moves the caret to that offset.
        Pages.onEdt(() -> text.postEvent(new Event(text, Event.LOAD_FILE, Integer.valueOf(7))));
        assertEquals(7, text.inputArea.getCaretPosition());
    }

    @Test
    public void comboSendsTheChosenFileThroughTheText() throws Exception {
        page = Pages.open("GeoLapCombo.html");
        GeoLapCombo combo = (GeoLapCombo) page.getApplet("choix");
        GeoLapText text = (GeoLapText) page.getApplet("texte");
        GeoLapFig fig = (GeoLapFig) page.getApplet("fig");
        assertEquals(new Color(255, 255, 192), combo.listArea.getBackground());
        Pages.onEdt(() -> combo.listArea.select(1));
        // Selecting and focusing the button alone sends nothing; the click does.
        Pages.onEdt(() -> combo.btn.dispatchEvent(new FocusEvent(combo.btn, FocusEvent.FOCUS_GAINED)));
        assertFalse(text.inputArea.getText().contains("etoile"));
        Pages.click(combo.btn);
        assertTrue(text.inputArea.getText().contains("etoile"));
        draw(fig.lapSpace);
        assertEquals(5, fig.lapSpace.polyline.size());
        Pages.onEdt(() -> combo.listArea.select(0));
        Pages.key(combo.listArea, KeyEvent.VK_ENTER, '\n');
        assertTrue(text.inputArea.getText().contains("cube"));
    }

    @Test
    public void listSendsTheChosenFileToTheFigure() throws Exception {
        page = Pages.open("GeoLapList.html");
        GeoLapList list = (GeoLapList) page.getApplet("liste");
        GeoLapFig fig = (GeoLapFig) page.getApplet("fig");
        assertEquals(new Color(192, 255, 192), list.listArea.getBackground());
        Pages.click(list.btn);
        Pages.onEdt(() -> list.listArea.select(1));
        // After select and focus the message still names cube.lap, so neither sends; the next
        // click sends etoile.lap.
        Pages.onEdt(() -> list.btn.dispatchEvent(new FocusEvent(list.btn, FocusEvent.FOCUS_GAINED)));
        assertEquals(" JGeoLap 1.6c - Fichier: cube.lap", fig.messageArea.getText());
        Pages.click(list.btn);
        assertEquals(" JGeoLap 1.6c - Fichier: etoile.lap", fig.messageArea.getText());
        Pages.onEdt(() -> list.listArea.select(0));
        Pages.key(list.listArea, KeyEvent.VK_ENTER, '\n');
        assertEquals(" JGeoLap 1.6c - Fichier: cube.lap", fig.messageArea.getText());
    }
}
