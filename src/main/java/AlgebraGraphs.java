/*
 * Plots points the user clicks on an integer grid and shows, below the graph, a worked explanation
 * for one of six modes: a point's position relative to the axes, distance, midpoint,
 * slope-intercept line, point-slope line, or a linear inequality with a shaded half-plane. Mouse
 * listeners snap each press or movement to the nearest integer, write it into the shared fields
 * pointOne, pointTwo and tempPoint, then request a repaint. paint composes an off-screen image in
 * a fixed order: the inherited graph, drawUnique for points, lines and shading, drawText for the
 * formulas, and the mode name, then copies the image to the screen. The mode comes from the popup
 * menu or from the mode parameter read at the end of init, and setMode adds or removes the
 * inequality checkboxes, so init must build them before its first setMode call. In inequality mode
 * InequalityFunction scans the line across the crop box to find where it enters and leaves, and
 * those two points anchor the shaded polygon.
 */
import com.quatetia.mathapplet.DoublePoint;
import com.quatetia.mathapplet.Drawable;
import com.quatetia.mathapplet.DrawnIntegreApplet;
import com.quatetia.mathapplet.Function;
import com.quatetia.mathapplet.GBLabel;
import com.quatetia.statictools.Precision;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Registered in init as the item listener of each inequality checkbox and as the action listener
 * of the Clear button.
 */
public class AlgebraGraphs extends DrawnIntegreApplet implements
   ItemListener
{
	/**
	 * Placed centred below the drawing area in init; setMode moves it a quarter of the way across
	 * while the inequality checkboxes are shown, and back afterwards.
	 */
	protected Button clearButton = null;
	
	protected Checkbox equalTo = null;
	protected Checkbox greaterThan = null;
	protected Checkbox greaterThanOrEqual = null;
	protected Checkbox lessThan = null;
	protected Checkbox lessThanOrEqual = null;
	/**
	 * Groups the five operator checkboxes so one is selected at a time; getOperatorString returns
	 * the selected one's label, and drawUnique and drawText compare that label with each
	 * checkbox's label to choose shading and text.
	 */
	protected CheckboxGroup inequalities = null;
	
	protected Color gridColor = new Color(225, 225, 255);
	/**
	 * Colour of points, lines, and the symbols and numbers in the formulas.
	 */
	protected Color lineColor = Color.blue;
	/**
	 * Used for the Cartesian perpendiculars and for the highlighted distances in the Cartesian
	 * text.
	 */
	protected Color perpendicularColor = Color.red;
	
	/**
	 * Both sizes are set in init before DRAW_SIZE is shrunk by their heights; BUTTON_SIZE's height
	 * fixes the strip for Clear and the checkboxes, TEXT_SIZE's height the 60-pixel text area
	 * under it.
	 */
	protected Dimension BUTTON_SIZE = null;
	protected Dimension TEXT_SIZE = null;
	
	/**
	 * The first and second chosen points, snapped to integers by the mouse handlers; pointTwo is
	 * set only once pointOne exists, and in point-slope mode both are set together. Clear sets
	 * both back to null.
	 */
	protected DoublePoint pointOne = null;
	protected DoublePoint pointTwo = null;
	/**
	 * Follows the mouse as a preview and is drawn only while no second point is fixed; mouseExited
	 * and Clear reset it to null.
	 */
	protected DoublePoint tempPoint = null;
	
	/**
	 * Created once in init; because it reads pointOne and pointTwo each time it is evaluated, the
	 * same instance follows whatever points are current.
	 */
	protected InequalityFunction ineqFxn = null;
	
	/**
	 * Current mode, one of the constants below; only setMode writes it, and any value setMode does
	 * not recognise becomes CARTESIAN.
	 */
	protected int mode = CARTESIAN;
	
	/**
	 * The numeric values matter only as switch labels; the same six modes are named by the strings
	 * accepted in initMode and actionPerformed.
	 */
	protected static final int CARTESIAN = 1;
	protected static final int DISTANCE = 2;
	protected static final int MIDPOINT = 3;
	protected static final int SLOPE_INTERCEPT = 4;
	protected static final int POINT_SLOPE = 5;
	protected static final int INEQUALITY = 6;
	
/**
 * Draws the mode-specific geometry: points with coordinate labels, segments or full lines, the
 * midpoint marker, inequality shading, and the axis perpendiculars in Cartesian mode. Labels show
 * (int) casts of the coordinates, which match exactly because the mouse handlers round every point
 * to an integer.
 */
protected void drawUnique(Graphics g)
{
	FontMetrics fm = g.getFontMetrics();
	GBLabel label = null;
	// After the compound assignment yOffset and lblYOffset both hold 6 plus half the font ascent,
	// e.g. 6 + 12 / 2 = 12 for an ascent of 12; the label anchor starts that far down.
	int yOffset = 6;
	int lblYOffset = yOffset += fm.getAscent() / 2;
	Point lblPoint = new Point(0, lblYOffset);
	// After swapXY, pt serves as the origin in logical coordinates: the Cartesian perpendiculars
	// run to x = pt.x and y = pt.y, and drawText compares points against it the same way.
	DoublePoint pt = myCGB.getDrawnOrigin();
	pt.swapXY();
	
	switch (getMode())
	{
		// Midpoint mode draws its extra marker only when both points exist, then falls into the
		// distance case to draw the two endpoints and the segment between them.
		case MIDPOINT:
		if (pointTwo != null)
		{
			// The DoublePoint.findMidPoint result is plotted here; drawText computes the same
			// midpoint itself as ((x1 + x2) / 2, (y1 + y2) / 2).
			DoublePoint midPoint = DoublePoint.findMidPoint(pointOne, pointTwo);
			g.setColor(lineColor);
			myCGB.drawPoint(g, midPoint);
			label = createLabel(midPoint,
				lblPoint, labelColor, "Midpoint", null, null, null);
			label.draw(g);
		}
		//no break
		case DISTANCE:
		if (pointOne != null)
		{
			g.setColor(lineColor);
			myCGB.drawPoint(g, pointOne);
			label = createLabel(pointOne,
				lblPoint, labelColor,
				Integer.toString((int) pointOne.x),
				null,
				Integer.toString((int) pointOne.y),
				null);
			label.draw(g);
		}
		if (pointTwo != null)
		{
			if (pointOne == null)
			{
				//error, user chose pointTwo but not pointOne
				return;
			}
			myCGB.drawPoint(g, pointTwo);
			label = createLabel(pointTwo,
				lblPoint, labelColor,
				Integer.toString((int) pointTwo.x),
				null,
				Integer.toString((int) pointTwo.y),
				null);
			label.draw(g);
			// The segment is drawn only once both points exist; before that the branch below
			// previews tempPoint instead.
			myCGB.drawLine(g, pointOne, pointTwo);
		}
		else if (tempPoint != null)
		{
			g.setColor(lineColor);
			myCGB.drawPoint(g, tempPoint);
			label = createLabel(tempPoint,
				lblPoint, labelColor,
				Integer.toString((int) tempPoint.x),
				null,
				Integer.toString((int) tempPoint.y),
				null);
			label.draw(g);
		}
		break;
		
		// Slope-intercept mode draws the full line through both points across the crop range
		// rather than the segment between them.
		case SLOPE_INTERCEPT:
		if (pointOne != null)
		{
			g.setColor(lineColor);
			myCGB.drawPoint(g, pointOne);
			label = createLabel(pointOne,
				lblPoint, labelColor,
				Integer.toString((int) pointOne.x),
				null,
				Integer.toString((int) pointOne.y),
				null);
			label.draw(g);
		}
		if (pointTwo != null)
		{
			if (pointOne == null)
			{
				//error, user chose pointTwo but not pointOne
				return;
			}
			myCGB.drawPoint(g, pointTwo);
			label = createLabel(pointTwo,
				lblPoint, labelColor,
				Integer.toString((int) pointTwo.x),
				null,
				Integer.toString((int) pointTwo.y),
				null);
			label.draw(g);
			// Equal x values mean no finite slope; two sub-cases follow: the same point chosen
			// twice, or a vertical line spanning cropBottomLeft.y to cropTopRight.y.
			if (pointTwo.x == pointOne.x)
			{
				if (pointTwo.y == pointOne.y)
				{
					//user clicked on the same point twice, draw the
					//line through it with slope 1
					drawCurve(g, new Function()
						{
							// For a repeated point (2, 5) the intercept is 5 - 2 = 3, giving y = x
							// + 3.
							private double b = pointOne.y - pointOne.x; //m*x;  where m = 1
							
							public double evaluateAt(double x)
							{
								return x + b;
							}
						});
				}
				else
				{
					//vertical line
					myCGB.drawLine(g, pointTwo.x, cropBottomLeft.y, pointTwo.x,
						cropTopRight.y);
				}
			}
			else
			{
				drawCurve(g, new Function()
					{//y = mx + b
						// m and b are fixed when this Function is built during this paint, so it
						// depends only on the points as they were here. For (1, 2) and (3, 6): m =
						// 4 / 2 = 2 and b = 2 - 2 * 1 = 0.
						private double m = (pointTwo.y - pointOne.y) /
							(pointTwo.x - pointOne.x);
						private double b = pointOne.y - m * pointOne.x;
						
						public double evaluateAt(double x)
						{
							return m * x + b;
						}
					});
			}
		}
		else if (tempPoint != null)
		{
			g.setColor(lineColor);
			myCGB.drawPoint(g, tempPoint);
			label = createLabel(tempPoint,
				lblPoint, labelColor,
				Integer.toString((int) tempPoint.x),
				null,
				Integer.toString((int) tempPoint.y),
				null);
			label.draw(g);
		}
		break;
		
		// Point-slope drawing expects pointTwo whenever pointOne is set, because the mouse handler
		// and setMode add a second point one unit up and right; the line passes through both, yet
		// only pointOne gets a marker and label, and pointTwo is moved by dragging.
		case POINT_SLOPE:
		if (pointOne != null)
		{
			g.setColor(lineColor);
			myCGB.drawPoint(g, pointOne);
			label = createLabel(pointOne,
				lblPoint, labelColor,
				Integer.toString((int) pointOne.x),
				null,
				Integer.toString((int) pointOne.y),
				null);
			label.draw(g);
			
			// If dragging puts pointTwo straight above or below pointOne, or onto it, the x values
			// match and a vertical line is drawn instead of dividing by zero.
			if (pointOne.x == pointTwo.x)
			{
				//vertical line
				myCGB.drawLine(g, pointOne.x, cropBottomLeft.y, pointOne.x,
					cropTopRight.y);
			}
			else
			{
				drawCurve(g, new Function()
					{//y = mx + b
						private double m = (pointTwo.y - pointOne.y) /
							(pointTwo.x - pointOne.x);
						private double b = pointOne.y - m * pointOne.x;
						
						public double evaluateAt(double x)
						{
							return m * x + b;
						}
					});
			}
		}
		else if (tempPoint != null)
		{
			g.setColor(lineColor);
			myCGB.drawPoint(g, tempPoint);
			label = createLabel(tempPoint,
				lblPoint, labelColor,
				Integer.toString((int) tempPoint.x),
				null,
				Integer.toString((int) tempPoint.y),
				null);
			label.draw(g);
		}
		break;
		
		// Inequality mode needs both points before drawing any line or shading; until then only
		// tempPoint and pointOne are shown.
		case INEQUALITY:
		if (pointTwo != null)
		{
			String result = getOperatorString();
			int[] xs = null, ys = null; //vertices of the shaded polygon
			DoublePoint firstVisLt = null, //first pt visible from left
				firstVisRt = null; //first pt visible from right
			Point scTopRight = null, scTopLeft = null,
				scBottomLeft = null, scBottomRight = null,
				firstL_screen = null, firstR_screen = null;//from screen space
			// The selected operator label picks the branch: '=' draws the line alone, '>' and '>='
			// shade above it, '<' and '<=' shade below it; the strict operators draw the boundary
			// dashed.
			if (result.equals(equalTo.getLabel()))
			{//both sides of the 'inequality' lie equal and thus the curve should appear solid
				g.setColor(lineColor);
				if (pointOne.x == pointTwo.x)
				{
					//vertical line
					myCGB.drawLine(g, pointOne.x, cropBottomLeft.y, pointOne.x,
						cropTopRight.y);
				}
				else
				{
					drawCurve(g, ineqFxn);
				}
			}
			else if (result.equals(greaterThan.getLabel()) ||
				(result.equals(greaterThanOrEqual.getLabel())))
			{
				// A vertical boundary has no above or below, so only the line is drawn and no
				// region is shaded.
				if (pointOne.x == pointTwo.x)
				{
					//vertical line
					g.setColor(lineColor);
					myCGB.drawLine(g, pointOne.x, cropBottomLeft.y, pointOne.x,
						cropTopRight.y);
				}
				else
				{
					// The four crop corners are converted to screen points so they can serve as
					// polygon vertices beside the line's entry and exit points.
					scTopRight = myCGB.logicalToScreen(cropTopRight);
					scTopLeft = myCGB.logicalToScreen(new DoublePoint(cropBottomLeft.x,
						cropTopRight.y));
					scBottomLeft = myCGB.logicalToScreen(cropBottomLeft);
					scBottomRight = myCGB.logicalToScreen(new DoublePoint(cropTopRight.x,
						cropBottomLeft.y));
					// Both scans take myCGB.toScreenX of the crop width as their number of steps
					// across the crop box.
					firstVisLt =
						ineqFxn.findFirstVisibleFromLeft(cropBottomLeft, cropTopRight,
						myCGB.toScreenX(cropTopRight.x - cropBottomLeft.x));
					firstVisRt =
						ineqFxn.findFirstVisibleFromRight(cropBottomLeft, cropTopRight,
						myCGB.toScreenX(cropTopRight.x - cropBottomLeft.x));
					// firstL_screen is where the line first lies inside the crop box scanning
					// rightward, firstR_screen the same scanning leftward; each sits on the left
					// or right edge, or is clipped onto the top or bottom edge.
					firstL_screen = myCGB.logicalToScreen(firstVisLt);
					firstR_screen = myCGB.logicalToScreen(firstVisRt);
					//shade the region above the line
					if (firstL_screen.x <= scBottomLeft.x)
					{
						// Both ends on the side edges: the polygon is the left point, top-left
						// corner, top-right corner and right point. For y = x in the box -10..10
						// the scans return (-10, -10) and (10, 10), giving the triangle above the
						// diagonal.
						if (firstR_screen.x >= scTopRight.x)
						{
							xs = new int[]{firstL_screen.x, scTopLeft.x,
								scTopRight.x, firstR_screen.x};
							ys = new int[]{firstL_screen.y, scTopLeft.y,
								scTopRight.y, firstR_screen.y};
						}
						else
						{
							// Left end on the left edge but right end on the top or bottom edge:
							// comparing the two ends' screen y tells which, and the polygon then
							// takes in the corners on the shaded side, five vertices or three.
							if (firstL_screen.y < firstR_screen.y)
							{
								xs = new int[]{firstL_screen.x, scTopLeft.x,
									scTopRight.x, scBottomRight.x, firstR_screen.x};
								ys = new int[]{firstL_screen.y, scTopLeft.y,
									scTopRight.y, scBottomRight.y, firstR_screen.y};
							}
							else
							{
								xs = new int[]{firstL_screen.x, scTopLeft.x,
									firstR_screen.x};
								ys = new int[]{firstL_screen.y, scTopLeft.y,
									firstR_screen.y};
							}
						}
					}
					else
					{
						// Here the left end lies on the top or bottom edge. If the right end does
						// too, the y comparison chooses whether the right-hand or left-hand
						// corners close the region; otherwise the right end is on the right edge
						// and one or three corners are added.
						if (firstR_screen.x < scTopRight.x)
						{
							if (firstL_screen.y < firstR_screen.y)
							{
								xs = new int[]{firstL_screen.x, scTopRight.x,
									scBottomRight.x, firstR_screen.x};
								ys = new int[]{firstL_screen.y, scTopRight.y,
									scBottomRight.y, firstR_screen.y};
							}
							else
							{
								xs = new int[]{firstL_screen.x, scBottomLeft.x,
									scTopLeft.x, firstR_screen.x};
								ys = new int[]{firstL_screen.y, scBottomLeft.y,
									scTopLeft.y, firstR_screen.y};
							}
						}
						else
						{
							if (firstL_screen.y < firstR_screen.y)
							{
								xs = new int[]{firstL_screen.x, scTopRight.x,
									firstR_screen.x};
								ys = new int[]{firstL_screen.y, scTopRight.y,
									firstR_screen.y};
							}
							else
							{
								xs = new int[]{firstL_screen.x, scBottomLeft.x,
									scTopLeft.x, scTopRight.x, firstR_screen.x};
								ys = new int[]{firstL_screen.y, scBottomLeft.y,
									scTopLeft.y, scTopRight.y, firstR_screen.y};
							}
						}
					}
					// The fill goes down after the inherited graph, so myFB and myCGB are drawn
					// again over it so they are not hidden, and the boundary line comes last on
					// top.
					g.setColor(Drawable.lightBlue);
					g.fillPolygon(xs, ys, xs.length);
					myFB.draw(g);
					myCGB.draw(g);
					g.setColor(lineColor);
					// Strict '>' leaves the boundary out of the region and shows it with the dash
					// pattern 5, 6; '>=' uses a solid line.
					if (result.equals(greaterThan.getLabel()))
					{//use a dashed line
						drawDashedCurve(g, ineqFxn, new int[]
							{5, 6});
					}
					else
					{
						drawCurve(g, ineqFxn);
					}
				}
			}
			else if (result.equals(lessThan.getLabel()) ||
				result.equals(lessThanOrEqual.getLabel()))
			{
				if (pointOne.x == pointTwo.x)
				{
					//vertical line
					g.setColor(lineColor);
					myCGB.drawLine(g, pointOne.x, cropBottomLeft.y, pointOne.x,
						cropTopRight.y);
				}
				else
				{
					// Same entry and exit computation as the '>' branch; only the polygons differ.
					scTopRight = myCGB.logicalToScreen(cropTopRight);
					scTopLeft = myCGB.logicalToScreen(new DoublePoint(cropBottomLeft.x,
						cropTopRight.y));
					scBottomLeft = myCGB.logicalToScreen(cropBottomLeft);
					scBottomRight = myCGB.logicalToScreen(new DoublePoint(cropTopRight.x,
						cropBottomLeft.y));
					firstVisLt =
						ineqFxn.findFirstVisibleFromLeft(cropBottomLeft, cropTopRight,
						myCGB.toScreenX(cropTopRight.x - cropBottomLeft.x));
					firstVisRt =
						ineqFxn.findFirstVisibleFromRight(cropBottomLeft, cropTopRight,
						myCGB.toScreenX(cropTopRight.x - cropBottomLeft.x));
					firstL_screen = myCGB.logicalToScreen(firstVisLt);
					firstR_screen = myCGB.logicalToScreen(firstVisRt);
					//shade the region below the line
					if (firstL_screen.x <= scBottomLeft.x)
					{
						if (firstR_screen.x >= scTopRight.x)
						{
							// Mirror of the upper shading: with both ends on the side edges the
							// polygon runs from the right point through the bottom-right and
							// bottom-left corners to the left point.
							xs = new int[]{firstR_screen.x, scBottomRight.x,
								scBottomLeft.x, firstL_screen.x};
							ys = new int[]{firstR_screen.y, scBottomRight.y,
								scBottomLeft.y, firstL_screen.y};
						}
						else
						{
							if (firstL_screen.y < firstR_screen.y)
							{
								xs = new int[]{firstR_screen.x, scBottomLeft.x,
									firstL_screen.x};
								ys = new int[]{firstR_screen.y, scBottomLeft.y,
									firstL_screen.y};
							}
							else
							{
								xs = new int[]{firstR_screen.x, scTopRight.x,
									scBottomRight.x, scBottomLeft.x, firstL_screen.x};
								ys = new int[]{firstR_screen.y, scTopRight.y,
									scBottomRight.y, scBottomLeft.y, firstL_screen.y};
							}
						}
					}
					else
					{
						if (firstR_screen.x < scTopRight.x)
						{
							if (firstL_screen.y < firstR_screen.y)
							{
								xs = new int[]{firstR_screen.x, scBottomLeft.x,
									scTopLeft.x, firstL_screen.x};
								ys = new int[]{firstR_screen.y, scBottomLeft.y,
									scTopLeft.y, firstL_screen.y};
							}
							else
							{
								xs = new int[]{firstR_screen.x, scTopRight.x,
									scBottomRight.x, firstL_screen.x};
								ys = new int[]{firstR_screen.y, scTopRight.y,
									scBottomRight.y, firstL_screen.y};
							}
						}
						else
						{
							if (firstL_screen.y < firstR_screen.y)
							{
								xs = new int[]{firstR_screen.x, scBottomRight.x,
									scBottomLeft.x, scTopLeft.x, firstL_screen.x};
								ys = new int[]{firstR_screen.y, scBottomRight.y,
									scBottomLeft.y, scTopLeft.y, firstL_screen.y};
							}
							else
							{
								xs = new int[]{firstR_screen.x, scBottomRight.x,
									firstL_screen.x};
								ys = new int[]{firstR_screen.y, scBottomRight.y,
									firstL_screen.y};
							}
						}
					}
					g.setColor(Drawable.lightBlue);
					g.fillPolygon(xs, ys, xs.length);
					myFB.draw(g);
					myCGB.draw(g);
					g.setColor(lineColor);
					// '<' gets the dashed boundary, '<=' a solid one.
					if (result.equals(lessThan.getLabel()))
					{//use a dashed line
						drawDashedCurve(g, ineqFxn, new int[]
							{5, 6});
					}
					else
					{
						drawCurve(g, ineqFxn);
					}
				}
			}
			else
			{
				// Reached only if the selected label matches none of the five checkboxes.
				System.err.println("Error: Result '" + result +
					"' is not a known operator/button.");
			}
			// pointTwo is drawn after the shading so the fill does not cover its marker.
			g.setColor(lineColor);
			myCGB.drawPoint(g, pointTwo);
			label = createLabel(pointTwo,
				lblPoint, labelColor,
				Integer.toString((int) pointTwo.x),
				null,
				Integer.toString((int) pointTwo.y),
				null);
			label.draw(g);
		}
		else if (tempPoint != null)
		{
			g.setColor(lineColor);
			myCGB.drawPoint(g, tempPoint);
			label = createLabel(tempPoint,
				lblPoint, labelColor,
				Integer.toString((int) tempPoint.x),
				null,
				Integer.toString((int) tempPoint.y),
				null);
			label.draw(g);
		}
		if (pointOne != null)
		{//make sure that pointOne is on top of pointTwo
			if (tempPoint == null && pointTwo == null)
			{
				
			}
			g.setColor(lineColor);
			myCGB.drawPoint(g, pointOne);
			label = createLabel(pointOne,
				lblPoint, labelColor,
				Integer.toString((int) pointOne.x),
				null,
				Integer.toString((int) pointOne.y),
				null);
			label.draw(g);
		}
		else if (tempPoint == null && pointOne == null && pointTwo == null)
		{
			//nothing selected yet
		}
		
		break;
		
		// Cartesian mode, also used for any unrecognised mode value, shows one point with
		// perpendiculars dropped to both axes.
		case CARTESIAN:
		default:
		if (pointOne != null)
		{
			// The two lines end at (pt.x, pointOne.y) and (pointOne.x, pt.y), the feet on the y-
			// and x-axis whose distances drawText reports.
			g.setColor(perpendicularColor);
			myCGB.drawLine(g, pointOne, new DoublePoint(
				pt.x, pointOne.y));
			myCGB.drawLine(g, pointOne, new DoublePoint(
				pointOne.x, pt.y));
			g.setColor(lineColor);
			myCGB.drawPoint(g, pointOne);
			// Point.move sets the location rather than adding to it, so the label offset becomes
			// (0, -lblYOffset) for points below the origin's y and stays (0, lblYOffset)
			// otherwise; the sign flips with the point's side of the x-axis.
			if (pointOne.y < pt.y)
			{
				lblPoint.move(0, -lblYOffset);
			}
			else
			{
				lblPoint.move(0, lblYOffset);
			}
			label = createLabel(pointOne,
				lblPoint, labelColor,
				Integer.toString((int) pointOne.x),
				null,
				Integer.toString((int) pointOne.y),
				null);
			label.draw(g);
		}
		
		if (tempPoint != null)
		{
			g.setColor(lineColor);
			myCGB.drawPoint(g, tempPoint);
			// Point.move again sets absolute values, so the preview label uses (0, lblYOffset)
			// whichever offset the branch above chose.
			lblPoint.move(0, lblYOffset);
			label = createLabel(tempPoint,
				lblPoint, labelColor,
				Integer.toString((int) tempPoint.x),
				null,
				Integer.toString((int) tempPoint.y),
				null);
			label.draw(g);
		}
		break;
	}
}

/**
 * null clears pointOne; otherwise the result of clone() is stored rather than the caller's
 * reference, since mousePressed goes on to call dp.plus(1.0, 1.0) on the same object right after.
 */
protected void setPointOne(DoublePoint newPointOne)
{
	if (newPointOne == null)
	{
		pointOne = null;
	}
	else
	{
		pointOne = (DoublePoint) newPointOne.clone();
	}
}

/**
 * Same null handling as setPointOne; mouseMoved and mouseDragged call it on every qualifying
 * event.
 */
protected void setTempPoint(DoublePoint newTempPoint)
{
	if (newTempPoint == null)
	{
		tempPoint = null;
	}
	else
	{
		tempPoint = (DoublePoint) newTempPoint.clone();
	}
}

/**
 * Any checkbox selection change repaints, so the shading and the operator in the text follow the
 * new choice.
 */
public void itemStateChanged(ItemEvent evt)
{
	repaint();
}

/**
 * okToDraw gates the whole paint; when it fails the method returns before anything reaches g.
 */
public void paint(Graphics g)
{
	if (!okToDraw())
	{
		return;
	}
	
	if (mode == INEQUALITY)
	{//draw text behind graph to avoid problems
		super.paint(offScreenGraphics);
		drawUnique(offScreenGraphics);
		drawText(offScreenGraphics);
	}
	else
	{
		// In the other modes drawUnique runs last, so its output is painted over drawText's.
		super.paint(offScreenGraphics);
		drawText(offScreenGraphics);
		drawUnique(offScreenGraphics);
	}
	String modeName;
	
	// setMode stores only the six constants, so the default label appears only if mode holds some
	// other value.
	switch (mode)
	{
		case CARTESIAN:
		modeName = "Cartesian";
		break;
		case DISTANCE:
		modeName = "Distance";
		break;
		case MIDPOINT:
		modeName = "Midpoint";
		break;
		case SLOPE_INTERCEPT:
		modeName = "Slope-Intercept";
		break;
		case POINT_SLOPE:
		modeName = "Point-Slope";
		break;
		case INEQUALITY:
		modeName = "Inequality";
		break;
		default:
		modeName = "Default: Cartesian";
		break;
	}
	// Baseline 2 pixels above the bottom of the button strip, i.e. DRAW_SIZE.height + 21 - 2 with
	// the button height set in init.
	offScreenGraphics.setColor(Color.red);
	offScreenGraphics.drawString(modeName, 0, DRAW_SIZE.height +
		BUTTON_SIZE.height - 2);
	// Everything is composed off screen first and then copied to g in one drawImage call.
	g.drawImage(offScreenImage, 0, 0, this);
}

public int getMode()
{
	return mode;
}

/**
 * Draws str in colour c, restores g's previous colour, and returns the x just past the text, so
 * calls chain along a line: starting at x = 50 with a 30-pixel-wide string, the next piece starts
 * at 80.
 */
protected int drawString(Graphics g, Color c, String str, int x, int y)
{
	Color currentColor = g.getColor();
	g.setColor(c);
	g.drawString(str, x, y);
	g.setColor(currentColor);
	FontMetrics fm = g.getFontMetrics();
	return (x + fm.stringWidth(str));
}

protected void initMode()
{
	// The mode parameter is lower-cased, so matching ignores case. A missing or unrecognised value
	// keeps the Cartesian default.
	String defaultMode = getParameter("mode");
	// This local shadows the field; the field keeps its old value while setMode runs, and setMode
	// reads that old value to decide whether the inequality controls must be removed.
	int mode = CARTESIAN;
	defaultMode = defaultMode == null ? "" : defaultMode.toLowerCase();
	if (defaultMode.equals("cartesian"))
	{
		mode = CARTESIAN;
	}
	else if (defaultMode.equals("distance"))
	{
		mode = DISTANCE;
	}
	else if (defaultMode.equals("midpoint"))
	{
		mode = MIDPOINT;
	}
	else if (defaultMode.equals("slope_intercept"))
	{
		mode = SLOPE_INTERCEPT;
	}
	else if (defaultMode.equals("point_slope"))
	{
		mode = POINT_SLOPE;
	}
	else if (defaultMode.equals("inequality"))
	{
		mode = INEQUALITY;
	}
	
	setMode(mode);
}

/**
 * Switches mode and keeps the controls in step: leaving inequality mode removes the five
 * checkboxes and recentres Clear, entering it adds them and moves Clear left. The chosen points
 * survive a mode change.
 */
protected void setMode(int newMode)
{
	// Checked against the old mode before it is replaced, so switching from inequality to
	// inequality removes the checkboxes and then adds them again. Clear returns to x =
	// (DRAW_SIZE.width - 60) / 2, e.g. 170 for a 400-pixel width.
	if (mode == INEQUALITY)
	{
		//move Clear button back to the center
		clearButton.setLocation((DRAW_SIZE.width - BUTTON_SIZE.width) / 2,
			DRAW_SIZE.height + 1);
		//remove buttons
		remove(equalTo);
		remove(greaterThan);
		remove(greaterThanOrEqual);
		remove(lessThan);
		remove(lessThanOrEqual);
	}
	switch (newMode)
	{
		case POINT_SLOPE:
		// Point-slope drawing needs two points, so a lone pointOne carried over from another mode
		// gets a pointTwo one unit up and right, slope 1, matching what a first press in this mode
		// does.
		if (pointOne != null && pointTwo == null)
		{
			setPointTwo(pointOne.plus(1.0, 1.0));
		}
		//fall through
		case MIDPOINT:
		case SLOPE_INTERCEPT:
		case DISTANCE:
		mode = newMode;
		break;
		
		// Clear moves to (DRAW_SIZE.width - 60) / 4, e.g. 85 for a 400-pixel width, leaving room
		// for the checkboxes placed to its right in init.
		case INEQUALITY:
		//move Clear button to the left
		clearButton.setLocation((DRAW_SIZE.width - BUTTON_SIZE.width) / 4,
			DRAW_SIZE.height + 1);
		//add buttons
		add(equalTo);
		add(greaterThan);
		add(greaterThanOrEqual);
		add(lessThan);
		add(lessThanOrEqual);
		mode = newMode;
		break;
		
		// Unknown values fall back to CARTESIAN instead of being stored.
		case CARTESIAN:
		default:
		mode = CARTESIAN;
		break;
	}
}

/**
 * Replaces the popup the base class installs with one holding the six mode items.
 */
protected void createAndInstallPopup()
{
	super.createAndInstallPopup();
	
	popup = new PopupMenu();
	
	String[] names =
	{
		"Cartesian",
		"Distance",
		"Midpoint",
		"Slope Intercept",
		"Point Slope",
		"Inequality"
	};
	// ids line up by index with names, and each id is a command string that actionPerformed tests
	// and the same word initMode accepts for the mode parameter.
	String[] ids =
	{
		"cartesian",
		"distance",
		"midpoint",
		"slope_intercept",
		"point_slope",
		"inequality"
	};
	
	super.applyToMenu(popup, names, ids);
	add(popup);
}

/**
 * Handles the Clear button and the popup mode commands; an unknown command changes nothing but
 * still repaints.
 */
public void actionPerformed(ActionEvent e)
{
	String cmd = e.getActionCommand();
	// Clear drops all three points but keeps the mode and the selected operator.
	if (cmd.equals("clear"))
	{
		pointOne = null;
		pointTwo = null;
		tempPoint = null;
	}
	else if (cmd.equals("cartesian"))
	{
		setMode(CARTESIAN);
	}
	else if (cmd.equals("distance"))
	{
		setMode(DISTANCE);
	}
	else if (cmd.equals("midpoint"))
	{
		setMode(MIDPOINT);
	}
	else if (cmd.equals("slope_intercept"))
	{
		setMode(SLOPE_INTERCEPT);
	}
	else if (cmd.equals("point_slope"))
	{
		setMode(POINT_SLOPE);
	}
	else if (cmd.equals("inequality"))
	{
		setMode(INEQUALITY);
	}
	repaint();
}

/**
 * Same null handling as setPointOne; the mouse adapters and setMode call it.
 */
protected void setPointTwo(DoublePoint newPointTwo)
{
	if (newPointTwo == null)
	{
		pointTwo = null;
	}
	else
	{
		pointTwo = (DoublePoint) newPointTwo.clone();
	}
}

/**
 * Sets up sizes, the graph range, the Clear button, mouse listeners, the inequality checkboxes and
 * finally the mode. The checkboxes are built but not added here; setMode adds them only for
 * inequality mode.
 */
public void init()
{
	super.init();
	
	// With BUTTON_SIZE 60 by 21 and a text height of 60, DRAW_SIZE.height shrinks by 81 pixels
	// below, leaving that strip for the controls and formulas.
	BUTTON_SIZE = new Dimension(60, 21);
	TEXT_SIZE = new Dimension(APP_SIZE.width, 60);
	
	appletInfo = "AlgebraGraphs by Acme Learning Labs\n" +
		"This Applet is used for displaying a user-defined line and its properties.\n";
	
	// Keeps the first two inherited parameter descriptions and appends one for mode.
	parameterInfo =
	new String[][]
	{
		parameterInfo[0],
		parameterInfo[1],
		new String[]
		{
			"mode", "String", "One of the six " +
				"possible modes: cartesian, distance, midpoint, slope_intercept, " +
				"point_slope, or inequality."
		}
	};
	
	DRAW_SIZE.height -= (BUTTON_SIZE.height + TEXT_SIZE.height);
	
	//initialize graphs position and size
	myCGBLocation.move(-11.0, -11.0);
	// The graph spans -11 to 11 on both axes (location -11, size 22) with grid lines every 1 unit.
	myCGBSize.move(22.0, 22.0);
	myCGBSpacingGL.move(1.0, 1.0);
	myCGB.setLocation(myCGBLocation);
	myCGB.setSize(myCGBSize);
	myCGB.enableArrowHeadDisplay(false);
	myCGB.enableAxesDisplay(true);
	myCGB.setAxesColor(Color.black);
	myCGB.enableGridLineDisplay(true);
	myCGB.setGridLineSpacing(myCGBSpacingGL);
	myCGB.setGridLineColor(Color.lightGray);
	myCGB.enableTickMarkDisplay(false);
	// myFB is one grid step larger on each side: location (-12, -12) and size 22 + 2 * 1 = 24 in
	// each direction.
	myFBLocation = myCGBLocation.minus(myCGBSpacingGL);
	myFBSize = myCGBSize.plus(2 * (myCGBLocation.x - myFBLocation.x),
		2 * (myCGBLocation.y - myFBLocation.y));
	myFB.setLocation(myFBLocation);
	myFB.setSize(myFBSize);
	myFB.setDistance(2);
	
	// Lines are drawn only across -10..10; the crop corners bound the lines in drawUnique and the
	// scans in InequalityFunction.
	cropBottomLeft.move(-10.0, -10.0);
	cropTopRight.move(10.0, 10.0);
	
	clearButton = new Button("Clear");
	clearButton.setActionCommand("clear");
	clearButton.addActionListener(this);
	//x-coord is result of evenly dividing the available space;
	//y-coord is the drawn size plus 1
	clearButton.setBounds((DRAW_SIZE.width - BUTTON_SIZE.width) / 2,
		DRAW_SIZE.height + 1,
		BUTTON_SIZE.width, BUTTON_SIZE.height);
	add(clearButton);
	
	optimizeResolution();
	broadcastResolution();
	
	// With myFB at (-12, -12) and size 24, the translation is (12, -(-12 + 24)) = (12, -12).
	setTranslation(new DoublePoint(-myFBLocation.x,
		-(myFBLocation.y + myFBSize.y)));
	// Both adapters keep this applet and write its point fields directly.
	addMouseListener(new AGMouseAdapter(this));
	addMouseMotionListener(new AGMouseMotionAdapter(this));
	
	ineqFxn = new InequalityFunction();
	
	// Five 35-pixel boxes with 4-pixel gaps, so each box starts 39 pixels right of the one before.
	final int GROUPBTN_WIDTH = 35;
	
	inequalities = new CheckboxGroup();
	
	greaterThan = new Checkbox(">", false, inequalities);
	greaterThan.setBackground(BLANK_COLOR);
	greaterThan.addItemListener(this);
	// First box x = (DRAW_SIZE.width + 180) / 4 + 4; for a width of 400 that is 149, then 188,
	// 227, 266 and 305 for >=, =, <= and <. That clears Clear's inequality-mode span of 85 to 145.
	greaterThan.setBounds((DRAW_SIZE.width + (BUTTON_SIZE.width * 3)) / 4 + 4,
		DRAW_SIZE.height,
		GROUPBTN_WIDTH, BUTTON_SIZE.height);
	
	
	greaterThanOrEqual = new Checkbox(">=", false, inequalities);
	greaterThanOrEqual.setBackground(BLANK_COLOR);
	greaterThanOrEqual.addItemListener(this);
	greaterThanOrEqual.setBounds(greaterThan.getLocation().x +
		GROUPBTN_WIDTH + 4,
		DRAW_SIZE.height,
		GROUPBTN_WIDTH, BUTTON_SIZE.height);
	
	// '=' is created selected, so getSelectedCheckbox has a checkbox to return from the start.
	equalTo = new Checkbox("=", true, inequalities);
	equalTo.setBackground(BLANK_COLOR);
	equalTo.addItemListener(this);
	equalTo.setBounds(greaterThanOrEqual.getLocation().x +
		GROUPBTN_WIDTH + 4,
		DRAW_SIZE.height,
		GROUPBTN_WIDTH, BUTTON_SIZE.height);
	
	lessThanOrEqual = new Checkbox("<=", false, inequalities);
	lessThanOrEqual.setBackground(BLANK_COLOR);
	lessThanOrEqual.addItemListener(this);
	lessThanOrEqual.setBounds(equalTo.getLocation().x +
		GROUPBTN_WIDTH + 4,
		DRAW_SIZE.height,
		GROUPBTN_WIDTH, BUTTON_SIZE.height);
	
	lessThan = new Checkbox("<", false, inequalities);
	lessThan.setBackground(BLANK_COLOR);
	lessThan.addItemListener(this);
	lessThan.setBounds(lessThanOrEqual.getLocation().x +
		GROUPBTN_WIDTH + 4,
		DRAW_SIZE.height,
		GROUPBTN_WIDTH, BUTTON_SIZE.height);
	
	// Runs last because setMode can move clearButton and add the checkboxes, which must exist by
	// then.
	initMode();
}

/**
 * Label of the selected operator box, e.g. ">="; drawText appends a space and prints it between y
 * and mx + b.
 */
protected String getOperatorString()
{
	return inequalities.getSelectedCheckbox().getLabel();
}

/**
 * Writes the explanation in the strip below the buttons. Each mode shows a centred prompt until it
 * has the points it needs, then a formula line, a line with the numbers substituted and, for some
 * modes, a result line or hint. Text is built from drawString pieces, with symbols and values in
 * lineColor or perpendicularColor and connecting words in labelColor; g's colour is restored at
 * the end.
 */
protected void drawText(Graphics g)
{
	Color fgColor = g.getColor();
	FontMetrics fm = g.getFontMetrics();
	int FONT_HEIGHT = fm.getHeight();
	// Centres two lines in the 60-pixel text area: with a 15-pixel font height the first baseline
	// is DRAW_SIZE.height + 21 + (60 - 30) / 2 = DRAW_SIZE.height + 36.
	int startY = DRAW_SIZE.height + BUTTON_SIZE.height +
		(TEXT_SIZE.height - 2 * FONT_HEIGHT) / 2;
	final int MARGIN = 50;
	// Formula modes start at x = MARGIN; the Cartesian sentences instead recompute editX to centre
	// themselves.
	int editX = MARGIN, currentX = editX; //points to next location for text
	double slope = 0.0, intercept = 0.0;
	
	//move origin to new coordinates
	DoublePoint pt = myCGB.getDrawnOrigin();
	pt.swapXY();
	String errorMessage = "Please choose two points...";
	String errorMessage1 = "Please choose a point...";
	
	
	int x, y; //integers
	String s1, s2; //strings
	
	switch (getMode())
	{
		case CARTESIAN:
		default:
		if (pointOne == null)
		{
			//print note
			g.setColor(labelColor);
			// Prompts are centred on TEXT_SIZE.width with a baseline (60 + FONT_HEIGHT) / 2 below
			// the top of the text area, half a font height below its middle.
			g.drawString(errorMessage1,
				(TEXT_SIZE.width - fm.stringWidth(errorMessage1)) / 2,
				(DRAW_SIZE.height + BUTTON_SIZE.height +
				(TEXT_SIZE.height + FONT_HEIGHT) / 2));
		}
		else
		{
			// Comparing pointOne with the origin pt picks one of nine sentences: four quadrants,
			// two half-axes on each axis, and the origin. Distances are absolute differences cast
			// to int, e.g. (-3, -4) reads 3 units left and 4 units below.
			if (pointOne.y < pt.y)
			{
				if (pointOne.x < pt.x)
				{
					//pointOne is in the third quadrant
					s1 = Integer.toString((int)
						Math.abs(pointOne.x - pt.x));
					s2 = Integer.toString((int)
						Math.abs(pointOne.y - pt.y));
					// Each two-line sentence is centred on the width of its second line, which
					// contains s2, so editX shifts as that number's width changes; both lines
					// start at editX.
					editX = (DRAW_SIZE.width - fm.stringWidth(
						"of the Y-Axis, and " + s2 +
						" units below the X-Axis.")) / 2;
					currentX = drawString(g, labelColor,
						"The selected point is ", editX, startY);
					currentX = drawString(g,
						perpendicularColor, s1, currentX, startY);
					currentX = drawString(g, labelColor,
						" units to the left", currentX, startY);
					currentX = editX;
					startY += FONT_HEIGHT;
					currentX = drawString(g, labelColor,
						"of the Y-Axis, and ", currentX, startY);
					
					currentX = drawString(g, perpendicularColor,
						s2, currentX, startY);
					currentX = drawString(g, labelColor,
						" units below the X-Axis.", currentX, startY);
				}
				else if (pointOne.x == pt.x)
				{
					//pointOne is on the Y-Axis
					s2 = Integer.toString((int)
						Math.abs(pointOne.y - pt.y));
					editX = (DRAW_SIZE.width - fm.stringWidth(
						"The selected point is on the Y-Axis")) / 2;
					currentX = drawString(g, labelColor,
						"The selected point is ", editX, startY);
					currentX = drawString(g, perpendicularColor,
						"on", currentX, startY);
					currentX = drawString(g, labelColor,
						" the Y-Axis", currentX, startY);
					currentX = editX;
					startY += FONT_HEIGHT;
					currentX = drawString(g, labelColor,
						"and ", currentX, startY);
					currentX = drawString(g, perpendicularColor,
						s2, currentX, startY);
					currentX = drawString(g, labelColor,
						" units below the X-Axis.", currentX, startY);
				}
				else
				{
					//pointOne is in the fourth quadrant
					s1 = Integer.toString((int)
						Math.abs(pointOne.x - pt.x));
					s2 = Integer.toString((int)
						Math.abs(pointOne.y - pt.y));
					editX = (DRAW_SIZE.width - fm.stringWidth(
						"of the Y-Axis, and " + s2 +
						" units below the X-Axis.")) / 2;
					currentX = drawString(g, labelColor,
						"The selected point is ", editX, startY);
					currentX = drawString(g,
						perpendicularColor, s1, currentX, startY);
					currentX = drawString(g, labelColor,
						" units to the right", currentX, startY);
					currentX = editX;
					startY += FONT_HEIGHT;
					currentX = drawString(g, labelColor,
						"of the Y-Axis, and ", currentX, startY);
					
					currentX = drawString(g, perpendicularColor,
						s2, currentX, startY);
					currentX = drawString(g, labelColor,
						" units below the X-Axis.", currentX, startY);
				}
			}
			else if (pointOne.y == pt.y)
			{
				//pointOne lies on the X-Axis
				if (pointOne.x < pt.x)
				{
					//pointOne is on the X-Axis to the left
					s1 = Integer.toString((int)
						Math.abs(pointOne.x - pt.x));
					editX = (DRAW_SIZE.width - fm.stringWidth(
						"left of the Y-Axis, and on the X-Axis.")) / 2;
					currentX = drawString(g, labelColor,
						"The selected point is ", editX, startY);
					currentX = drawString(g, perpendicularColor,
						s1, currentX, startY);
					currentX = drawString(g, labelColor,
						" units to the", currentX, startY);
					currentX = editX;
					startY += FONT_HEIGHT;
					currentX = drawString(g, labelColor,
						"left of the Y-Axis, and ", currentX, startY);
					
					currentX = drawString(g, perpendicularColor,
						"on", currentX, startY);
					currentX = drawString(g, labelColor,
						" the X-Axis.", currentX, startY);
				}
				else if (pointOne.x == pt.x)
				{
					//pointOne is on the Origin
					editX = (DRAW_SIZE.width - fm.stringWidth(
						"The selected point is on the Origin.")) / 2;
					// The origin case fits on one line, so startY is not advanced.
					currentX = drawString(g, labelColor,
						"The selected point is ", editX, startY);
					currentX = drawString(g, perpendicularColor,
						"on", currentX, startY);
					currentX = drawString(g, labelColor,
						" the Origin.", currentX, startY);
				}
				else
				{
					//pointOne is on the X-Axis to the right
					s1 = Integer.toString((int)
						Math.abs(pointOne.x - pt.x));
					editX = (DRAW_SIZE.width - fm.stringWidth(
						"right of the Y-Axis, and on the X-Axis.")) / 2;
					currentX = drawString(g, labelColor,
						"The selected point is ", editX, startY);
					currentX = drawString(g, perpendicularColor,
						s1, currentX, startY);
					currentX = drawString(g, labelColor,
						" units to the", currentX, startY);
					currentX = editX;
					startY += FONT_HEIGHT;
					currentX = drawString(g, labelColor,
						"right of the Y-Axis, and ", currentX, startY);
					
					currentX = drawString(g, perpendicularColor,
						"on", currentX, startY);
					currentX = drawString(g, labelColor,
						" the X-Axis.", currentX, startY);
				}
			}
			else //pointOne.y > pt.y
			{
				if (pointOne.x < pt.x)
				{
					//pointOne is in the second quadrant
					s1 = Integer.toString((int)
						Math.abs(pointOne.x - pt.x));
					s2 = Integer.toString((int)
						Math.abs(pointOne.y - pt.y));
					editX = (DRAW_SIZE.width - fm.stringWidth(
						"of the Y-Axis, and " + s2 +
						" units above the X-Axis.")) / 2;
					currentX = drawString(g, labelColor,
						"The selected point is ", editX, startY);
					currentX = drawString(g,
						perpendicularColor, s1, currentX, startY);
					currentX = drawString(g, labelColor,
						" units to the left", currentX, startY);
					currentX = editX;
					startY += FONT_HEIGHT;
					currentX = drawString(g, labelColor,
						"of the Y-Axis, and ", currentX, startY);
					
					currentX = drawString(g, perpendicularColor,
						s2, currentX, startY);
					currentX = drawString(g, labelColor,
						" units above the X-Axis.", currentX, startY);
				}
				else if (pointOne.x == pt.x)
				{
					//pointOne is on the Y-Axis
					s2 = Integer.toString((int)
						Math.abs(pointOne.y - pt.y));
					editX = (DRAW_SIZE.width - fm.stringWidth(
						"The selected point is on the Y-Axis")) / 2;
					currentX = drawString(g, labelColor,
						"The selected point is ", editX, startY);
					currentX = drawString(g, perpendicularColor,
						"on", currentX, startY);
					currentX = drawString(g, labelColor,
						" the Y-Axis", currentX, startY);
					currentX = editX;
					startY += FONT_HEIGHT;
					currentX = drawString(g, labelColor,
						"and ", currentX, startY);
					currentX = drawString(g, perpendicularColor,
						s2, currentX, startY);
					currentX = drawString(g, labelColor,
						" units above the X-Axis.", currentX, startY);
				}
				else
				{
					//pointOne is in the first quadrant
					s1 = Integer.toString((int)
						Math.abs(pointOne.x - pt.x));
					s2 = Integer.toString((int)
						Math.abs(pointOne.y - pt.y));
					editX = (DRAW_SIZE.width - fm.stringWidth(
						"of the Y-Axis, and " + s2 +
						" units above the X-Axis.")) / 2;
					currentX = drawString(g, labelColor,
						"The selected point is ", editX, startY);
					currentX = drawString(g,
						perpendicularColor, s1, currentX, startY);
					currentX = drawString(g, labelColor,
						" units to the right", currentX, startY);
					currentX = editX;
					startY += FONT_HEIGHT;
					currentX = drawString(g, labelColor,
						"of the Y-Axis, and ", currentX, startY);
					
					currentX = drawString(g, perpendicularColor,
						s2, currentX, startY);
					currentX = drawString(g, labelColor,
						" units above the X-Axis.", currentX, startY);
				}
			}
		}
		break;
		
		case DISTANCE:
		// Distance needs both points; the first prompt asks for two, and once pointOne exists the
		// second asks for another.
		if (pointOne == null)
		{
			//print note
			g.setColor(labelColor);
			g.drawString(errorMessage,
				(TEXT_SIZE.width - fm.stringWidth(errorMessage)) / 2,
				(DRAW_SIZE.height + BUTTON_SIZE.height +
				(TEXT_SIZE.height + FONT_HEIGHT) / 2));
		}
		else
		{
			if (pointTwo == null)
			{
				//print note
				errorMessage = "Please choose another point...";
				g.setColor(labelColor);
				g.drawString(errorMessage,
					(TEXT_SIZE.width - fm.stringWidth(errorMessage)) / 2,
					(DRAW_SIZE.height + BUTTON_SIZE.height +
					(TEXT_SIZE.height + FONT_HEIGHT) / 2));
			}
			else
			{
				currentX = drawString(g, labelColor,
					"Distance ", currentX, startY);
				// x remembers where '=' starts so the second and third lines align under it.
				x = currentX;
				currentX = drawString(g, labelColor,
					"= sqrt((", currentX, startY);
				currentX = drawString(g, lineColor,
					"x_2", currentX, startY);
				currentX = drawString(g, labelColor,
					" - ", currentX, startY);
				currentX = drawString(g, lineColor,
					"x_1", currentX, startY);
				currentX = drawString(g, labelColor,
					")^2 + (", currentX, startY);
				currentX = drawString(g, lineColor,
					"y_2", currentX, startY);
				currentX = drawString(g, labelColor,
					" - ", currentX, startY);
				currentX = drawString(g, lineColor,
					"y_1", currentX, startY);
				currentX = drawString(g, labelColor,
					")^2)", currentX, startY);
				currentX = x;
				startY += FONT_HEIGHT;
				currentX = drawString(g, labelColor,
					"= sqrt((", currentX, startY);
				currentX = drawString(g, lineColor,
					Integer.toString((int) pointTwo.x),
					currentX, startY);
				// A negative subtrahend is wrapped in parentheses so the text reads '- (-3)'
				// rather than '- -3'; the y part follows the same rule.
				if (pointOne.x < 0)
				{
					currentX = drawString(g, labelColor,
						" - (", currentX, startY);
				}
				else
				{
					currentX = drawString(g, labelColor,
						" - ", currentX, startY);
				}
				currentX = drawString(g, lineColor,
					Integer.toString((int) pointOne.x),
					currentX, startY);
				if (pointOne.x < 0)
				{
					currentX = drawString(g, labelColor,
						") ", currentX, startY);
				}
				currentX = drawString(g, labelColor,
					")^2 + (", currentX, startY);
				currentX = drawString(g, lineColor,
					Integer.toString((int) pointTwo.y),
					currentX, startY);
				if (pointOne.y < 0)
				{
					currentX = drawString(g, labelColor,
						" - (", currentX, startY);
				}
				else
				{
					currentX = drawString(g, labelColor,
						" - ", currentX, startY);
				}
				currentX = drawString(g, lineColor,
					Integer.toString((int) pointOne.y),
					currentX, startY);
				if (pointOne.y < 0)
				{
					currentX = drawString(g, labelColor,
						") ", currentX, startY);
				}
				currentX = drawString(g, labelColor,
					")^2)", currentX, startY);
				currentX = x;
				startY += FONT_HEIGHT;
				// Computed from the double fields; for (1, 2) and (4, 6) it is sqrt(9 + 16) = 5.
				// The value passes through Precision.clean with 4 before printing.
				double distance =
					Math.sqrt(Math.pow(pointTwo.x - pointOne.x, 2) +
					Math.pow(pointTwo.y - pointOne.y, 2));
				currentX = drawString(g, labelColor,
					"= ", currentX, startY);
				currentX = drawString(g, lineColor,
					Double.toString(Precision.clean(4, distance)), currentX, startY);
			}
		}
		break;
		
		case MIDPOINT:
		if (pointOne == null)
		{
			//print note
			g.setColor(labelColor);
			g.drawString(errorMessage,
				(TEXT_SIZE.width - fm.stringWidth(errorMessage)) / 2,
				(DRAW_SIZE.height + BUTTON_SIZE.height +
				(TEXT_SIZE.height + FONT_HEIGHT) / 2));
		}
		else
		{
			if (pointTwo == null)
			{
				//print note
				errorMessage = "Please choose another point...";
				g.setColor(labelColor);
				g.drawString(errorMessage,
					(TEXT_SIZE.width - fm.stringWidth(errorMessage)) / 2,
					(DRAW_SIZE.height + BUTTON_SIZE.height +
					(TEXT_SIZE.height + FONT_HEIGHT) / 2));
			}
			else
			{
				currentX = drawString(g, labelColor,
					"Midpoint ", currentX, startY);
				x = currentX;
				currentX = drawString(g, labelColor,
					"= ((", currentX, startY);
				currentX = drawString(g, lineColor,
					"x_1", currentX, startY);
				currentX = drawString(g, labelColor,
					" + ", currentX, startY);
				currentX = drawString(g, lineColor,
					"x_2", currentX, startY);
				currentX = drawString(g, labelColor,
					") / 2,  (", currentX, startY);
				currentX = drawString(g, lineColor,
					"y_1", currentX, startY);
				currentX = drawString(g, labelColor,
					" + ", currentX, startY);
				currentX = drawString(g, lineColor,
					"y_2", currentX, startY);
				currentX = drawString(g, labelColor,
					") / 2)", currentX, startY);
				currentX = x;
				startY += FONT_HEIGHT;
				currentX = drawString(g, labelColor,
					"= ((", currentX, startY);
				currentX = drawString(g, lineColor,
					Integer.toString((int) pointOne.x),
					currentX, startY);
				// Parentheses go around a negative pointTwo coordinate, the second addend, e.g. '1
				// + (-6)'.
				if (pointTwo.x < 0)
				{
					currentX = drawString(g, labelColor,
						" + (", currentX, startY);
				}
				else
				{
					currentX = drawString(g, labelColor,
						" + ", currentX, startY);
				}
				currentX = drawString(g, lineColor,
					Integer.toString((int) pointTwo.x),
					currentX, startY);
				if (pointTwo.x < 0)
				{
					currentX = drawString(g, labelColor,
						") ", currentX, startY);
				}
				currentX = drawString(g, labelColor,
					") / 2,  (", currentX, startY);
				currentX = drawString(g, lineColor,
					Integer.toString((int) pointOne.y),
					currentX, startY);
				if (pointTwo.y < 0)
				{
					currentX = drawString(g, labelColor,
						" + (", currentX, startY);
				}
				else
				{
					currentX = drawString(g, labelColor,
						" + ", currentX, startY);
				}
				currentX = drawString(g, lineColor,
					Integer.toString((int) pointTwo.y),
					currentX, startY);
				if (pointTwo.y < 0)
				{
					currentX = drawString(g, labelColor,
						") ", currentX, startY);
				}
				currentX = drawString(g, labelColor,
					") / 2)", currentX, startY);
				currentX = x;
				startY += FONT_HEIGHT;
				// For (1, 2) and (4, -6) the midpoint is (2.5, -2.0); each coordinate passes
				// through Precision.clean with 3 before printing.
				DoublePoint midPoint = new DoublePoint(
					(pointOne.x + pointTwo.x) / 2,
					(pointOne.y + pointTwo.y) / 2);
				currentX = drawString(g, labelColor,
					"= (", currentX, startY);
				currentX = drawString(g, lineColor,
					Double.toString(Precision.clean(3, midPoint.x)),
					currentX, startY);
				currentX = drawString(g, labelColor,
					",  ", currentX, startY);
				currentX = drawString(g, lineColor,
					Double.toString(Precision.clean(3, midPoint.y)),
					currentX, startY);
				currentX = drawString(g, labelColor,
					")", currentX, startY);
			}
		}
		break;
		
		case SLOPE_INTERCEPT:
		if (pointOne == null)
		{
			//print note
			g.setColor(labelColor);
			g.drawString(errorMessage,
				(TEXT_SIZE.width - fm.stringWidth(errorMessage)) / 2,
				(DRAW_SIZE.height + BUTTON_SIZE.height +
				(TEXT_SIZE.height + FONT_HEIGHT) / 2));
		}
		else
		{
			if (pointTwo == null)
			{
				//print note
				errorMessage = "Please choose another point...";
				g.setColor(labelColor);
				g.drawString(errorMessage,
					(TEXT_SIZE.width - fm.stringWidth(errorMessage)) / 2,
					(DRAW_SIZE.height + BUTTON_SIZE.height +
					(TEXT_SIZE.height + FONT_HEIGHT) / 2));
			}
			else
			{
				// Equal x values give the vertical line x = x_1 instead of a slope, avoiding the
				// division by zero below.
				if (pointOne.x == pointTwo.x)
				{
					currentX = drawString(g, labelColor,
						"x ", currentX, startY);
					x = currentX;
					currentX = drawString(g, labelColor,
						"= ", currentX, startY);
					currentX = drawString(g, lineColor,
						"x_1", currentX, startY);
					currentX = x;
					startY += FONT_HEIGHT;
					currentX = drawString(g, labelColor,
						"= ", currentX, startY);
					currentX = drawString(g, lineColor,
						Integer.toString((int) pointOne.x), currentX, startY);
				}
				else
				{
					// Points (1, 3) and (3, 7) give m = 4 / 2 = 2 and b = 3 - 2 * 1 = 1, so the
					// line is y = 2x + 1.
					slope = (pointTwo.y - pointOne.y) /
						(pointTwo.x - pointOne.x);
					intercept = pointOne.y - slope * pointOne.x;
					currentX = drawString(g, labelColor,
						"y ", currentX, startY);
					x = currentX;
					currentX = drawString(g, labelColor,
						"= ", currentX, startY);
					currentX = drawString(g, lineColor,
						"m", currentX, startY);
					currentX = drawString(g, labelColor,
						"x + ", currentX, startY);
					currentX = drawString(g, lineColor,
						"b", currentX, startY);
					currentX = x;
					startY += FONT_HEIGHT;
					currentX = drawString(g, labelColor,
						"= ", currentX, startY);
					currentX = drawString(g, lineColor,
						Double.toString(Precision.clean(4, slope)), currentX, startY);
					// A negative intercept is shown as '+ (-b)' in parentheses rather than by
					// flipping the sign.
					if (intercept < 0.0)
					{
						currentX = drawString(g, labelColor,
							"x + (", currentX, startY);
					}
					else
					{
						currentX = drawString(g, labelColor,
							"x + ", currentX, startY);
					}
					currentX = drawString(g, lineColor,
						Double.toString(Precision.clean(4, intercept)), currentX, startY);
					if (intercept < 0.0)
					{
						currentX = drawString(g, labelColor,
							")", currentX, startY);
					}
					// The slope and y-intercept lines go one and two font heights below the
					// substituted equation, starting at editX, which equals MARGIN in this mode.
					x = editX;
					y = startY + FONT_HEIGHT;
					currentX = drawString(g, labelColor,
						"slope = ", x, y);
					currentX = drawString(g, lineColor,
						"m", currentX, y);
					currentX = drawString(g, labelColor,
						" = ", currentX, y);
					currentX = drawString(g, lineColor,
						Double.toString(Precision.clean(4, slope)), currentX, y);
					x = editX;
					y += FONT_HEIGHT;
					currentX = drawString(g, labelColor,
						"y-intercept = ", x, y);
					currentX = drawString(g, lineColor,
						"b", currentX, y);
					currentX = drawString(g, labelColor,
						" = ", currentX, y);
					currentX = drawString(g, lineColor,
						Double.toString(Precision.clean(4, intercept)), currentX, y);
				}
			}
		}
		break;
		
		case POINT_SLOPE:
		if (pointOne == null)
		{
			//print note
			errorMessage = "Please choose a point...";
			g.setColor(labelColor);
			g.drawString(errorMessage,
				(TEXT_SIZE.width - fm.stringWidth(errorMessage)) / 2,
				(DRAW_SIZE.height + BUTTON_SIZE.height +
				(TEXT_SIZE.height + FONT_HEIGHT) / 2));
		}
		else
		{
			if (pointTwo == null)
			{ //this should never occur
				// On a missing pointTwo only a warning goes to standard error and the text area
				// stays empty.
				System.err.println(
					"Warning, pointTwo was not assigned " +
					"simultaneously with pointOne.");
			}
			else
			{
				// A vertical line has no point-slope form, so x = x_1 and its value are shown,
				// followed by the drag hint.
				if (pointOne.x == pointTwo.x)
				{
					currentX = drawString(g, labelColor,
						"x = ", currentX, startY);
					currentX = drawString(g, lineColor,
						"x_1", currentX, startY);
					startY += FONT_HEIGHT;
					x = editX;
					currentX = drawString(g, labelColor,
						"x = ", editX, startY);
					currentX = drawString(g, lineColor,
						Integer.toString((int) pointOne.x), currentX, startY);
					startY += FONT_HEIGHT;
					currentX = drawString(g, labelColor,
						"You may modify the slope by dragging the mouse.", x, startY);
				}
				else
				{
					// Only the slope is computed; the equation shows pointOne's coordinates with
					// negatives in parentheses, e.g. pointOne (-2, 3) and m = 0.5 give y - 3 =
					// 0.5(x - (-2)).
					slope = (pointTwo.y - pointOne.y) /
						(pointTwo.x - pointOne.x);
					currentX = drawString(g, labelColor,
						"y - ", currentX, startY);
					currentX = drawString(g, lineColor,
						"y_1", currentX, startY);
					currentX = drawString(g, labelColor,
						" = ", currentX, startY);
					currentX = drawString(g, lineColor,
						"m", currentX, startY);
					currentX = drawString(g, labelColor,
						"(x - ", currentX, startY);
					currentX = drawString(g, lineColor,
						"x_1", currentX, startY);
					currentX = drawString(g, labelColor,
						")", currentX, startY);
					startY += FONT_HEIGHT;
					x = editX;
					if (pointOne.y < 0)
					{
						currentX = drawString(g, labelColor,
							"y - (", editX, startY);
					}
					else
					{
						currentX = drawString(g, labelColor,
							"y - ", editX, startY);
					}
					currentX = drawString(g, lineColor,
						Integer.toString((int) pointOne.y), currentX, startY);
					if (pointOne.y < 0)
					{
						currentX = drawString(g, labelColor,
							") ", currentX, startY);
					}
					currentX = drawString(g, labelColor,
						" = ", currentX, startY);
					currentX = drawString(g, lineColor,
						Double.toString(Precision.clean(4, slope)), currentX, startY);
					if (pointOne.x < 0)
					{
						currentX = drawString(g, labelColor,
							"(x - (", currentX, startY);
					}
					else
					{
						currentX = drawString(g, labelColor,
							"(x - ", currentX, startY);
					}
					currentX = drawString(g, lineColor,
						Integer.toString((int) pointOne.x), currentX, startY);
					if (pointOne.x < 0)
					{
						currentX = drawString(g, labelColor,
							") ", currentX, startY);
					}
					currentX = drawString(g, labelColor,
						")", currentX, startY);
					startY += FONT_HEIGHT;
					currentX = drawString(g, labelColor,
						"You may modify the slope by dragging the mouse.", x, startY);
				}
			}
		}
		break;
		
		
		case INEQUALITY:
		// Inequality text needs two points like distance and midpoint, with the same two prompts.
		if (pointOne == null)
		{
			//print note
			errorMessage = "Please choose two points...";
			g.setColor(labelColor);
			g.drawString(errorMessage,
				(TEXT_SIZE.width - fm.stringWidth(errorMessage)) / 2,
				(DRAW_SIZE.height + BUTTON_SIZE.height +
				(TEXT_SIZE.height + FONT_HEIGHT) / 2));
		}
		else
		{
			if (pointTwo == null)
			{
				//print note
				errorMessage = "Please choose another point...";
				g.setColor(labelColor);
				g.drawString(errorMessage,
					(TEXT_SIZE.width - fm.stringWidth(errorMessage)) / 2,
					(DRAW_SIZE.height + BUTTON_SIZE.height +
					(TEXT_SIZE.height + FONT_HEIGHT) / 2));
			}
			else
			{
				// A vertical boundary is reported in red because y cannot be written in terms of
				// x; no operator is shown.
				if (pointOne.x == pointTwo.x)
				{
					currentX = drawString(g, labelColor,
						"x = ", currentX, startY);
					currentX = drawString(g, lineColor,
						Integer.toString((int) pointOne.x), currentX, startY);
					startY += FONT_HEIGHT;
					currentX = drawString(g, Color.red,
						"y is not a function of x ", editX, startY);
				}
				else
				{
					slope = (pointTwo.y - pointOne.y) /
						(pointTwo.x - pointOne.x);
					// The operator is the selected checkbox label, so one layout serves all five
					// choices, e.g. 'y >= mx + b'.
					String operator = getOperatorString() + " ";
					String upperOperator = "y ";
					String lowerOperator = "y ";
					intercept = pointOne.y - slope * pointOne.x;
					currentX = drawString(g, labelColor,
						upperOperator, currentX, startY);
					currentX = drawString(g, labelColor,
						operator, currentX, startY);
					currentX = drawString(g, lineColor,
						"m", currentX, startY);
					currentX = drawString(g, labelColor,
						"x + ", currentX, startY);
					currentX = drawString(g, lineColor,
						"b", currentX, startY);
					x = editX;
					startY += FONT_HEIGHT;
					y = startY;
					currentX = drawString(g, labelColor,
						lowerOperator, x, y);
					currentX = drawString(g, labelColor,
						operator, currentX, y);
					currentX = drawString(g, lineColor,
						Double.toString(Precision.clean(4, slope)), currentX, y);
					if (intercept < 0.0)
					{
						currentX = drawString(g, labelColor,
							"x + (", currentX, y);
					}
					else
					{
						currentX = drawString(g, labelColor,
							"x + ", currentX, y);
					}
					currentX = drawString(g, lineColor,
						Double.toString(Precision.clean(4, intercept)), currentX, y);
					if (intercept < 0.0)
					{
						currentX = drawString(g, labelColor,
							")", currentX, y);
					}
					x = editX;
					startY += FONT_HEIGHT;
					y = startY;
					// The hint refers to the operator checkboxes that setMode adds for this mode.
					currentX = drawString(g, labelColor,
						"You may change the type of equivalency", x, y);
					startY += FONT_HEIGHT;
					y = startY;
					currentX = drawString(g, labelColor,
						"by using the radio buttons provided.", x, y);
				}
			}
		}
		break;
	}
	g.setColor(fgColor);
}

/**
 * Non-static inner class: it reads the enclosing applet's pointOne and pointTwo on every call, so
 * both must be non-null and it always describes the current line.
 */
class InequalityFunction extends Function
{
	public InequalityFunction()
	{
		super();
	
	}
	
	public double evaluateAt(double x)
	{
		// A vertical boundary has no single y for a given x, so NaN is returned instead of
		// dividing by zero.
		if (pointOne.x == pointTwo.x)
			return Double.NaN;
	
		// Slope-intercept form with b = y1 - m * x1. For (1, 3) and (3, 7), evaluateAt(5) returns
		// 2 * 5 + 1 = 11.
		double m = (pointTwo.y - pointOne.y) /
			(pointTwo.x - pointOne.x);
		return m * x + (pointOne.y - m * pointOne.x);
	}
	
	//returns a DoublePoint from logical space
	public DoublePoint findFirstVisibleFromLeft(DoublePoint cropBL,
		DoublePoint cropTR,
		int divisions)
	{
		// Walks x rightward from the left crop edge until the line's y falls inside the crop box,
		// then steps back once and clips, so the result lies on the box border where the line
		// enters. An empty or inverted box gives a NaN point.
		if (cropBL.x >= cropTR.x || cropBL.y >= cropTR.y)
			//invalid range
			return new DoublePoint(Double.NaN,
				Double.NaN);
	
		// divisions steps span the box width; with a width of 20 and 400 divisions, step is 0.05.
		double step = (cropTR.x - cropBL.x) / (double) divisions;
		double x = cropBL.x; //start at the left
		double y = evaluateAt(x);
		// Example with y = 3x in the box -10..10 and step 0.05: at x = -10, y = -30 is below the
		// box, and the loop stops at x = -3.30, the first step where 3x is at least -10.
		while (x < cropTR.x && (y < cropBL.y || y > cropTR.y))
		{
			x += step;
			y = evaluateAt(x);
		}
	
		// If the steps carried x past the right edge without finding a visible y, the line misses
		// the box and a NaN point is returned.
		if (x > cropTR.x)
		{
			//lines totally outside of visibility range
			return new DoublePoint(Double.NaN,
				Double.NaN);
		}
	
		if (x < cropBL.x)
		{
			//left of the visibility range
			return new DoublePoint(Double.NaN,
				Double.NaN);
		}
	
		//we now pick a point one step back that will be visible and that is still on the line
		x -= step;
	
		// Stepping back from the first inside sample lands just outside the box; x is held at the
		// left edge for a line already inside at x = cropBL.x.
		if (x < cropBL.x)
			x = cropBL.x;
	
		y = evaluateAt(x);
	
		// y is re-evaluated at the stepped-back x and clipped to the box. In the y = 3x example x
		// becomes -3.35, y = -10.05 is clipped to -10, and the result (-3.35, -10) lies on the
		// bottom edge.
		if (y < cropBL.y) //clip
			y = cropBL.y;
		else if (y > cropTR.y)
			y = cropTR.y;
	
		return new DoublePoint(x, y);
	
	}
	
	public DoublePoint findFirstVisibleFromRight(DoublePoint cropBL,
		DoublePoint cropTR,
		int divisions)
	{
		// Mirror of findFirstVisibleFromLeft, scanning leftward from the right crop edge to find
		// where the line leaves the box.
		if (cropBL.x >= cropTR.x || cropBL.y >= cropTR.y)
			//invalid range
			return new DoublePoint(Double.NaN,
				Double.NaN);
	
		double step = (cropTR.x - cropBL.x) / (double) divisions;
		double x = cropTR.x; //start at the right
		double y = evaluateAt(x);
		// For y = 3x with step 0.05 this stops at x = 3.30, where 3x is at most 10; stepping
		// forward then gives x = 3.35 and y = 10.05, clipped to 10.
		while (x > cropBL.x && (y < cropBL.y || y > cropTR.y))
		{
			x -= step;
			y = evaluateAt(x);
		}
	
		if (x < cropBL.x)
		{
			//lines totally outside of visibility range
			return new DoublePoint(Double.NaN,
				Double.NaN);
		}
	
		//we now pick a point one step forward that will be visible and that is still on the line
		x += step;
	
		// Held at the right edge so a line already inside at cropTR.x yields a point on that edge.
		if (x > cropTR.x)
			x = cropTR.x;
	
		y = evaluateAt(x);
	
		if (y < cropBL.y) //clip
			y = cropBL.y;
		else if (y > cropTR.y)
			y = cropTR.y;
	
		return new DoublePoint(x, y);
	}
}

/**
 * Turns presses into chosen points: each position is converted to logical coordinates, rounded to
 * the nearest integer, and stored according to the mode.
 */
static class AGMouseAdapter extends MouseAdapter
{
	final AlgebraGraphs app;
	
	public AGMouseAdapter(AlgebraGraphs parent)
	{
		app = parent;
	}
	
	public void mousePressed(MouseEvent evt)
	{
		// Presses whose modifiers equal META_MASK, which AWT reports for the right mouse button,
		// are ignored here.
		if (evt.getModifiers() != MouseEvent.META_MASK) //if not RMB
		{
			Point pt = evt.getPoint();
			//convert screen to logical
			DoublePoint dp = app.myCGB.screenToLogical(pt);
			//round each point to nearest integer
			dp.move(Math.round(dp.x), Math.round(dp.y));
			// Points isInterestedIn rejects are ignored without a repaint.
			if (app.isInterestedIn(dp))
			{
				switch (app.getMode())
				{
					case POINT_SLOPE:
					// The first press sets pointOne; later presses move pointTwo, so the slope
					// changes while pointOne stays fixed.
					if (app.pointOne == null)
					{
						app.setPointOne(dp);
						//give the line an initial slope through a second point
						//one unit up and to the right
						app.setPointTwo(dp.plus(1.0, 1.0));
					}
					else
					{
						app.setPointTwo(dp);
					}
					break;
					
					case DISTANCE:
					case MIDPOINT:
					case INEQUALITY:
					case SLOPE_INTERCEPT:
					// The first press sets pointOne, the second pointTwo, and further presses are
					// ignored until Clear resets the points.
					if (app.pointOne == null)
					{
						app.setPointOne(dp);
					}
					else
					{
						if (app.pointTwo == null)
						{
							app.setPointTwo(dp);
						}
					}
					break;
					
					// Each press replaces the single Cartesian point.
					case CARTESIAN:
					default:
					//only one point allowed for cartesian coordinates
					app.setPointOne(dp);
					break;
				}
				app.repaint();
			}
		}
	}
	
	/**
	 * Clears the preview when the mouse leaves; no repaint is requested here, so the old preview
	 * stays on screen until the next repaint.
	 */
	public void mouseExited(MouseEvent evt)
	{
		//clear temp point
		app.setTempPoint(null);
	}
}

/**
 * Tracks the mouse for the preview point and, in point-slope mode, lets dragging move pointTwo.
 */
static class AGMouseMotionAdapter extends MouseMotionAdapter
{
	final AlgebraGraphs app;
	
	public AGMouseMotionAdapter(AlgebraGraphs parent)
	{
		app = parent;
	}
	
	/**
	 * Positions are snapped the same way as presses, so the preview shows exactly where a press
	 * would put a point.
	 */
	public void mouseMoved(MouseEvent evt)
	{
		DoublePoint dp;
		//broadcast that the mouse has moved to this position
		int mode = app.getMode();
		Point pt = evt.getPoint();
		//convert screen to logical
		dp = app.myCGB.screenToLogical(pt);
		//round each point to nearest integer
		dp.move(Math.round(dp.x), Math.round(dp.y));
		// Outside the area isInterestedIn accepts the preview is cleared, and the repaint below
		// removes it.
		if (!app.isInterestedIn(dp))
		{
			app.setTempPoint(null);
		}
		else
		{
			switch (mode)
			{
				// Point-slope keeps updating tempPoint even after both points exist; drawUnique
				// shows it only while pointOne is null.
				case POINT_SLOPE:
				//don't allow for the selection of the second point here
				app.setTempPoint(dp);
				break;
				
				case DISTANCE:
				case MIDPOINT:
				case INEQUALITY:
				case SLOPE_INTERCEPT:
				// Once both points are fixed the preview stops and no repaint is requested, so
				// further movement causes no redraw.
				if (app.pointTwo != null)
				{
					return;
				}
				//fall through here
				
				case CARTESIAN:
				default:
				app.setTempPoint(dp);
				break;
			}
		}
		app.repaint();
	}
	
	public void mouseDragged(MouseEvent evt)
	{
		if (evt.getModifiers() != MouseEvent.META_MASK)
		{//not right-mouse-button
			int mode = app.getMode();
			Point pt = evt.getPoint();
			//convert screen coords to logical
			DoublePoint dp = app.myCGB.screenToLogical(pt);
			//round each point to nearest integer
			dp.move(Math.round(dp.x), Math.round(dp.y));
			if (app.isInterestedIn(dp))
			{
				switch (mode)
				{
					// Dragging with pointOne set moves pointTwo and tempPoint together and
					// repaints, so the line pivots around pointOne; with no pointOne nothing
					// happens.
					case POINT_SLOPE:
					//set second point to current dragged point
					if (app.pointOne == null)
					{}
					else
					{
						app.setPointTwo(dp);
						app.setTempPoint(dp);
						app.repaint();
					}
					break;
					
					// Dragging has no effect in the other modes.
					case DISTANCE:
					case MIDPOINT:
					case INEQUALITY:
					case SLOPE_INTERCEPT:
					case CARTESIAN:
					default:
					break;
				}
			}
		}
	}
}
}
