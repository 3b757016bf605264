package com.quatetia.mathapplet;

import java.awt.Point;

/**
 * The <code>DoublePoint</code> class defines a point
 * with double-precision <i>(x, y)</i> coordinates.
 */
public class DoublePoint implements Cloneable {
    /**
     * The coordinates are public and mutable. Code that keeps a shared point, such as ORIGIN, can
     * be changed by any holder, which is why callers clone before storing.
     */
    public double x;
    public double y;

    /**
     * <code>ORIGIN</code> is the DoublePoint object for the origin, (0, 0).
     */
    public static final DoublePoint ORIGIN = new DoublePoint(0.0, 0.0);

    /**
     * Constructs and initializes a default DoublePoint object, with both x and y coordinates equal to 0.0.
     */
    public DoublePoint() {
        // This copies ORIGIN's current values; it does not share the ORIGIN object.
        this(ORIGIN);
    }

    /**
     * Copies the specified DoublePoint object.
     *
     * @param newPoint
     *   A DoublePoint object to be copied.
     */
    public DoublePoint(DoublePoint newPoint) {
        this(newPoint.x, newPoint.y);
    }

    /**
     * Constructs a DoublePoint using these coordinates.
     *
     * @param x
     *   The x-coordinate for the new DoublePoint.
     * @param y
     *   The y-coordinate for the new DoublePoint.
     */
    public DoublePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Constructs a DoublePoint from the specified Point.
     *
     * @param newPoint
     *   The Point to be converted.
     */
    public DoublePoint(Point newPoint) { 
        this((double)newPoint.x, (double)newPoint.y);
    }

    /**
     * Adds some number to the <i>x</i> and <i>y</i> coordinates of
     * the object.  This is a simple way to move the object.
     *
     * @param moveLocation
     *   The offset to add to this point.
     */
    protected void translate(DoublePoint moveLocation) {
        translate(moveLocation.x, moveLocation.y);
    }

    public void translate(double moveX, double moveY) {
        this.x += moveX;
        this.y += moveY;
    }

    /** Swaps the x-coordinate and the y-coordinate. */
    public void swapXY() { move(y, x); }

    /**
     * Converts a pair of strings into a DoublePoint, if possible.
     *
     * @param numberX
     *   The String to convert to a double for x-coordinate of a point.
     * @param numberY
     *   The String to convert to a double for y-coordinate of a point.
     * @param defaultValue
     *   The default point to use if one or more strings is not a double.
     * @return
     *   The new DoublePoint.
     */
    public static DoublePoint toDoublePoint(String numberX, String numberY, DoublePoint defaultValue) {
        double doubleX;
        double doubleY;
    
        // If either string fails to parse, or is null, both coordinates come from defaultValue. A
        // valid x is never kept alongside a default y.
        try {
            doubleX = Double.valueOf(numberX).doubleValue();
            doubleY = Double.valueOf(numberY).doubleValue();
        }
        catch (Exception error) {
            doubleX = defaultValue.x;
            doubleY = defaultValue.y;
        }
        return new DoublePoint(doubleX, doubleY);
    }

    /**
     * Tests if the passed in object is the same as this one.
     *
     * @param p2
     *   The DoublePoint with which to test equality.
     * @return
     *   true if the objects have the same x- and y-coordinate;
     *   false if not.
     */
    public boolean equals(DoublePoint p2) {
        return (x == p2.x && y == p2.y);
    }

    /**
     * Calculates the direction of the line from p1 to p2.  The return
     * values start at the positive x-axis and proceed counter-clockwise.
     *
     * @param p1
     *   The start point of the direction.
     * @param p2
     *   The end point of the direction.
     * @return
     *   The angle in radians in [0, 2&pi;), or NaN if the input points are the same.
     */
    public static double findAngle(DoublePoint p1, DoublePoint p2) {
        if (p1.equals(p2)) {
            // The angle is undefined for identical points, so return NaN.
            return Double.NaN;
        }
        double dx = p2.x - p1.x;
        double dy = p2.y - p1.y;
        double angle;

        // A horizontal line gives 0 or PI. dx is nonzero here because equal points returned
        // earlier.
        if (dy == 0.0d) {
            if (dx > 0.0d) {
                angle = 0.0d;
            }
            else {
                angle = Math.PI;
            }		
        }
        else if (dy > 0.0d) {
            if (dx == 0.0d) {
                angle = 0.5d * Math.PI;
            }
            else if (dx > 0.0d) {
                angle = Math.atan(dy / dx);
            }
            else {
                // atan only covers (-PI/2, PI/2), so the left half-plane adds PI. From (0,0) to
                // (-1,1), PI + atan(-1) = 3PI/4.
                angle = Math.PI + Math.atan(dy / dx);
            }
        }
        else {
            if (dx == 0.0d) {
                angle = 1.5d * Math.PI;
            }
            else if (dx > 0.0d) {
                // Adding 2PI moves the fourth quadrant into range: (0,0) to (1,-1) gives 2PI -
                // PI/4 = 7PI/4, never a negative angle.
                angle = 2.0d * Math.PI + Math.atan(dy / dx);
            }
            else {
                // From (0,0) to (-1,-1), PI + atan(1) = 5PI/4.
                angle = Math.PI + Math.atan(dy / dx);
            }
        }
        return angle;
    }

    /**
     * Find the distance between two points.
     *
     * @param pointOne
     *   One of the points from which to measure the distance.
     * @param pointTwo
     *   One of the points from which to measure the distance.
     * @return
     *   The distance between the two points.
     */
    public static double findDistance(DoublePoint pointOne, DoublePoint pointTwo) {
        // Math.pow with exponent 2 squares each difference. From (0,0) to (3,4) the distance is
        // sqrt(9 + 16) = 5.
        return Math.sqrt(Math.pow((pointOne.x - pointTwo.x), 2) + Math.pow((pointOne.y - pointTwo.y), 2));
    }

    /**
     * Find the distance from this point to another point.
     *
     * @param p2
     *   The point from which to measure the distance.
     * @return
     *   The distance between the two points.
     */
    public double findDistance(DoublePoint p2) {
        return DoublePoint.findDistance(this, p2);
    }

    /**
     * Find the point half-way between two points.
     *
     * @param p1
     *   One of the points from which to find the mid-point.
     * @param p2
     *   One of the points from which to find the mid-point.
     * @return
     *   The mid-point between p1, and p2.
     */
    public static DoublePoint findMidPoint(DoublePoint p1, DoublePoint p2){
        return new DoublePoint((p1.x + p2.x) / 2.0d, (p1.y + p2.y) / 2.0d);
    }

    /**
     * Find the point half-way between this point
     * and another point.
     *
     * @param p2
     *   The other point from which to find the mid-point.
     * @return
     *   The mid-point.
     */
    public DoublePoint findMidPoint(DoublePoint p2) { return DoublePoint.findMidPoint(this, p2); }

    /**
     * Find the magnitude of <code>p</code>.
     *
     * @param p
     *   The point from which to determine the magnitude.
     * @return
     *   The magnitude is the distance from {@code ORIGIN} to <code>p</code>.
     */
    public static double findMagnitude(DoublePoint p) { return findDistance(ORIGIN, p); }

    /**
     * The magnitude of this point.  If the DoublePoint was a complex
     * number, this would be the magnitude of the complex number.
     *
     * @return
     *   The magnitude is the distance from {@code ORIGIN} to this point.
     */
    public double findMagnitude() { return findDistance(ORIGIN, this); }

    /**
     * Finds the point at the sum of <CODE>p1</CODE> and <CODE>p2</CODE>.
     *
     * @param p1
     *   One of the points to add.
     * @param p2
     *   One of the points to add.
     * @return
     *   Their sum, the DoublePoint at (p1.x + p2.x, p1.y + p2.y).
     */
    public static DoublePoint plus(DoublePoint p1, DoublePoint p2){
        // The result is a new object and neither argument is changed. The minus and plus(double,
        // double) methods work the same way.
        return new DoublePoint(p1.x + p2.x, p1.y + p2.y);
    }

    /**
     * Finds the point at <CODE>this</CODE> plus <CODE>p2</CODE>.  The
     * result is returned as a new object.
     *
     * @param p2
     *   A point added to <CODE>this</CODE>.
     * @return
     *   The result of their addition.
     */
    public DoublePoint plus(DoublePoint p2){
        return DoublePoint.plus(this, p2);
    }

    /**
     * Finds the point at <CODE>this</CODE> plus the <i>x</i> and
     * <i>y</i> coordinates passed in.  The result is returned as a
     * new object.
     *
     * @param deltaX
     *   A double to add to the x-coordinate.
     * @param deltaY
     *   A double to add to the y-coordinate.
     * @return
     *   The result of their addition.
     */
    public DoublePoint plus(double deltaX, double deltaY) { return new DoublePoint(this.x + deltaX, this.y + deltaY); }

    /**
     * Finds the point at <CODE>p1</CODE> minus <CODE>p2</CODE>.
     *
     * @param p1
     *   The minuend.
     * @param p2
     *   The subtrahend.
     * @return
     *   Their difference, the DoublePoint at (p1.x - p2.x, p1.y - p2.y).
     */
    public static DoublePoint minus(DoublePoint p1, DoublePoint p2){
        return new DoublePoint(p1.x - p2.x, p1.y - p2.y);
    }

    /**
     * Returns the point <CODE>this</CODE> minus <CODE>p2</CODE>.
     *
     * @param p2
     *   The subtrahend.
     * @return
     *   The difference, <code>this</code> - <code>p2</code>.
     */
    public DoublePoint minus(DoublePoint p2){ return DoublePoint.minus(this, p2); }

    /**
     * Returns the point this object minus the <i>x</i> and
     * <i>y</i> coordinates passed in.  The result is returned as a
     * new object.
     *
     * @param deltaX
     *   The amount to be subtracted from the x-coordinate.
     * @param deltaY
     *   The amount to be subtracted from the y-coordinate.
     * @return
     *   <code>this</code> - <code>(deltaX, deltaY)</code>
     */
    public DoublePoint minus(double deltaX, double deltaY) {
        return new DoublePoint(x - deltaX, y - deltaY);
    }

    /**
     * Moves this point to the specified coordinates.
     *
     * @param moveX
     *   The value to which to set the object's x-coordinate.
     * @param moveY
     *   The value to which to set the object's y-coordinate.
     */
    public void move(double moveX, double moveY) {
        this.x = moveX;
        this.y = moveY;
    }

    /**
     * Moves this point to the specified location.
     *
     * @param moveLocation
     *   Move this point to moveLocation.
     */
    public void move(DoublePoint moveLocation) {
        move(moveLocation.x, moveLocation.y);
    }

    /**
     * Returns a copy of this point.
     *
     * @return
     *   A new DoublePoint at the position of this one.
     */
    public DoublePoint getLocation() {
        return (DoublePoint)clone();
    }

    /**
     * Move this point to the position of setHere.
     * 
     * @param setHere
     *   The point whose position this point takes.
     */
    public void setLocation(DoublePoint setHere) {
        move(setHere.x, setHere.y);
    }

    /**
     * Moves this point to the specified location.
     *
     * @param moveToX
     *   The value to which to set the object's x-coordinate.
     * @param moveToY
     *   The value to which to set the object's y-coordinate.
     */
    public void setLocation(double moveToX, double moveToY) {
        move(moveToX, moveToY);
    }

    /**
     * Returns the string representation of this DoublePoint's state.
     *
     * @return
     *   The string representation of this DoublePoint.
     */
    public String toString() {
        return "(" + x + ", " + y + ")";
    }

    /**
     * Returns a Cloneable object of DoublePoint.
     *
     * @return
     *   An object clone.
     */
    public Object clone() {
        try {
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
        return null;
    }
    }
}
