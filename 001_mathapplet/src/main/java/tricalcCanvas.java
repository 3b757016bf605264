import java.awt.Color;
import java.awt.Graphics;

/**
 * Canvas holding the triangle's sides and vertices in world coordinates, with D, the foot of the
 * altitude from B, and E, the midpoint of AC; the initial values describe one consistent triangle.
 */
class tricalcCanvas
      extends RealCanvas {

   boolean bounds_computed = false;
   public DraggableHandleList  handles;
   public double a = .873174000000000e1;
   public double b = .112738000000000e2;
   public double c = .823768000000000e1;
   public double A__x = .437695000000000e1;
   public double A__y = -.716315000000000e1;
   public double B__x = .104150000000000e2;
   public double B__y = -.155951000000000e1;
   public double C__x = .155566000000000e2;
   public double C__y = -.861693000000000e1;
   public double D__x = 9.59806;
   public double D__y = -7.84211;
   public double E__x = 9.96678;
   public double E__y = -7.89006;
   public double BD = 6.33549;
   public double BE = 6.34639;
   public double rin = 2.52893;
   public double rout = 5.67669;
   public double Ax = 4.37695;
   public double Ay = -7.16315;
   public double u15 = 6.15387;
   public void paint(Graphics g) {
      if (bounds_computed == false) {
         bounds_computed = true;
         this.ResetBounds();
      }   
      g.setColor(new Color(64, 0, 64));
      DrawString(g, A__x, A__y, "A");
      DrawString(g, B__x, B__y, "B");
      DrawString(g, C__x, C__y, "C");
      DrawLine(g, A__x, A__y, B__x, B__y);
      DrawLine(g, B__x, B__y, C__x, C__y);
      DrawLine(g, C__x, C__y, A__x, A__y);
      g.setColor(new Color(0, 0, 160));
      DrawString(g, D__x, D__y, "D");
      DrawLine(g, B__x, B__y, D__x, D__y);
      g.setColor(new Color(0, 128, 0));
      DrawString(g, E__x, E__y, "E");
      DrawLine(g, B__x, B__y, E__x, E__y);
      this.handles.Draw(g);        
   }
   public void ResetBounds() {
      DoubleBoundingBox bbox = new DoubleBoundingBox();
      bbox.Extend(A__x, A__y);
      bbox.Extend(B__x, B__y);
      bbox.Extend(C__x, C__y);
      bbox.Extend(D__x, D__y);
      this.SetSlackBounds(bbox.xmin, bbox.ymin, bbox.xmax, bbox.ymax, .750000000000000e-01);
      this.handles.OnMappingChanged();
   }
   void GeometryRecalc() {
      double cx = 0;
      double cy = 0;
      double along = 0;
      double across = 0;
      double t = 0;
      double area = 0;
      double s = 0;

      // Same placement as tri3sCanvas: C at distance b from A in direction u15, B from a and c.
      cx = (Ax+b*Math.cos(u15));
      cy = (Ay+b*Math.sin(u15));
      along = ((b*b+a*a-c*c)/(2*(b*b)));
      across = (SafeMath.sqrt((b+a+c)*(b+a-c)*(b-a+c)*(a+c-b))/(2*(b*b)));
      A__x = Ax;
      A__y = Ay;
      C__x = cx;
      C__y = cy;
      B__x = (cx+along*(Ax-cx)+across*(Ay-cy));
      B__y = (cy+along*(Ay-cy)+(-across)*(Ax-cx));
      // D is the projection of B on line AC; E is the midpoint of AC.
      t = ((B__x-Ax)*(cx-Ax)+(B__y-Ay)*(cy-Ay))/(b*b);
      D__x = (Ax+t*(cx-Ax));
      D__y = (Ay+t*(cy-Ay));
      E__x = ((Ax+cx)/2);
      E__y = ((Ay+cy)/2);
      BD = SafeMath.sqrt((B__x-D__x)*(B__x-D__x)+(B__y-D__y)*(B__y-D__y));
      BE = SafeMath.sqrt((B__x-E__x)*(B__x-E__x)+(B__y-E__y)*(B__y-E__y));
      // Heron's formula; the inradius is area over the half perimeter, the circumradius abc/4area.
      s = ((a+b+c)/2);
      area = SafeMath.sqrt(s*(s-a)*(s-b)*(s-c));
      rin = (area/s);
      rout = (a*b*c/(4*area));
   }
   void ComputeGeometry() {

      this.GeometryRecalc();   
   }
}
