/*
 * Maps a world plane onto the canvas with one scale for both axes and y flipped so world y grows
 * upward, then draws lines, circles, arcs, polygons, clipped infinite lines and labels in world
 * coordinates. SetBounds or SetSlackBounds fit a world rectangle to the canvas size and set scale
 * and the offsets that every drawing call reads through World2Screen, so they must run once the
 * canvas has a size and again after a resize.
 */
import java.awt.Canvas;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

class RealCanvas extends Canvas {
    /**
     * Before any SetScale call, scale 1 with zero offsets maps world (x, y) to pixel (x, -y).
     */
    double scale = 1.0;
    double x_offset, y_offset;
    int text_margin = 2;
    public void paint(Graphics g) {
    }

    public void RealBounds(RealPoint lower_left, RealPoint upper_right) {
        Rectangle bounds = bounds();
        // The canvas draws in its own coordinates, from (0, 0) to (width, height), wherever it sits
        // in its parent.
        Screen2World(0, 0, lower_left);
        Screen2World(bounds.width, bounds.height, upper_right);
    }

    /**
     * Puts x_min on pixel 0 and y_max on pixel 0, the top; y_min is not read, so the height shown
     * follows from the width. On a 200-pixel-wide canvas with x from 0 to 10, scale is 20 and
     * world x 5 lands on pixel 100; a width range under 1e-7 falls back to scale 1.
     */
    public void SetScale(double x_min, double y_min, double x_max, double y_max) {
         Rectangle bounds = bounds();
         if((x_max - x_min) > .0000001)
            scale = bounds.width / (x_max - x_min);
         else
            scale = 1.0;
         x_offset = -scale * x_min;
         y_offset = scale * y_max;
    }

    public void SetBounds(double x_min, double y_min, double x_max, double y_max) {
         Rectangle bounds = bounds();
         // A canvas not yet laid out has zero size, and the ratios below would divide by zero.
         if(bounds.height == 0 || bounds.width == 0)
            return;
         double real_width = x_max - x_min;
         double real_height = y_max - y_min;
         double widthRatio = real_width / bounds.width;
         double heightRatio = real_height / bounds.height;
         // Widens the narrower range about its centre so the whole rectangle fits at equal scale.
         // On a 200 by 100 canvas with x and y both 0 to 10, the ratios are 0.05 and 0.1, so x
         // becomes -5 to 15 and scale 10 fills exactly 100 pixels of y.
         if(widthRatio > heightRatio) {
            double y_centre = .5 * (y_min + y_max);
            double reqHalfHeight = .5 * widthRatio * bounds.height;
            y_min = y_centre - reqHalfHeight;
            y_max = y_centre + reqHalfHeight;
         }
         else {
            double x_centre = .5 * (x_min + x_max);
            double reqHalfWidth = .5 * heightRatio * bounds.width;
            x_min = x_centre - reqHalfWidth;
            x_max = x_centre + reqHalfWidth;
         }
         SetScale(x_min, y_min, x_max, y_max);
    }

    public void SetSlackBounds(double x_min, double y_min, double x_max, double y_max,
                         double slack_frac) {
        double wdth = x_max - x_min;
        double hght = y_max - y_min;
        // Each side grows by the fraction of its span: x 0 to 10 with 0.1 becomes -1 to 11.
        double x_slack = wdth * slack_frac;
        double y_slack = hght * slack_frac;
        SetBounds(x_min - x_slack, y_min - y_slack, x_max + x_slack, y_max + y_slack);
    }

    public ScreenPoint World2Screen(double x, double y) {
        ScreenPoint screen = new ScreenPoint();
        screen.x = (int)(scale * x + x_offset);
        screen.y = (int)(-scale * y + y_offset);
        return screen;
    }

    public RealPoint Screen2World(int x, int y) {
          RealPoint real = new RealPoint();
          Screen2World(x, y, real);
          return real;
    }

    /**
     * Inverse of World2Screen without its rounding; the negative scale undoes the y flip.
     */
    public void Screen2World(int x, int y, RealPoint real) {
       real.x = (x - x_offset) / scale;
       real.y = (y - y_offset) / (-scale);
    }

    public void DrawLine(Graphics g, double x_start, double y_start,
                         double x_end, double y_end) {
          ScreenPoint ss = World2Screen(x_start, y_start);
          ScreenPoint es = World2Screen(x_end, y_end);
          g.drawLine(ss.x, ss.y, es.x, es.y);
    }

    public void DrawCircle(Graphics g, double x_cnt, double y_cnt,
                   double rds, int filled) {
         // With y flipped, the bounding square's top-left is the centre minus the radius in x but
         // plus it in y.
         double x_small = x_cnt - rds;
         double y_small = y_cnt + rds;
         int size = (int)(scale * rds * 2);
         ScreenPoint ul = World2Screen(x_small, y_small);
         if(filled == 1) g.fillOval(ul.x, ul.y, size, size);
         else g.drawOval(ul.x, ul.y, size, size);
     }

    public void DrawArc(Graphics g, double x_cnt, double y_cnt,
                   double rds, double x_beg, double y_beg, double x_end, double y_end,
                   int filled) {
         double x_small = x_cnt - rds;
         double y_small = y_cnt + rds;
         int size = (int)(scale * rds * 2);
         ScreenPoint ul = World2Screen(x_small, y_small);
         // Angles run from 0 to 360 degrees counter-clockwise, as AWT measures them, which matches
         // the world because y is flipped. The arc runs counter-clockwise from begin to end: begin
         // 270 and end 90 give 180, and equal angles give an empty arc.
         double beg_rads = Math.atan2(y_beg - y_cnt, x_beg - x_cnt);
         double end_rads = Math.atan2(y_end - y_cnt, x_end - x_cnt);
         double beg_degs = beg_rads * 180 / Math.PI;
         double end_degs = end_rads * 180 / Math.PI;
         if(beg_degs < 0) beg_degs += 360;
         if(end_degs < 0) end_degs += 360;
         double arc_degs = end_degs - beg_degs;
         if(arc_degs < 0) arc_degs += 360;
         if(filled == 1) g.fillArc(ul.x, ul.y, size, size, (int)beg_degs, (int)arc_degs);
         else g.drawArc(ul.x, ul.y, size, size, (int)beg_degs, (int)arc_degs);
     }

    /**
     * Inclusive test; reversed limits always give false.
     */
    boolean Between(double val, double limit_1, double limit_2) {
        if(val < limit_1) return false;
        if(val > limit_2) return false;
        return true;
    }

    /**
     * Keeps the intersections with the smallest and largest x as the two ends of the clipped line;
     * on a vertical line, where x is the same, the later one becomes the second end.
     */
    void Setp0p1(double x_int, double y_int, RealPoint p0, RealPoint p1, boolean defined) {
        if(!defined) {
           p0.x = x_int; p0.y = y_int;
           p1.x = x_int; p1.y = y_int;
        }
        else if(x_int < p0.x) {p0.x = x_int; p0.y = y_int;}
        else if(x_int >= p1.x) {p1.x = x_int; p1.y = y_int;}
    }

    /**
     * Tests the left and right edges unless b is near zero and the bottom and top edges unless a
     * is near zero, keeping the two extreme crossings in p0 and p1; false means the line misses
     * the view. For y = x (a 1, b -1, c 0) over 0 to 10, the ends are (0, 0) and (10, 10), and
     * corners found twice leave them unchanged.
     */
    boolean InfiniteLineEndPoints(double a, double b, double c,  //   a*x + b*y + c = 0
                                  RealPoint lower_left, RealPoint upper_right,
                                  RealPoint p0, RealPoint p1) {
        boolean defined = false;
        double y_int = (-c - a * lower_left.x) / b;
        if(Math.abs(b) > .000001) {
           // RealBounds fills lower_left from screen (0, 0), the top, so its y is the largest and
           // upper_right's the smallest, hence this order.
           if(Between(y_int, upper_right.y, lower_left.y)) {
              Setp0p1(lower_left.x, y_int, p0, p1, defined);
              defined = true;
           }
           y_int = (-c - a * upper_right.x) / b;
           if(Between(y_int, upper_right.y, lower_left.y)) {
              Setp0p1(upper_right.x, y_int, p0, p1, defined);
              defined = true;
           }
        }
        if(Math.abs(a) > .000001) {
           double x_int = (-c - b * lower_left.y) / a;
           if(Between(x_int, lower_left.x, upper_right.x)) {
              Setp0p1(x_int, lower_left.y, p0, p1, defined);
              defined = true;
           }
           x_int = (-c - b * upper_right.y) / a;
           if(Between(x_int, lower_left.x, upper_right.x)) {
              Setp0p1(x_int, upper_right.y, p0, p1, defined);
              defined = true;
           }
        }
        return defined;
    }

    public void DrawInfiniteLine(Graphics g, double a, double b, double c) {   //   a*x + b*y + c = 0
        RealPoint lower_left = new RealPoint();
        RealPoint upper_right = new RealPoint();
        RealPoint p0 = new RealPoint();
        RealPoint p1 = new RealPoint();
        RealBounds(lower_left, upper_right);
        if(InfiniteLineEndPoints(a, b, c, lower_left, upper_right, p0, p1))
          DrawLine(g, p0.x, p0.y, p1.x, p1.y);
    }

    /**
     * N points give N - 1 segments; fewer than two draw nothing.
     */
    public void DrawPolyLine(Graphics g, double[] x, double[] y, int N) {
        for(int i = 0; i < N-1; i++)
           DrawLine(g, x[i], y[i], x[i+1], y[i+1]);
    }
    
    public void DrawPolygon(Graphics g, double[] x, double[] y, int N, int filled) {
         int[] screen_x = new int[N];
         int[] screen_y = new int[N];
         for(int i = 0; i < N; i++) {
             ScreenPoint s = World2Screen(x[i], y[i]);
             screen_x[i] = s.x; screen_y[i] = s.y;
         }
         // Only 1 fills; any other value draws the outline.
         if(filled == 1) g.fillPolygon(screen_x, screen_y, N);
         else g.drawPolygon(screen_x, screen_y, N);
    }

    /**
     * Bit 0 marks the right half, bit 1 the lower half, as screen y grows downward.
     */
    private int Quadrant(ScreenPoint coord) {
         Rectangle bounds = bounds();
         int quadrant;
         if(coord.x < bounds.width / 2) quadrant = 0;
         else quadrant = 1;
         if(coord.y > bounds.height / 2) quadrant = quadrant | 2;
         return quadrant;
    }

    /**
     * Pushes the label away from the centre: left of the anchor in the left half, right of it
     * otherwise, and in the lower half the baseline drops a line height plus margin so the text
     * hangs below the point.
     */
    private ScreenPoint TextOffset(ScreenPoint base, int width, int height) {
         int q = Quadrant(base);
         ScreenPoint offset = new ScreenPoint();
         switch(q) {
            case 0:
              offset.x = -width - text_margin;
              // Labels in the upper quadrants are raised only by the margin.
              offset.y = -text_margin;
              break;
            case 1:
              offset.x =  text_margin;
              offset.y = -text_margin;
              break;
            case 2:
              offset.x = -width - text_margin;
              offset.y =  height + text_margin;
              break;
            case 3:
              offset.x =  text_margin;
              offset.y =  height + text_margin;
              break;
         }
         return offset;
    }

    public void DrawString(Graphics g, double x, double y, String s) {
          ScreenPoint base = World2Screen(x, y);
          FontMetrics f = g.getFontMetrics();
          int height = f.getHeight();
          int width = f.stringWidth(s);
          ScreenPoint offset = TextOffset(base, width, height);
          g.drawString(s, base.x + offset.x, base.y + offset.y);
    }

}
