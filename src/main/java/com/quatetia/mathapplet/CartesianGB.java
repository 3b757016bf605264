package com.quatetia.mathapplet;

import java.awt.Graphics;
import java.awt.Point;

/**
 * Axes are placed by 'substitute' rather than by the plane's translation. Its x field holds the
 * y-position of the x-axis and its y field holds the x-position of the y-axis, so every drawing
 * method reads the two fields crosswise.
 */
public class CartesianGB extends GraphingBoard {
    /** y-position of the x-axis and x-position of the y-axis */
    protected DoublePoint substitute = (DoublePoint)(DoublePoint.ORIGIN.clone());

    /** Constructor that sets initial values. */
    public CartesianGB() {
        // The default board spans (-1, -1) to (1, 1) in logical units, because its location is
        // (-1, -1) and its size is (2, 2).
        this(new DoublePoint(-1.0, -1.0), new DoublePoint(2.0, 2.0), (DoublePoint)PointConverter.DEFAULT_TRANSLATION.clone());
    }

    /**
     * Copies the specified CartesianGB object.
     *
     * @param gb
     *   A CartesianGB object to be copied.
     */
    public CartesianGB(CartesianGB gb) {
        super(gb);
        // The spacings go through the setters, so any rule those setters apply also covers copied
        // values.
        setGridLineSpacing(gb.gridLineSpacing);
        setTickMarkSpacing(gb.tickMarkSpacing);
        // setDrawnOrigin stores a clone, so the copy and the source never share the axis position.
        setDrawnOrigin(gb.substitute);
    }

    /**
     * Constructs a GraphingBoard from these parameters with the extra member 'drawnOrigin'.
     *
     * @param location
     *   The location of the boundary's lower left corner
     * @param size
     *   The x-size (width) and y-size (height) of the boundary
     * @param translation
     *   The translation of the plane. This is independent of 'drawnOrigin'.
     *
     * @see setDrawnOrigin(DoublePoint)
     */
    public CartesianGB(DoublePoint location, DoublePoint size, DoublePoint translation) {
        super(location, size, translation);
        // With a 0.2 spacing, the default 2-unit board gets about 10 grid lines in each direction.
        gridLineSpacing = new DoublePoint(0.2, 0.2);
        tickMarkSpacing = new DoublePoint(0.2, 0.2);
    }
    
    /**
     * Return the position of the x-axis and y-axis.
     * 
     * @return
     *   Return a copy of the autonomous graphical origin.
     * 
     * @see CartesianGB#setDrawnOrigin(DoublePoint)
     */
    public DoublePoint getDrawnOrigin() { return (DoublePoint)substitute.clone(); }
    
    /**
     * Sets the position of x-axis and y-axis without restriction.  Reset this to (0, 0) to default graphing situation.
     * 
     * @param p
     *   The new autonomous graphical origin.
     */
    public void setDrawnOrigin(DoublePoint p) { substitute = (DoublePoint)p.clone(); }

    /** Draws evenly spaced parallel straight lines giving a graphic grid appearance. */
    public void drawGridLines(Graphics g) {
        // A zero or negative spacing returns early. Either one would keep the loops below from
        // ever reaching the board edge.
        if (!drawGridLines || gridLineSpacing.x <= 0.0d || gridLineSpacing.y <= 0.0d) {
            return;
        }
        DoublePoint drawnOrigin = getDrawnOrigin();
        DoublePoint upperRightCorner = location.plus(size);
        DoublePoint testPosition = new DoublePoint();

        // Lines are stepped outward from the axis in both directions, so one line always lies on
        // the axis itself, even when the axis is not on a multiple of the spacing.
        if (size.x > 0.0d) {
            // Start from the y-axis and draw vertical lines to the right.
            testPosition.x = drawnOrigin.y;
            // The loop stops a third of a spacing short of the edge, so no line is drawn on top of
            // the border. With spacing 0.2 and the right edge at 1.0, a line near 1.0 is dropped,
            // since it is not below 1.0 - 0.0667.
            while (testPosition.x < upperRightCorner.x - gridLineSpacing.x / 3.0d) {
                drawLine(g, new DoublePoint(testPosition.x, location.y), new DoublePoint(testPosition.x, upperRightCorner.y));
                testPosition.x += gridLineSpacing.x;
            }
            // Do the same to the left of the y-axis, going to the left edge of the field.
            testPosition.x = drawnOrigin.y - gridLineSpacing.x;
            while (testPosition.x > location.x + gridLineSpacing.x / 3.0d) {
                drawLine(g, new DoublePoint(testPosition.x, location.y), new DoublePoint(testPosition.x, upperRightCorner.y));
                testPosition.x -= gridLineSpacing.x;
            }
        }
        if (size.y > 0.0d) {
            // Start from the x-axis and draw horizontal lines upward.
            testPosition.y = drawnOrigin.x;
            while (testPosition.y < upperRightCorner.y - gridLineSpacing.y / 3.0d) {
                drawLine(g, new DoublePoint(location.x, testPosition.y), new DoublePoint(upperRightCorner.x, testPosition.y));
                testPosition.y += gridLineSpacing.y;
            }
            // Do the same below the x-axis, going down to the bottom edge of the field.
            testPosition.y = drawnOrigin.x - gridLineSpacing.y;
            while (testPosition.y > location.y + gridLineSpacing.y / 3.0d) {
                drawLine(g, new DoublePoint(location.x, testPosition.y), new DoublePoint(upperRightCorner.x, testPosition.y));
                testPosition.y -= gridLineSpacing.y;
            }
        }
    }

    /** Draws tickmarks on the x-axis and/or y-axis. */
    protected void drawTickMarks(Graphics g) {
        // The tick length is checked in both directions, so a zero spacing on either axis turns
        // off ticks on both axes.
        if (!drawTickMarks || tickMarkSpacing.x <= 0.0d || tickMarkSpacing.y <= 0.0d) {
            return;
        }
        DoublePoint drawnOrigin = getDrawnOrigin();
        // lowerLeftCorner is a clone, so shrinking it for the arrow heads does not move
        // 'location'.
        DoublePoint lowerLeftCorner = (DoublePoint)location.clone();
        DoublePoint upperRightCorner = location.plus(size);
        DoublePoint testPosition = new DoublePoint();
        // Use iTickmarkLength so that ticks have the length of 10 screen pixels.
        double iTickmarkLength = toLogicalX(10);
        // Ticks straddle the axis with half their length on each side: a 10-pixel tick spans 5
        // pixels either way.
        double jTickmarkLength = toLogicalY(10);

        if (size.x > 0.0d) {
            // Pulling each end in by one tick length keeps ticks from overlapping the arrow heads
            // drawn at the board edges.
            if (drawArrowHeads) {
                // Leave room for the arrow heads at both ends.
                lowerLeftCorner.x += iTickmarkLength;
                upperRightCorner.x -= iTickmarkLength;
            }
            testPosition.x = drawnOrigin.y;
            while (testPosition.x < upperRightCorner.x - tickMarkSpacing.x / 3.0d) {
                drawLine(g, new DoublePoint(testPosition.x, drawnOrigin.x + jTickmarkLength / 2.0d),
                        new DoublePoint(testPosition.x, drawnOrigin.x - jTickmarkLength / 2.0d));
                testPosition.x += tickMarkSpacing.x;
            }
            testPosition.x = drawnOrigin.y - tickMarkSpacing.x;
            while (testPosition.x > lowerLeftCorner.x + tickMarkSpacing.x / 3.0d) {
                drawLine(g, new DoublePoint(testPosition.x, drawnOrigin.x + jTickmarkLength / 2.0d),
                        new DoublePoint(testPosition.x, drawnOrigin.x - jTickmarkLength / 2.0d));
                testPosition.x -= tickMarkSpacing.x;
            }
        }
        if (size.y > 0.0d) {
            if (drawArrowHeads) {
                // Leave room for the arrow heads at both ends.
                lowerLeftCorner.y += jTickmarkLength;
                upperRightCorner.y -= jTickmarkLength;
            }
            testPosition.y = drawnOrigin.x;
            while (testPosition.y < upperRightCorner.y - tickMarkSpacing.y / 3.0d) {
                drawLine(g, new DoublePoint(drawnOrigin.y - iTickmarkLength / 2.0d, testPosition.y),
                        new DoublePoint(drawnOrigin.y + iTickmarkLength / 2.0d, testPosition.y));
                testPosition.y += tickMarkSpacing.y;
            }
            testPosition.y = drawnOrigin.x - tickMarkSpacing.y;
            while (testPosition.y > lowerLeftCorner.y + tickMarkSpacing.y / 3.0d) {
                drawLine(g, new DoublePoint(drawnOrigin.y - iTickmarkLength / 2.0d, testPosition.y),
                        new DoublePoint(drawnOrigin.y + iTickmarkLength / 2.0d, testPosition.y));
                testPosition.y -= tickMarkSpacing.y;
            }
        }
    }

    /** Draws the x-axis and y-axis. */
    protected void drawAxes(Graphics g) {
        if (!drawAxes) {
            return;
        }
        DoublePoint drawnOrigin = getDrawnOrigin();
        if (size.x > 0.0d) {
            // Draw x-axis.
            drawLine(g, new DoublePoint(location.x, drawnOrigin.x), new DoublePoint(location.x + size.x, drawnOrigin.x));
        }
        if (size.y > 0.0d) {
            // Draw y-axis.
            drawLine(g, new DoublePoint(drawnOrigin.y, location.y), new DoublePoint(drawnOrigin.y, location.y + size.y));
        }
    }

    /** Draws arrow heads on the x-axis and/or y-axis. */
    protected void drawArrowHeads(Graphics g) {
        if (!drawArrowHeads) {
            return;
        }
        // Swapping the fields gives the screen point where the two axes cross.
        Point drawOriginScreen = logicalToScreen(new DoublePoint(substitute.y, substitute.x));
        Point lowerLeftScreen = logicalToScreen(location);
        Point upperRightScreen = logicalToScreen(location.plus(size));

        if (size.x > 0.0d) {
            // Left end of the x-axis.
            {
                // Each arrow head is a filled triangle 8 pixels long and 8 pixels wide, with its
                // tip on the board edge and its base pointing inward.
                int xValues[] = { lowerLeftScreen.x, lowerLeftScreen.x + 8, lowerLeftScreen.x + 8 };
                int yValues[] = { drawOriginScreen.y, drawOriginScreen.y - 4, drawOriginScreen.y + 4 };
                g.fillPolygon(xValues, yValues, xValues.length);
            }
            // Right end of the x-axis.
            {
                int xValues[] = { upperRightScreen.x, upperRightScreen.x - 8, upperRightScreen.x - 8 };
                int yValues[] = { drawOriginScreen.y, drawOriginScreen.y - 4, drawOriginScreen.y + 4 };
                g.fillPolygon(xValues, yValues, xValues.length);
            }
        }
        if (size.y > 0.0d) {
            // Bottom end of the y-axis.
            {
                int xValues[] = { drawOriginScreen.x, drawOriginScreen.x - 4, drawOriginScreen.x + 4 };
                // The base is at y - 8 on screen, so the triangle points into the board from the
                // bottom edge. This depends on screen y growing downward.
                int yValues[] = { lowerLeftScreen.y, lowerLeftScreen.y - 8, lowerLeftScreen.y - 8 };
                g.fillPolygon(xValues, yValues, xValues.length);
            }
            // Top end of the y-axis.
            {
                int xValues[] = { drawOriginScreen.x, drawOriginScreen.x - 4, drawOriginScreen.x + 4 };
                int yValues[] = { upperRightScreen.y, upperRightScreen.y + 8, upperRightScreen.y + 8 };
                g.fillPolygon(xValues, yValues, xValues.length);
            }
        }
    }

}
