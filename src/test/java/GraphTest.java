/*
 * Tests the graphing applets on their pages, and the board, Function and Precision classes
 * directly. Applet tests pick a mode through the popup menu item and click at logical coordinates
 * mapped by the applet's own board. They then check either the strings drawText draws, collected
 * by a DebugGraphics subclass, or pixel colours near a logical point in a fresh paint. The TeX
 * test reads what AlgebraGraphsTech prints by swapping System.out for a buffer. Each applet test
 * leaves its page in the field for the @After method to close.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quatetia.mathapplet.CartesianGB;
import com.quatetia.mathapplet.DoublePoint;
import com.quatetia.mathapplet.Drawable;
import com.quatetia.mathapplet.Function;
import com.quatetia.statictools.Precision;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.DebugGraphics;

import org.junit.After;
import org.junit.Test;

public class GraphTest {
    AppletPage page;

    @After
    public void close() {
        if (page != null) page.close();
    }

    /**
     * cartesian is the starting mode, so only other modes are chosen through the menu.
     */
    AlgebraGraphs graphs(String file, String mode) throws Exception {
        page = Pages.open(file);
        AlgebraGraphs app = (AlgebraGraphs) page.getApplet("graphs");
        if (!mode.equals("cartesian")) Pages.choose(item(app, mode));
        return app;
    }

    static java.awt.MenuItem item(AlgebraGraphs app, String id) throws Exception {
        // Read by reflection because popup is a protected field of IntegreApplet, in another
        // package; the field is looked up on the class that declares it.
        java.lang.reflect.Field field = com.quatetia.mathapplet.IntegreApplet.class.getDeclaredField("popup");
        field.setAccessible(true);
        PopupMenu popup = (PopupMenu) field.get(app);
        // Matches the item's action command, the id given to applyToMenu, not its label. An
        // unknown id fails with that id.
        for (int i = 0; i < popup.getItemCount(); i++)
            if (popup.getItem(i).getActionCommand().equals(id)) return popup.getItem(i);
        throw new AssertionError(id);
    }

    static void click(AlgebraGraphs app, double x, double y) throws Exception {
        // Mapping through myCGB keeps the click on the logical point whatever the board's
        // placement and scale.
        Point p = app.myCGB.logicalToScreen(new DoublePoint(x, y));
        Pages.mouse(app, MouseEvent.MOUSE_PRESSED, p.x, p.y, MouseEvent.BUTTON1_MASK);
    }

    /** The text panel of AlgebraGraphs, as drawn. */
    static String text(AlgebraGraphs app) throws Exception {
        // Every string drawText draws is appended in order, with nothing between them.
        StringBuilder text = new StringBuilder();
        BufferedImage image = new BufferedImage(400, 500, BufferedImage.TYPE_INT_RGB);
        Graphics g = new DebugGraphics(image.getGraphics()) {
            public void drawString(String s, int x, int y) {
                text.append(s);
            }
        };
        // Calls drawText rather than paint, so only the text panel's strings are collected.
        Pages.onEdt(() -> app.drawText(g));
        return text.toString();
    }

    static BufferedImage painted(java.applet.Applet app) throws Exception {
        // Paints once into an image of the applet's size, apart from what is on screen.
        BufferedImage image = new BufferedImage(app.getWidth(), app.getHeight(), BufferedImage.TYPE_INT_RGB);
        Pages.onEdt(() -> app.paint(image.getGraphics()));
        return image;
    }

    static boolean colorAt(com.quatetia.mathapplet.DrawnIntegreApplet app, BufferedImage image, double x, double y, Color c) {
        Point p = app.myCGB.logicalToScreen(new DoublePoint(x, y));
        return Pages.colorNear(image, p.x, p.y, c);
    }

    @Test
    public void cartesianClickPlacesThePointAndExplainsIt() throws Exception {
        AlgebraGraphs app = graphs("AlgebraGraphs.html", "cartesian");
        assertEquals("Please choose a point...", text(app));
        click(app, 3, 2);
        assertEquals(3.0, app.pointOne.x, 0);
        assertEquals(2.0, app.pointOne.y, 0);
        assertEquals("The selected point is 3 units to the rightof the Y-Axis, and 2 units above the X-Axis.", text(app));
        BufferedImage image = painted(app);
        assertTrue(colorAt(app, image, 1.5, 2, Color.red));
        assertTrue(colorAt(app, image, 3, 1, Color.red));
        click(app, -4, 0);
        // (-4,0) lies on the x axis, so the text says so.
        assertEquals("The selected point is 4 units to theleft of the Y-Axis, and on the X-Axis.", text(app));
        Pages.mouse(app, MouseEvent.MOUSE_MOVED, app.myCGB.logicalToScreen(new DoublePoint(5, 5)).x,
                app.myCGB.logicalToScreen(new DoublePoint(5, 5)).y, 0);
        assertEquals(5.0, app.tempPoint.x, 0);
        page.close();
        page = Pages.openHtml("<applet code=AlgebraGraphs name=graphs width=400 height=500></applet>");
        assertEquals("Please choose a point...", text((AlgebraGraphs) page.getApplet("graphs")));
    }

    @Test
    public void distanceNeedsTwoPointsThenGivesTheFormula() throws Exception {
        AlgebraGraphs app = graphs("AlgebraGraphs.html", "distance");
        assertEquals("Please choose two points...", text(app));
        click(app, 3, 2);
        assertEquals("Please choose another point...", text(app));
        click(app, -6, -5);
        String text = text(app);
        assertTrue(text, text.endsWith("11.4018"));
        assertTrue(colorAt(app, painted(app), -1.5, -1.5, Color.blue));
    }

    @Test
    public void midpointIsDrawnAndLabelled() throws Exception {
        // The midpoint is ((3-6)/2, (2-5)/2) = (-1.5,-1.5); the label has two spaces after the
        // comma.
        AlgebraGraphs app = graphs("AlgebraGraphs.html", "midpoint");
        click(app, 3, 2);
        click(app, -6, -5);
        String text = text(app);
        assertTrue(text, text.endsWith("(-1.5,  -1.5)"));
        assertTrue(colorAt(app, painted(app), -1.5, -1.5, Color.blue));
    }

    @Test
    public void slopeInterceptGivesMAndBOrAVerticalLine() throws Exception {
        // Through (0,1) and (2,5) the slope is 4/2 = 2 and the intercept 1, so the blue line
        // passes (-4,-7).
        AlgebraGraphs app = graphs("AlgebraGraphs.html", "slope_intercept");
        click(app, 0, 1);
        click(app, 2, 5);
        String text = text(app);
        assertTrue(text, text.contains("2.0x") && text.contains("1.0"));
        assertTrue(colorAt(app, painted(app), -4, -7, Color.blue));
        Pages.click(app.clearButton);
        assertNull(app.pointOne);
        click(app, 3, 1);
        click(app, 3, 4);
        text = text(app);
        // Equal x values give a vertical line, x = 3, instead of a slope.
        assertTrue(text, text.startsWith("x = x_1") && text.endsWith("= 3"));
    }

    @Test
    public void pointSlopeDragTurnsTheLine() throws Exception {
        // One click at (1,1) places pointTwo one unit right and up. Dragging it to (2,4) turns the
        // line to slope (4-1)/(2-1) = 3.
        AlgebraGraphs app = graphs("AlgebraGraphs.html", "point_slope");
        click(app, 1, 1);
        assertEquals(2.0, app.pointTwo.x, 0);
        assertEquals(2.0, app.pointTwo.y, 0);
        Point p = app.myCGB.logicalToScreen(new DoublePoint(2, 4));
        Pages.mouse(app, MouseEvent.MOUSE_DRAGGED, p.x, p.y, MouseEvent.BUTTON1_MASK);
        assertEquals(4.0, app.pointTwo.y, 0);
        String text = text(app);
        assertTrue(text, text.contains("y - 1 = 3.0(x - 1)"));
    }

    @Test
    public void inequalityShadesTheChosenSide() throws Exception {
        AlgebraGraphs app = graphs("AlgebraGraphs.html", "inequality");
        click(app, 0, 0);
        click(app, 1, 1);
        // setState fires no item event, so the listener is called by hand.
        Pages.onEdt(() -> app.greaterThan.setState(true));
        Pages.onEdt(() -> app.itemStateChanged(null));
        BufferedImage image = painted(app);
        // The line is y = x; greater than shades above it, where (-5,5) lies, and not below it, at
        // (5,-5).
        assertTrue(colorAt(app, image, -5, 5, Drawable.lightBlue));
        assertFalse(colorAt(app, image, 5, -5, Drawable.lightBlue));
        // No itemStateChanged call this time, yet the next paint shades below.
        Pages.onEdt(() -> app.lessThanOrEqual.setState(true));
        image = painted(app);
        assertTrue(colorAt(app, image, 5, -5, Drawable.lightBlue));
        assertFalse(colorAt(app, image, -5, 5, Drawable.lightBlue));
    }

    @Test
    public void techWritesTheTeXAfterEachClickAndModeChange() throws Exception {
        // Output is captured while the applet writes TeX; the finally block restores System.out
        // even when an assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream tex = new ByteArrayOutputStream();
        System.setOut(new PrintStream(tex, true));
        try {
            AlgebraGraphsTech app = (AlgebraGraphsTech) graphs("AlgebraGraphsTech.html", "cartesian");
            app.setPluginNS(new ibm.techexplorer.techexplorer());
            click(app, 3, 2);
            assertTrue(tex.toString().contains("{\\color{red}3} units to the right of the Y-Axis"));
            // Cleared so only what the mode change writes is checked.
            tex.reset();
            Pages.choose(item(app, "distance"));
            assertTrue(tex.toString(), tex.toString().contains("\\definecolor{mycolor}{rgb}{1.0,1.0,1.0}"));
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void arbitraryPlotDrawsTheTypedExpression() throws Exception {
        // At x = 2, x^2/4-3 = -2, so (2,-2) is on the curve and (2,2) is not. The unparsable x+
        // leaves no curve there.
        page = Pages.open("ArbitraryPlot.html");
        ArbitraryPlot app = (ArbitraryPlot) page.getApplet("plot");
        app.arbitraryTextField.setText("x^2/4-3");
        Pages.click(app.goButton);
        BufferedImage image = painted(app);
        assertTrue(colorAt(app, image, 2, -2, Color.blue));
        assertFalse(colorAt(app, image, 2, 2, Color.blue));
        app.arbitraryTextField.setText("x+");
        Pages.click(app.goButton);
        image = painted(app);
        assertFalse(colorAt(app, image, 2, -2, Color.blue));
    }

    @Test
    public void staticGraphComparesAndRedraws() throws Exception {
        page = Pages.open("StaticGraph.html");
        StaticGraph app = (StaticGraph) page.getApplet("graph");
        BufferedImage image = painted(app);
        assertTrue(colorAt(app, image, 0, -3, Color.blue));
        assertTrue(colorAt(app, image, Math.PI / 2, 2, Color.red));
        Pages.onEdt(() -> app.setIdealString("x^2"));
        Pages.onEdt(() -> app.setUserString("x*x"));
        assertTrue(app.isEquivalent());
        assertTrue(colorAt(app, painted(app), 2, 4, Color.red));
        Pages.onEdt(() -> app.setUserString("x^2+1"));
        assertFalse(app.isEquivalent());
    }

    @Test
    public void staticGraphDrawsQuicklyOnTheDefaultBoard() throws Exception {
        page = Pages.openHtml("<applet code=StaticGraph name=g width=300 height=300>"
                + "<param name=ideal value='x^2/4-3'><param name=quick value=true></applet>");
        StaticGraph app = (StaticGraph) page.getApplet("g");
        BufferedImage image = painted(app);
        assertTrue(colorAt(app, image, 4, 1, Color.blue));
        assertTrue(colorAt(app, image, 0, -9, Color.black));
        assertFalse(colorAt(app, image, 4, 3, Color.blue));
    }

    @Test
    public void boardMapsAndDrawsInItsColors() {
        // At 10 pixels per unit, logical (1,1) lands at pixel (30,10) and maps back exactly. So
        // column 20 is x = 0 (the red y axis), column 30 is the green grid line x = 1, and (-1,-1)
        // falls at (10,30).
        CartesianGB gb = new CartesianGB(new DoublePoint(-2, -2), new DoublePoint(4, 4), new DoublePoint(2, -2));
        gb.setResolution(new DoublePoint(10, 10));
        assertEquals(new Point(30, 10), gb.logicalToScreen(new DoublePoint(1, 1)));
        assertTrue(new DoublePoint(1, 1).equals(gb.screenToLogical(new Point(30, 10))));
        gb.enableGridLineDisplay(true);
        gb.setGridLineSpacing(new DoublePoint(1, 1));
        gb.setGridLineColor(Color.green);
        gb.setAxesColor(Color.red);
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.blue);
        gb.draw(g);
        // Blue was set before draw and is still current.
        assertEquals(Color.blue, g.getColor());
        assertEquals(Color.red.getRGB(), image.getRGB(20, 5));
        assertEquals(Color.green.getRGB(), image.getRGB(30, 5));
        g.setColor(Color.white);
        gb.drawPoint(g, new DoublePoint(-1, -1));
        assertEquals(Color.white.getRGB(), image.getRGB(10, 30));
    }

    @Test
    public void curveStopsWhereTheFunctionIsUndefined() throws Exception {
        page = Pages.open("ArbitraryPlot.html");
        ArbitraryPlot app = (ArbitraryPlot) page.getApplet("plot");
        app.arbitraryTextField.setText("2*sqrt(x)");
        Pages.click(app.goButton);
        BufferedImage image = painted(app);
        assertTrue(colorAt(app, image, 4, 4, Color.blue));
        for (int x = -9; x < 0; x++)
            for (int y = -9; y < 10; y++)
                assertFalse(x + "," + y, colorAt(app, image, x, y, Color.blue));
    }

    @Test
    public void functionsAreEqualOnlyWhereBothAreDefinedAndClose() {
        Function square = new Function() { public double evaluateAt(double x) { return x * x; } };
        Function root = new Function() { public double evaluateAt(double x) { return Math.sqrt(x) * Math.sqrt(x) * x; } };
        assertTrue(square.equalsOverInterval(root, 0, 5, 0.25));
        assertFalse(square.equalsOverInterval(root, -1, 5, 0.25));
        assertFalse(square.equalsOverInterval(square, 5, 0, 0.25));
        assertFalse(square.equalsOverInterval(new Function(), 0, 5, 0.25));
    }

    @Test
    public void precisionRoundsHalfUp() {
        assertEquals(11.4018, Precision.clean(4, Math.sqrt(130)), 0);
        assertEquals(-1.5, Precision.clean(3, -1.5), 0);
        assertEquals(0.778, Precision.clean(3, 7.0 / 9), 0);
    }
}
