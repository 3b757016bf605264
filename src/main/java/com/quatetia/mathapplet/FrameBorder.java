package com.quatetia.mathapplet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/** 

Frame Border.
<br><br>
This simple class allow you to draw a basic black rectangle for use as a border around the display.
It permits you to change the color and distance in pixels between the two concentric rectangles.
<br>
*/
public class FrameBorder implements Drawable{

  // ==================================
  // default constant values
  
  /** Default double point representing the location of the border in graphiing units.
  Default value is [0, 0] = DoublePoint.ORIGIN.*/
  protected static final DoublePoint DLOC = (DoublePoint)(DoublePoint.ORIGIN.clone());

  /** Default double point representing the size of the border in graphing units.
  Default value is the double point [2, 2].*/
  protected static final DoublePoint DSIZE = new DoublePoint(2,2);

  /** Default color of this border.  Default is Color.black.*/
  protected static final Color DC = Color.black;

  /** Default distance of inset rectangle from exterior rectangle.  Default is 2.*/
  protected static final int DD = 2;

  

  // ==================================
  // core variables
  
  /** Color of this FrameBorder.  Default is the value of FrameBorder.DC.*/
  protected Color color = FrameBorder.DC;

  /** Location of the lower-left corner of this FrameBorder.  Default is the value of FrameBorder.DLOC.*/
  protected DoublePoint location = (DoublePoint)(FrameBorder.DLOC.clone());
  
  /** Resolution of this FrameBorder.  Default is the resolution of PointConverter.DEFAULT_RESOLUTION.
  Again, these should be positive values.*/
  protected DoublePoint resolution = (DoublePoint)(PointConverter.DEFAULT_RESOLUTION.clone());

  /** Size of the rectangular frame border in graphing units.  Default value is the value of FrameBorder#DSIZE.
  Thiese should always be positive values.*/
  protected DoublePoint size = (DoublePoint)(FrameBorder.DSIZE.clone());

  /** Translation of this FrameBorder.  Default is the value of PointConverter.DEFAULT_TRANSLATION.*/
  protected DoublePoint translation = (DoublePoint)(PointConverter.DEFAULT_TRANSLATION.clone());

  /** Distance of the inset rectangle from the exterior rectangle in pixels.  Default value is the
  value of FrameBorder.DD.*/
  protected int distance = FrameBorder.DD;


  
  // ==================================
  // MUTATORS
  
  /** Method to set the graphing translation of the frame border.
  Create a clone of the sent-in double point.
  @param newTran Double point used to set the translation of this frame border. */
  public void setTranslation(DoublePoint newTran){translation = new DoublePoint(newTran.x, newTran.y);}

  /** Method to reset the location of the frame border.
  The frame border is located relative to the lower-left corner of the frame border.
  That is, this border is below and to the left of the sent-in location.
  Create a clone of the sent-in double point. 
  @param newLoc This is the new location of the frame border. */
  public void setLocation(DoublePoint newLoc){location = (DoublePoint)(newLoc.clone());}

  /** Method to reset the distance of the inset border from the external border.
  This method stores the absolute value of the sent-in integer.
  @param d New distance of the inset border to the exterior border.  A positive value is expected.*/
  public void setDistance(int d){distance = Math.abs(d);}

  /** Simple method to reset the color of this frame border.
  @param c New color of the frame border.*/
  public void setColor(Color c){color = c;}

  /** Method to set the resolution of the frame border in graphing units.
  Take the absolute values of the components of the sent-in DoublePoint reference.
  @param newRes DoublePoint object used to specify the resolution for this graph frame border.*/
  public void setResolution(DoublePoint newRes){resolution = new DoublePoint(Math.abs(newRes.x), Math.abs(newRes.y));}

  /** Method to reset the size of this frame border.
  Your coordinates are assumed to be logical coordinates, then they are converted to screen coordinates.
  Take the absolute values of your components.
  @param newDP DoublePoint object used to reset the size of the frame border.*/
  public void setSize(DoublePoint newDP){size = new DoublePoint(Math.abs(newDP.x), Math.abs(newDP.y));}
  
  

  // ==================================
  // ACCESSORS
  
  /** Simple accessor method to see this classes translation.  Note that this gives you a new
  object rather than the internal translation vector, with the y-component negated.
  @return translation This is a copy of the internal translation vector with negated y-component.*/
  public DoublePoint getTranslation(){return new DoublePoint(translation.x, -translation.y);}

  /** Method to get the current location of the frame border.
  Returns a clone of the internal location object.
  The frame border is located relative to the lower-left corner of the frame border.
  That is, this border is below and to the left of the returned location.
  @return location This is a clone of the current internal location variable, which locates
  the lower-left corner of the external frame border.*/
  public DoublePoint getLocation(){return (DoublePoint)(location.clone());}
  
  /** Get the border distance.
  The border distance is the distance between the inset rectangle and the exterior rectangle.
  It is measured in pixels.
  @return distance Method returns the border distance in pixels.*/
  public int getDistance(){return distance;}

  /** Simple accessor method for the color.
  @return color This is the current internal color of the frame border.*/
  public Color getColor(){return color;}
  
  /** Method to get the resolution of the frame border in graphing units.
  Returns a clone of the internal object.
  @return resolution This is a clone of the current internal resolution that converts graphing
  units to screen units.*/
  public DoublePoint getResolution(){return (DoublePoint)(resolution.clone());}

  /** Method to get the size of the frame border.
  Returns a clone of the internal object.
  This private variable is kept in logical units and this method does not convert to screen units.
  @return size This is a clone of the current internal size of the frame border.  These coordinates
  are in logical units.*/
  public DoublePoint getSize(){return (DoublePoint)(size.clone());}

  /** Get the bounding rectangle for this FrameBorder in screen coordinates.
  @return borderRect This is a rectangle bounding this FrameBorder in screen coordinates.*/
  public Rectangle getScreenBounds(){
    // The stored location is the lower-left corner, but AWT rectangles start at the upper-left, so
    // the top edge (location.y + size.y) is converted instead. Because logicalToScreen negates y,
    // a larger logical y gives a smaller screen y, which puts that corner on top.
    Point p0 = logicalToScreen(new DoublePoint(location.x, location.y+size.y));  // Upper-left corner
    // Width and height are scaled without translation, because they are lengths, not positions.
    // For example, size [2, 2] at resolution [50, 50] gives a 100 by 100 pixel rectangle.
    Dimension d = new Dimension(toScreenX(size.x), toScreenY(size.y));
    return new Rectangle(p0,d);
  }

  /** Method to set the location and size of this frame border.
  @param newLoc New location of the lower-left corner in logical units.
  @param newSize New size in logical units.*/
  public void setBounds(DoublePoint newLoc, DoublePoint newSize){
    // Both setters copy their arguments and store absolute values for the size, so later changes
    // to newLoc or newSize do not reach this border.
    setLocation(newLoc);
    setSize(newSize);
  }

  /** Method to set the bounds of this frame border from a rectangle in screen coordinates.
  @param screenRect Rectangle in screen coordinates whose upper-left corner is (x, y).*/
  public void setScreenBounds(Rectangle screenRect){
    // The screen rectangle's bottom edge (y + height) maps to the logical lower-left corner that
    // location expects. Using screenRect.y alone would shift the border up by its own height.
    setBounds(screenToLogical(new Point(screenRect.x, screenRect.y + screenRect.height)),
              new DoublePoint(toLogicalX(screenRect.width), toLogicalY(screenRect.height)));
  }

  /** Method to convert an integer x-coordinate measured in screen units into logical units.
  @param iX This is the x-coordinate of the pixel being converted to logical units.
  (screen units)
  @return dPx This is the x-coordinate given in screen units now in logical units.*/
  public double toLogicalX(int iX){return (double)iX/resolution.x;}

  /** Method to convert an integer y-coordinate measured in screen units into logical units.
  @param iY This is the y-coordinate of the pixel being converted to logical units.
  (screen units)
  @return dPy This is the y-coordinate given in screen units now in logical units.*/
  public double toLogicalY(int iY){return (double)iY/resolution.y;}

  /** Method to convert screen coordinates into logical graphing coordinates.
  @param screenPoint reference to a screen point.
  @return dP This is the logical point associated with the input screen coordinates.*/
  public DoublePoint screenToLogical(Point screenPoint){
    // This reverses logicalToScreen: divide by the resolution, then remove the translation.
    // Integer pixels make the round trip accurate only to within one pixel of resolution.
    double dPx = toLogicalX(screenPoint.x) - translation.x;
    // The y-component is negated before the translation is removed, to undo the sign flip that
    // logicalToScreen applies after adding the translation.
    double dPy = -toLogicalY(screenPoint.y) - translation.y;
    return new DoublePoint(dPx, dPy);
  }

  /** Method that converts a logical x-length into integer-measured screen units.
  @param dX x-value in logical units.
  @return intX Returns the x-value in screen units.*/
  public int toScreenX(double dX){return (int)Math.round(resolution.x*dX);}

  /** Method that converts a logical y-length into integer-measured screen units.
  @param dY y-value in logical units.
  @return intY Returns the y-value in screen units.*/
  public int toScreenY(double dY){return (int)Math.round(resolution.y*dY);}

  /** Method that converts logical coordinates into integer-measured screen coordinates.
  @param dPoint This is the double point object that we are converting to integer screen units.
  @return pt This is the point in screen units.*/
  public Point logicalToScreen(DoublePoint dPoint){
    // The translation is added in logical units before scaling, so it moves the point by
    // translation times resolution pixels.
    int intX=toScreenX(dPoint.x + translation.x);
    // Screen y grows downward, so the scaled value is negated. For example, logical y 1 with
    // resolution 50 and no translation becomes screen y -50.
    int intY=-toScreenY(dPoint.y + translation.y);  //-  Translate for the window of the computer.
    return new Point(intX, intY);
  }

  /** Method to check is an integer-valued screen point is inside the frame border.
  Return false if the point is exactly on the exterior border instead of the inside.
  @param target The point in screen coordiantes that we wish to know if it is inside this frame border.
  @return inside If inside the frame border, return true.  Otherwise return false.*/
  public boolean isInside(Point target){
    // The lower-left corner maps to the larger screen y, and location + size (the upper-right
    // corner) maps to the smaller screen y. That is why the y test below uses p2 as the lower
    // bound and p1 as the upper bound.
    Point p1 = new Point(logicalToScreen(location));
    Point p2 = new Point(logicalToScreen(location.plus(size)));
    
    // Strict inequalities leave out points that lie exactly on the outer rectangle's edges.
    return ((target.x > p1.x) && (target.x < p2.x) && (target.y > p2.y) && (target.y < p1.y));
  }
  
  /** Core draw method.
  Draw the frame border in the double buffered graphics.
  @param g These graphics may be off the screen.  A Graphics2d object may be used.*/
  public void draw(Graphics g){
    // The caller's color is saved so that drawing the border does not change the color of whatever
    // is drawn next.
    Color noColor = g.getColor();  // Store the current color.
    g.setColor(color);  // Set the color to be used.
    // Same upper-left derivation as getScreenBounds, so the outer rectangle matches the reported
    // bounds.
    Point p0 = logicalToScreen(new DoublePoint(location.x, location.y+size.y));  // Upper-left corner
    Point p1 = new Point(p0);
    // The inner rectangle starts distance pixels right of and below the outer one.
    p1.translate(distance, distance);

    Dimension d1 = new Dimension(toScreenX(size.x), toScreenY(size.y));
    // The inset is removed on both sides. For example, a 100 by 100 outer rectangle with distance
    // 2 gives a 96 by 96 inner one. If 2*distance exceeds the outer size, the width or height
    // becomes negative.
    Dimension d2 = new Dimension(d1.width - 2*distance, d1.height - 2*distance);

    g.drawRect(p0.x, p0.y, d1.width, d1.height);
    g.drawRect(p1.x, p1.y, d2.width, d2.height);

    
    // The saved color is restored on every call, since this method has no early return.
    g.setColor(noColor);  // Restore the previous color.
  }


  // ==================================
  // core constructor and clone constructor   
  
  /** Default constructor creates a new version with basic values.*/
  public FrameBorder(){
    // The shared default constants are passed in, but the setters copy them, so no instance ever
    // holds the shared objects.
    this(FrameBorder.DLOC, FrameBorder.DSIZE, PointConverter.DEFAULT_TRANSLATION);
  }

  /** Clone constructor creates a new version of the sent-in frame border.
  @param original This is the original that we are trying to copy.*/
  public FrameBorder(FrameBorder original){
    // The color, distance and resolution are not constructor parameters, so they are copied after
    // delegating.
    this(original.location, original.size, original.translation);
    setColor(original.color);
    setDistance(original.distance);
    setResolution(original.resolution);
  }

  
  /** Specific constructor.
  @param newLoc Location of lower-left hand corner of the frame border.
  Create a clone of the sent-in reference.
  @param newSize Size of the frame border.
  These size coordinates should be in logical coordinate units.
  @param newTrans This is the new translation of this frame border.
  A copy of the sent-in translation vector is stored.*/  
  public FrameBorder(DoublePoint newLoc, DoublePoint newSize, DoublePoint newTrans){
    // All three setters store copies, so the caller keeps ownership of its arguments.
    setLocation(newLoc);
    setSize(newSize);
    // setTranslation copies the x and y values directly, whereas getTranslation returns the
    // y-component negated.
    setTranslation(newTrans);
  }

}
