/*
 * Declares what a drawable graph object must provide: a color, a resolution and translation,
 * conversions between integer screen pixels and double logical coordinates, painting onto a
 * Graphics, and a hit test for a screen point. The color constants give implementers a shared
 * palette.
 */
package com.quatetia.mathapplet;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public interface Drawable extends PointConverter {

    /** Standard drawing black */
    public static final Color DC = Color.black;

    /** Forest green drawing color. */
    public static final Color forestGreen = new Color(0, 136, 55);

    /** Light blue drawing color. */
    public static final Color lightBlue = new Color(155, 175, 255);

    /** Maroon drawing color. */
    public static final Color maroon = new Color(128, 0, 64);

    /** Pastel red drawing color. */
    public static final Color pastelRed = new Color(255, 127, 127);

    public Color getColor();

    public void setColor(Color drawingColor);

    public DoublePoint getResolution();

    public void setResolution(DoublePoint newResolution);

    public DoublePoint getTranslation();

    public void setTranslation(DoublePoint newTranslation);

    public double toLogicalX(int x);

    public double toLogicalY(int y);

    public int toScreenX(double x);

    public int toScreenY(double y);

    /**
     * Converts both coordinates at once; screenToLogical goes the other way.
     */
    public Point logicalToScreen(DoublePoint coordinate);

    public DoublePoint screenToLogical(Point coordinate);

    public void draw(Graphics g);

    /**
     * Takes a screen-pixel Point, not a logical one.
     */
    public boolean isInside(Point lastMouseSeen);

}
