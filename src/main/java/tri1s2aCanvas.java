import java.awt.Color;
import java.awt.Graphics;

/**
*  A derived RealCanvas for drawing our graphical representation of this application model
 */
class tri1s2aCanvas  extends RealCanvas
{
	/**
	 * ResetBounds needs handles, which is assigned only after construction, so the fit waits for
	 * the first paint.
	 */
	boolean bounds_computed = false;
	/**
	*  Structure to store and maintain a group of DraggableHandle objects and process mouse interactions with them.
    */
	public DraggableHandleList handles;
	public double A__x;
	public double A__y;
	public double B__x;
	public double B__y;
	public double C__x;
	public double C__y;
	public double BAC;
	public double BCA;
	public double bacRadians;
	public double bcaRadians;
	public double a;
	public double b;
	public double c;
	public double ABC;
	public double Ax;
	public double Ay;
	public double acDirection;
	public double prevB;

	/** The constructor.  Sets up the initial geometry to illustrate. */
	public tri1s2aCanvas()
	{
		// The initial values are consistent with each other: 45 + 60 + 75 = 180, and the radians
		// are those of 45 and 60 degrees.
		A__x = 4.39249;
		A__y = -9.79529;
		B__x = 11.0742;
		B__y = -1.58594;
		C__x = 16.1367;
		C__y = -8.59049;
		Ax = 4.39249;
		Ay = -9.79529;
		b = 11.8059;
		acDirection = 0.102229;
		BCA = 60;
		BAC = 45;
		prevB = 11.8059;
		a = 8.6425;
		c = 10.5849;
		ABC = 75.0;
		bacRadians = 0.785398;
		bcaRadians = 1.0472;
	}
	/** This method is automatically called whenever the applet
     * display needs to be painted.
     * @param g a Graphics Object to use for all drawing
     */
	public void paint( Graphics g )
	{
		
	    if(!bounds_computed)
		{
			bounds_computed = true;
			ResetBounds();
		}
		
	    g.setColor( new Color(64,0,64) );
		DrawString( g, A__x, A__y, "A" );
		g.setColor( new Color(64,0,64) );
		DrawString( g, B__x, B__y, "B" );
		g.setColor( new Color(64,0,64) );
		DrawLine( g, A__x, A__y, B__x, B__y );
		g.setColor( new Color(64,0,64) );
		DrawString( g, C__x, C__y, "C" );
		g.setColor( new Color(64,0,64) );
		DrawLine( g, B__x, B__y, C__x, C__y );
		g.setColor( new Color(64,0,64) );
		DrawLine( g, C__x, C__y, A__x, A__y );
		handles.Draw(g);
	}
    
    /** Fit the view to our current points. */ 
	public void ResetBounds()
	{
		DoubleBoundingBox range = new DoubleBoundingBox();
		
		range . Extend( A__x, A__y);
		range . Extend( B__x, B__y);
		range . Extend( C__x, C__y);
		
		SetSlackBounds(range.xmin, range.ymin, range.xmax, range.ymax, 0.075);
		handles . OnMappingChanged();
	}
	

	/** Places C at distance b from A, finds B where the lines from A and C at the given angles meet, then measures BC, AB and angle ABC. */
	void GeometryRecalc()
	{
		// C lies at distance b from A in direction acDirection, given in radians.
		double C_y = Ay+b*Math.sin(acDirection);
		double C_x = Ax+b*Math.cos(acDirection);
		// unit normal of AC
		double o_AC_a = -(Ay-C_y)/b;
		bcaRadians = BCA*Math.PI/180.0;
		double o_AC__b = (Ax-C_x)/b;
		bacRadians = BAC*Math.PI/180.0;
		// line through A turned by angle BAC
		double o_AB_a = o_AC_a*Math.cos(bacRadians+Math.PI)-o_AC__b*Math.sin(bacRadians+Math.PI);
		double o_AB__b = o_AC_a*Math.sin(bacRadians+Math.PI)+o_AC__b*Math.cos(bacRadians+Math.PI);
		// line through C turned by angle BCA the other way
		double o_CB_a = o_AC_a*Math.cos(-(bcaRadians+Math.PI))-o_AC__b*Math.sin(-(bcaRadians+Math.PI));
		double o_CB__b = o_AC_a*Math.sin(-(bcaRadians+Math.PI))+o_AC__b*Math.cos(-(bcaRadians+Math.PI));
		double o_AB__c = -(o_AB_a*Ax+o_AB__b*Ay);
		double o_CB__c = -(o_CB_a*C_x+o_CB__b*C_y);
		// The denominator is 0 when the two lines are parallel, for example when BAC + BCA is 180,
		// and then B has no finite position.
		double B_x = (-o_CB__b*o_AB__c+o_AB__b*o_CB__c)/(o_AB_a*o_CB__b-o_AB__b*o_CB_a);
		double B_y = (o_CB_a*o_AB__c-o_AB_a*o_CB__c)/(o_AB_a*o_CB__b-o_AB__b*o_CB_a);
		A__x = Ax;
		A__y = Ay;
		B__x = B_x;
		B__y = B_y;
		C__x = C_x;
		C__y = C_y;
		prevB = b;
		a = SafeMath.sqrt((C_x-B_x)*(C_x-B_x)+(C_y-B_y)*(C_y-B_y));
		c = SafeMath.sqrt((B_x-Ax)*(B_x-Ax)+(B_y-Ay)*(B_y-Ay));
		double len_AC = SafeMath.sqrt((Ax-C_x)*(Ax-C_x)+(Ay-C_y)*(Ay-C_y));
		// Law of cosines, giving degrees; for the initial 45 and 60 it gives 75, which is 180
		// minus the other two angles.
		ABC = Math.acos((a*a+c*c-len_AC*len_AC)/(2.0*a*c))*180.0/Math.PI;
	}
	
	
	/** Recompute the construction from the current inputs */
	void ComputeGeometry()
	{
		GeometryRecalc();
	}
}
