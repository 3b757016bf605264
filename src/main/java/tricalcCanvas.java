import java.awt.Color;
import java.awt.Graphics;

/**
 * The triangle of tri3sCanvas with D, the foot of the altitude from B, and E, the midpoint of AC;
 * the initial values describe the same triangle as tri3sCanvas's.
 */
class tricalcCanvas
      extends tri3sCanvas {

   /**
    * The initial D, E and lengths belong to the initial triangle, so the first paint is right
    * before any recompute.
    */
   public double D__x = 9.59806;
   public double D__y = -7.84211;
   public double E__x = 9.96678;
   public double E__y = -7.89006;
   public double BD = 6.33549;
   public double BE = 6.34639;
   public double rin = 2.52893;
   public double rout = 5.67669;
   public void paint(Graphics g) {
      super.paint(g);
      g.setColor(new Color(0, 0, 160));
      DrawString(g, D__x, D__y, "D");
      DrawLine(g, B__x, B__y, D__x, D__y);
      g.setColor(new Color(0, 128, 0));
      DrawString(g, E__x, E__y, "E");
      DrawLine(g, B__x, B__y, E__x, E__y);
   }
   public void ResetBounds() {
      DoubleBoundingBox bbox = new DoubleBoundingBox();
      bbox.Extend(A__x, A__y);
      bbox.Extend(B__x, B__y);
      bbox.Extend(C__x, C__y);
      // D may fall outside AC when the angle at A or C is obtuse.
      bbox.Extend(D__x, D__y);
      this.SetSlackBounds(bbox.xmin, bbox.ymin, bbox.xmax, bbox.ymax, 0.075);
      this.handles.OnMappingChanged();
   }
   void GeometryRecalc() {
      // Runs first so that the vertex fields read below already hold the new triangle.
      super.GeometryRecalc();
      // D is the projection of B on line AC; E is the midpoint of AC.
      double t = ((B__x-A__x)*(C__x-A__x)+(B__y-A__y)*(C__y-A__y))/(b*b);
      D__x = (A__x+t*(C__x-A__x));
      D__y = (A__y+t*(C__y-A__y));
      E__x = ((A__x+C__x)/2);
      E__y = ((A__y+C__y)/2);
      BD = SafeMath.sqrt((B__x-D__x)*(B__x-D__x)+(B__y-D__y)*(B__y-D__y));
      BE = SafeMath.sqrt((B__x-E__x)*(B__x-E__x)+(B__y-E__y)*(B__y-E__y));
      // Heron's formula; the inradius is area over the half perimeter, the circumradius abc/4area.
      double s = ((a+b+c)/2);
      // Initially s ≈ 14.12 and area ≈ 35.71, which gives rin ≈ 2.529 and rout ≈ 5.677. A zero
      // area makes rout divide by zero.
      double area = SafeMath.sqrt(s*(s-a)*(s-b)*(s-c));
      rin = (area/s);
      rout = (a*b*c/(4*area));
   }
}
