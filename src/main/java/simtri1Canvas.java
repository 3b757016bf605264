import java.awt.Color;
import java.awt.Graphics;

/**
*  A derived RealCanvas for drawing our graphical representation of this application model
 */
class simtri1Canvas  extends RealCanvas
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
	/**
	 * Ax to Fy are the inputs taken from the handles; A__x to F__y are the derived points that get
	 * drawn.
	 */
	public double Ax;
	public double Ay;
	public double Bx;
	public double By;
	public double Cx;
	public double Cy;
	public double Fx;
	public double Fy;
	public double A__x;
	public double A__y;
	public double B__x;
	public double B__y;
	public double C__x;
	public double C__y;
	public double D__x;
	public double D__y;
	public double E__x;
	public double E__y;
	public double F__x;
	public double F__y;
	public double a;
	public double b;
	public double c;
	
	
	/** The constructor.  Sets up the initial geometry to illustrate. */
	public simtri1Canvas()
	{
		// The initial derived values match these inputs, so the first paint is right before any
		// recompute. The three ratios are equal, as similar triangles DEC and ABC require.
		Ax = 4.56152;
		Ay = -8.19401;
		Bx = 14.7393;
		By = -8.22044;
		Cx = 7.27734;
		Cy = -1.6388;
		Fx = 9.67676;
		Fy = -5.8151;
		A__x = 4.56152;
		A__y = -8.19401;
		B__x = 14.7393;
		B__y = -8.22044;
		C__x = 7.27734;
		C__y = -1.6388;
		D__x = 5.55154;
		D__y = -5.80439;
		E__x = 12.0191;
		E__y = -5.82119;
		F__x = 9.67676;
		F__y = -5.8151;
		a = 0.635462;
		b = 0.635462;
		c = 0.635462;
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
		g.setColor( new Color(64,0,64) );
		DrawString( g, D__x, D__y, "D" );
		g.setColor( new Color(64,0,64) );
		DrawString( g, E__x, E__y, "E" );
		g.setColor( new Color(64,0,64) );
		DrawLine( g, D__x, D__y, E__x, E__y );
		g.setColor( new Color(64,0,64) );
		DrawString( g, F__x, F__y, "F" );
		// Handles are drawn last so they sit on top of the figure.
		handles.Draw(g);
	}
    
    /** Fit the view to our current points. */ 
	public void ResetBounds()
	{
		DoubleBoundingBox range = new DoubleBoundingBox();
		
		range . Extend( A__x, A__y);
		range . Extend( B__x, B__y);
		range . Extend( C__x, C__y);
		range . Extend( D__x, D__y);
		range . Extend( E__x, E__y);
		range . Extend( F__x, F__y);
		
		// 0.075 adds 7.5% slack around the points; the handles are then told, because their screen
		// positions depend on the mapping.
		SetSlackBounds(range.xmin, range.ymin, range.xmax, range.ymax, 0.075);
		handles . OnMappingChanged();
	}
	

	/** Intersects the line through F parallel to AB with AC (giving D) and with BC (giving E), then forms the ratios. */
	void GeometryRecalc()
	{
		// If A and C coincide, len_AC is 0 and the AC coefficients below become NaN.
		double len_AC = SafeMath.sqrt(((Cx-Ax)*(Cx-Ax))+((Cy-Ay)*(Cy-Ay)));
		double len_AB = SafeMath.sqrt(((Ax-Bx)*(Ax-Bx))+((Ay-By)*(Ay-By)));
		// line through F parallel to AB
		double o_AB_a = -(By-Ay)/len_AB*-1.0;
		double o_AB__b = (Bx-Ax)/len_AB*-1.0;
		double o_AB__c = -(o_AB_a*Fx+o_AB__b*Fy);
		// line AC
		double o_AC_a = -(Ay-Cy)/len_AC;
		double o_AC__b = (Ax-Cx)/len_AC;
		double o_AC__c = -(o_AC_a*Ax+o_AC__b*Ay);
		// Cramer's rule for two lines ax + by + c = 0. The denominator is 0 when AC is parallel to
		// AB, that is, when A, B and C are collinear.
		double D_x = (-o_AC__b*o_AB__c+o_AB__b*o_AC__c)/(o_AB_a*o_AC__b-o_AB__b*o_AC_a);
		double D_y = (o_AC_a*o_AB__c-o_AB_a*o_AC__c)/(o_AB_a*o_AC__b-o_AB__b*o_AC_a);
		// line CB
		double len_CB = SafeMath.sqrt(((Bx-Cx)*(Bx-Cx))+((By-Cy)*(By-Cy)));
		double o_CB_a = -(Cy-By)/len_CB;
		double o_CB__b = (Cx-Bx)/len_CB;
		double o_CB__c = -(o_CB_a*Cx+o_CB__b*Cy);
		// This denominator is 0 when BC is parallel to AB.
		double E_x = (-o_CB__b*o_AB__c+o_AB__b*o_CB__c)/(o_AB_a*o_CB__b-o_AB__b*o_CB_a);
		double E_y = (o_CB_a*o_AB__c-o_AB_a*o_CB__c)/(o_AB_a*o_CB__b-o_AB__b*o_CB_a);
		A__x=Ax;
		A__y=Ay;
		B__x=Bx;
		B__y=By;
		C__x=Cx;
		C__y=Cy;
		D__x=D_x;
		D__y=D_y;
		E__x=E_x;
		E__y=E_y;
		F__x=Fx;
		F__y=Fy;
		// D lies on AC, so a = |CD| / |AC|; with D midway it would be 0.5.
		a=SafeMath.sqrt(((Cx-D_x)*(Cx-D_x))+((Cy-D_y)*(Cy-D_y)))/len_AC;
		b=SafeMath.sqrt(((Cx-E_x)*(Cx-E_x))+((Cy-E_y)*(Cy-E_y)))/len_CB;
		c=SafeMath.sqrt(((E_x-D_x)*(E_x-D_x))+((E_y-D_y)*(E_y-D_y)))/len_AB;
	}
	
	
	/** Recompute the construction from the current inputs */
	void ComputeGeometry()
	{
		GeometryRecalc();
	}
}
