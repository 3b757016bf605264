/*
 * Applet that plots two expressions of x, an expected one and a user one, on a Cartesian grid
 * provided by its parent class, and can test whether they agree. init reads the expressions, the
 * plotted area and the grid spacing from applet parameters, then sets up the grid, a wider
 * frame-buffer area, the clip box and the screen translation, and wraps each expression in a
 * Function. Both Functions read the current strings through the getters on every evaluation, so
 * the setters only need a repaint. paint draws the parent's content and both curves into the
 * offscreen image before copying it to the screen.
 */
import com.quatetia.mathapplet.DoublePoint;
import com.quatetia.mathapplet.DrawnIntegreApplet;
import com.quatetia.mathapplet.Function;
import com.javathings.math.Eval;
import com.javathings.math.cannotConvertException;

import java.awt.Color;
import java.awt.Graphics;

public class StaticGraph extends DrawnIntegreApplet {

	protected Color idealColor = Color.blue;
	protected Color userColor  = Color.red;
	protected Eval myEval = null;
	protected Function idealFunction = null;
	protected Function userFunction  = null;
	protected String idealString = null;
	protected String userString  = null;
	/**
	 * Chooses drawQuickCurve over drawCurve; set from the "quick" parameter.
	 */
	protected boolean drawQuick  = false;

	public void paint(Graphics g)
	{
		if (!okToDraw())
			return; // Exit if the true size has not been computed yet
				// Necessary for the graph paper box

		super.paint(offScreenGraphics);

		// The parent has already drawn into the offscreen context, so the curves land on top of
		// it; the ideal curve goes first and the user curve overwrites it where they cross.
		offScreenGraphics.setColor(idealColor);
		if (drawQuick)
		{
			drawQuickCurve(offScreenGraphics, idealFunction);
			offScreenGraphics.setColor(userColor);
			drawQuickCurve(offScreenGraphics, userFunction);
		}
		else
		{
			drawCurve(offScreenGraphics, idealFunction);
			offScreenGraphics.setColor(userColor);
			drawCurve(offScreenGraphics, userFunction);
		}

		g.drawImage(offScreenImage, 0, 0, this);
	}

	public String getIdealString()
	{return idealString;}
	public String getUserString()
	{return userString;}

	// ********************
	// *                   U S E R' S   V I E W   P O I N T
	// ********************

	// Setters are required to update the display
	public void setIdealString(String s)
	{

		idealString = s;
		repaint();
	}
	public void setUserString(String s)
	{
		userString = s;
		repaint();
	}

	protected Object acquireParameter(String parameterTag)
	{
		Object returnValue = null;
		String tempString = null;

		// A missing or empty value becomes the string "NaN"; for "quick" this leaves drawQuick
		// false.
		if (parameterTag.equals("ideal") ||
				(parameterTag.equals("user")) ||
			(parameterTag.equals("quick")))
			// inherit function expressions from the html source
		{
			tempString = getParameter(parameterTag);
			if (tempString != null && !tempString.equals(""))
				returnValue = tempString;
			else
				returnValue = "NaN";
		}
		else if (parameterTag.equals("location"))
		{
			// The third argument gives (-10, -10) as the default corner; "size" and "spacing" pass
			// (20, 20) and (1, 1) the same way. Any other tag returns null.
			returnValue = (DoublePoint.toDoublePoint(getParameter("graph_x"),
				getParameter("graph_y"), new DoublePoint(-10.0, -10.0)));
		}
		else if (parameterTag.equals("size"))
		{
			returnValue = (DoublePoint.toDoublePoint(getParameter("graph_width"),
				getParameter("graph_height"), new DoublePoint(20.0, 20.0)));
		}
		else if (parameterTag.equals("spacing"))
			// distance between graph lines in the x and y directions
		{
			returnValue = (DoublePoint.toDoublePoint(getParameter("grid_x"),
				getParameter("grid_y"), new DoublePoint(1.0, 1.0)));
		}
		return returnValue;
	}

	public void init()
	{
		// Must run first: the new parameterInfo table copies its first two rows from the one the
		// parent set up.
		super.init();
		appletInfo = "StaticGraph applet -- " +
			"This applet is used to display at most two mathematical " +
			"functions on one CartesianGB instance.  The functions are " +
			"both passed as parameters.\nWritten by Sample Graphing " +
			"Works.";
		parameterInfo = new String[][]
		{
			parameterInfo[0],
			parameterInfo[1],
		{
			"ideal", "String", "A mathematical expression representing " +
				"the left side of an equation.  This function is considered " +
				"to be the correct answer."
		},
		{
			"user", "String", "A mathematical expression representing " +
				"the left side of an equation.  This function is considered " +
				"to be a user-defined solution."
		},
		{
			"graph_x", "double", "An x-coordinate value at which the graph " +
				"will begin (left)."
		},
		{
			"graph_y", "double", "A y-coordinate value at which the graph " +
				"will begin (bottom)."
		},
		{
			"graph_width", "double", "A horizontal distance that the graph " +
				"will cover."
		},
		{
			"graph_height", "double", "A vertical distance that the graph " +
				"will cover."
		},
		{
			"grid_x", "double", "The horizontal distance between " +
				"vertical grid lines."
		},
		{
			"grid_y", "double", "The vertical distance between " +
				"horizontal grid lines."
		}
		};

		idealString = (String) acquireParameter("ideal");
		userString = (String) acquireParameter("user");
		// Only the exact text "true" turns quick drawing on.
		drawQuick = ( ((String) acquireParameter("quick")).equals("true") );

		myCGBLocation.move((DoublePoint) acquireParameter("location"));
		myCGBSize.move((DoublePoint) acquireParameter("size"));
		myCGBSpacingGL.move((DoublePoint) acquireParameter("spacing"));
		myCGB.setLocation(myCGBLocation);
		myCGB.setSize(myCGBSize);
		myCGB.enableArrowHeadDisplay(false);
		myCGB.enableAxesDisplay(true);
		myCGB.enableGridLineDisplay(true);
		myCGB.setGridLineColor(new Color(225, 225, 225));
		myCGB.setGridLineSpacing(myCGBSpacingGL);
		myCGB.enableTickMarkDisplay(false);

		// The "frame buffer" = cgb + a buffer area
		myFBLocation = myCGBLocation.minus(myCGBSpacingGL);
		// The frame buffer is the graph grown by one grid spacing on every side; with the defaults
		// it starts at (-11, -11) and measures 22 × 22.
		myFBSize = myCGBSize.plus(2*(myCGBLocation.x - myFBLocation.x),
			2*(myCGBLocation.y - myFBLocation.y));
		myFB.setLocation(myFBLocation);
		myFB.setSize(myFBSize);

		// *** CLIP GROUP BOX ***
		// (See DrawnIntegreApplet.java)

		cropBottomLeft.move(myCGBLocation);
		// The clip box covers exactly the graph, from (-10, -10) to (10, 10) with the defaults.
		cropTopRight = myCGBLocation.plus(myCGBSize);

		myEval = new Eval();
		idealFunction =  new Function()
		{
			public double evaluateAt(double xValue)
			{
				// Stays NaN when the expression cannot be converted, so a bad expression yields
				// NaN points instead of an exception.
				double returnValue = Double.NaN;
				try
				{
					// The x value is passed as a text assignment together with the expression
					// string.
					returnValue= myEval.eval(getIdealString(), "x="+xValue);
				}
				catch(cannotConvertException e){}
				return returnValue;
			}
		};
		userFunction =  new Function()
		{
			public double evaluateAt(double xValue)
			{
				double returnValue = Double.NaN;
				try
				{
					returnValue= myEval.eval(getUserString(), "x="+xValue);
				}
				catch(cannotConvertException e){}
				return returnValue;
			}
		};

		optimizeResolution();
		broadcastResolution();

		// The translation is minus the frame buffer's left edge and minus its top edge (bottom
		// plus height); with the defaults that is (11, -11).
		setTranslation(new DoublePoint(-myFBLocation.x,
			-(myFBLocation.y + myFBSize.y)));
	}

	public boolean isEquivalent()
	{	// compare two functions over the range of the CGB
		// Compares across the graph's x range, stepping by a quarter of the grid spacing; with the
		// defaults that is from -10 to 10 in steps of 0.25.
		return idealFunction.equalsOverInterval(userFunction,
			myCGBLocation.x, myCGBLocation.x + myCGBSize.x, myCGBSpacingGL.x/4);
	}
}
