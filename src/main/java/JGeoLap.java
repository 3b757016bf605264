/*
 * Script-driven geometry applet. A ScriptArea on the west holds a script, a LapSpace in the centre
 * draws it, and a bottom row holds four buttons and a status label. Scripts go through a JavaLap
 * bound to the same LapSpace. execScript stops the space, runs the script, and reports either the
 * error, with the caret moved to it, or the returned text. init builds the layout; the first start
 * applies the drawing parameters and only then loads and runs a script, so its first drawing uses
 * them.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.net.URL;

///////////////////////////////////////////////////////////////////////////
// J A V A    G E O L A P
//

public class JGeoLap extends Applet {

	Label messageArea;
    LapSpace lapSpace;
    Panel panel;
    ScriptArea inputArea;
    JavaLap urlJavaLap;
    boolean flagFrame;
    /**
     * Source of every label, message and parameter name; the constructor that takes one lets a
     * caller supply its own language strings.
     */
    LapLang lapLang;
        	
    public JGeoLap() {
   		lapLang= new LapLang();
		}
		
    //-------------------------------------------------------------------
    
    public JGeoLap(LapLang langue) {
   		lapLang= langue;
		}
		
    //-------------------------------------------------------------------

    public void monInit(boolean fonte){
        setLayout(new BorderLayout());
     
        add("Center",lapSpace= new LapSpace(lapLang));
        // Set before parameters are read, so PARAMPLISTOPONEXIT can still turn it back on at
        // start.
        lapSpace.stopPliOnExit=false;
                
        // With fonte true the script area is fixed at 30 columns; otherwise the PARAMCOLONNES
        // parameter decides.
        if (!fonte)
        	add("West", inputArea = new ScriptArea(this, 15, recupColScript()));
		else
			add("West", inputArea = new ScriptArea(this, 15, 30));
        panel = new Panel();
        panel.setLayout(new BorderLayout());
        Container p= new Panel();
        p.setLayout(new GridLayout(1,4));
        p.add(new Button(lapLang.MENUDESSIN));	
        p.add(new Button(lapLang.PARAMPLI));
        p.add(new Button(lapLang.PARAMALLUME));
        p.add(new Button(lapLang.PARAMCENTRE));
        panel.add("West",p);
        panel.add("Center",messageArea = new Label());
        add("South", panel);
        
        // Created after lapSpace exists, since it is given that same space.
        urlJavaLap= new JavaLap(lapSpace,lapLang);
     
        messageArea.setText(" - "+lapLang.ACCUEIL+" - ");
        inputArea.requestFocus();
        // Only a default: PARAMCOULEURFOND, read later in start, replaces it.
        lapSpace.couleurFond= Color.blue;
     
        resize(size().width,size().height);
     	}
     		
    //-------------------------------------------------------------------

    public void init() {
        flagFrame=false;
        boolean fonte = false;  
		monInit(fonte);
        }
        
    // Start the applet.  
    //-------------------------------------------------------------------
	
	public void start(){
		// Parameters and the initial script are applied once, even if the browser calls start
		// again.
		if (flagFrame)
			return;
		flagFrame=true;
		// recupParam uses lapSpace and messageArea built in monInit. It must run before
		// lireFichier so the script draws with those settings.
		recupParam();
		lireFichier();
		}

    //-------------------------------------------------------------------

    public boolean gotFocus(Event evt, Object what) {
		// Sends keyboard input to the script area whenever the applet gets focus.
		inputArea.requestFocus();
		return true;
		}
      
    //-------------------------------------------------------------------
    
    public boolean lostFocus(Event evt, Object what) {
    	// When the drawing space loses focus, focus returns to the script area; returning false
    	// lets the event continue.
    	if (evt.target == lapSpace)
    		inputArea.requestFocus();
		return false;
		}
    
    //-------------------------------------------------------------------
    
    void message(String m) {
		messageArea.setText(" "+m);
		}
    
    //-------------------------------------------------------------------
    
    public void execScript(String s){
    	message(lapLang.COMPILE);
    	lapSpace.arrete();
 		urlJavaLap.execScript(s);
 		if (urlJavaLap.error){
 			message(lapLang.ERREUR+urlJavaLap.erreur);
 			// On error, an empty selection at errorPos puts the caret at the position JavaLap
 			// reported.
 			inputArea.select(urlJavaLap.errorPos, urlJavaLap.errorPos);
 			}
 		else {
 			// Without an error, the text in erreur is still shown, as the result message.
 			message(urlJavaLap.erreur);
 			}            
		}
	
	//-------------------------------------------------------------------
	
	public void lireURL(String url){
		if (url != null && url.length() > 0){
			// Relative names resolve against the document base; a bad URL or any other exception
			// shows ERRURLFILE instead.
			try {URL documentURL = new URL(getDocumentBase(),url);
                 message(lapLang.COMPILE);
                 String s=urlJavaLap.lireTexte(documentURL);
                 if (urlJavaLap.error) 
                 	message(lapLang.ERREUR +urlJavaLap.erreur);
                 else {
                	 inputArea.setText(s);
                     // The script executed is read back from the area after setText, so it matches
                     // what the user sees.
                     execScript(inputArea.getText());
                	 }
		            }
            	catch(Exception e) {message(lapLang.ERRURLFILE);}
			}
		}
    
    //-------------------------------------------------------------------
	
    public void lireFichier(){
 		String url;           
		String p;
	
 		url = getParameter( lapLang.PARAMFICHIER );
        // A file parameter takes precedence; the inline text parameter is read only when it is
        // absent or empty.
        if (url != null && url.length() > 0) {
           lireURL(url);
           return;
           }
          
 		p = getParameter( lapLang.PARAMTEXTE );
		if (p !=null && p.length() > 0){                                              	
			// '#' marks a line break, e.g. "a#b" becomes two lines.
			String s = p.replace('#','\n');
			inputArea.setText(s);
      		execScript(s);
            }
		}

    //-------------------------------------------------------------------
    
    public int recupColScript() {
    	String s = getParameter(lapLang.PARAMCOLONNES);
    	if (s != null) {
    		// The value must be a plain integer, or parseInt throws NumberFormatException out of
    		// init; an absent parameter gives 30 columns.
    		return Integer.parseInt(s);
    		}
    	return 30;
    	}
    	
    //-------------------------------------------------------------------
    
    public void recupParam(){
		String p;
					
	/// Forme geometrique fermee par defaut
		p = getParameter( lapLang.PARAMPLEIN );
		if (p !=null) {lapSpace.plein=stringToBoolean(p);}
					
	/// Forme geometrique dessinee par defaut
		p = getParameter( lapLang.PARAMCONTOUR);
		if (p !=null) {lapSpace.contour=stringToBoolean(p);}
					
	/// Couleur forme par defaut
		p = getParameter( lapLang.PARAMCOULEUR );
		if (p !=null) {lapSpace.couleur=stringToColor(p);}
				
		p = getParameter( lapLang.PARAMCOULEURCONTOUR );
		if (p !=null) {lapSpace.couleurContour=stringToColor(p);}
    	
		p = getParameter( lapLang.PARAMCOULEURFOND );
		if (p !=null) {lapSpace.couleurFond=stringToColor(p);}
					
	/// Eclairage par defaut
		p = getParameter( lapLang.PARAMALLUME );
		if (p !=null) {lapSpace.eclaire=stringToBoolean(p);}
		
	/// Etat pli au debut de la geometrie
		p = getParameter( lapLang.PARAMPLI );
		// Parsed as a double, e.g. "0.5" gives 0.5.
		if (p !=null) {lapSpace._etatPli = Double.valueOf(p).doubleValue();}
		
	/// Statut cache si la valeur est fausse
		p = getParameter( lapLang.PARAMSTATUT );
		if (p !=null) {
					// A false value hides the status label; messages are still written to it but
					// not shown.
					if (! stringToBoolean(p)) {
						messageArea.hide();
						}
					}
					
	/// Pause entre les images du pli
		p = getParameter( lapLang.PARAMPLIPAUSE );
		if (p !=null) {
					Integer i= Integer.valueOf(p); 
					if (i != null) {
						lapSpace.sleepTime = i.intValue();
				 		}
			 		}

	/// Pas du pli, borne entre -100 et 100 (0 devient 10)
		p = getParameter( lapLang.PARAMPLIPAS );
		if (p !=null) {
					Integer i= Integer.valueOf(p); 
					if (i != null) {
						int val=i.intValue();
						// Zero is replaced by 10, then the value is clamped to -100..100: 0 gives
						// 10, -250 gives -100 and 150 gives 100.
						if (val==0) {val=10;};
						if (val<-100) val=-100;
						if (val>100) val=100;						
						lapSpace.autoSens=val;
				 		}
			 		}
			 		
	/// Pli cesse sur sortie 
		p = getParameter( lapLang.PARAMPLISTOPONEXIT );
		if (p !=null) {lapSpace.stopPliOnExit = stringToBoolean(p);}
		
	/// Pli en auto
		p = getParameter( lapLang.PARAMPLIAUTO );
		if (p !=null) {lapSpace.autoPli = stringToBoolean(p);}
				
	/// Recentre par défaut
		p = getParameter( lapLang.PARAMCENTRE );
		if (p !=null) {lapSpace.recentre = stringToBoolean(p);}
			 		
			 		}

    //-------------------------------------------------------------------
    
	public Color stringToColor(String p){
		int n,n2;
		String r,g,b;
		// Expects "r,g,b" with plain integers. For "255,128,0", n is 3 and r is "255"; the second
		// comma is searched from index 5 and found at 7, so g is "128" and b is "0".
		n = p.indexOf(",");
		r = p.substring(0,n);
		n2 = p.indexOf(",",n+2);
		g=p.substring(n+1,n2);
		b=p.substring(n2+1,p.length());
		return new Color(Integer.parseInt(r), Integer.parseInt(g), Integer.parseInt(b));
		};
	
    //-------------------------------------------------------------------
    
 	public boolean stringToBoolean(String p){
 	    // Only the three false words, in any letter case, give false; any other text, the empty
 	    // string included, gives true.
 	    if (!(p.equalsIgnoreCase( lapLang.PARAMNON ) 
 	    	|| p.equalsIgnoreCase( lapLang.PARAMFAUX )
			|| p.equalsIgnoreCase( lapLang.PARAMZERO))
		   ) 
 	      {return true;}
 	    return false;
 		}

    //-------------------------------------------------------------------
    
	public boolean handleEvent(Event evt){
		boolean result = false;
		if (evt.id == Event.ACTION_EVENT && (evt.target instanceof Button)) {
			// For a Button action the argument is the button's label, so the buttons are told
			// apart by their LapLang label text.
			String b= (String)evt.arg;
			if (b.equals( lapLang.PARAMALLUME)) {
					lapSpace.eclaire = ! lapSpace.eclaire;
					lapSpace.polymade= false;
					lapSpace.repaint();
			        // Focus goes back to the script area after each button so typing can continue.
			        inputArea.requestFocus();
					result= true;
					}
			else {
				if (b.equals( lapLang.PARAMCENTRE)) {
					lapSpace.recentre = ! lapSpace.recentre;
					lapSpace.polymade= false;
					lapSpace.repaint();
			        inputArea.requestFocus();
					result= true;
					}
				else {
					if (b.equals( lapLang.PARAMPLI)) {
						lapSpace.autoPli= ! lapSpace.autoPli;
						if (lapSpace.autoPli) {lapSpace.demarre();} else {lapSpace.stop();}
						inputArea.requestFocus();
						result= true;  
						}
					else {
						if (b.equals( lapLang.MENUDESSIN)) {
							lapSpace.polymade= false;
							// Before the script text is executed again, polymade is cleared and
							// etatPli is reset to 0.
							lapSpace.etatPli=0;
							execScript(inputArea.getText());
					        inputArea.requestFocus();
							result = true;
							}
						}
					}
				}        
		    	}
		return result;
		}
		
	//-------------------------------------------------------------------

	public String getAppletInfo(){
    	return lapLang.APPLETINFO;
		}
    
	//-------------------------------------------------------------------
        	
    public String[][] getParameterInfo() {
		return lapLang.PINFOJGEOLAP;
		}
    }
