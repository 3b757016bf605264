package com.quatetia.mathapplet;

import java.awt.Point;

/** Maps logical plane coordinates (double) to screen pixels (int). */
public interface PointConverter {

    /** Default pixels per logical unit: 50 by 50. */
    public static final DoublePoint DEFAULT_RESOLUTION = new DoublePoint(50.0, 50.0);

    /** Default translation of the plane: none, the origin. */
    public static final DoublePoint DEFAULT_TRANSLATION = new DoublePoint(0.0, 0.0);

    /**
     * With DEFAULT_RESOLUTION, one logical unit on either axis spans 50 screen pixels.
     */
    public Point logicalToScreen(DoublePoint coordinate);

}
