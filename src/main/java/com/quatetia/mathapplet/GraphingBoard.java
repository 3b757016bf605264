package com.quatetia.mathapplet;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * A rectangular board of the logical plane with grid lines, axes, tick marks and arrow heads. It
 * maps coordinates as its FrameBorder parent does; subclasses say where each part is drawn.
 */
public abstract class GraphingBoard extends FrameBorder {
    /** Distance between grid lines, in logical units. */
    protected DoublePoint gridLineSpacing = new DoublePoint(1.0, 1.0);
    /** Distance between tick marks, in logical units. */
    protected DoublePoint tickMarkSpacing = new DoublePoint(1.0, 1.0);

    /**
     * draw() itself never reads these four flags; it calls every part each time.
     */
    protected boolean drawAxes = true;
    protected boolean drawGridLines = false;
    protected boolean drawTickMarks = false;
    protected boolean drawArrowHeads = false;

    protected Color gridLineColor = Color.lightGray;
    protected Color axesColor = Color.black;

    /**
     * @param location
     *   The location of the board's lower left corner
     * @param size
     *   The width and height of the board
     * @param translation
     *   The translation of the plane
     */
    public GraphingBoard(DoublePoint location, DoublePoint size, DoublePoint translation) {
        super(location, size, translation);
    }

    /** Copies the specified board. */
    public GraphingBoard(GraphingBoard gb) {
        super(gb);
        // The resolution goes through setResolution instead of being assigned directly.
        setResolution(gb.resolution);
        drawAxes = gb.drawAxes;
        drawGridLines = gb.drawGridLines;
        drawTickMarks = gb.drawTickMarks;
        drawArrowHeads = gb.drawArrowHeads;
        // Color objects are immutable, so sharing them with the source board is enough.
        gridLineColor = gb.gridLineColor;
        axesColor = gb.axesColor;
    }

    public void enableAxesDisplay(boolean enable) { drawAxes = enable; }

    public void enableGridLineDisplay(boolean enable) { drawGridLines = enable; }

    public void enableTickMarkDisplay(boolean enable) { drawTickMarks = enable; }

    public void enableArrowHeadDisplay(boolean enable) { drawArrowHeads = enable; }

    /**
     * Keeps the clone, not the caller's object.
     */
    public void setGridLineSpacing(DoublePoint spacing) { gridLineSpacing = (DoublePoint)spacing.clone(); }

    public void setTickMarkSpacing(DoublePoint spacing) { tickMarkSpacing = (DoublePoint)spacing.clone(); }

    public void setGridLineColor(Color c) { gridLineColor = c; }

    public void setAxesColor(Color c) { axesColor = c; }

    /** Draws a line between two points given in logical units. */
    public void drawLine(Graphics g, DoublePoint p1, DoublePoint p2) {
        Point s1 = logicalToScreen(p1);
        Point s2 = logicalToScreen(p2);
        g.drawLine(s1.x, s1.y, s2.x, s2.y);
    }

    public void drawLine(Graphics g, double x1, double y1, double x2, double y2) {
        drawLine(g, new DoublePoint(x1, y1), new DoublePoint(x2, y2));
    }

    /** Draws a dot of five pixels across centred on a point given in logical units. */
    public void drawPoint(Graphics g, DoublePoint p) {
        Point s = logicalToScreen(p);
        // The 5 by 5 box starts 2 pixels up and left, so the screen point is its centre pixel: for
        // (100, 100) it covers 98 to 102 on both axes.
        g.fillOval(s.x - 2, s.y - 2, 5, 5);
    }

    public abstract void drawGridLines(Graphics g);

    protected abstract void drawAxes(Graphics g);

    protected abstract void drawTickMarks(Graphics g);

    protected abstract void drawArrowHeads(Graphics g);

    /** Draws the grid lines, then the axes, arrow heads and tick marks, and restores the caller's color. */
    public void draw(Graphics g) {
        // Saved so draw leaves the Graphics in the color the caller had set.
        Color callerColor = g.getColor();
        // Grid lines go first so the axes are painted over them.
        g.setColor(gridLineColor);
        drawGridLines(g);
        g.setColor(axesColor);
        drawAxes(g);
        // Arrow heads and tick marks are drawn in the axes color too.
        drawArrowHeads(g);
        drawTickMarks(g);
        g.setColor(callerColor);
    }
}
