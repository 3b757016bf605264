import com.quatetia.mathapplet.DoublePoint;
import com.quatetia.mathapplet.DrawnIntegreApplet;
import com.quatetia.mathapplet.Function;
import com.javathings.math.Eval;
import com.javathings.math.cannotConvertException;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class ArbitraryPlot extends DrawnIntegreApplet {

	// TextFields, AWT components, etc.
	protected Button goButton = null;
	protected Dimension INPUT_SIZE = null;
	protected Function arbitraryFunction = null;
	protected String arbitraryLabel = "f(x) = ";
	protected String arbitraryString = "";
	protected TextField arbitraryTextField = null;

	/**  Takes the text field's expression when "Go!" is pressed and repaints.
	 */
	public void actionPerformed(ActionEvent Ae) {
		// Only the "go" command updates the expression; any other action still triggers a repaint.
		if (Ae.getActionCommand().equals("go"))
			setArbitraryString(arbitraryTextField.getText());
		repaint(); //Set flag for repainting and let Java do the dirty work. ;)
	}

	/**  This method returns the string for the arbitrary function.
	 */
	protected String getArbitraryString() {return arbitraryString;}
	
	/** Init overrides DrawnIntegre method to create custom interface components. */   
	public void init() {
		super.init();
		
		INPUT_SIZE = new Dimension(DRAW_SIZE.width,18);
		// The drawing area gives up 18 pixels at the bottom for the input row; the text field and
		// button are placed starting at this reduced height.
		DRAW_SIZE.height -= INPUT_SIZE.height;
		
		appletInfo =
			"ArbitraryPlot applet -- This applet allows the user to plot any "+
			"mathematical function over the intervals x,y=[-10, 10].\n"+
			"Written by Sample Software Group."
		;		
		
		// Modify DrawnIntegre's CGB defaults.
		myCGBLocation.move(-10.0,-10.0);
		myCGBSize.move(20.0,20.0);
		myCGBSpacingGL.move(1.0,1.0);
		myCGB.setLocation(myCGBLocation); myCGB.setSize(myCGBSize);   
		myCGB.enableArrowHeadDisplay(false);
		myCGB.enableAxesDisplay(true);
		myCGB.enableGridLineDisplay(true);
		myCGB.setGridLineColor(new Color(225,225,225));
		myCGB.setGridLineSpacing(myCGBSpacingGL); //Representing grid spacing.
		myCGB.enableTickMarkDisplay(false);

		// IntegreCurveGraphicsBuffer -  Match the framebuffer bounds with an additional
		//	boundary equal to gridline spacing.  This provides a frame which
		//	simplifies repainting and redrawing of the pseudo-double-buffered
		//	CurveGraphicsBuffer.
		// NOTE: draw offsets original buffer origin by one extra unit each way due
		//	to this extra frame.
		myFBLocation = myCGBLocation.minus(myCGBSpacingGL);
		// Frame adds one grid spacing on every side, so with location -10 and spacing 1 the frame
		// starts at -11 and its size is 20 + 2*1 = 22 in each direction.
		myFBSize = myCGBSize.plus(2*(myCGBLocation.x - myFBLocation.x),
			2*(myCGBLocation.y - myFBLocation.y));
		myFB.setLocation(myFBLocation);  myFB.setSize(myFBSize);
        
		// Define what portion of the buffer the image should crop to prior to display
		//	(useful for clipping out exterior boundary and offsetting) --  these values
		//	are ALWAYS given in cartesian coordinates (to allow easy rescalling).
		cropBottomLeft.move(myCGBLocation);
		// Crop corners are in cartesian units, so the visible region is exactly the grid bounds,
		// excluding the extra frame.
		cropTopRight = myCGBLocation.plus(myCGBSize);
        
		// Inform the IntegreCurveGraphicsBuffer of its new dimensions.
		optimizeResolution();
		// Must follow the buffer and crop setup so the resolution is computed from the final
		// bounds.
		broadcastResolution();    

		// Define the drawing's translation which is used to map from the bufferImage
		//	coordinate system to cartesian system and crop out unwanted regions.
		// NOTE: S = T (M.P - dDBounds)   TRANSFORMATION MATRIX FOR BUFFER IMAGE
		//  where (S) is a given screen position (raster position),
		//	(M) is the action matrix of the translation,
		//	(P) is the position in the linear subspace of the affine plane,
		//	(dDBounds) is the "downloaded" bounds or total image dimensions downloaded
		//		from the offScreenImageBuffer,
		//	and (T) the resolution of the buffer.
		// SIMPLIFIED BEGINS ...
		// (0) is the position vector for the origin in the new base (translated coords).
		// (b_i) is the set of standard basis vectors in the linear space.
		// (a_i) is the set (a_x, a_y) || a_x = b_x, a_y = -b_y for a cartesian cs.
		// Thus M is the matrix {a_x, a_y, translation}
		// Applying S and T results in the matrix,
		//	{a_x*T_x, a_y*T_y, mo_x - dDBounds.x} ...
		// SIMPLIFIED ENDS.
		setTranslation(new DoublePoint(-myFBLocation.x, -(myFBLocation.y + myFBSize.y)));                

		// Function that evaluates the user-entered expression at x; yields NaN
		//	when the expression cannot be evaluated.
		arbitraryFunction = new Function() {
			protected Eval myEval = new Eval();
			protected Hashtable myHashtable = new Hashtable(1);

			public double evaluateAt(double value) {
				// Stays NaN when the expression cannot be converted, including an empty string, so
				// such points have no numeric value.
				double returnValue = Double.NaN;
				
				// The variable is passed to the evaluator as text, so each call overwrites the
				// single "x" entry before evaluating.
				myHashtable.put("x", String.valueOf(value));
				try {
					// The expression is re-read on every call, so a new string takes effect on the
					// next repaint without rebuilding this function.
					returnValue = myEval.eval(getArbitraryString(),
						myHashtable);
				} catch(cannotConvertException cce) {}				               
				return returnValue;
			}
		};
		                                      
		// INSTANTIATE COMPONENTS ON THE FRAME            
		String buttonLabel = "Go!";
		Dimension buttonSize = new Dimension(
			offScreenFontMetrics.stringWidth(buttonLabel) + 10,
			INPUT_SIZE.height
		);
		Dimension tfSize = new Dimension(200, INPUT_SIZE.height);
		
		arbitraryTextField = new TextField();
		// Centres the field plus button, shifted right by the label width so the label drawn to
		// its left fits inside the centred group.
		arbitraryTextField.setBounds(
			(DRAW_SIZE.width -
				tfSize.width - buttonSize.width +
				offScreenFontMetrics.stringWidth(arbitraryLabel)
			)/2,
			DRAW_SIZE.height,
			tfSize.width,
			INPUT_SIZE.height
		);
		add(arbitraryTextField);		
		goButton = new Button(buttonLabel);
		goButton.setActionCommand("go");
		goButton.addActionListener(this);
		// Button sits 10 pixels to the right of the field, so it must be positioned after the
		// field's bounds are set.
		goButton.setBounds(
			arbitraryTextField.getLocation().x +
				arbitraryTextField.getSize().width + 10,
			DRAW_SIZE.height,
			buttonSize.width,
			INPUT_SIZE.height
		);
		add(goButton);
	}

	/** Draws the label and the curve off-screen, then copies the image to the screen. */
	public void paint(Graphics g) {
		// Skips all drawing until the applet reports it is ready to draw.
		if (!okToDraw()) return;
		// The superclass draws into the off-screen image, so the label and curve are layered on
		// top before the single copy to the screen.
		super.paint(offScreenGraphics);

		// Draw label for textfield
		offScreenGraphics.setColor(labelColor);
		int x = arbitraryTextField.getLocation().x -
			offScreenFontMetrics.stringWidth(arbitraryLabel)
		;        
		offScreenGraphics.drawString(arbitraryLabel, x,
			DRAW_SIZE.height + offScreenFontMetrics.getHeight()
		);
		
		offScreenGraphics.setColor(Color.blue);		
		drawCurve(offScreenGraphics, arbitraryFunction);
		g.drawImage(offScreenImage, 0, 0, this);
	}

	/**  This method allows you to set the arbitrary function via text.
	*/
	protected void setArbitraryString(String arbString) {
		arbitraryString = arbString;
	}
}
