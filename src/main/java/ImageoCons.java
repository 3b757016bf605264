/*
 * Step-by-step viewer for a geometric construction. A ConstImageo panel draws the figure, and a
 * read-only text area beside it shows the description of the current step. The construction is
 * read from the "fichier" parameter at init and then shown from step 0. The => and <= buttons, or
 * the right and left arrow keys, move one step forward or back.
 */
import imageo.ConstImageo;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.net.URL;

public class ImageoCons extends Applet {
ConstImageo Fig;
TextArea Texte;
Button Avance, Recule;


//------------------------------------------------------------------

public void init() {
  setLayout(new GridLayout(1,2));
  Panel C1=new Panel();
  C1.setLayout(new BorderLayout());
  C1.setBackground(new Color(192,192,192));
  Texte=new TextArea(30,30);
  Texte.setEditable(false);
  C1.add("Center",Texte);
  Panel C2=new Panel();
  C2.setBackground(new Color(192,192,192));
  Recule=new Button("<=");
  C2.add(Recule);
  Avance=new Button("=>");
  C2.add(Avance);
  C1.add("South",C2);
  add(C1);
  Fig=new ConstImageo();
  add(Fig);
  FaireFig();
  }

//------------------------------------------------------------------

public void FaireFig(){
  String param;
  
  param=getParameter("mobile");
  if ((param!=null) && (param.length()>0)) { 
    // Any non-empty value other than "oui" turns mobility off; an absent or empty parameter leaves
    // Fig unchanged.
    if (param.compareTo("oui")==0) Fig.RendreMobile(true);
    else Fig.RendreMobile(false);
    }
  param=getParameter("fichier");
  if ((param!=null) && (param.length()>0)) 
  
    try { 
      URL fichierconst = new URL(getCodeBase(),param);
      Fig.LireFichierConst(fichierconst);
      }
    catch(Exception e) {e.printStackTrace();};
  // Runs even when loading failed, so the panel and text are always set to step 0 at init.
  FixeEtape(0);
  }

//------------------------------------------------------------------

public void FixeEtape(int etape){
  Fig.FixeEtape(etape);
  Fig.repaint();
  // The text is taken from Fig.EtapeCourante as it stands after Fig.FixeEtape, not from the
  // argument.
  Texte.setText(Fig.DonneInfo(Fig.EtapeCourante));  
  Texte.invalidate();
  }

//------------------------------------------------------------------

public boolean action (Event evt, Object arg){
  if (evt.target==Avance) {
    // Steps move relative to Fig.EtapeCourante, so step 3 becomes 4 here and 2 on <= or the left
    // arrow.
    FixeEtape(Fig.EtapeCourante+1);
    return true;
    }
  else if (evt.target==Recule) {
    FixeEtape(Fig.EtapeCourante-1);
    return true;
    }
  return false;
  }
  
//------------------------------------------------------------------

public boolean keyDown (Event evt, int key){
  if (key==Event.RIGHT) {
    FixeEtape(Fig.EtapeCourante+1);
    return true;
    }
  else if (key==Event.LEFT) {
    FixeEtape(Fig.EtapeCourante-1);
    return true;
    }
  return false;
}

//------------------------------------------------------------------

}
