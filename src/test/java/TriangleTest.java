/*
 * Opens the triangle applets, types each value and presses Enter through Pages, and reads the
 * results back by parsing the labels as numbers. The inputs are triangles whose answers can be
 * checked by hand: the 3-4-5 right triangle, the ambiguous case with two sides and an angle not
 * between them, and a 30-60-90 triangle. The last test drags the four handles of simtri1 and
 * checks that the three ratios stay equal.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class TriangleTest {
    AppletPage page;

    @After
    public void close() {
        page.close();
    }

    static double value(java.awt.Label label) {
        // A label that does not hold a plain number makes parseDouble throw and fails the test.
        return Double.parseDouble(label.getText());
    }

    @Test
    public void tri3sGivesTheAnglesOfTheTypedSides() throws Exception {
        page = Pages.open("tri3s.html");
        tri3s t = (tri3s) page.getApplet("tri3s");
        Pages.type(t.UIa, "3");
        Pages.type(t.UIb, "4");
        Pages.type(t.UIc, "5");
        // Angle B is opposite b = 4, so asin(4/5) = 53.13°; angle A is opposite a = 3, which gives
        // 36.87°; and angle C is opposite the hypotenuse, which gives 90°.
        assertEquals(53.13, value(t.UIABC), 0.01);
        assertEquals(36.87, value(t.UIBAC), 0.01);
        assertEquals(90.0, value(t.UIBCA), 0.01);
    }

    @Test
    public void tricalcGivesAltitudeMedianAndRadii() throws Exception {
        page = Pages.open("tricalc.html");
        tricalc t = (tricalc) page.getApplet("tricalc");
        Pages.type(t.UIa, "3");
        Pages.type(t.UIb, "4");
        Pages.type(t.UIc, "5");
        // The right angle is at C, so the altitude from B is BC = 3 with its foot D on C; the
        // median to the midpoint E of AC is √(3² + 2²) = √13; the inradius is (3 + 4 − 5)/2 = 1;
        // and the circumradius is 5/2.
        assertEquals(3.0, value(t.UIBD), 1e-6);
        assertEquals(Math.sqrt(13), value(t.UIBE), 1e-6);
        assertEquals(1.0, value(t.UIrin), 1e-6);
        assertEquals(2.5, value(t.UIrout), 1e-6);
        assertEquals(t.UICanvas.C__x, t.UICanvas.D__x, 1e-6);
        assertEquals((t.UICanvas.A__y + t.UICanvas.C__y) / 2, t.UICanvas.E__y, 1e-9);
    }

    @Test
    public void tri2siaGivesTheThirdSideAndAngles() throws Exception {
        page = Pages.open("tri2sia.html");
        tri2sia t = (tri2sia) page.getApplet("tri2sia");
        // With A = 90°, a = √(4² + 3²) = 5, and the angles at B and C follow as 53.13° and 36.87°.
        Pages.type(t.UIb, "4");
        Pages.type(t.UIc, "3");
        Pages.type(t.UIBAC, "90");
        assertEquals(5.0, value(t.UIa), 1e-4);
        assertEquals(53.1301, value(t.UIABC), 1e-3);
        assertEquals(36.8699, value(t.UIBCA), 1e-3);
    }

    @Test
    public void tri2sniaGivesBothTrianglesOfTheAmbiguousCase() throws Exception {
        page = Pages.open("tri2snia.html");
        tri2snia t = (tri2snia) page.getApplet("tri2snia");
        // sin B = 10 · sin 30° / 7 = 5/7 gives B = 45.58°, A = 104.42° and BC = 7 · sin A / sin
        // 30° = 13.56. The second triangle has D = 180° − 45.58° = 134.42°, so CAD = 15.58° and CD
        // = 14 · sin 15.58° = 3.76.
        Pages.type(t.UIb, "10");
        Pages.type(t.UIc, "7");
        Pages.type(t.UIACB, "30");
        assertEquals(13.56, value(t.UIBC), 0.01);
        assertEquals(45.58, value(t.UIABC), 0.01);
        assertEquals(104.42, value(t.UIBAC), 0.01);
        assertEquals(3.76, value(t.UICD), 0.01);
        assertEquals(134.42, value(t.UIADC), 0.01);
        assertEquals(15.58, value(t.UICAD), 0.01);
    }

    @Test
    public void tri1s2aGivesTheSidesAndTheThirdAngle() throws Exception {
        page = Pages.open("tri1s2a.html");
        tri1s2a t = (tri1s2a) page.getApplet("tri1s2a");
        // B = 180° − 30° − 60° = 90°, so a = 10 · sin 30° = 5 and c = 10 · sin 60° = 8.6603.
        Pages.type(t.UIb, "10");
        Pages.type(t.UIBAC, "30");
        Pages.type(t.UIBCA, "60");
        assertEquals(5.0, value(t.UIa), 1e-4);
        assertEquals(8.6603, value(t.UIc), 1e-4);
        assertEquals(90.0, value(t.UIABC), 1e-4);
    }

    @Test
    public void simtri1KeepsTheRatiosEqualWhileDragging() throws Exception {
        page = Pages.open("simtri1.html");
        simtri1 t = (simtri1) page.getApplet("simtri1");
        double before = value(t.UIa);
        for (int h = 0; h < 4; h++) {
            DraggableHandle handle = t.UIhandles.GetHandle(h);
            // The press is made at the handle's own point q so that it lands on that handle before
            // the drag moves it by (7, −9).
            java.awt.Point p = new java.awt.Point(handle.q.x, handle.q.y);
            Pages.mouse(t.UICanvas, java.awt.event.MouseEvent.MOUSE_PRESSED, p.x, p.y, java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
            Pages.mouse(t.UICanvas, java.awt.event.MouseEvent.MOUSE_DRAGGED, p.x + 7, p.y - 9, java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
            Pages.mouse(t.UICanvas, java.awt.event.MouseEvent.MOUSE_RELEASED, p.x + 7, p.y - 9, 0);
            assertEquals(value(t.UIa), value(t.UIb), 1e-4);
            assertEquals(value(t.UIa), value(t.UIc), 1e-4);
        }
        // The check is on the first ratio only and shows that the drags changed the figure rather
        // than leaving it as it was.
        assertTrue(before != value(t.UIa));
    }
}
