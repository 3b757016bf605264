/*
 * Holds the inputs and solved vertices of one triangle in model coordinates and draws it.
 * GeometryRecalc places A at (Ax, Ay) and C at distance b along acDirection. It then puts B at
 * distance c from A, so that the angle between AB and AC is BAC, and derives side a and the angles
 * at C and B from the three side lengths. paint fits the view on its first call only, then draws
 * the labelled vertices and edges and finally the handles. When the vertices move, ResetBounds
 * must be called again for the view to cover them.
 */
import java.awt.Color;
import java.awt.Graphics;

class tri2siaCanvas extends RealCanvas
{
   /**
    * This flag is set on the first paint so the view is fitted once there; any later refit comes
    * from explicit ResetBounds calls.
    */
   boolean bounds_computed = false;

   public DraggableHandleList handles;
   /**
    * The defaults are one solved triangle. C__x = 5.98535 + 10.5429·cos 6.21795 ≈ 16.5059, and the
    * angles 70 + 68.8436 + 41.1564 sum to 180.
    */
   public double Ax = 5.98535;
   public double Ay = -7.85039;
   public double b = 10.5429;
   public double acDirection = 6.21795;
   public double BAC = 70;
   public double c = 7.43994;
   public double A__x = 5.98535;
   public double A__y = -7.85039;
   public double B__x = 8.98027;
   public double B__y = -1.03987;
   public double C__x = 16.5059;
   public double C__y = -8.53763;
   public double bacRadians = 1.22173;
   public double a = 10.6231;
   public double BCA = 41.1564;
   public double ABC = 68.8436;
   public double prevB = 10.5429;
   public double prevC = 7.43994;

   public void paint(Graphics g)
   {
      if (!bounds_computed)
      {
         bounds_computed = true;
         ResetBounds();
      }
      g.setColor(new Color(0x40, 0, 0x40));
      DrawString(g, A__x, A__y, "A");
      g.setColor(new Color(0x40, 0, 0x40));
      DrawString(g, B__x, B__y, "B");
      g.setColor(new Color(0x40, 0, 0x40));
      DrawLine(g, A__x, A__y, B__x, B__y);
      g.setColor(new Color(0x40, 0, 0x40));
      DrawString(g, C__x, C__y, "C");
      g.setColor(new Color(0x40, 0, 0x40));
      DrawLine(g, B__x, B__y, C__x, C__y);
      g.setColor(new Color(0x40, 0, 0x40));
      DrawLine(g, C__x, C__y, A__x, A__y);
       // Handles are drawn last so they sit on top of the triangle.
       handles.Draw(g);
   }

   public void ResetBounds()
   {
      DoubleBoundingBox bb = new DoubleBoundingBox();
      bb.Extend(A__x, A__y);
      bb.Extend(B__x, B__y);
      bb.Extend(C__x, C__y);
      // The box around the three vertices is passed with 0.075 slack. The handle list is told
      // afterwards so that it sees the new mapping.
      SetSlackBounds(bb.xmin, bb.ymin, bb.xmax, bb.ymax, .075);
      handles.OnMappingChanged();
   }

   void GeometryRecalc()
   {
// C lies at distance b from A in direction acDirection
      double y_1 = Ay + b * Math.sin(acDirection);
      double x_1 = Ax + b * Math.cos(acDirection);
// unit normal of AC
      double nx = -(Ay - y_1) / b;
// angle in radians between AB and AC
      bacRadians = BAC * Math.PI / 180;
      // Together with nx, this gives (sin, −cos) of acDirection, which is a unit vector because AC
      // has length b.
      double ny = (Ax - x_1) / b;
// the normal rotated by BAC + pi
      double vx0 = nx * Math.cos(bacRadians + Math.PI) - ny * Math.sin(bacRadians + Math.PI);
      double vy0 = nx * Math.sin(bacRadians + Math.PI) + ny * Math.cos(bacRadians + Math.PI);
// eq of the line through A: x*vx0 + y*vy0 + s0 = 0
      double s0 = -(vx0 * Ax + vy0 * Ay);
      // A lies on its own line, so dot is 0 and root reduces to c; B is then A plus c times the
      // unit vector (vy0, -vx0).
      double dot = Ax * vx0 + Ay * vy0 + s0;
      double root = SafeMath.sqrt((c - dot) * (c + dot));
// B is the point at distance c from A along that line
      double B_x = Ax - dot * vx0 + root * vy0;
      double B_y = Ay - dot * vy0 + -root * vx0;
     A__x = Ax;
     A__y = Ay;
     B__x = B_x;
     B__y = B_y;
     C__x = x_1;
     C__y = y_1;
     a = SafeMath.sqrt((B_x - x_1) * (B_x - x_1) + (B_y - y_1) * (B_y - y_1));
// law of cosines
     BCA = Math.acos((SafeMath.sqrt((Ax - x_1) * (Ax - x_1) + (Ay - y_1) * (Ay - y_1))
             * SafeMath.sqrt((Ax - x_1) * (Ax - x_1) + (Ay - y_1) * (Ay - y_1)) + SafeMath.sqrt((B_x - x_1)
             * (B_x - x_1) + (B_y - y_1) * (B_y - y_1))
             * SafeMath.sqrt((B_x - x_1) * (B_x - x_1) + (B_y - y_1) * (B_y - y_1)) - SafeMath.sqrt((B_x - Ax)
             * (B_x - Ax) + (B_y - Ay) * (B_y - Ay))
             * SafeMath.sqrt((B_x - Ax) * (B_x - Ax) + (B_y - Ay) * (B_y - Ay))) / (2
             * SafeMath.sqrt((Ax - x_1) * (Ax - x_1) + (Ay - y_1) * (Ay - y_1))
             * SafeMath.sqrt((B_x - x_1) * (B_x - x_1) + (B_y - y_1) * (B_y - y_1)))) * 180 / Math.PI;
     // This uses the same form at B: (BC² + AB² − AC²) / (2·BC·AB), in degrees.
     ABC = Math.acos((SafeMath.sqrt((x_1 - B_x) * (x_1 - B_x) + (y_1 - B_y) * (y_1 - B_y))
             * SafeMath.sqrt((x_1 - B_x) * (x_1 - B_x) + (y_1 - B_y) * (y_1 - B_y)) + SafeMath.sqrt((Ax - B_x)
             * (Ax - B_x) + (Ay - B_y) * (Ay - B_y))
             * SafeMath.sqrt((Ax - B_x) * (Ax - B_x) + (Ay - B_y) * (Ay - B_y)) - SafeMath.sqrt((Ax - x_1)
             * (Ax - x_1) + (Ay - y_1) * (Ay - y_1))
             * SafeMath.sqrt((Ax - x_1) * (Ax - x_1) + (Ay - y_1) * (Ay - y_1))) / (2
             * SafeMath.sqrt((x_1 - B_x) * (x_1 - B_x) + (y_1 - B_y) * (y_1 - B_y))
             * SafeMath.sqrt((Ax - B_x) * (Ax - B_x) + (Ay - B_y) * (Ay - B_y)))) * 180 / Math.PI;
     // Records the b and c used by this pass.
     prevB = b;
     prevC = c;
}
   void ComputeGeometry()
   {
      // This is the only recompute entry point the applet calls.
      GeometryRecalc();
   }
}
