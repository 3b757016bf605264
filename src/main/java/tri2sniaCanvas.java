/*
 * Holds the inputs and solved points for the two triangles ABC and ADC in model coordinates, and
 * draws both of them. GeometryRecalc places C at distance b from A, draws the line through C at
 * angle ACB to CA, and intersects it with the circle of radius c about A. The intersection on one
 * side becomes B and the one on the other side becomes D. Side lengths BC and CD and the angles of
 * both triangles then come from distances between these points. paint fits the view on its first
 * paint only and draws A, B, C, D, the edges AB, BC, CA and AD, and then the handles.
 */
import java.awt.Color;
import java.awt.Graphics;

class tri2sniaCanvas extends RealCanvas
{
   /**
    * This flag is set on the first paint so the view is fitted once there; any later refit needs
    * an explicit ResetBounds call.
    */
   boolean bounds_computed = false;

   public DraggableHandleList handles;
   /**
    * The defaults solve both triangles. A lies b·sin45 = 6.7647 from line CB, and its foot is
    * b·cos45 = 6.7647 from C. The half chord √(7.17518² − 6.7647²) ≈ 2.3921, which gives BC ≈
    * 9.1568 and CD ≈ 4.3726.
    */
   public double Ax = 6.4355;
   public double Ay = -8.34587;
   public double b = 9.56676;
   /**
    * Direction of AC from A, in radians. It stays 0, so C lies level with A. Example: 6.4355 +
    * 9.56676 = 16.0023, which is C__x, while C__y equals Ay.
    */
   public double acDirection;
   public double ACB = 45;
   public double c = 7.17518;
   public double A__x = 6.4355;
   public double A__y = -8.34587;
   public double B__x = 9.52746;
   public double B__y = -1.87107;
   public double C__x = 16.0023;
   public double C__y = -8.34587;
   public double D__x = 12.9103;
   public double D__y = -5.2539;
   public double BAC = 64.4737;
   public double BC = 9.15674;
   public double CD = 4.3727;
   public double prevB = 9.56676;
   public double CAD = 25.5263;
   public double acbRadians = .785398;
   public double ADC = 109.474;
   public double ABC = 70.5263;
   public double prevC = 7.17518;
   /**
    * Like prevC, this records the c used by the last pass.
    */
   public double prevC2 = 7.17518;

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
      g.setColor(new Color(0x40, 0, 0x40));
      DrawString(g, D__x, D__y, "D");
      g.setColor(new Color(0x40, 0, 0x40));
      DrawLine(g, A__x, A__y, D__x, D__y);
       // Handles are drawn last so they sit on top of both triangles.
       handles.Draw(g);
   }

   public void ResetBounds()
   {
      DoubleBoundingBox bb = new DoubleBoundingBox();
      bb.Extend(A__x, A__y);
      bb.Extend(B__x, B__y);
      bb.Extend(C__x, C__y);
      bb.Extend(D__x, D__y);
      // The box covers all four points, including D, and is passed with 0.075 slack. The handle
      // list is told afterwards so that it sees the new mapping.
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
// angle ACB in radians
      acbRadians = ACB * Math.PI / 180;
      // Together with nx, this gives (sin, −cos) of acDirection. With acDirection at 0, that is
      // (0, −1).
      double ny = (Ax - x_1) / b;
// the normal rotated by -(ACB + pi)
      double vx0 = nx * Math.cos(-(acbRadians + Math.PI)) - ny * Math.sin(-(acbRadians + Math.PI));
      double vy0 = nx * Math.sin(-(acbRadians + Math.PI)) + ny * Math.cos(-(acbRadians + Math.PI));
// signed distance of A from the line through C: x*vx0 + y*vy0 + s0 = 0
      double dot = Ax * vx0 + Ay * vy0 + -(vx0 * x_1 + vy0 * y_1);
      // root is half the chord that the circle of radius c about A cuts from the line. The product
      // under the root is negative when c is shorter than |dot| and zero in the tangent case.
      double root = SafeMath.sqrt((c - dot) * (c + dot));
// the two points on that line at distance c from A
      double xc1 = Ax - dot * vx0 + root * -vy0;
      double yc1 = Ay - dot * vy0 + root * vx0;
      double xc2 = Ax - dot * vx0 + root * vy0;
      double yc2 = Ay - dot * vy0 + -root * vx0;
     A__x = Ax;
     A__y = Ay;
     // B takes the -vy0 side and D the +vy0 side, so swapping these signs swaps the labels of the
     // two triangles.
     B__x = xc1;
     B__y = yc1;
     C__x = x_1;
     C__y = y_1;
     D__x = xc2;
     D__y = yc2;
// angles by the law of cosines
     BAC = Math.acos((SafeMath.sqrt((x_1 - Ax) * (x_1 - Ax) + (y_1 - Ay) * (y_1 - Ay))
             * SafeMath.sqrt((x_1 - Ax) * (x_1 - Ax) + (y_1 - Ay) * (y_1 - Ay)) + SafeMath.sqrt((xc1 - Ax)
             * (xc1 - Ax) + (yc1 - Ay) * (yc1 - Ay))
             * SafeMath.sqrt((xc1 - Ax) * (xc1 - Ax) + (yc1 - Ay) * (yc1 - Ay)) - SafeMath.sqrt((xc1 - x_1)
             * (xc1 - x_1) + (yc1 - y_1) * (yc1 - y_1))
             * SafeMath.sqrt((xc1 - x_1) * (xc1 - x_1) + (yc1 - y_1) * (yc1 - y_1))) / (2
             * SafeMath.sqrt((x_1 - Ax) * (x_1 - Ax) + (y_1 - Ay) * (y_1 - Ay))
             * SafeMath.sqrt((xc1 - Ax) * (xc1 - Ax) + (yc1 - Ay) * (yc1 - Ay)))) * 180 / Math.PI;
     // BC and CD are both measured from C, so they differ by twice root: 9.1568 − 4.3726 ≈
     // 2·2.3921.
     BC = SafeMath.sqrt((x_1 - xc1) * (x_1 - xc1) + (y_1 - yc1) * (y_1 - yc1));
     CD = SafeMath.sqrt((xc2 - x_1) * (xc2 - x_1) + (yc2 - y_1) * (yc2 - y_1));
     prevB = b;
     // This is the angle at A in triangle ADC, using D in place of B.
     CAD = Math.acos((SafeMath.sqrt((xc2 - Ax) * (xc2 - Ax) + (yc2 - Ay) * (yc2 - Ay))
             * SafeMath.sqrt((xc2 - Ax) * (xc2 - Ax) + (yc2 - Ay) * (yc2 - Ay)) + SafeMath.sqrt((x_1 - Ax)
             * (x_1 - Ax) + (y_1 - Ay) * (y_1 - Ay))
             * SafeMath.sqrt((x_1 - Ax) * (x_1 - Ax) + (y_1 - Ay) * (y_1 - Ay)) - SafeMath.sqrt((x_1 - xc2)
             * (x_1 - xc2) + (y_1 - yc2) * (y_1 - yc2))
             * SafeMath.sqrt((x_1 - xc2) * (x_1 - xc2) + (y_1 - yc2) * (y_1 - yc2))) / (2
             * SafeMath.sqrt((xc2 - Ax) * (xc2 - Ax) + (yc2 - Ay) * (yc2 - Ay))
             * SafeMath.sqrt((x_1 - Ax) * (x_1 - Ax) + (y_1 - Ay) * (y_1 - Ay)))) * 180 / Math.PI;
     // This is the angle at D in triangle ADC. With the defaults, ABC + ADC = 70.5263 + 109.474 ≈
     // 180, because AB = AD makes the base angles of ABD equal and ADC is its outer angle at D.
     ADC = Math.acos((SafeMath.sqrt((x_1 - xc2) * (x_1 - xc2) + (y_1 - yc2) * (y_1 - yc2))
             * SafeMath.sqrt((x_1 - xc2) * (x_1 - xc2) + (y_1 - yc2) * (y_1 - yc2)) + SafeMath.sqrt((Ax - xc2)
             * (Ax - xc2) + (Ay - yc2) * (Ay - yc2))
             * SafeMath.sqrt((Ax - xc2) * (Ax - xc2) + (Ay - yc2) * (Ay - yc2)) - SafeMath.sqrt((Ax - x_1)
             * (Ax - x_1) + (Ay - y_1) * (Ay - y_1))
             * SafeMath.sqrt((Ax - x_1) * (Ax - x_1) + (Ay - y_1) * (Ay - y_1))) / (2
             * SafeMath.sqrt((x_1 - xc2) * (x_1 - xc2) + (y_1 - yc2) * (y_1 - yc2))
             * SafeMath.sqrt((Ax - xc2) * (Ax - xc2) + (Ay - yc2) * (Ay - yc2)))) * 180 / Math.PI;
     // This is the angle at B in triangle ABC, using the same side lengths as BC and BAC.
     ABC = Math.acos((SafeMath.sqrt((x_1 - xc1) * (x_1 - xc1) + (y_1 - yc1) * (y_1 - yc1))
             * SafeMath.sqrt((x_1 - xc1) * (x_1 - xc1) + (y_1 - yc1) * (y_1 - yc1)) + SafeMath.sqrt((Ax - xc1)
             * (Ax - xc1) + (Ay - yc1) * (Ay - yc1))
             * SafeMath.sqrt((Ax - xc1) * (Ax - xc1) + (Ay - yc1) * (Ay - yc1)) - SafeMath.sqrt((Ax - x_1)
             * (Ax - x_1) + (Ay - y_1) * (Ay - y_1))
             * SafeMath.sqrt((Ax - x_1) * (Ax - x_1) + (Ay - y_1) * (Ay - y_1))) / (2
             * SafeMath.sqrt((x_1 - xc1) * (x_1 - xc1) + (y_1 - yc1) * (y_1 - yc1))
             * SafeMath.sqrt((Ax - xc1) * (Ax - xc1) + (Ay - yc1) * (Ay - yc1)))) * 180 / Math.PI;
     // prevC and prevC2 both record the c used by this pass, since AB and AD share it.
     prevC = c;
     prevC2 = c;
}
   void ComputeGeometry()
   {
      // This is the only recompute entry point the applet calls.
      GeometryRecalc();
   }
}
