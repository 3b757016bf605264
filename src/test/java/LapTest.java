/*
 * Compiles GeoLap scripts and checks the message and position of each error, the variables and
 * procedures, the count of drawn polyline segments, and the fold. One LapLang, LapSpace and
 * JavaLap are built for each test instance, and the space keeps its variables between the compile
 * calls of a single test. The helper compile turns the error flag into the message text, and lines
 * also draws the script so that the polyline can be counted.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.Test;

/** The scanner, the compiler and the fold that the GeoLap applets rest on. */
public class LapTest {
    LapLang lang = new LapLang();
    LapSpace space = new LapSpace(lang);
    /**
     * The interpreter and the space share the same language object, so the message constants
     * compared below are the ones it reports.
     */
    JavaLap lap = new JavaLap(space, lang);

    /** Compiles a script and gives the error message, or null when it compiles. */
    String compile(String script) {
        lap.execScript(script);
        // The message is read only when the flag is set, because erreur is not checked for a stale
        // value after a successful compile.
        return lap.error ? lap.erreur : null;
    }

    int lines(String script) {
        assertEquals(null, compile(script));
        // The polyline is counted only after dessineScript has drawn on a throwaway 10×10 image.
        space.dessineScript(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics());
        return space.polyline.size();
    }

    @Test
    public void eachCommandReportsItsOwnMessage() {
        // A missing argument and a wrong argument give different messages for the same command, as
        // "av 10 re" gives ERRRE2 and "re x" gives ERRRE1.
        assertEquals(lang.ERRRE2, compile("av 10 re"));
        assertEquals(lang.ERRRE1, compile("re x"));
        assertEquals(lang.ERRPQ2, compile("pq"));
        assertEquals(lang.ERRPQ1, compile("pq x"));
        assertEquals(lang.ERRFACE1, compile("face 3"));
        assertEquals(lang.ERRFACE2, compile("face f av 10"));
        assertEquals(lang.ERRPOUR1, compile("pour 3"));
        assertEquals(lang.ERRPOUR2, compile("pour p av 10"));
        assertEquals(lang.ERRREPETE2, compile("repete 3 av 10"));
        assertEquals(lang.ERRDANS2, compile("dans x y"));
        // An unknown word is reported with the word appended to the message.
        assertEquals(lang.ERRIDENT + "foo", compile("av 10 foo"));
        assertEquals(lang.ERRPARA, compile("av 10 )"));
        assertEquals(lang.ERRSYM, compile("av 10 plionexit"));
        assertEquals(lang.ERRCOULEUR, compile("fcc violet"));
        assertEquals(lang.ERRPLIPAS1, compile("plipas 100"));
        assertEquals(lang.ERRPLIPAUSE1, compile("plipause 0"));
    }

    @Test
    public void errorPositionIsJustAfterTheFault() {
        compile("av 10\nre td 90");
        // The position is just past the token that failed: "av 10\nre td" has 11 characters, which
        // ends after "td", where re wanted a number.
        assertEquals("av 10\nre td".length(), lap.errorPos);
        // A failed compile leaves no program behind.
        assertTrue(space.lapProg.isEmpty());
    }

    @Test
    public void longFormsAccentsCommentsAndCaseAreRead() {
        assertEquals(null, compile("AVANCE 10 recule 5 tournedroite 90 tournegauche 45 pique 10 cabre 10\n"
                + "inclinedroite 5 inclinegauche 5 levecrayon baissecrayon"));
        // Both ';' and an apostrophe start a comment that runs to the end of the line, and
        // accented words are read, so three sides give 3 segments.
        assertEquals(3, lines("; un triangle\nrépète 3 ( av 10 ' côté\n td 120 )"));
        assertEquals(2, lines("av 10 td 90 av 10 ; fin sans saut de ligne"));
        // The pen is up for the first av 10, so only the second move draws.
        assertEquals(1, lines("lc av 10 bc av 5"));
    }

    @Test
    public void numbersVariablesAndProceduresDrive() {
        assertEquals(null, compile("dans x 1.25"));
        assertEquals(1.25, ((LapToken) space.variable.get("x")).valeur, 0);
        // "d" marks the exponent, so 25d-1 is 25 × 10^-1 = 2.5.
        assertEquals(null, compile("dans x 25d-1"));
        assertEquals(2.5, ((LapToken) space.variable.get("x")).valeur, 0);
        assertEquals(4, lines("dans n 4 repete n ( av 10 td 90 )"));
        assertEquals(6, lines("pour tri ( repete 3 ( av 10 td 120 ) ) tri td 60 tri"));
        // An undefined variable as the repeat count gives the repeat message, not the one for an
        // unknown identifier.
        assertEquals(lang.ERRREPETE1, compile("repete m ( av 10 )"));
    }

    @Test
    public void facesBuildAPolyhedronWhoseFoldFollowsThePliVariable() {
        // The face procedure is called twice, with a fold between the calls, so the polyhedron
        // gets two faces.
        assertEquals(null, compile("pli a 90 face carre ( repete 4 ( av 10 td 90 ) ) carre ig a carre"));
        assertTrue(space.codeFace);
        space.dessineScript(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics());
        assertEquals(2, space.polyedre.face.size());
        // Redefining a pli, using an undefined angle variable and leaving out the angle each give
        // their own message.
        assertEquals(lang.ERRPLI2, compile("pli a 90 pli a 10"));
        assertEquals(lang.ERRPLI4, compile("pli a b"));
        assertEquals(lang.ERRPLI3, compile("pli a"));
        assertEquals(null, compile("dans m 60 pli b m"));
        // An angle given through a variable is stored as the pli's maximum, here 60.
        assertEquals(60.0, ((LapToken) space.variable.get("b")).maxvaleur, 0);
    }

    @Test
    public void foldStaysWithinItsBoundsAndScalesEachPli() {
        // The fold state is set before the compile so that each pli starts at maximum × state /
        // 100, here 90 × 50 / 100 = 45.
        space._etatPli = 50;
        compile("pli a 90 pli b 30");
        LapToken a = (LapToken) space.variable.get("a");
        LapToken b = (LapToken) space.variable.get("b");
        assertEquals(45.0, a.valeur, 0);
        // pliage subtracts its argument from the state, so -20 takes 50 to 60; a becomes 90 × 0.6
        // = 54 and b becomes 30 × 0.6 = 18.
        assertTrue(space.pliage(-20));
        assertEquals(60.0, space.etatPli, 0);
        assertEquals(54.0, a.valeur, 1e-9);
        assertEquals(18.0, b.valeur, 1e-9);
        // 50 + 200 = 260 is clamped to 100 and the call gives false; the next call, 100 - 300, is
        // clamped to 0, and every pli falls to 0.
        assertFalse(space.pliage(-200));
        assertEquals(100.0, space.etatPli, 0);
        assertFalse(space.pliage(300));
        assertEquals(0.0, space.etatPli, 0);
        assertEquals(0.0, b.valeur, 0);
        assertFalse(space.polymade);
    }
}
