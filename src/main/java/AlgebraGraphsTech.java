/*
 * Builds a TeX description of the user's chosen points and line and hands it to a techexplorer
 * renderer whenever the applet's state changes. updateTechexplorer is the single rendering path:
 * it first derives rise, run, slope and y-intercept from pointOne and pointTwo, then the current
 * mode picks which block of TeX to assemble. The overridden applet and event methods let the
 * superclass update its state, then call updateTechexplorer so the rendered text follows every
 * change. myTEPlugin must be set through setPluginNS or setControlIE before anything renders;
 * until then each update prints a warning and returns.
 */
import com.quatetia.mathapplet.DoublePoint;
import com.quatetia.mathapplet.IntegreApplet;
import com.quatetia.statictools.Precision;

import ibm.techexplorer.axtchexp.AxTchExpRaw;
import ibm.techexplorer.control.techexplorerControl;
import ibm.techexplorer.techexplorer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

/**
 *  This Applet is used for displaying a user-defined line and its properties.
 *  Output is rendered via techexplorer.
 *
 * @see       AlgebraGraphs
 */
public class AlgebraGraphsTech extends AlgebraGraphs {
    /** Must be set via setPluginNS(<em>techexplorer</em>)
     *  or setControlIE(<em>AxTchExpRaw</em>). */
	protected techexplorer myTEPlugin = null;

	/***** inherited methods:  ************************************************/
	/**
	 * Called when the applet is stopped.
	 */
	public void stop() { }
	/*************************************************************************/

    /**
     * 	Updates techexplorer() to reflect the most recent user set or changed
     * 	information.
     */
    protected void updateTechexplorer() {
    	// Every overridden callback reaches this point, including start and init-driven events, so
    	// a missing plugin is reported rather than failing with a NullPointerException on the
    	// final reloadFromTeXString call.
    	if (myTEPlugin == null) {
    		System.err.println(
    				"I believe you forgot to call setPluginNS() or " +
					"setControlIE().");
    		return;
    	}
		// General use variables
		String blackName = "black";
    	String blueName  = "blue";
    	// The page colour is taken from BLANK_COLOR so the rendered area's background follows the
    	// applet's blank colour.
    	String white     = IntegreApplet.toTeXColor(BLANK_COLOR);
		String preamble = "\\definecolor{mycolor}{rgb}{"+white+"}"+
			"\\pagecolor{mycolor}";
		// Opens a display-math array with right, centre and left columns whose gaps are pulled in
		// with negative spacing; rows written as "lhs&=&rhs\\" then line up on their relation
		// symbol, and every branch using this must close it with \end{array}$$.
		String arrayStart = preamble + "$$\\begin{array}{r@{\\quad\\!\\!\\!}"+
			"c@{\\quad\\!\\!\\!}l}";

        // Algebraic variable initializations:
        double a              = 1.0;
        // These defaults are only replaced when both points exist; every mode that reads them
        // first checks both points for null.
        double b              = a;
        double c              = a;
        double yIntercept     = 0.0;
        String   slopeFinalStr = "";
        String interceptFinalStr = "";

        // Initialization of points (if they exist)
      if (pointOne != null && pointTwo != null) {
		// Algebraic variable assignments
		double rise  = pointTwo.y - pointOne.y;
		double run   = pointTwo.x - pointOne.x;
		// A vertical line (run of zero) leaves the slope undefined, so no division is done; the
		// slope-intercept, point-slope and inequality modes test pointOne.x == pointTwo.x and never
		// print the slope in that case.
		double slope = (run==0.0 ?Double.NaN :
			rise/run);
		// The intercept follows from y = m x + b at pointOne, b = y1 - m x1; for (1,2) and (3,6),
		// rise 4 and run 2 give slope 2 and b = 2 - 2*1 = 0.
		yIntercept   =(Double.isNaN(slope) ?Double.NaN : pointOne.y - slope*pointOne.x);

		// Formulations for algebraic strings.
		 slopeFinalStr =
			"{\\color{" + blueName +
			"}\\frac{" +
			Integer.toString((int) rise) +
			"}{" +
			Integer.toString((int) run) +
			"}}";
		 	// The slope string shows the unreduced fraction of the int-truncated rise and run, so
		 	// (1,2) to (3,6) prints \frac{4}{2}, while the intercept is printed as a decimal.
		 	interceptFinalStr =
			 "{\\color{" + blueName + "}"+
				 Double.toString(Precision.clean(4,yIntercept)) +"}";
      } // ends if points exist
		// Building TeX
		String tex = "";
		// The mode selects the view; the inequality mode also covers an equation. Any other mode
		// describes pointOne relative to the axes.
		switch(getMode()) {
		// Shows the distance formula, then the formula with the coordinates put in, then the
		// numeric result; for (1,2) and (4,6) the last row is sqrt(9+16) = 5.0.
		case DISTANCE:
			// Prepare Pythagorean Theorem information
			if (pointOne==null) {
				tex = preamble+"\\centering Please choose two points\\ldots";
			} else if (pointTwo==null) {
					tex =
					 preamble + "\\centering Please choose another point\\ldots";
			} else {
				tex += arrayStart+
					"\\text{Distance}&=&\\sqrt{({\\color{"+blueName+
					"}x_2}-{\\color{"+blueName+"}x_1})^2+({\\color{"+blueName+
					"}y_2}-{\\color{"+blueName+"}y_1})^2}\\\\";
				tex += "&=&\\sqrt{({\\color{"+blueName+"}"+
					Integer.toString((int)pointTwo.x)+"}-";
				// A negative subtracted coordinate is wrapped in parentheses so the line reads,
				// for example, 4-(-3) rather than 4--3; the same pattern repeats for y and in the
				// midpoint and point-slope views.
				if (pointOne.x<0) {
					tex += "({\\color{"+blueName+"}"+
						Integer.toString((int)pointOne.x)+"}))^2+({\\color{"+
						blueName+"}"+Integer.toString((int)pointTwo.y)+"}-";
				} else {
					tex += "{\\color{" + blueName +"}"+
						Integer.toString((int)pointOne.x)+"})^2+({\\color{"+
						blueName+"}"+Integer.toString((int)pointTwo.y)+"}-";
				}
				if (pointOne.y<0) {
					tex += "({\\color{"+blueName+"}"+
						Integer.toString((int)pointOne.y)+"}))^2}\\\\";
				} else {
					tex += "{\\color{"+blueName+"}"+
						Integer.toString((int)pointOne.y)+"})^2}\\\\";
				}
    			// Produce Pythagorean Theorem information
				double dist = Math.sqrt(Math.pow(pointTwo.x-pointOne.x,2)+
					Math.pow(pointTwo.y-pointOne.y,2));
				// The displayed substitution uses int-truncated coordinates, but the result is
				// computed from the full double values.
				tex += "&=&{\\color{"+blueName+"}"+
					Double.toString(Precision.clean(4,dist)) + "}";
				tex += "\\end{array}$$";
			}
			break;
		// With (1,2) and (4,6) the final row shows (2.5,4.0), since the midpoint averages the
		// double coordinates before printing.
		case MIDPOINT:
			// Prepare midpoint information
			if (pointOne==null) {
				tex = preamble+"\\centering Please choose two points\\ldots";
			} else if (pointTwo==null) {
					tex =
					 preamble + "\\centering Please choose another point\\ldots";
			} else {
				tex = arrayStart+
					"\\text{Midpoint}&=&(\\frac{{\\color{"+blueName+"}x_1}+{"+
					"\\color{"+blueName+"}x_2}}{2}, \\frac{{\\color{"+blueName+
					"}y_1}+{\\color{"+blueName+"}y_2}}{2})\\\\";
				tex+="&=&(\\frac{{\\color{"+blueName+"}"+
					Integer.toString((int)pointOne.x)+"}+";
				// Here the second point's coordinates are the ones added, so they get the
				// parentheses when negative.
				if (pointTwo.x<0) {
					tex += "({\\color{"+blueName+"}"+
						Integer.toString((int)pointTwo.x)+"})}{2}, \\frac{{"+
						"\\color{"+blueName+"}"+Integer.toString(
							(int)pointOne.y)+"}+";
				} else {
					tex += "{\\color{"+blueName+"}"+
						Integer.toString((int)pointTwo.x)+"}}{2}, \\frac{{"+
						"\\color{"+blueName+"}"+Integer.toString(
							(int)pointOne.y)+"}+";
				}
				if (pointTwo.y<0) {
					tex += "({\\color{"+blueName+"}"+
						Integer.toString((int)pointTwo.y)+"})}{2})\\\\";
				} else {
					tex += "{\\color{"+blueName+"}"+
						Integer.toString((int)pointTwo.y)+"}}{2})\\\\";
				}
				// Produce midpoint information
				DoublePoint mp=new DoublePoint((pointOne.x+pointTwo.x)/2,
					(pointOne.y+pointTwo.y)/2);
				tex += "&=&({\\color{"+blueName+"}"+
					Double.toString(Precision.clean(3,mp.x))+"},{"+
					"\\color{"+blueName+"}"+
					Double.toString(Precision.clean(3,mp.y))+"})\\end{array}"+
					"$$";
			}
			break;
		case SLOPE_INTERCEPT:
			// Prepare slope-intercept information
			if (pointOne == null) {
				tex =
					preamble+"\\centering Please choose two points\\ldots";
			} else if (pointTwo==null) {
					tex =
					 preamble + "\\centering Please choose another point\\ldots";
			} else {
				// Two points with equal x give a vertical line, so only x = x1 is shown instead of
				// the slope-intercept form.
				if (pointOne.x==pointTwo.x) {
					tex += arrayStart+"x&=&{\\color{"+blueName+"}"+
						"x_1}\\\\"+"&=&"+Integer.toString((int)pointOne.x)+
						"\\end{array}$$";
				} else {
					tex += arrayStart+"y&=&{\\color{"+blueName+"}m}x+{\\color"+
						"{"+blueName+"}b}\\\\";
					tex+=" &=&"+slopeFinalStr+"x+";
					// A negative intercept is parenthesized after the plus sign, giving for
					// example 2x+(-3).
					if (yIntercept<0) {
						tex+="("+interceptFinalStr+")\\\\";
					} else {
						tex+=interceptFinalStr+"\\\\";
					}
					tex+="\\text{slope}&=&{\\color{"+blueName+"}m}="+
						slopeFinalStr+"\\\\";
					tex+="\\text{y-intercept}&=&{\\color{"+blueName+"}b}="+
						interceptFinalStr+"\\end{array}$$";
				}
			}
			break;
		// Point-slope form is written around pointOne; the message below asks for only one point,
		// so pointOne and pointTwo are expected to be set together.
		case POINT_SLOPE:
			// Prepare point-slope information
			if (pointOne == null) {
				tex =
					preamble+"\\centering Please choose a point\\ldots";
			} else if (pointTwo == null) {
				// Sanity Check:
				System.err.println("Warning: pointTwo was not assigned "+
				"simultaneously with pointOne.");
				// With only pointOne set, just the preamble is sent, which renders an empty
				// coloured page.
				tex = preamble;
			} else {
				if (pointOne.x == pointTwo.x) {
					tex += arrayStart+"x&=&{\\color{"+blueName+"}x_1}\\\\";
					tex += "x&=&{\\color{"+blueName+"}"+
						Integer.toString((int)pointOne.x)+"}";
					tex +=
  "\\end{array}$$You may modify the slope by dragging the mouse.";
				} else {
					tex += arrayStart+"y-{\\color{"+blueName+"}y_1}&=&"+
						"{\\color{"+blueName+"}m}(x-{\\color{"+blueName+"}"+
						"x_1})\\\\";
					if (pointOne.y<0) {
						tex+="y - ({\\color{"+blueName+"}"+
							Integer.toString((int)pointOne.y)+"})&=&"+
							slopeFinalStr;
					} else {
						tex+="y - {\\color{"+blueName+"}"+
							Integer.toString((int)pointOne.y)+"}&=&"+
							slopeFinalStr;
					}
					// The x term mirrors the y term: negative x1 is parenthesized inside x - ( ...
					// ).
					if (pointOne.x<0) {
						tex +="(x - ({\\color{"+blueName+"}"+
							Integer.toString((int)pointOne.x)+"}))";
					} else {
						tex +="(x - {\\color{"+blueName+"}"+
							Integer.toString((int)pointOne.x)+"})";
					}
					tex +=
						"\\end{array}$$You may modify the slope by dragging"+
						" the mouse.";
				}
			}
			break;
		case INEQUALITY:
			// Prepare line equation (or inequality) information
			if (pointOne == null) {
				tex =
					preamble+"\\centering Please choose two points\\ldots";
			} else if (pointTwo==null) {
				tex = preamble+"\\centering Please choose another"+
				" point\\ldots";
			} else {
				if (pointOne.x==pointTwo.x) {
					tex +=arrayStart+"x&=&{\\color{"+blueName+"}"+
						Integer.toString((int)pointOne.x)+"}\\\\";
				 	tex+= "\\multicolumn{3}{l}{\\color{red}\\text{$y$ is not a"+
						" function of $x$}}\\end{array}$$";
				} else {
					// The selected operator label is mapped to its TeX relation; if it matches
					// none of the five buttons, the label text itself is put into the array
					// unchanged.
					String type = getOperatorString();
					if (type.equals(equalTo.getLabel())) {
						type = "=";
					} else if (type.equals(
					  greaterThan.getLabel())) {
						type = ">";
					} else if (type.equals(
					  greaterThanOrEqual.getLabel())) {
						type = "\\geq";
					} else if (type.equals(
					  lessThan.getLabel())) {
						type = "<";
					} else if (type.equals(
					  lessThanOrEqual.getLabel())) {
						type = "\\leq";
					}
					// The relation symbol sits in the middle column in place of the equals sign,
					// so the general and substituted rows stay aligned for any operator.
					tex += arrayStart+"y&"+type+"&{\\color{"+
						blueName+"} m}x+{\\color{"+blueName+"} b}\\\\";
					tex+= "y&"+type+"&"+slopeFinalStr+"x+";
					if (yIntercept<0) {
						tex+="("+interceptFinalStr+")";
					} else {
						tex+=interceptFinalStr;
					}
					tex+=
					 "\\end{array}$$You may change the type of equivalency "+
					 "by using the radio buttons provided.";
				}
			}
			break;
		// Any other mode describes where pointOne lies relative to the drawn axes, using
		// whole-unit distances from the drawn origin.
		default:
			if (pointOne == null) {
				tex=preamble+"\\centering Please choose a point\\ldots";
			} else {
				// swapXY is applied to the returned origin before any comparison, and all
				// comparisons and distances use the swapped point.
				DoublePoint O=myCGB.getDrawnOrigin();
				O.swapXY();
				String xComp = "";
				String yComp = "";
				tex = preamble+"\\color{"+blackName+"}";
				String R = "red";
				// The outer test puts the point below, on or above the X-axis and the inner test
				// puts it left of, on or right of the Y-axis, giving nine messages; for example
				// pointOne (3,-2) with origin (0,0) reads 3 units to the right of the Y-Axis and 2
				// units below the X-Axis.
				if (pointOne.y<O.y) {
					if (pointOne.x<O.x) {
						// Absolute differences are truncated to int, so a distance of 2.7 prints
						// as 2.
						xComp = Integer.toString((int)Math.abs(pointOne.x-O.x));
						yComp = Integer.toString((int)Math.abs(pointOne.y-O.y));
						tex +=
							"The selected point is {\\color{"+R+"}"+
							xComp+"} units to the left of the Y-Axis, "+
							"and {\\color{"+R+"}"+yComp+"} units below the "+
							"X-Axis.";
					} else if (pointOne.x == O.x) {
						yComp = Integer.toString((int)Math.abs(pointOne.y-O.y));
						tex +=
							"The selected point is {\\color{"+R+"}on} the Y-Axis"+
							" and {\\color{"+R+"}"+yComp+"} units below the "+
							"X-Axis.";
					} else {
						xComp = Integer.toString((int)Math.abs(pointOne.x-O.x));
						yComp = Integer.toString((int)Math.abs(pointOne.y-O.y));
						tex +=
							"The selected point is {\\color{"+R+"}"+xComp+
							"} units to the right of the Y-Axis, "+
							"and {\\color{"+R+"}"+yComp+"} units below the X-Axis.";
					}
				} else if (pointOne.y == O.y) {
					if (pointOne.x<O.x) {
						xComp = Integer.toString((int)Math.abs(pointOne.x-O.x));
						tex +=
							"The selected point is {\\color{"+R+"}"+xComp+
							"} units to the left of the Y-Axis, "+
							"and {\\color{"+R+"}on} the X-Axis.";
					} else if (pointOne.x == O.x) {
						xComp = Integer.toString((int)Math.abs(pointOne.x-O.x));
						tex +=
							"The selected point is {\\color{"+R+"}on} the Origin."
							;
					} else {
						xComp = Integer.toString((int)Math.abs(pointOne.x-O.x));
						tex +=
							"The selected point is {\\color{"+R+"}"+xComp+
							"} units to the right of the Y-Axis, "+
							"and {\\color{"+R+"}on} the X-Axis.";
					}
				} else {
					if (pointOne.x<O.x) {
						xComp = Integer.toString((int)Math.abs(pointOne.x-O.x));
						yComp = Integer.toString((int)Math.abs(pointOne.y-O.y));
						tex +=
							"The selected point is {\\color{"+R+"}"+xComp+
							"} units to the left of the Y-Axis, "+
							"and {\\color{"+R+"}"+yComp+"} units above the X-Axis."
							;
					} else if (pointOne.x == O.x) {
						yComp = Integer.toString((int)Math.abs(pointOne.y-O.y));
						tex +=
							"The selected point is {\\color{"+R+"}on} the Y-Axis"+
							" and {\\color{"+R+"}"+yComp+"} units above the X-Axis."
							;
					} else {
						xComp = Integer.toString((int)Math.abs(pointOne.x-O.x));
						yComp = Integer.toString((int)Math.abs(pointOne.y-O.y));
						tex +=
							"The selected point is {\\color{"+R+"}"+xComp+
							"} units to the right of the Y-Axis, "+
							"and {\\color{"+R+"}"+yComp+"} units above the X-Axis."
							;
					}
				}
			}
			break;
		}

		// Write to techexplorer
		myTEPlugin.reloadFromTeXString("\\\\\n"+tex);
	}

	/***** inherited methods:  ************************************************/
	/**
     *  Sets the first point upon the line.
     * @param  startingPoint                       The starting point of the line.
     */
    protected void setPointOne(DoublePoint startingPoint) {
	  // The superclass stores the point first so the render reads the new value; setPointTwo and
	  // the event handlers below follow the same order.
	  super.setPointOne(startingPoint);
	  updateTechexplorer();
    }
	public void itemStateChanged(ItemEvent e) {
		super.itemStateChanged(e);
		updateTechexplorer();
	}
	/**
	 * stop is empty here, so destroy does nothing further.
	 */
	public void destroy() {
		stop();
	}
	/*************************************************************************/

    /**
     * Set the component that will act as the techexplorer control.
     *
     * @param  plugin - the control wrapped in a techexplorerControl
     */
    public void setControlIE(AxTchExpRaw plugin) {
    	// A null argument fails instanceof, leaving myTEPlugin unchanged, so the following update
    	// prints the warning if no plugin was set before.
    	if (plugin instanceof AxTchExpRaw) {
    		// The raw ActiveX control is wrapped in techexplorerControl so it can be used through
    		// the same techexplorer reference as the plug-in passed to setPluginNS.
    		myTEPlugin = new techexplorerControl(plugin);
    	}
    	updateTechexplorer();
    }
	/***** inherited methods:  ************************************************/
	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);
		updateTechexplorer();
	}
	public void start() {
		super.start();
		updateTechexplorer();
	}
	/**
	 * Draws nothing, since the text output goes through techexplorer rather than Graphics.
	 */
	protected void drawText(Graphics g) { }
	protected void setPointTwo(DoublePoint secondPoint) {
		super.setPointTwo(secondPoint);
		updateTechexplorer();
	}
	/*************************************************************************/

	/***** inherited methods:  ************************************************/
	/**
	 * Initializes the applet.  You never need to call this directly; it is
	 * called automatically by the system once the applet is created.
	 */
	public void init() {
		// The superclass lays out components first; the code after it moves the text area's height
		// into the drawing area.
		super.init();
		// Display some useful information about this class.
		appletInfo		  =
			"AlgebraGraphsTech by Integre Technical Publishing Company, Inc.\n"+
			"This Applet is used for displaying a user-defined line "+
			"and its properties.\nOutput is rendered via techexplorer.\n";

		// Readjust components after super.init() does.
		DRAW_SIZE.height += TEXT_SIZE.height;
		// With the text area given zero size, the clear and operator buttons are moved to one
		// pixel below the enlarged drawing area, keeping their x positions.
		TEXT_SIZE			   = new Dimension (0,0);
		clearButton.setLocation(
			clearButton.getLocation().x, DRAW_SIZE.height+1);
		equalTo.setLocation(equalTo.getLocation().x, DRAW_SIZE.height+1);
		greaterThan.setLocation(
			greaterThan.getLocation().x, DRAW_SIZE.height+1);
		greaterThanOrEqual.setLocation(
			greaterThanOrEqual.getLocation().x, DRAW_SIZE.height+1);
		lessThan.setLocation(lessThan.getLocation().x, DRAW_SIZE.height+1);
		lessThanOrEqual.setLocation(
			lessThanOrEqual.getLocation().x, DRAW_SIZE.height+1);
		// Optimizes resolution for system and broadcasts to Applet skeleton.
		optimizeResolution();
		broadcastResolution();

	} // Ends init method.
	/*************************************************************************/

	/**
	 * Sets the techexplorer plugin to be used. Use this if you simply use
	 * a reference to a new techexplorer.
	 */
	public void setPluginNS(techexplorer myTEPlugin) {
		// A null argument fails instanceof, so the current plugin is kept, and the update still
		// runs to render with it or warn.
		if (myTEPlugin instanceof techexplorer) {
			this.myTEPlugin = myTEPlugin;
		}
	updateTechexplorer();
	}
}
