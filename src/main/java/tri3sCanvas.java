/*
 * Holds one triangle's side lengths with its derived vertices and angles, and draws it in
 * real-valued coordinates. GeometryRecalc keeps vertex A at (Ax, Ay), places C at distance b along
 * acDirection, and then places B from a and c. It also derives the three angles in degrees.
 * ResetBounds fits the view to the vertices and tells the handle list that the mapping changed;
 * paint does this once, on the first draw.
 */
import java.awt.Color;
import java.awt.Graphics;

class tri3sCanvas
      extends RealCanvas {

   boolean bounds_computed = false;
   public DraggableHandleList  handles;
   public double a = 8.73174;
   public double b = 11.2738;
   public double c = 8.23768;
   public double A__x = 4.37695;
   public double A__y = -7.16315;
   public double B__x = 10.415;
   public double B__y = -1.55951;
   public double C__x = 15.5566;
   public double C__y = -8.61693;
   public double ABC = 83.2119;
   public double BAC = 50.2719;
   public double BCA = 46.5162;
   public double Ax = 4.37695;
   public double Ay = -7.16315;
   public double acDirection = 6.15387;
   public double prevA = 8.73174;
   public double prevB = 11.2738;
   public double prevC = 8.23768;
   public void paint(Graphics g) {
      // Bounds are fitted only on the first paint; after that, refits come from ResetBounds calls
      // in the applet.
      if (!bounds_computed) {
         bounds_computed = true;
         this.ResetBounds();
      }   
      g.setColor(new Color(64, 0, 64));
      DrawString(g, A__x, A__y, "A");
      g.setColor(new Color(64, 0, 64));  
      DrawString(g, B__x, B__y, "B");
      g.setColor(new Color(64, 0, 64));    
      DrawLine(g, A__x, A__y, B__x, B__y);
      g.setColor(new Color(64, 0, 64));  
      DrawString(g, C__x, C__y, "C");
      g.setColor(new Color(64, 0, 64));    
      DrawLine(g, B__x, B__y, C__x, C__y);
      g.setColor(new Color(64, 0, 64));  
      DrawLine(g, C__x, C__y, A__x, A__y);
      this.handles.Draw(g);        
   }
   public void ResetBounds() {
      DoubleBoundingBox bbox = new DoubleBoundingBox();
      bbox.Extend(A__x, A__y);
      bbox.Extend(B__x, B__y);
      bbox.Extend(C__x, C__y);
      this.SetSlackBounds(bbox.xmin, bbox.ymin, bbox.xmax, bbox.ymax, 0.075);
      this.handles.OnMappingChanged();
   }
   void GeometryRecalc() {
      // C lies at distance b from A in direction acDirection; B is placed from the side lengths a and c
      double cx = (Ax+b*Math.cos(acDirection));
      // The fraction of vector C→A at which the foot of B lies, a·cos(BCA)/b by the law of
      // cosines; for the default sides, 135.48/254.20 ≈ 0.533.
      double along = ((b*b+a*a-c*c)/(2*(b*b)));
      // The product under the root is 16 times the squared area (Heron), so this is 2·area/b², the
      // height of B over b; for the defaults it is about 0.562.
      double across = (SafeMath.sqrt((b+a+c)*(b+a-c)*(b-a+c)*(a+c-b))/(2*(b*b)));
      double cy = (Ay+b*Math.sin(acDirection));
      // B is C plus along times C→A plus across times (dy, −dx), the perpendicular of C→A with
      // equal length; the sign chooses which side of AC holds B.
      double bx = (cx+along*(Ax-cx)+across*(Ay-cy));
      double by = (cy+along*(Ay-cy)+(-across)*(Ax-cx));
      A__x = Ax;
      A__y = Ay;
      B__x = bx;
      B__y = by;
      C__x = cx;
      C__y = cy;
      // Law of cosines on the placed points: each sqrt(d)*sqrt(d) is a squared side length, and
      // the result is converted to degrees. Sides that cannot close a triangle can push the
      // argument outside [−1, 1], where Math.acos returns NaN.
      BAC = (Math.acos((SafeMath.sqrt((cx-Ax)*(cx-Ax)+(cy-Ay)*(cy-Ay))*SafeMath.sqrt((cx-Ax)*(cx-Ax)+(cy-Ay)*(cy-Ay))+SafeMath.sqrt((bx-Ax)*(bx-Ax)+(by-Ay)*(by-Ay))*SafeMath.sqrt((bx-Ax)*(bx-Ax)+(by-Ay)*(by-Ay))-SafeMath.sqrt((bx-cx)*(bx-cx)+(by-cy)*(by-cy))*SafeMath.sqrt((bx-cx)*(bx-cx)+(by-cy)*(by-cy)))/(2*SafeMath.sqrt((cx-Ax)*(cx-Ax)+(cy-Ay)*(cy-Ay))*SafeMath.sqrt((bx-Ax)*(bx-Ax)+(by-Ay)*(by-Ay))))*180/Math.PI);
      prevC = c;
      BCA = (Math.acos((SafeMath.sqrt((Ax-cx)*(Ax-cx)+(Ay-cy)*(Ay-cy))*SafeMath.sqrt((Ax-cx)*(Ax-cx)+(Ay-cy)*(Ay-cy))+SafeMath.sqrt((bx-cx)*(bx-cx)+(by-cy)*(by-cy))*SafeMath.sqrt((bx-cx)*(bx-cx)+(by-cy)*(by-cy))-SafeMath.sqrt((bx-Ax)*(bx-Ax)+(by-Ay)*(by-Ay))*SafeMath.sqrt((bx-Ax)*(bx-Ax)+(by-Ay)*(by-Ay)))/(2*SafeMath.sqrt((Ax-cx)*(Ax-cx)+(Ay-cy)*(Ay-cy))*SafeMath.sqrt((bx-cx)*(bx-cx)+(by-cy)*(by-cy))))*180/Math.PI);
      ABC = (Math.acos((SafeMath.sqrt((cx-bx)*(cx-bx)+(cy-by)*(cy-by))*SafeMath.sqrt((cx-bx)*(cx-bx)+(cy-by)*(cy-by))+SafeMath.sqrt((Ax-bx)*(Ax-bx)+(Ay-by)*(Ay-by))*SafeMath.sqrt((Ax-bx)*(Ax-bx)+(Ay-by)*(Ay-by))-SafeMath.sqrt((Ax-cx)*(Ax-cx)+(Ay-cy)*(Ay-cy))*SafeMath.sqrt((Ax-cx)*(Ax-cx)+(Ay-cy)*(Ay-cy)))/(2*SafeMath.sqrt((cx-bx)*(cx-bx)+(cy-by)*(cy-by))*SafeMath.sqrt((Ax-bx)*(Ax-bx)+(Ay-by)*(Ay-by))))*180/Math.PI);
      prevA = a;
      prevB = b;
   }
   void ComputeGeometry() {

      this.GeometryRecalc();   
   }
}
