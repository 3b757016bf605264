/*
 * Script editor applet. A text area on the left holds drawing commands, and a ScriptImageo panel
 * on the right runs them and shows the figure. The Dessiner button or F9 sends the whole text to
 * ExecScript and repaints. Effacer clears both figure and text when the text is editable. On the
 * first start, parameters can make the text read-only and load a script file from the code base,
 * which is then run.
 */
import imageo.ScriptImageo;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.io.DataInputStream;
import java.net.URL;

public class Imageo extends Applet {
  public ScriptImageo Fig;
  public TextArea Texte;
  Button Dessin, Gomme;
  /**
   * Set on the first start so that parameters and file loading are not redone when the browser
   * restarts the applet.
   */
  public boolean EnFrame;
  
//------------------------------------------------------------------

public void init (){
  EnFrame=false;
  setLayout(new BorderLayout());
  Container C1=new Panel();
  C1.setLayout(new GridLayout(1,2));
  Texte=new TextArea(20,30);
  C1.add(Texte);
  Fig=new ScriptImageo();
  C1.add(Fig);
  add("Center",C1);
  Panel C2=new Panel();
  C2.setLayout(new GridLayout(1,2));  
  C2.setBackground(new Color(192,192,192));
  Panel C3=new Panel();
  C3.setLayout(new FlowLayout(FlowLayout.LEFT));
  C3.setBackground(new Color(192,192,192));
  
  Dessin=new Button("Dessiner");  
  Gomme=new Button("Effacer");
  C3.add(Dessin);
  C3.add(Gomme);
  C2.add(C3);
  
  Label FigInfo=new Label();  
  FigInfo.setBackground(new Color(192,192,192));
  // The label is passed to the figure panel, which can then write its information into it.
  Fig.DefLabel(FigInfo);
  C2.add(FigInfo);
  add("South",C2);
  }
        
//------------------------------------------------------------------

public void start(){
  if (EnFrame) return;
  EnFrame=true;
  String param;
  
  param=getParameter ("editable");
  // Only the exact value "non" makes the text read-only, which also makes Effacer do nothing.
  if (param!=null) if (param.equals("non")) Texte.setEditable(false);

  param=getParameter ("fichier");
  if ((param!=null) && (param.length()>0)) 
   try { ChargeFichier(new URL(getCodeBase(),param));}
   catch(Exception e) {e.printStackTrace();}
  }

//------------------------------------------------------------------

  public String getAppletInfo(){
  return "Imageo v1.1 (c)1999 Paul Martin pour LiliMath";
  }

//------------------------------------------------------------------

  public void ChargeFichier(URL url) {                  
  try { 
    DataInputStream DFich=new DataInputStream(url.openStream());
    String ligne;

    // Empty lines are dropped and each kept line gets a '\n'. The script is executed even if
    // reading failed partway, using whatever lines were appended.
    Texte.setText("");
    while ((ligne=DFich.readLine())!=null)
      if (ligne.length()>0) Texte.appendText(ligne+'\n');
    DFich.close();
    } 
  catch (Exception e){e.printStackTrace();} 
  Fig.ExecScript(Texte.getText()+'\n');
  Fig.repaint();  
  }

//------------------------------------------------------------------

public boolean action (Event evt, Object arg){
  if (evt.target==Dessin) {
    // A newline is appended so the text passed always ends with one, even when the last typed line
    // has none.
    Fig.ExecScript(Texte.getText()+'\n');
    Fig.repaint();  
    }
  else if (evt.target==Gomme) {
    if (Texte.isEditable()){
      Fig.Effacer();
      Texte.setText("");      
      Texte.invalidate();
      }
    }
  // Every action event is reported as handled, whatever its source.
  return true;  
  }
  
//------------------------------------------------------------------

public boolean keyDown (Event evt, int key){
  if (key==Event.F9) {
    Fig.ExecScript(Texte.getText()+'\n');
    Fig.repaint();  
    return true;
    }
return false;
}

//------------------------------------------------------------------

}
