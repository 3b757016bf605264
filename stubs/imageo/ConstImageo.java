/*
 * Plain stand-in for the imageo construction engine: a construction is a list of steps, one a
 * line; the canvas lists the steps up to the current one instead of drawing them.
 */
package imageo;

import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

public class ConstImageo extends ScriptImageo {
  protected Vector Etapes=new Vector();
  public int EtapeCourante=0;

  /** Reads a construction, one step a line. */
  public void LireFichierConst(URL url) throws Exception {
    Etapes.removeAllElements();
    StringTokenizer st=new StringTokenizer(Lire(url),"\n\r");
    while (st.hasMoreTokens()) {
      String etape=st.nextToken().trim();
      if (etape.length()>0) Etapes.addElement(etape);
      }
    FixeEtape(0);
    }

  /** Moves to a step, kept within the construction. */
  public void FixeEtape(int etape) {
    EtapeCourante=Math.max(0,Math.min(etape,Etapes.size()-1));
    Effacer();
    for (int i=0;i<=EtapeCourante && i<Etapes.size();i++) ExecStr((String)Etapes.elementAt(i));
    }

  public String DonneInfo(int etape) {
    if (etape<0 || etape>=Etapes.size()) return "";
    return "Etape "+(etape+1)+"/"+Etapes.size()+" : "+Etapes.elementAt(etape);
    }
}
