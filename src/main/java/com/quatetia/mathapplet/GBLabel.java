package com.quatetia.mathapplet;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

/**  GBLabel.
<br><br>
  This class represents a single label that can be used on either a graph or a number
  line.  It is centered on its location and given an offset.
 */
public class GBLabel{

  // ================================================================
  /** This is the String representing the open parenthesis string.  It is used for ordered pair labels. */
  protected final String open = "(";
  /** This is the String representing the comma string.  It is used for ordered pair labels. */
  protected final String comma = ", ";
  /** This is the String representing the closed parenthesis string. It is used for ordered pair labels. */
  protected final String close = ")";

  /** Diaplay Color of label.*/
  protected Color color=null;
  /** 2D Point in LOGICAL coordinates this label is located.*/
  protected DoublePoint location=null;
  /** String representing denominator for x-label.*/
  protected String denomForX=null;
  /** String representing denominator for y-label.*/
  protected String denomForY=null;
  /** String representing numerator for x-label.*/
  protected String numForX=null;
  /** String representing numerator for y-label.*/
  protected String numForY=null;
  /** Point offset of the label in screen pixels.*/
  protected Point offset=null;
  /** This is the prarent PointConverter for this label object.*/
  protected PointConverter pc=null;

  /** 
  This method draws stacked fractions whose numerator and denominator are specified by Strings
  as well as drawing horizontal division lines.  It is assumed that these images are
  positioned in the center.
  @param g This is the Graphics object.
  @param fm This FontMetrics object is specifically for this font.
  @param loc This is the center point to position this fraction.
  @param num This is a String representing the numerator of the fraction that needs to be drawn.
  @param denom This is a String representing the denominator of the fraction that needs to be drawn.*/
  protected void drawFraction(Graphics g, FontMetrics fm, Point loc, String num, String denom){
    int ascent = fm.getAscent();
    int y0 = loc.y + ascent;
    // The numerator's baseline sits 2 pixels above the division line at loc.y, and the
    // denominator's top starts just below the line at loc.y + ascent.
    int y1 = loc.y - 2;  // 2 pixels above the start of the division line.
    int numWidth = fm.stringWidth(num);
    int denomWidth = fm.stringWidth(denom);
    // This is the half-width of the wider string, so the line spans both strings and is centred on
    // loc.x. Integer division can drop one pixel.
    int maxWidth = Math.max(numWidth, denomWidth) / 2;

    
    g.drawString(denom, loc.x - denomWidth/2, y0);
    g.drawLine(loc.x - maxWidth, loc.y, loc.x + maxWidth, loc.y);
    g.drawString(num, loc.x - numWidth/2, y1);
  }

  
  // ================================================================
  /** Change the location of this label.
  Always create a clone of this input.
  @param newLoc This is the new double point associated with the location of this label.*/
  public void setLocation(DoublePoint newLoc){location=(DoublePoint)newLoc.clone();}

  
  // ================================================================
  /** ToString method gives you a simple representation of this object.
  @return thisObject Returns the patterns.
  <br>'null'@[1,1]+[2,-2] for one with all null.
  <br>'numForY'@[1,1]+[2,-2] for one with y as numerator and x as null.
  <br>'numForX'@[1,1]+[2,-2] for one with x as numerator and null y.
  <br>'numForY/denomForY'@[1,1]+[2,-2] for one with y as a fraction.
  <br>'numForX/denomForX'@[1,1]+[2,-2] for one with x as a fraction.
  <br>'(numForX, numForY)'@[1,1]+[2,-2] for one with a normal ordered pair.
  <br>'(numForX, numForY/denomForY)'@[1,1]+[2,-2] for one with y as a fraction in ordered pair.
  <br>'(numForX/denomForX, numForY)'@[1,1]+[2,-2] for one with x as a fraction in ordered pair.
  <br>'(numForX/denomForX, numForY/denomForY)'@[1,1]+[2,-2] for one with x and y as fractions in an ordered pair.
  */
  public String toString(){
    String returnString="";
    if(numForX==null){
      if(numForY==null){
        returnString="'null'";
      }else{
        if(denomForY==null){
          returnString="'"+numForY+"'";
        }else{
          returnString="'"+numForY+"/"+denomForY+"'";
        }
      }
    }else{
      if(numForY==null){
        if(denomForX==null){
          returnString="'"+numForX+"'";
        }else{
          returnString="'"+numForX+"/"+denomForX+"'";
        }
      }else{
        if(denomForX==null && denomForY==null){
          returnString="'("+numForX+", "+numForY+")'";
        }else if(denomForX==null){
          returnString="'("+numForX+", "+numForY+"/"+denomForY+")'";
        }else if(denomForY==null){
          returnString="'("+numForX+"/"+denomForX+", "+numForY+")'";
        }else{
          returnString="'("+numForX+"/"+denomForX+", "+numForY+"/"+denomForY+")'";
        }
      }
    }
    // location and offset must be non-null here. All public constructors set both.
    return returnString+"@"+location.toString()+"+["+offset.x+", "+offset.y+"]";
  }

  // ================================================================
  /** Private no-argument constructor.*/
  private GBLabel(){}

  
  // ================================================================
  /** Constructor.  The label is located at the origin.
  @param givenPC This is the input parent PointConverter object sent in to this GBLabel object.*/
  public GBLabel(PointConverter givenPC){this(DoublePoint.ORIGIN, givenPC);}

  /** Copy constructor
  @param original This is the original object.*/
  public GBLabel(GBLabel original){
    // Delegating copies the location and shares the same parent PointConverter. The setters then
    // copy the offset, while the strings and color are shared by reference.
    this(original.location, original.pc);
    setColor(original.color);
    setOffset(original.offset);
    setNumeratorLabelForX(original.numForX);
    setDenominatorLabelForX(original.denomForX);
    setNumeratorLabelForY(original.numForY);
    setDenominatorLabelForY(original.denomForY);
  }
  
  
  /** Constructor.
  @param loc This is the new location of the point.
  @param givenPC This is the input parent PointConverter object sent in to this GBLabel object.*/
  public GBLabel(DoublePoint loc, PointConverter givenPC){
    setLocation(loc);
    // The offset starts at zero, so the label is centred exactly on its location until setOffset
    // is called.
    offset = new Point(0,0);
    pc=givenPC;
  }


  // ================================================================
  /** Get the color of this label.
  @return color This is the color of this label.*/
  public Color getColor(){return color;}

  /** Get the denominator label for this x-label.
  If there is no denominator label for x, then return null.  Just because null is returned
  for this does not mean that it is not possible to have a label.  It may be a simple y-label.
  @return denomForX This is the denominator of the label for the x-portion.*/
  public String getDenominatorLabelForX(){return denomForX;}

  /** Get the numerator label for this x-label.
  If there is no numerator label for x, then return null.  Just because null is returned
  for this does not mean that it is not possible to have a label.  It may be a simple y-label.
  @return numerForX This is the numerator of the label for the x-portion.*/
  public String getNumeratorLabelForX(){return numForX;}

  /** Core draw method.
  @param g These graphics may be off the screen.*/
  public void draw(Graphics g){
    // A NaN coordinate cannot be mapped to a pixel, so the label is skipped rather than drawn at a
    // meaningless position. A label with no numerator has nothing to draw.
    if(Double.isNaN(location.x) || Double.isNaN(location.y)) return;
    if(numForX == null && numForY == null) return;
    
    // Variables for drawing the label.
    FontMetrics fm = g.getFontMetrics();
    int h = fm.getAscent();
    
    Point labelLoc = pc.logicalToScreen(location);
    // The offset's y-component is negated, so a positive offset.y moves the label up on the
    // screen, which matches logical y pointing up.
    labelLoc.translate(offset.x, -offset.y);


    // Store the current color.  Draw the label's specified color.
    Color cTemp = g.getColor();
    // A null color leaves the graphics' current color in use. The saved color is still restored at
    // the end.
    if(color!=null)g.setColor(color);


    // Exponents are not drawn.
    if(numForY == null){
      if(denomForX==null){
        int w = fm.stringWidth(numForX)/2;
        int h2 = h/2;
        // Adding half the ascent to the baseline roughly centres the text vertically on labelLoc.
        g.drawString(numForX, labelLoc.x - w, labelLoc.y+h2);
      }else{
        drawFraction(g, fm, labelLoc, numForX, denomForX);
      }
    }else if(numForX==null){
      if(denomForY==null){
        int w = fm.stringWidth(numForY)/2;
        int h2 = h/2;
        g.drawString(numForY, labelLoc.x - w, labelLoc.y+h2);
      }else{
        drawFraction(g, fm, labelLoc, numForY, denomForY);
      }
    }else{
      int openWidth, closeWidth, commaWidth;
      openWidth = fm.stringWidth(open);
      closeWidth = fm.stringWidth(close);
      commaWidth = fm.stringWidth(comma);

      if(denomForX == null && denomForY==null){
        int widthWholeStr = openWidth;
        widthWholeStr += fm.stringWidth(numForX);
        widthWholeStr += commaWidth;
        widthWholeStr += fm.stringWidth(numForY);
        widthWholeStr += closeWidth;
        widthWholeStr/=2;
        int h2 = h/2;
        g.drawString(open+numForX+comma+numForY+close, labelLoc.x - widthWholeStr, labelLoc.y+h2);
      }else if(denomForY == null){
        int h2 = h/2;
        int numForXWidth, totalLabelWidth;
        // The x-slot is as wide as the wider of its numerator and denominator, which matches
        // findLabelWidth for a fraction.
        numForXWidth = Math.max(fm.stringWidth(numForX),fm.stringWidth(denomForX));
        totalLabelWidth = openWidth + numForXWidth + commaWidth + fm.stringWidth(numForY) + closeWidth;
        totalLabelWidth/=2;

        // Draw the open parenthesis.
        g.drawString(open,labelLoc.x - totalLabelWidth, labelLoc.y+h2);

        Point drawPoint=new Point(labelLoc.x, labelLoc.y);
        // This moves to the centre of the x-fraction slot: start at the left edge, then skip "("
        // and half the slot. The +1 adds one pixel of spacing.
        drawPoint.translate(-totalLabelWidth + openWidth + numForXWidth/2+1, 0);
        drawFraction(g, fm, drawPoint, numForX, denomForX);
        
        // Draw the comma, the y-label and the close parenthesis.
        g.drawString(comma + numForY + close, drawPoint.x+numForXWidth/2+1, labelLoc.y+h2);
        
      }else if(denomForX == null){
        int h2 = h/2;
        int numForYWidth, totalLabelWidth;
        numForYWidth = Math.max(fm.stringWidth(numForY),fm.stringWidth(denomForY));
        totalLabelWidth = openWidth + fm.stringWidth(numForX) + commaWidth + numForYWidth + closeWidth;
        totalLabelWidth/=2;

        // Draw the open parenthesis, the x-label and the comma.
        g.drawString(open + numForX + comma, labelLoc.x - totalLabelWidth, labelLoc.y+h2);

        Point drawPoint=new Point(labelLoc.x, labelLoc.y);
        // This moves to the centre of the y-fraction slot, past "(", numForX, the comma and half
        // the y-slot.
        drawPoint.translate(-totalLabelWidth + openWidth + fm.stringWidth(numForX) + commaWidth +
                            numForYWidth / 2 + 1, 0);
        drawFraction(g, fm, drawPoint, numForY, denomForY);
        
        // Draw the close parenthesis.
        g.drawString(close, drawPoint.x + numForYWidth/2+1, labelLoc.y+h2);

      }else{
        int numForXWidth, numForYWidth, totalLabelWidth;
        numForXWidth = Math.max(fm.stringWidth(numForX),fm.stringWidth(denomForX));
        numForYWidth = Math.max(fm.stringWidth(numForY),fm.stringWidth(denomForY));
        totalLabelWidth = openWidth + numForXWidth + commaWidth + numForYWidth + closeWidth;
        totalLabelWidth/=2;
        int h2 = h/2;

        // Draw the open parenthesis.
        g.drawString(open,labelLoc.x - totalLabelWidth, labelLoc.y+h2);

        // In this case both parts of the pair are fractions, and each fraction is drawn centred on
        // its own slot.
        Point drawPoint = new Point(labelLoc);
        drawPoint.translate(-totalLabelWidth + openWidth + numForXWidth/2 + 1, 0);
        drawFraction(g, fm, drawPoint, numForX, denomForX);
        
        // Draw the comma.
        g.drawString(comma, drawPoint.x + numForXWidth/2+1, labelLoc.y + h2); 

        // This steps from the x-fraction centre to the y-fraction centre: the rest of the x-slot,
        // then the comma, then half the y-slot, plus one pixel.
        drawPoint.translate(numForXWidth/2 +
                            commaWidth + numForYWidth/2 + 1, 0);
        drawFraction(g, fm, drawPoint, numForY, denomForY);
        
        // Draw the close parenthesis.
        g.drawString(close, drawPoint.x + numForYWidth/2+1, labelLoc.y + h2);
      }
    }

    
    // The caller's color is restored, so the label's color does not carry over into later drawing.
    g.setColor(cTemp);
  }

  /** Method sets the color of this label.
  @param col This is the new label color for this GBLabel object.*/
  public void setColor(Color col){color=col;}

  /** Sets the denominator label for the x-label.
  Set this label to null if the denominator label is unwanted.
  @param denominatorString This is a string representing the denominator of the x-label.*/
  public void setDenominatorLabelForX(String denominatorString){denomForX=denominatorString;}

  /** Sets the numerator label for the x-label.
  Set this label to null if the numerator label is unwanted.
  @param numeratorString This is a string representing the numerator of the x-label.*/
  public void setNumeratorLabelForX(String numeratorString){numForX=numeratorString;}

  /** This method finds the label height in pixels.
  It uses the font metrics to do this.
  It assumes that the numerator and the denominator are stacked.
  Note that the height of the label will consider if this is a simple
  x-label, y-label, or an ordered pair label.
  @param fm This fontMetrics object is associated with the graphics used by this label.
  @return labelHeight Returns the height of the label in pixels.*/
  public int findLabelHeight(FontMetrics fm){
    // Each label part takes one row, or two rows when it is a stacked fraction. The taller of the
    // x and y parts sets the height, and a label with no numerators has height 0.
    int h = fm.getHeight();
    int numRowsForX=0;
    int numRowsForY=0;

    if(numForX!=null){
      ++numRowsForX;
      if(denomForX!=null) ++numRowsForX;
    }
    if(numForY!=null){
      ++numRowsForY;
      if(denomForY!=null) ++numRowsForY;
    }

    // For example, with h of 15, an x fraction and a plain y label give max(2, 1) * 15 = 30
    // pixels.
    return Math.max(numRowsForX,numRowsForY)*h;
  }

  /** This method finds the label width in pixels.
  It uses the font metrics to do this.
  Note that this accounts for parenthesis if both x and y labels are present.
  @param fm This font metrics object is used to get the dimensions of the label.
  @return width Returns the width of the label in pixels.*/
  public int findLabelWidth(FontMetrics fm){
    // A denominator without its numerator is ignored. With both numerators null the width is 0.
    int w = 0;

    if(numForX==null){
      if(numForY==null){
        w=0;
      }else{
        if(denomForY==null){
          w = fm.stringWidth(numForY);
        }else{
          w = Math.max(fm.stringWidth(numForY),
                                         fm.stringWidth(denomForY));
        }
      }
    }else{
      if(numForY==null){
        if(denomForX==null){
          w = fm.stringWidth(numForX);
        }else{
          w = Math.max(fm.stringWidth(numForX),
                                         fm.stringWidth(denomForX));
        }
      }else{
        // An ordered pair adds the widths of "(", ", " and ")" to the two parts, the same as the
        // centring total in draw.
        w = fm.stringWidth(open);
        w+= fm.stringWidth(comma);
        w+= fm.stringWidth(close);
        
        if(denomForX==null){
          w += fm.stringWidth(numForX);
        }else{
          w += Math.max(fm.stringWidth(numForX),
                                         fm.stringWidth(denomForX));
        }
        if(denomForY==null){
          w += fm.stringWidth(numForY);
        }else{
          w += Math.max(fm.stringWidth(numForY),
                                         fm.stringWidth(denomForY));
        }
      }
    }
    return w;
  }

  /** Get the offset of this label in SCREEN pixel units.
  Always create a clone of this output.
  @return offsetClone This is the clone of the internal Point object offset.*/
  public Point getOffset(){return new Point(offset);}


  /** Get the denominator label for this y-label.
  If there is no denominator label for y, then return null.  Just because null is returned
  for this does not mean that it is not possible to have a label.  It may be a simple x-label.
  @return denomForY This is the denominator of the label for the y-portion.*/
  public String getDenominatorLabelForY(){return denomForY;}

  /** Get the numerator label for this y-label.
  If there is no numerator label for y, then return null.  Just because null is returned
  for this does not mean that it is not possible to have a label.  It may be a simple x-label.
  @return numerForY This is the numerator of the label for the y-portion.*/
  public String getNumeratorLabelForY(){return numForY;}

  /** Sets the denominator label for the y-label.
  Set this label to null if the denominator label is unwanted.
  @param denominatorString This is a string representing the denominator of the y-label.*/
  public void setDenominatorLabelForY(String denominatorString){denomForY=denominatorString;}

  /** Sets the numerator label for the y-label.
  Set this label to null if the numerator label is unwanted.
  @param numeratorString This is a string representing the numerator of the y-label.*/
  public void setNumeratorLabelForY(String numeratorString){numForY=numeratorString;}

  /** This method sets the offset.
  This is just how far away from the extreme point the center of the label will be.
  Create a clone of the sent-in point.
  @param offsetPoint This is the offset of the label.*/
  public void setOffset(Point offsetPoint){offset = new Point(offsetPoint);}

  /** Get the location of this label.
  Always create a clone of this output.
  @return locationClone This is the clone of the internal DoublePoint object location.*/
  public DoublePoint getLocation(){return (DoublePoint)location.clone();}
}
