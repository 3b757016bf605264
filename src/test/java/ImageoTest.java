/*
 * Opens the imageo example pages, acts on each applet's buttons, keys and text on the event thread
 * through Pages, and then checks the figure's instruction list. The list is read by reflection
 * from the Lignes vector of the figure, which holds one trimmed instruction for each line that was
 * run and is emptied on Effacer. Each test keeps its page in a field so that the @After method
 * closes it even when an assertion fails.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Test;

public class ImageoTest {
    AppletPage page;

    @After
    public void close() {
        // The field stays null when opening the page threw before it was assigned.
        if (page != null) page.close();
    }

    static String[] lines(imageo.FigureImageo fig) throws Exception {
        // Lignes is protected and sits in another package, so the test reaches it by reflection
        // with setAccessible.
        java.lang.reflect.Field f = imageo.FigureImageo.class.getDeclaredField("Lignes");
        f.setAccessible(true);
        return ((java.util.Vector<?>) f.get(fig)).toArray(new String[0]);
    }

    @Test
    public void imageoRunsItsTextOnDessinerOrF9AndClears() throws Exception {
        page = Pages.open("Imageo.html");
        Imageo app = (Imageo) page.getApplet("imageo");
        // The page starts with six instructions, and a second start() must not run them again.
        assertEquals(6, lines(app.Fig).length);
        app.start();
        assertEquals(6, lines(app.Fig).length);
        Pages.onEdt(() -> app.Texte.setText("point D 0 0\n"));
        Pages.click(app.Dessin);
        // Dessin appends the text's lines after the six already there, so the new instruction is
        // at index 6.
        assertEquals("point D 0 0", lines(app.Fig)[6]);
        Pages.key(app.Texte, KeyEvent.VK_F9, KeyEvent.CHAR_UNDEFINED);
        // F9 in the text runs the same text once more, so seven lines become eight.
        assertEquals(8, lines(app.Fig).length);
        Pages.click(app.Gomme);
        assertEquals(0, lines(app.Fig).length);
        assertEquals("", app.Texte.getText());
    }

    @Test
    public void imageoKeepsAReadOnlyText() throws Exception {
        // With editable=non, the text stays read-only, and after Dessin and then Gomme the figure
        // still holds its one instruction and the text is unchanged.
        page = Pages.openHtml("<applet code=Imageo name=i width=400 height=200><param name=editable value=non></applet>");
        Imageo app = (Imageo) page.getApplet("i");
        Pages.onEdt(() -> app.Texte.setText("point A 1 1"));
        Pages.click(app.Dessin);
        Pages.click(app.Gomme);
        assertFalse(app.Texte.isEditable());
        assertEquals("point A 1 1", app.Texte.getText());
        assertEquals(1, lines(app.Fig).length);
    }

    @Test
    public void imageoFigRunsItsParametersUpToTheFirstMissingOne() throws Exception {
        page = Pages.open("ImageoFig.html");
        ImageoFig app = (ImageoFig) page.getApplet("figure");
        assertEquals("point A 1 1|point B 5 1|segment A B", String.join("|", lines(app.Fig)));
        assertFalse(app.Fig.Mobile);
        page.close();
        // P2 is missing, so P3 is never read, and the list stops at "a|b"; mobile=oui makes the
        // figure mobile.
        page = Pages.openHtml("<applet code=ImageoFig name=f width=200 height=100><param name=P0 value=a>"
                + "<param name=P1 value=b><param name=P3 value=d><param name=mobile value=oui></applet>");
        app = (ImageoFig) page.getApplet("f");
        assertEquals("a|b", String.join("|", lines(app.Fig)));
        assertTrue(app.Fig.Mobile);
        page.close();
        // With a fichier parameter, the figure comes to six lines.
        page = Pages.openHtml("<applet code=ImageoFig name=f width=200 height=100><param name=fichier value=triangle.txt>"
                + "<param name=P0 value=a></applet>");
        assertEquals(6, lines(((ImageoFig) page.getApplet("f")).Fig).length);
    }

    @Test
    public void imageoConsStepsWithinTheConstruction() throws Exception {
        page = Pages.open("ImageoCons.html");
        ImageoCons app = (ImageoCons) page.getApplet("construction");
        assertTrue(app.Fig.Mobile);
        // Step index 0 is shown 1-based with the total, as "Etape 1/7".
        assertEquals("Etape 1/7 : point A 1 1", app.Texte.getText());
        // Moving back from the first step stays at 0 because the step is clamped to the
        // construction.
        Pages.click(app.Recule);
        assertEquals(0, app.Fig.EtapeCourante);
        Pages.click(app.Avance);
        // The right-arrow key on the applet steps forward like Avance, so 0 goes to 1 and then to
        // 2. Each step runs steps 0 to 2 again after clearing, which gives three lines.
        Pages.key(app, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
        assertEquals(2, app.Fig.EtapeCourante);
        assertEquals(3, lines(app.Fig).length);
        assertEquals("Etape 3/7 : segment A B", app.Texte.getText());
        Pages.key(app, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
        assertEquals(1, app.Fig.EtapeCourante);
        // Ten forward clicks pass the seventh step, so the step is clamped at index 6 with all
        // seven lines run.
        for (int i = 0; i < 10; i++) Pages.click(app.Avance);
        assertEquals(6, app.Fig.EtapeCourante);
        assertEquals(7, lines(app.Fig).length);
    }
}
