/*
 * Applet that shows only a ScriptImageo figure, built from applet parameters. It uses a script
 * file named by "fichier", or failing that a numbered series of single commands.
 */
import imageo.ScriptImageo;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.net.URL;

//-------------------------------------------------------------------

public class ImageoFig extends Applet {

ScriptImageo Fig;
String ImageoVersion="ImageoFig.class v1.1 (c)1999 Paul Martin pour LiliMath";

//-------------------------------------------------------------------
    
public void init() {
  Fig=new ScriptImageo();
  setLayout(new BorderLayout());
  add("Center",Fig);
  FaireFig();
  }

//-------------------------------------------------------------------

public void FaireFig(){
  String param;
  int n;
  boolean nouveau=true;
        
  param=getParameter("mobile");
  if (param!=null && param.length()>0) { 
    if (param.compareTo("oui")==0) Fig.RendreMobile(true);
    else Fig.RendreMobile(false);
    };
  param=getParameter("fichier");
  // A set file parameter ends the method whether loading succeeds or throws, so the P parameters
  // are then ignored.
  if (param!=null && param.length()>0) try { 
    URL fichierscript = new URL(getCodeBase(),param);
    Fig.LireFichier(fichierscript);
    return;
   }
  catch(Exception e) {e.printStackTrace(); return;};    
  // parametres P0, P1, ... executes jusqu'au premier absent
  n=0;
  // Runs P0, P1, ... in order and stops at the first absent or empty one. With P0 and P1 set and
  // P2 missing, two commands run and P3 is never read.
  do {
    param=getParameter("P"+n);
    if ((param!=null) && (param.length()>0)) Fig.ExecStr(param);
    else nouveau=false;          
    n++;   
    } while(nouveau);  
  }

//-------------------------------------------------------------------

public String getAppletInfo(){
  return ImageoVersion;
  }

//-------------------------------------------------------------------

}
