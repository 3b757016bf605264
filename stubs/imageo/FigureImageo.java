/*
 * Plain stand-in for the imageo figure engine: it keeps the instructions it is given and shows
 * them as text on the canvas. It draws no geometry.
 */
package imageo;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

public class FigureImageo extends Canvas {
  /** Instructions shown, one a line. */
  protected Vector Lignes=new Vector();
  /** Whether the user may move the figure's points. */
  public boolean Mobile=true;

  public FigureImageo() {
    setBackground(Color.white);
    }

  public void RendreMobile(boolean mobile) {
    Mobile=mobile;
    repaint();
    }

  public void paint(Graphics g) {
    FontMetrics fm=g.getFontMetrics();
    int y=fm.getAscent()+2;
    g.setColor(Color.black);
    for (int i=0;i<Lignes.size();i++) {
      g.drawString((String)Lignes.elementAt(i),4,y);
      y+=fm.getHeight();
      }
    }
}
