package com.quatetia.mathapplet;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;

////////////////////////////////////////////////////////////////////////////////
/**
* This internal application class links together key elements of an extended
* IntegreApplet that is intended to draw coordinate systems and graph curves.
*
* @see "com.quatetia.mathapplet.CartesianGB"
* @see "com.quatetia.mathapplet.Function"
* @see "com.quatetia.mathapplet.FrameBorder"
*/
////////////////////////////////////////////////////////////////////////////////

public abstract class DrawnIntegreApplet extends IntegreApplet
						implements Drawable
	{	//Fields:

			//Color to use when clearing the screen:
	protected Color forcedColor = Color.white;

			//Color to use when drawing labels:
	protected Color labelColor = Color.black;

			//Formatter reference available to derived classes.
	protected DecimalFormat myDF = null;

			//The bottom left and top right logical points of the plotable area
			//used to implement clipping.
	protected DoublePoint cropBottomLeft = null;
	/**
	 * The crop limits are logical coordinates. init places them one unit inside the board on each
	 * side, and reconfigure moves them onto the board's edges.
	 */
	protected DoublePoint cropTopRight = null;

			//The pixels per logical unit master resolution.
	protected DoublePoint masterResolution =
		(DoublePoint) PointConverter.DEFAULT_RESOLUTION.clone();

			//My frame border location and size.
	protected DoublePoint myFBLocation = null;
	protected DoublePoint myFBSize = null;

			//My Cartesian graph board location, size, and grid line spacing.
	protected DoublePoint myCGBLocation = null;
	protected DoublePoint myCGBSize = null;
	protected DoublePoint myCGBSpacingGL = null;
	protected DoublePoint myCGBSpacingTM = null;

			//The master logical to screen translation amount.
	protected DoublePoint masterTranslation =
		(DoublePoint) DoublePoint.ORIGIN.clone();

			//References to my drawable items:
		//The frame border at the edge of the applet:
	public FrameBorder myFB = null;

		//The Cartesian GB that visually sets the structure of the graph:
	public CartesianGB myCGB = null;

		//Methods:
		//Draws the applet by painting it.
	public void draw(Graphics g) { paint(g); }

		//Accessor method to get the current pixels per logical unit
		//conversion setting.
	public DoublePoint getResolution()
		{ return (DoublePoint) masterResolution.clone(); }

		//A convenience accessor to get the current drawing color of my Cartesian
		//GB:
	public Color getColor()
		{ return myCGB.getColor(); }

		//Mutator method to set the current pixels per logical unit
		//conversion setting manually.
	public void setResolution(DoublePoint resolution)
		{ masterResolution =
			new DoublePoint(Math.abs(resolution.x), Math.abs(resolution.y));
			// Absolute values keep screen mapping orientation fixed. The y flip is done in
			// logicalToScreen and screenToLogical, not by the sign of the resolution.
			broadcastResolution(); }

		//Mutator method to set the applet's ideal logical to screen translation
		//amount:
	public void setTranslation(DoublePoint delta)
		{ if(masterTranslation == null)
			masterTranslation =	new DoublePoint(delta.x , delta.y);
		else
			masterTranslation.move(delta.x, delta.y);
		// The translation is changed in place, so the frame border and board built in init with
		// this same object keep it in step even before the broadcast.
		broadcastTranslation(); }

		//Accessor method to retrieve the applet's ideal logical to screen
		//translation amount:
	public DoublePoint getTranslation()
		{ return new DoublePoint
			(masterTranslation.x, -masterTranslation.y); }

		//Constructs a new GBLabel instance with all parts defined.
	public  GBLabel createLabel
		(
		DoublePoint logPos,//Placement of the label, in logical Cartesian units.
		Point offset, //Offset applied to the label's placement at draw time.
		Color color, //What color shall the font be?
		String leftNumer,//Numerator phrase for X
		String leftDenom,//Denominator phrase for X
		String rightNumer, //Numerator phrase for Y
		String rightDenom //Denominator phrase for Y
		)
		{	GBLabel gbl =
			new GBLabel(logPos, this);

			gbl.setColor(color);

			gbl.setOffset(offset);

			gbl.setNumeratorLabelForX
			(leftNumer);

			gbl.setDenominatorLabelForX
			(leftDenom);

			gbl.setNumeratorLabelForY
			(rightNumer);

			gbl.setDenominatorLabelForY
			(rightDenom);

			return gbl;
		}

		//Method to quickly graph a function into my Cartesian GB
		//at high visual speed, but without any discontinuity checking.
		//This method always does full clipping.
	public void drawQuickCurve(Graphics g, Function myFunction)
		{	Point bottomLeft =
			logicalToScreen(cropBottomLeft),
			topRight =
			logicalToScreen(cropTopRight);

			// The quick variant never checks for discontinuities. A jump inside the crop range is
			// joined by a straight line.
			DoublePoint prevLogical =
			myFunction.getCoordinateFromX(cropBottomLeft.x),
			currLogical = new DoublePoint();
			
			Point currScreen = new Point();
			// Both ends of the column walk are left out here; the far end is drawn after the loop
			// from the exact logical x of cropTopRight, so the curve ends on the crop edge.
			for(int screenX = bottomLeft.x + 1; screenX < topRight.x; ++screenX)
				{	currScreen.move(screenX, 0);

					currLogical =
					myFunction.getCoordinateFromX
					(screenToLogical(currScreen).x);

					if(Double.isNaN(prevLogical.y) ||
					Double.isNaN(currLogical.y))
					{	prevLogical = (DoublePoint) currLogical.clone();
						continue;
					}

					// Only segments whose current end is inside the range, or that leave it from
					// inside, are drawn, clamped to the crossed edge. A segment that enters from
					// outside is drawn only when the current end is inside, with no clamp on the
					// previous end.
					if(currLogical.y >= cropBottomLeft.y &&
					currLogical.y <= cropTopRight.y)
						myCGB.drawLine(g, prevLogical, currLogical);
					else if(prevLogical.y > cropBottomLeft.y &&
					prevLogical.y < cropTopRight.y)
						if(currLogical.y > cropTopRight.y)
						myCGB.drawLine(g, prevLogical,
						new DoublePoint(currLogical.x, cropTopRight.y));
						else
							myCGB.drawLine(g, prevLogical,
							new DoublePoint(currLogical.x, cropBottomLeft.y));
								// Follows the nested if/else as one statement, so prevLogical
								// advances on every step that has no NaN, drawn or not.
								prevLogical =
								(DoublePoint) currLogical.clone();
				}
			currLogical.move(myFunction.getCoordinateFromX(cropTopRight.x));
			if(Double.isNaN(prevLogical.y) || Double.isNaN(currLogical.y))
				return;

			if(currLogical.y >= cropBottomLeft.y &&
			currLogical.y <= cropTopRight.y)
				myCGB.drawLine(g, prevLogical, currLogical);
			else if(prevLogical.y > cropBottomLeft.y &&
			prevLogical.y < cropTopRight.y)
				if(currLogical.y > cropTopRight.y)
					myCGB.drawLine
					(g, prevLogical, new DoublePoint(currLogical.x, cropTopRight.y));
				else
					myCGB.drawLine
					(g, prevLogical, new DoublePoint(currLogical.x, cropBottomLeft.y));
		}

		//Method to translate a logical point to a screen point using the
		//current mapped resolution.
	public Point logicalToScreen(DoublePoint logical)
		{	return new Point
			(
			toScreenX(logical.x + masterTranslation.x),
			-toScreenY(logical.y + masterTranslation.y)
			);
		}

		//Convenience method to determine if the indicated logical
		//point falls within my current interest range.
	public boolean isInterestedIn(DoublePoint test)
		{	if(test.x >= cropBottomLeft.x &&
			test.x <= cropTopRight.x &&
			test.y >= cropBottomLeft.y &&
			test.y <= cropTopRight.y)
				return true;
			else
				return false;
		}

		//Convenience method to determine if the indicated point falls within
		//my current interest range, given the current applet resolution.
	public boolean isInterestedIn(Point test)
		{	if(myCGB == null || test == null) return false;
			// Uses the board's own mapping, not this applet's screenToLogical, so its translation
			// decides what counts as inside.
			return isInterestedIn(myCGB.screenToLogical(test)); }

		//Convenience method to draw a dot at the indicated screen coordinates.
	public void drawDot(Graphics g, int logicalX, int logicalY)
		{ g.drawLine(logicalX, logicalY, logicalX, logicalY);
		}

		//Convenience method to draw a dot at the indicated point.
	public void drawDot(Graphics g, Point coordinate)
		{ g.drawLine(coordinate.x, coordinate.y, coordinate.x, coordinate.y);
		}

		//Method to re-draw the Cartesian graph display of the current function
		//into my Cartesian GB at current resolution/screen size.
	protected void drawCurve
		(
		Graphics g,
		Function myFunction
		)
		{	if(cropBottomLeft.x > cropTopRight.x ||
			cropBottomLeft.y > cropTopRight.y) return;

			Point innerBL =
			myCGB.logicalToScreen(cropBottomLeft),
			innerTR =
			myCGB.logicalToScreen(cropTopRight),
			prevScreen = null,
			currScreen = null;

			// prevLogical is changed in place by move from here on, so it must stay a fresh object
			// owned by this call.
			DoublePoint prevLogical =
			myFunction.getCoordinateFromX(cropBottomLeft.x),
			currLogical = null;

					//Small logical step used to probe the function beside a
					//NaN transition or a discontinuity.
			double delta = 0.001;

			prevScreen = myCGB.logicalToScreen(prevLogical);

			currScreen = new Point(prevScreen);

			// Walks one screen column at a time across the crop width. Each x is snapped back onto
			// the curve through getCoordinateFromX, and the result is mapped again to screen, so
			// currScreen.y holds the function value at that column.
			for(int screenX = innerBL.x + 1; screenX <= innerTR.x; ++screenX)
				{	++currScreen.x;

					currLogical =
					myFunction.getCoordinateFromX(myCGB.screenToLogical(currScreen).x);

					// currScreen is replaced here, so the ++currScreen.x above steps from the
					// point just plotted, not from a fixed counter. screenX only bounds the number
					// of steps.
					currScreen = myCGB.logicalToScreen(currLogical);

					//If either previous or current is NaN:
					if(Double.isNaN(prevLogical.y))
						{ //If both previous and current are NaN, then update
						  //the search for the next non-NaN value and nothing
						  //more:
						  if(Double.isNaN(currLogical.y))
							{ prevLogical.move(currLogical);
							  prevScreen = new Point(currScreen); }
						  else	
							{	//Transition from NaN to non-NaN: probe just
								//right of the current point to find the
								//direction of the curve.
								double nextX = currLogical.x + delta;

								// Evaluates one delta past a point that just left NaN. Whether the
								// curve rises or falls there picks which border the vertical crop
								// line is drawn to.
								double firstInSeriesNextY =
									myFunction.evaluateAt(nextX);
								
								//Draw a crop line from the current point to
								//the bottom or top border depending on slope.
								if(firstInSeriesNextY > currLogical.y)
									{	if(currScreen.y < innerBL.y)
										g.drawLine
										(currScreen.x, innerBL.y, 
										currScreen.x, currScreen.y); }
								else if
									(firstInSeriesNextY < currLogical.y)
									{	if(currScreen.y > innerTR.y)
										g.drawLine
										(currScreen.x, innerTR.y, 
										currScreen.x, currScreen.y); }
									
								//Now we need to update for next run since 
								//current is not NaN (is non-NaN).
								prevLogical.move(currLogical);
								prevScreen = new Point(currScreen);
							}
						}
					else
					//If current is NaN, then prev needs attention:
					if(Double.isNaN(currLogical.y))
						{	//Probe just left of the previous point to find
							//which border to draw the crop line to:
							double previousLastInSeriesNextX = 
								prevLogical.x - delta;
							
							// Probes one delta to the left of the last finite point before NaN. If
							// the curve rises toward the NaN, the crop line runs down to the
							// bottom border, and if it falls, the line runs up to the top border.
							// Equal values draw nothing.
							double firstInSeriesNextY = 
								myFunction.evaluateAt(previousLastInSeriesNextX);
								
							if(firstInSeriesNextY > prevLogical.y)
								{	if(prevScreen.y < innerBL.y)
									g.drawLine(prevScreen.x, innerBL.y,
									prevScreen.x, prevScreen.y); }
							else if(firstInSeriesNextY < prevLogical.y)
								{	if(prevScreen.y > innerTR.y)
									g.drawLine(prevScreen.x, innerTR.y,
									prevScreen.x, prevScreen.y); }
									
							prevLogical.move(currLogical);
							prevScreen = new Point(currScreen);
						}
					else
					//Check for sudden breaks in continuity that are not
					//associated with NaN; such a break gets a vertical crop
					//line on both sides.
					if(myFunction.isDiscontinuousBetween(prevLogical.x, currLogical.x, 
						delta))
							{	//delta is used here to probe just left of the
								//previous point.
								double utilizedPreviousX = prevLogical.x - delta;
	
								// The probe left of the previous point gives the slope going into
								// the break. The previous side is extended to one border and the
								// current side from the opposite border, which joins the jump
								// visually.
								double firstInSeriesNextY = 
									myFunction.evaluateAt(utilizedPreviousX);
									
								if(firstInSeriesNextY > prevLogical.y)
									{	if(prevScreen.y < innerBL.y && 
										prevScreen.y > innerTR.y)
											g.drawLine
											(prevScreen.x, prevScreen.y, prevScreen.x, 
											innerBL.y);

										if(currScreen.y > innerTR.y &&
										currScreen.y < innerBL.y)
											g.drawLine
											(currScreen.x, innerTR.y, currScreen.x, 
											currScreen.y);
									}
								else
								if(firstInSeriesNextY < prevLogical.y)
									{
										if(prevScreen.y > innerTR.y && 
										prevScreen.y < innerBL.y)
											g.drawLine
											(prevScreen.x, prevScreen.y, prevScreen.x, 
											innerTR.y);

										if(currScreen.y < innerBL.y &&
										currScreen.y > innerTR.y)
											g.drawLine
											(currScreen.x, innerBL.y, currScreen.x, 
											currScreen.y);
									}
								
								//Update for the next line, since both previous
								//and current are not NaN their updates are 
								//both done.
								prevLogical.move(currLogical);
								prevScreen = new Point(currScreen);
							}
							else
							{	//Current point inside the vertical crop range:
								// innerBL.y is the larger screen y because the logical y axis is
								// flipped on screen, so "inside" means innerTR.y <= y <=
								// innerBL.y.
								if(currScreen.y <= innerBL.y &&
								currScreen.y >= innerTR.y)
									//Previous point also inside:
									if(prevScreen.y <= innerBL.y &&
									prevScreen.y >= innerTR.y)
										if(prevScreen.y == currScreen.y)											
												drawDot(g, prevScreen.x, prevScreen.y);
											else
											//Fill the column from the previous
											//point toward the current one.
											{	int change =
													prevScreen.y < currScreen.y ?
													1 : -1;
												// Fills the column one pixel at a time, stopping one
												// short of the current point's y. Example: prev y 10
												// and curr y 14 give maximum 4 and dots at 10, 11,
												// 12 and 13; y 14 is left for the next column's run.
												int maximum = Math.abs(prevScreen.y - currScreen.y);
												for(int accumulatedY = 0;
													Math.abs(accumulatedY) < maximum;
													accumulatedY += change)
													drawDot(g, prevScreen.x, 
														prevScreen.y + accumulatedY);
											}
									//Previous point outside: draw from the
									//border it crossed to the current point.
									else
										{	int innerBorderY = 
												prevScreen.y < currScreen.y ?
												innerTR.y : innerBL.y;
																							
											g.drawLine(prevScreen.x, innerBorderY, 
														   prevScreen.x, currScreen.y);
										}
								else
								//Only the previous point inside: draw from it
								//to the border being crossed.
								if(prevScreen.y <= innerBL.y &&
								prevScreen.y >= innerTR.y)
									{
										// Screen y grows downward, so a point moving down the
										// screen leaves across the bottom border innerBL.y.
										int innerBorderY = 
											prevScreen.y < currScreen.y ?
											innerBL.y : innerTR.y;
											
										g.drawLine(prevScreen.x, prevScreen.y, 
														   prevScreen.x, innerBorderY);
									}
								else
								//On both sides of the crop range, draw the
								//full crop line.
								if((currScreen.y < innerTR.y && 
								prevScreen.y > innerBL.y) ||
								(currScreen.y > innerBL.y &&
								prevScreen.y < innerTR.y))
									{	g.drawLine(prevScreen.x, innerBL.y, 
												   prevScreen.x, innerTR.y); }

								prevLogical.move(currLogical);
								// prevScreen is moved in place, and currScreen is a new object on
								// each step, so the two never share state.
								prevScreen.move(currScreen.x, currScreen.y);
							}
				}
		}

		//Method to visually indicate a dashed function using my
		//Cartesian GB under the current discretized plotting mechanism.
		//Each value of rowWidths gives the number of pixels of the same
		//drawable state.
	protected void drawDashedCurve
		(
		Graphics g,
		Function myFunction,
		int[] rowWidths
		)
	{	if(rowWidths == null) return;
		if(rowWidths.length < 1) return;
		if(cropBottomLeft.x > cropTopRight.x ||
		cropBottomLeft.y > cropTopRight.y) return;

		// The dash state and position live across every column and every crop line, so the pattern
		// runs on along the whole curve instead of restarting for each segment.
		boolean doIt = true;
		Point rowInfo = new Point(0, 0),
			  prevScreen = null,
			  currScreen = null;

		Point innerBL =
		myCGB.logicalToScreen(cropBottomLeft),
		innerTR =
		myCGB.logicalToScreen(cropTopRight);

		DoublePoint prevLogical =
		myFunction.getCoordinateFromX(cropBottomLeft.x),
		currLogical = null;

					//Small logical step used to probe the function beside a
					//NaN transition or a discontinuity.
					double delta = 0.001;

			prevScreen = myCGB.logicalToScreen(prevLogical);
			currScreen = new Point(prevScreen);

			for(int screenX = innerBL.x + 1; screenX <= innerTR.x; ++screenX)
				{	++currScreen.x;

					currLogical =
					myFunction.getCoordinateFromX(myCGB.screenToLogical(currScreen).x);
					currScreen = myCGB.logicalToScreen(currLogical);

					//If either previous or current is NaN:
					if(Double.isNaN(prevLogical.y))
						{ //If both previous and current are NaN, then update
						  //the search for the next non-NaN value and nothing
						  //more:
						  if(Double.isNaN(currLogical.y))
							{ prevLogical.move(currLogical);
							  prevScreen = new Point(currScreen); }
						  else	
							{	//Transition from NaN to non-NaN: probe just
								//right of the current point to find the
								//direction of the curve.
								double nextX = currLogical.x + delta;

								double firstInSeriesNextY =
									myFunction.evaluateAt(nextX);
								
								//Draw a dashed crop line from the current
								//point to the bottom or top border depending
								//on slope.
								if(firstInSeriesNextY > currLogical.y)
									{	if(currScreen.y < innerBL.y)
										for(int crop = currScreen.y;
										crop <= innerBL.y; ++crop)
											{ doIt = incrementCountingTool(rowInfo, rowWidths, doIt);
											  if(doIt) drawDot(g, currScreen.x, crop); } }
								else if
									(firstInSeriesNextY < currLogical.y)
									{	if(currScreen.y > innerTR.y)
										for(int crop = currScreen.y;
										crop >= innerTR.y; --crop)
											{ doIt = incrementCountingTool(rowInfo, rowWidths, doIt);
											  if(doIt) drawDot(g, currScreen.x, crop); } }
									
								//Now we need to update for next run since 
								//current is not NaN (is non-NaN).
								prevLogical.move(currLogical);
								prevScreen = new Point(currScreen);
							}
						}
					else
					//If current is NaN, then prev needs attention:
					if(Double.isNaN(currLogical.y))
						{	//Probe just left of the previous point to find
							//which border to draw the crop line to:
							double previousLastInSeriesNextX = 
								prevLogical.x - delta;
							
							double firstInSeriesNextY = 
								myFunction.evaluateAt(previousLastInSeriesNextX);
								
							if(firstInSeriesNextY > prevLogical.y)
								{	if(prevScreen.y < innerBL.y)
									for(int crop = prevScreen.y;
									crop <= innerBL.y; ++crop)
										{ doIt = incrementCountingTool(rowInfo, rowWidths, doIt);
										  if(doIt) drawDot(g, prevScreen.x, crop); } }
							else if(firstInSeriesNextY < prevLogical.y)
								{	if(prevScreen.y > innerTR.y)
									for(int crop = prevScreen.y;
									crop >= innerTR.y; --crop)
										{ doIt = incrementCountingTool(rowInfo, rowWidths, doIt);
										  if(doIt) drawDot(g, prevScreen.x, crop); } }
									
							prevLogical.move(currLogical);
							prevScreen = new Point(currScreen);
						}
					else
						//Check for sudden breaks in continuity that are not
						//associated with NaN; such a break gets a vertical
						//crop line on both sides.
						if(myFunction.isDiscontinuousBetween(prevLogical.x, currLogical.x, 
							delta))
								{	//delta is used here to probe just left of
									//the previous point.
									double utilizedPreviousX = prevLogical.x - delta;
		
									double firstInSeriesNextY = 
										myFunction.evaluateAt(utilizedPreviousX);
										
									if(firstInSeriesNextY > prevLogical.y)
										{	if(prevScreen.y < innerBL.y && 
											prevScreen.y > innerTR.y)
												for(int crop = prevScreen.y;
												crop <= innerBL.y; ++crop)
													{ doIt = incrementCountingTool(rowInfo, rowWidths, doIt);
													  if(doIt) drawDot(g, prevScreen.x, crop); }

											if(currScreen.y > innerTR.y &&
											currScreen.y < innerBL.y)
												for(int crop = innerTR.y;
												crop <= currScreen.y; ++crop)
													{ doIt = incrementCountingTool(rowInfo, rowWidths, doIt);
													  if(doIt) drawDot(g, currScreen.x, crop); }
										}
									else
									if(firstInSeriesNextY < prevLogical.y)
										{	if(prevScreen.y > innerTR.y && 
											prevScreen.y < innerBL.y)
												for(int crop = prevScreen.y;
												crop >= innerTR.y; --crop)
													{ doIt = incrementCountingTool(rowInfo, rowWidths, doIt);
													  if(doIt) drawDot(g, prevScreen.x, crop); }

											if(currScreen.y < innerBL.y &&
											currScreen.y > innerTR.y)
												for(int crop = innerBL.y;
												crop >= currScreen.y; --crop)
													{ doIt = incrementCountingTool(rowInfo, rowWidths, doIt);
													  if(doIt) drawDot(g, currScreen.x, crop); }
										}
									
									//Update for the next step since both  
									//previous and current are not NaN we are 
									//both up to date.
									prevLogical.move(currLogical);
									prevScreen = new Point(currScreen);
								}
								else
							{	//Current point inside the vertical crop range:
								if(currScreen.y <= innerBL.y && 
								currScreen.y >= innerTR.y)
									//Previous point outside: dash from the
									//border it crossed toward the current point.
									if(prevScreen.y > innerBL.y || 
									prevScreen.y < innerTR.y)
										{	int change =
												prevScreen.y < currScreen.y ?
												1 : -1;
											
											// Starts the run at the crossed border, measured as an
											// offset from prevScreen. Screen y grows downward, so
											// a curve going down the screen enters across the top
											// border innerTR.y.
											int byBorderY =
												prevScreen.y < currScreen.y ?
												innerTR.y - prevScreen.y :
												innerBL.y - prevScreen.y;
											
											// Both branches give the same value; the run ends one
											// pixel short of the current point, as in the inside
											// case.
											int maximum =
												prevScreen.y < currScreen.y ?
												Math.abs(currScreen.y - prevScreen.y) :
												Math.abs(currScreen.y - prevScreen.y);
												
											for(int accumulatedY = byBorderY;
												Math.abs(accumulatedY) < maximum;
												accumulatedY += change)
												{ doIt = incrementCountingTool(rowInfo, rowWidths, doIt);
												  if(doIt)
													drawDot(g, prevScreen.x, prevScreen.y + accumulatedY); }
										}
									else
									//Previous point also inside:
									if(prevScreen.y != currScreen.y)
										{	int change =
												prevScreen.y < currScreen.y ?
												1 : -1;
											int maximum = Math.abs(prevScreen.y - currScreen.y);
											for(int accumulatedY = 0;
												Math.abs(accumulatedY) < maximum;
												accumulatedY += change)
												{ doIt = incrementCountingTool(rowInfo, rowWidths, doIt);
												  if(doIt)
													drawDot(g, prevScreen.x, prevScreen.y + accumulatedY); }
										}
									else
										{ doIt = incrementCountingTool(rowInfo, rowWidths, doIt);
										  if(doIt)
										drawDot(g, prevScreen.x, prevScreen.y); }
								else
								//Only the previous point inside: dash from it
								//to the border being crossed.
								if(prevScreen.y <= innerBL.y &&
								prevScreen.y >= innerTR.y)
									{	int change =
											prevScreen.y < currScreen.y ?
											1 : -1;
										
										// The border is picked by direction: moving down the
										// screen leaves across innerBL.y, moving up leaves across
										// innerTR.y.
										int destBorderY =
											prevScreen.y < currScreen.y ?
											innerBL.y : innerTR.y;
										
										int maximum = 
											prevScreen.y < currScreen.y ?
											Math.abs(destBorderY - prevScreen.y) :
											Math.abs(destBorderY - prevScreen.y);
											
										for(int accumulatedY = 0;
											Math.abs(accumulatedY) < maximum;
											accumulatedY += change)
											{ doIt = incrementCountingTool(rowInfo, rowWidths, doIt);
											  if(doIt) drawDot(g, prevScreen.x, 
											  prevScreen.y + accumulatedY); }
									}
								else
								//On both sides of the crop range, dash the
								//full crop line:
								if((currScreen.y < innerTR.y && 
								prevScreen.y > innerBL.y) || 
								(currScreen.y > innerBL.y &&
								prevScreen.y < innerTR.y)) 
									{	int change =
											prevScreen.y > currScreen.y ?
											-1 : 1;
										
										// The full crop line starts at the border nearest the
										// previous point. maximum adds the crop height to that
										// offset, so the dashes run from that border across to the
										// far one.
										int byBorderY =
											prevScreen.y < currScreen.y ?
											innerTR.y - prevScreen.y :
											innerBL.y - prevScreen.y;
											
										int maximum = 
										Math.abs(innerTR.y - innerBL.y) + 
										Math.abs(byBorderY);
										
										for(int accumulatedY = byBorderY;
											Math.abs(accumulatedY) < maximum;
											accumulatedY += change)
											{ doIt = incrementCountingTool(rowInfo, rowWidths, doIt);
											  if(doIt) drawDot(g, prevScreen.x, 
											  		prevScreen.y + accumulatedY); }
								}

								prevLogical.move(currLogical);
								prevScreen.move(currScreen.x, currScreen.y);
							}
				}
	}

	//Advances the dash pattern position by one pixel and toggles the drawing
	//state whenever the current dash segment is used up.
	//Returns the current counting tool state.
	protected boolean incrementCountingTool
		(
			//At input, holds the current counting tool position.
			//At output, holds an updated counting tool position.
		Point				rowInfo,
			//Each value of this array is the number of pixels for a drawing
			//state.  The length of this array is the count of states used in
			//a dashing cycle.
		int[]				rowWidths,
			//The current counting tool state.
		boolean				currentDrawState
		)
	{	 ++rowInfo.x;

	   // rowInfo.x counts the pixels spent in the current dash segment and rowInfo.y indexes the
	   // segment in rowWidths. Example: with widths {3, 2}, the first two calls keep the state,
	   // the third flips it, and the index wraps back to 0 after segment 1. A zero width flips the
	   // state on the first call of that segment.
	   if(rowInfo.x >= rowWidths[rowInfo.y])
			{	currentDrawState = !currentDrawState;
				rowInfo.x = 0;
				++rowInfo.y;

				// Wraps the segment index so the dash pattern repeats without end. An empty
				// rowWidths would fail at the index read above, and drawDashedCurve rejects it
				// before any call.
				if(rowInfo.y >= rowWidths.length) rowInfo.y = 0;
			}

		return currentDrawState;
	}

	public double toLogicalX(int screenX)
		{ return screenX/masterResolution.x; }
	
	public double toLogicalY(int screenY)
		{ return screenY/masterResolution.y; }

	public int toScreenX(double logicalX)
		{ return (int) Math.round(masterResolution.x * logicalX); }
	
	public int toScreenY(double logicalY)
		{ return (int) Math.round(masterResolution.y * logicalY); }
	
	//Fits the resolution so the frame border fills the drawing area.
	protected void optimizeResolution()
		{ double horizontal =
		  (DRAW_SIZE.width-1)/myFB.getSize().x,
		  vertical =
		  (DRAW_SIZE.height-1)/myFB.getSize().y;

		  // Uses DRAW_SIZE minus one so the last logical unit lands on the last pixel. Example: a
		  // 481-pixel width and a 24-unit frame give 20 pixels per unit.
		  masterResolution = new DoublePoint(horizontal, vertical);
		}

	//Convenience method to convert a screen point to a logical point under
	//the most recent resolution and translation settings.
	public DoublePoint screenToLogical(Point screenPoint)
		{	double logicalX =
			toLogicalX(screenPoint.x) - masterTranslation.x;

			// The sign flip undoes the negation in logicalToScreen, so screen y growing downward
			// maps to logical y growing upward.
			double logicalY =
			-toLogicalY(screenPoint.y) - masterTranslation.y;

			return
			new DoublePoint(logicalX, logicalY); }

		//Method to broadcast the current resolution specification to all the
		//elements it needs to be used with.
	protected void broadcastResolution()
		{	if(myFB != null)
			myFB.setResolution(masterResolution);
			if(myCGB != null)
			myCGB.setResolution(masterResolution); }

		//Method to broadcast the current translation specification to all the
		//elements it needs to be used with.
	protected void broadcastTranslation()
		{	if(myFB != null)
			myFB.setTranslation(masterTranslation);
			if(myCGB != null)
			myCGB.setTranslation(masterTranslation); }

		//Sets the color of my frame border and Cartesian GB:
	public void setColor(Color color)
		{ myFB.setColor(color);
		  myCGB.setColor(color); }

		//Sets up the frame border, Cartesian GB, crop limits and resolution.
	public void init()
		{	super.init();

			setLayout(null);

		//Reserve or create new objects having the indicated attributes as
		//parameters.
			optimizeGraphicalArea();

			myCGBLocation = new DoublePoint(-10.0, -10.0);
			myCGBSize = new DoublePoint(20.0, 20.0);
			myCGBSpacingGL = new DoublePoint(1.0, 1.0);
			myCGBSpacingTM = (DoublePoint) myCGBSpacingGL.clone();

			myFBLocation = new DoublePoint(-12.0, -12.0);
			// The frame border grows by the margin on both sides. Example: board at -10 and frame
			// at -12 give 20 + 2*2 = 24 per axis.
			myFBSize =
				myCGBSize.plus(2 * (myCGBLocation.x - myFBLocation.x),
				2 * (myCGBLocation.y - myFBLocation.y));

			// The translation puts the frame border's top-left logical corner at screen (0, 0).
			// Example: location (-12, -12) and size (24, 24) give translation (12, -12).
			setTranslation(new DoublePoint(-myFBLocation.x, -(myFBLocation.y + myFBSize.y)));

		//Slightly inside the borders in all directions is the crop limits:
			cropBottomLeft = myCGBLocation.plus(1.0, 1.0);
			cropTopRight = myCGBLocation.plus(myCGBSize).minus(1.0, 1.0);

		//Mark the limits of interest with a frame and a graph board:
			myFB = new FrameBorder
					(myFBLocation, myFBSize, masterTranslation);
					myFB.setDistance(2);
			myCGB = new CartesianGB
					(myCGBLocation, myCGBSize, masterTranslation);
			myCGB.enableArrowHeadDisplay(true);
			myCGB.enableAxesDisplay(true);
			myCGB.enableGridLineDisplay(true);
			myCGB.setGridLineSpacing(myCGBSpacingGL);
			myCGB.enableTickMarkDisplay(true);
			myCGB.setTickMarkSpacing(myCGBSpacingTM);

			// Resolution is fitted only after myFB exists, because optimizeResolution reads its
			// size.
			optimizeResolution();
			broadcastResolution();

			createAndInstallPopup();
		}//end init

		//Re-applies the Cartesian GB settings and recalculates the frame
		//border, crop area, resolution and translation from them.
	protected void reconfigure()
		{	//Re-streamline position and size of the board:
			myCGB.setLocation(myCGBLocation);
			myCGB.setSize(myCGBSize);

			myCGB.setGridLineSpacing(myCGBSpacingGL);
			myCGB.setTickMarkSpacing(myCGBSpacingTM);

			//Re-streamline the frame border:
			myFBLocation = myCGBLocation.minus(myCGBSpacingGL);
			myFBSize =
				myCGBSize.plus(2 * (myCGBLocation.x - myFBLocation.x),
				2 * (myCGBLocation.y - myFBLocation.y));

			myFB.setLocation(myFBLocation);

			myFB.setSize(myFBSize);

		//The crop limits follow the board's edges:
			cropBottomLeft.move(myCGBLocation);
			cropTopRight.move
			(myCGBLocation.plus(myCGBSize));

			// The resolution must be refitted after the frame size changes and before the
			// translation is reapplied.
			optimizeResolution();
			broadcastResolution();

			setTranslation(new DoublePoint(-myFBLocation.x, -(myFBLocation.y + myFBSize.y)));
		}

	public boolean isInside(Point test)
		{	if(test.x >= 0 && test.x < APP_SIZE.width &&
			test.y >= 0 && test.y < APP_SIZE.height)
				return true;
			else
				return false;
		}
		
	//Shows the popup menu when triggered inside the frame border.
	public void processMouseEvent(MouseEvent e)
		{	if(popup != null && e.isPopupTrigger() && myFB.isInside(e.getPoint()))
				popup.show(this, e.getX(), e.getY());

			super.processMouseEvent(e);
		}

		//The top method of the Applet superclass.
	public void paint(Graphics g)
		{	if(!okToDraw()) return;

			// The whole applet is cleared first, then only the frame border area is filled with
			// forcedColor before the border and board draw over it.
			g.setColor(BLANK_COLOR);
			g.fillRect
			(0, 0, APP_SIZE.width, APP_SIZE.height);
			g.setColor(forcedColor);
			Rectangle r = myFB.getScreenBounds();
			g.fillRect(r.x, r.y, r.width, r.height);

			myFB.draw(g);
			myCGB.draw(g);
			super.paint(g);
		}

		//Stops the applet.
	public void destroy()
		{ stop(); }
	}//end class
////////////////////////////////////////////////////////////////////////////////
