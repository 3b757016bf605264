import java.awt.Color;
import java.awt.Graphics;

/**
*  A derived RealCanvas for drawing our graphical representation of this application model
 */
class simtri1Canvas  extends RealCanvas
{
	boolean bounds_computed = false;
	/**
	*  Structure to store and maintain a group of DraggableHandle objects and process mouse interactions with them.
    */
	public DraggableHandleList handles;
	public double x5;
	public double y5;
	public double x6;
	public double y6;
	public double x7;
	public double y7;
	public double x8;
	public double y8;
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
	public double v7;
	public double a;
	public double b;
	public double c;
	
	
	/** The constructor.  Sets up the initial geometry to illustrate. */
	public simtri1Canvas()
	{
		x5 = 4.56152;
		y5 = -8.19401;
		x6 = 14.7393;
		y6 = -8.22044;
		x7 = 7.27734;
		y7 = -1.6388;
		x8 = 9.67676;
		y8 = -5.8151;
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
		v7 = 0;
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
		
		SetSlackBounds(range.xmin, range.ymin, range.xmax, range.ymax, 0.075);
		handles . OnMappingChanged();
	}
	

	/** Intersects the line through F parallel to AB with AC (giving D) and with BC (giving E), then forms the ratios. */
	void GeometryRecalc()
	{
		double len_AC = SafeMath.sqrt(((x7-x5)*(x7-x5))+((y7-y5)*(y7-y5)));
		double len_AB = SafeMath.sqrt(((x5-x6)*(x5-x6))+((y5-y6)*(y5-y6)));
		// line through F parallel to AB
		double o_AB_a = -(y6-y5)/len_AB*-1.0;
		double o_AB__b = (x6-x5)/len_AB*-1.0;
		double o_AB__c = -(o_AB_a*x8+o_AB__b*y8);
		// line AC
		double o_AC_a = -(y5-y7)/len_AC;
		double o_AC__b = (x5-x7)/len_AC;
		double o_AC__c = -(o_AC_a*x5+o_AC__b*y5);
		double D_x = (-o_AC__b*o_AB__c+o_AB__b*o_AC__c)/(o_AB_a*o_AC__b-o_AB__b*o_AC_a);
		double D_y = (o_AC_a*o_AB__c-o_AB_a*o_AC__c)/(o_AB_a*o_AC__b-o_AB__b*o_AC_a);
		// line CB
		double len_CB = SafeMath.sqrt(((x6-x7)*(x6-x7))+((y6-y7)*(y6-y7)));
		double o_CB_a = -(y7-y6)/len_CB;
		double o_CB__b = (x7-x6)/len_CB;
		double o_CB__c = -(o_CB_a*x7+o_CB__b*y7);
		double E_x = (-o_CB__b*o_AB__c+o_AB__b*o_CB__c)/(o_AB_a*o_CB__b-o_AB__b*o_CB_a);
		double E_y = (o_CB_a*o_AB__c-o_AB_a*o_CB__c)/(o_AB_a*o_CB__b-o_AB__b*o_CB_a);
		A__x=x5;
		A__y=y5;
		B__x=x6;
		B__y=y6;
		C__x=x7;
		C__y=y7;
		D__x=D_x;
		D__y=D_y;
		E__x=E_x;
		E__y=E_y;
		F__x=x8;
		F__y=y8;
		v7=0.0;
		a=SafeMath.sqrt(((x7-D_x)*(x7-D_x))+((y7-D_y)*(y7-D_y)))/len_AC;
		b=SafeMath.sqrt(((x7-E_x)*(x7-E_x))+((y7-E_y)*(y7-E_y)))/len_CB;
		c=SafeMath.sqrt(((E_x-D_x)*(E_x-D_x))+((E_y-D_y)*(E_y-D_y)))/len_AB;
	}
	
	
	/** Recompute the construction from the current inputs */
	void ComputeGeometry()
	{
		GeometryRecalc();
	}
}
