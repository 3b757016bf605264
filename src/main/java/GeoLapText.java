/*
 * Holds a text in an AWT text area and passes it on to another applet on the same page, whose name
 * comes from the PARAMCIBLE parameter. At startup the text is filled from a file URL or from an
 * inline parameter, and in both cases it is sent to the target at once. F9 sends it again on
 * demand. Other applets can drive this one through events: LOAD_FILE with an Integer moves the
 * caret, and SAVE_FILE with a String loads that URL, which replaces the text and sends it on.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Event;
import java.awt.TextArea;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

///////////////////////////////////////////////////////////////////////
// Envoye des textes à d'autres Appletlets.

public class GeoLapText extends Applet {

  TextArea inputArea = new TextArea();

  /**
   * Supplies the parameter names and info strings; it is created first in init because recupParam
   * reads its names.
   */
  LapLang lapLang;
  
  public void init(){
    lapLang= new LapLang();
  	setLayout(new BorderLayout());
  	add("Center",inputArea);
    recupParam();
    resize(size().width,size().height);
		}
      
    //-------------------------------------------------------------------
    
    public boolean dessine() {
		String util = getParameter(lapLang.PARAMCIBLE);
		if (util != null) {
			// Finds the target by applet name through the applet context; if the parameter is
			// missing or no applet has that name, nothing is sent and false is returned.
			Component cible = getAppletContext().getApplet(util);
			if (cible != null) {
				// The whole current text is carried as the event argument under the LOAD_FILE id,
				// so the receiver reads it from evt.arg.
				cible.postEvent(new Event(cible, Event.LOAD_FILE, inputArea.getText()));
				return true;
				}
			}
		return false;
		}

    //-------------------------------------------------------------------
	
	public boolean handleEvent(Event evt){
		
		switch (evt.id) {
			case Event.KEY_ACTION:
				if (evt.key == Event.F9)
					return dessine();
				break;
			case Event.LOAD_FILE:
				{
				// An incoming LOAD_FILE must carry an Integer offset; an empty selection at that
				// offset, e.g. select(12,12), just places the caret there.
				Integer pos = (Integer) evt.arg;
				if (pos != null){
					int cible = pos.intValue();
					inputArea.select(cible,cible);
					return true;
					}
				}
				break;
			case Event.SAVE_FILE:
				{
				String informe = (String) evt.arg;
				if (informe != null) {
					lireURL(informe);
					return true;
					}
				}
				break;
			}
		return false;
		}

    //-------------------------------------------------------------------
	
	public void lireURL(String url){
		if (url != null && url.length() > 0){
			// Relative names resolve against the page's document base; any exception here, a
			// malformed URL included, is caught and leaves the text as it was.
			try {URL documentURL = new URL(getDocumentBase(),url);
                 lireFichier(documentURL);
                 dessine();
                } 
            catch(Exception e) {                                        
                }
			}
		}
	
	//-------------------------------------------------------------------
    
    public void recupParam(){
        // chargement d'un texte via url
        String url;           
        String p;
                
   		// A set file parameter wins: the method returns, so the inline text parameter is not read.
   		url = getParameter( lapLang.PARAMFICHIER );
        if (url != null && url.length() > 0) {
           lireURL(url);
           return;
           }
              
        // chargement d'un texte en début de page              
        p = getParameter( lapLang.PARAMTEXTE );
        if (p !=null && p.length() > 0){                                              
            // Each '#' stands for a line break, so "a#b" becomes two lines.
            String s = p.replace('#','\n');
            inputArea.setText(s);
            dessine();
            }                   
		}

    //-------------------------------------------------------------------
    
    public void lireFichier(URL documentURL) {                                              
       try {                           
           InputStream in = documentURL.openStream();         
           byte buffer[] = new byte[20000];                     
           int nread=buffer.length;
           StringBuffer sb = new StringBuffer();
           String s;

           // nread starts at the buffer size only so the loop is entered; the loop ends when read
           // returns -1 at end of stream.
           while(nread > -1){
                nread=in.read(buffer); 
                // This String constructor puts each byte in the low half of a char with a zero
                // high byte, so bytes map one to one to chars with no charset decoding.
                if (nread > -1) sb.append(new String(buffer,0,0,nread));
                }
           	      
    	   s= null;
    	   s= sb.toString();     
    	   buffer = null;           
    	   in.close();
    	   inputArea.setText(s);
           }          
       catch (IOException e) {
		   }
    	}
    	    
    //-------------------------------------------------------------------
	public String getAppletInfo(){
        return lapLang.APPLETTEXTINFO;
		}
	  
	//-------------------------------------------------------------------
        	
    public String[][] getParameterInfo() {
		return lapLang.PINFOGEOLAPTEXT;
        }	
    	}
