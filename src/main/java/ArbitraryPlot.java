import com.quatetia.mathapplet.DoublePoint;
import com.quatetia.mathapplet.DrawnIntegreApplet;
import com.quatetia.mathapplet.Function;
import com.quatetia.mathapplet.IntegreApplet;
import com.javathings.math.Eval;
import com.javathings.math.cannotConvertException;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class ArbitraryPlot extends DrawnIntegreApplet
{
	protected Button goButton = null;
	protected Dimension INPUT_SIZE = null;
	protected Function arbitraryFunction = null;
	protected String arbitraryLabel = "f(x) = ";
	protected String arbitraryString = "";
	protected TextField arbitraryTextField = null;

/**
  * The behavior of this applet.
  *
  */
  public void actionPerformed(ActionEvent e)
  {
		// Only the Go button stores the typed text; any other action just repaints with the
		// previous expression.
		if (e.getActionCommand().equals("go"))
		{
			setArbitraryString(arbitraryTextField.getText());
		}
    repaint();
	}

/**
  * Retrieves the string that will be evaluated for this applet.
  */
	protected String getArbitraryString()
	{
		return arbitraryString;
	}

/**
  * Initializes this applet.
  *
  * @see IntegreApplet#init
  */
  public void init()
  {
		//initialize all the parent stuff
		super.init();

		//initialize the input-space where user will enter the function
		INPUT_SIZE = new Dimension(DRAW_SIZE.width, 18);
		// The text field and button take the bottom 18 pixels, so the plotting area shrinks by
		// that much before the board is sized.
		DRAW_SIZE.height -= INPUT_SIZE.height;

		//initialize all the applet-specific stuff
		appletInfo =
			"ArbitraryPlot applet -- This applet allows the user to plot any mathematical function over the intervals x,y=[-10, 10].\n" +
			"Written by Example Graph Software.";

		//initialize the size of the graphing board as a whole
		myCGBLocation.move(-10, -10);
		myCGBSize.move(20, 20);
		myCGBSpacingGL.move(1, 1);

		//initialize the graphing board specifics
		myCGB.setLocation(myCGBLocation);
		myCGB.setSize(myCGBSize);
		myCGB.enableArrowHeadDisplay(false);
		myCGB.enableAxesDisplay(true);
		myCGB.enableGridLineDisplay(true);
		myCGB.setGridLineColor(new Color(225, 225, 225));
		myCGB.setGridLineSpacing(myCGBSpacingGL);
		myCGB.enableTickMarkDisplay(false);

		//make sure the frame will make the border look nice
		myFBLocation = myCGBLocation.minus(myCGBSpacingGL);
		// The frame is one grid spacing larger on every side, so with a board at (-10,-10) of size
		// 20 and spacing 1 the frame runs from -11 with size 22.
		myFBSize =
			myCGBSize.plus(
				2 * (myCGBLocation.x - myFBLocation.x),
				2 * (myCGBLocation.y - myFBLocation.y));
		myFB.setLocation(myFBLocation);
		myFB.setSize(myFBSize);

		//make sure the whole screen is filled up with useful stuff
		cropBottomLeft.move(myCGBLocation);
		cropTopRight = myCGBLocation.plus(myCGBSize);

		//finish up the whole graphing board
		optimizeResolution();
		broadcastResolution();

		//be sure to include translation, we are going to graph with the real numbers
		setTranslation(new DoublePoint(-myFBLocation.x, -(myFBLocation.y + myFBSize.y)));

		//create the function to use
		arbitraryFunction = new Function()
		{
			protected Eval myEval = new Eval();
			protected Hashtable myHashtable = new Hashtable(1);
			// Evaluates the current text at absc each time, so a new entry takes effect on the
			// next repaint without rebuilding the function.
			public double evaluateAt(double absc)
			{
				// Stays NaN when the text cannot be evaluated, which leaves that point of the
				// curve undrawn instead of failing the paint.
				double temp = Double.NaN;
				myHashtable.put("x", (((Double) (new Double(absc))).toString()));
				try
				{
					temp = myEval.eval(getArbitraryString(), myHashtable);
				}
				catch (cannotConvertException cce)
				{
					//have to have this here
				}
				return temp;
			};
		};

		String goString = "Go!";
		Dimension sizeGoButton =
			new Dimension(offScreenFontMetrics.stringWidth(goString) + 10, INPUT_SIZE.height);//calculate size of the evaluating button
		Dimension sizeArbitraryTextField = new Dimension(200, INPUT_SIZE.height);//size of text field

		//ready-to-go the text field
		arbitraryTextField = new TextField();
		// Centres the text field and button together, shifted right by half the label width so the
		// label drawn to its left also fits.
		arbitraryTextField.setBounds(
			(DRAW_SIZE.width
				- (sizeArbitraryTextField.width
				+ sizeGoButton.width)
				+ offScreenFontMetrics.stringWidth(arbitraryLabel)) / 2,
			DRAW_SIZE.height,
			sizeArbitraryTextField.width,
			INPUT_SIZE.height);
		add(arbitraryTextField);

		//ready-to-go the button
		goButton = new Button(goString);
		goButton.setActionCommand("go");
		goButton.addActionListener(this);
		goButton.setBounds(
			arbitraryTextField.getLocation().x + arbitraryTextField.getSize().width + 10,
			DRAW_SIZE.height,
			sizeGoButton.width,
			INPUT_SIZE.height);
		add(goButton);
	}



/**
  * Paint this plot onto the applet.
  *
  */
	public void paint(Graphics g)
	{
		//make sure that we can draw
		if (!okToDraw())
			return;

		//paint over all the necessary stuff
		super.paint(offScreenGraphics);

		//draw the label for the textbox
		offScreenGraphics.setColor(labelColor);
		// The label is right-aligned against the text field's left edge, so moving the field moves
		// the label with it.
		int xString =
			arbitraryTextField.getLocation().x - offScreenFontMetrics.stringWidth(arbitraryLabel);
		offScreenGraphics.drawString(
			arbitraryLabel,
			xString,
			DRAW_SIZE.height + offScreenFontMetrics.getHeight());

		//draw the real graph
		offScreenGraphics.setColor(Color.blue);
		drawCurve(offScreenGraphics, arbitraryFunction);

		//paint over the applet with the graphics-object
		g.drawImage(offScreenImage, 0, 0, this);
	}

/**
  * Set the string that will be evaluated for this applet.
  */
	protected void setArbitraryString(String incomingArbitraryString)
	{
		arbitraryString = incomingArbitraryString;
	}
}
