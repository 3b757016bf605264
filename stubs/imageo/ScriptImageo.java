/*
 * Plain stand-in for the imageo script engine: instructions run by the figure are kept and
 * listed on the canvas, not drawn.
 */
package imageo;

import java.awt.Label;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.StringTokenizer;

public class ScriptImageo extends FigureImageo {
  protected Label Info;

  public void DefLabel(Label info) {
    Info=info;
    }

  /** Runs each line of the script as one instruction. */
  public void ExecScript(String script) {
    StringTokenizer st=new StringTokenizer(script,"\n\r");
    while (st.hasMoreTokens()) ExecStr(st.nextToken());
    }

  /** Runs one instruction. */
  public void ExecStr(String instruction) {
    if (instruction.trim().length()==0) return;
    Lignes.addElement(instruction.trim());
    if (Info!=null) Info.setText(Lignes.size()+" instructions");
    repaint();
    }

  public void Effacer() {
    Lignes.removeAllElements();
    if (Info!=null) Info.setText("");
    repaint();
    }

  /** Runs the script of a file. */
  public void LireFichier(URL url) throws Exception {
    ExecScript(Lire(url));
    }

  protected static String Lire(URL url) throws Exception {
    BufferedReader in=new BufferedReader(new InputStreamReader(url.openStream(),"UTF-8"));
    StringBuffer texte=new StringBuffer();
    String ligne;
    while ((ligne=in.readLine())!=null) texte.append(ligne).append('\n');
    in.close();
    return texte.toString();
    }
}
