/**
 * Shows the names from the list parameter in a one-row, single-selection list. When OK is pressed,
 * or Enter is hit in the list, it posts a SAVE_FILE event carrying the matching file name to the
 * applet named by the target parameter. recupParam fills listArea and fichier in step, so a name's
 * row index is also its file's index in fichier.
 */
public class GeoLapList
extends java.applet.Applet
{
    java.awt.List    listArea =new java.awt.List(1,false);
    java.util.Vector fichier  =new java.util.Vector();

    LapLang lapLang;
    java.awt.Button btn;

    public void init()
    {
        lapLang=new LapLang();

        setLayout(new java.awt.BorderLayout());
        add("Center",listArea);
        add("East",btn=new java.awt.Button(lapLang.OK));
        recupParam();
	resize(size().width,size().height);
    }


    public void recupParam()
    {
	String s="";

        //   color : ligne
	s=getParameter(lapLang.PARAMCOULEURFOND);
	if(s!=null) listArea.setBackground(stringToColor(s));

        //   ListeTest : liste
	s=getParameter(lapLang.PARAMLISTE);
	if(s!=null){
	        java.util.StringTokenizer st = new java.util.StringTokenizer(s, ",", false);
		// nom alternates per token, so "A,a.txt,B,b.txt" gives rows A and B and files a.txt and
		// b.txt. StringTokenizer skips empty fields, so ",," shifts the pairing, and with an odd
		// token count the last row has no file.
		boolean nom=true;

        	while (st.hasMoreTokens()) {

		        s = st.nextToken().trim();
			if(nom)		{
				listArea.addItem(s);
			}	else {
				fichier.addElement(s);
			}
		        nom=!nom;
		}
	}
    }

    public java.awt.Color stringToColor(String s){
        int  i=s.indexOf(",");
        // The colour format here is the one described in GeoLapFig.stringToColor: "r,v,b" with no
        // spaces.
        int  j=s.indexOf(",",i+2);
        int  r=Integer.parseInt(s.substring(0    ,i));
        int  v=Integer.parseInt(s.substring(i+1  ,j));
        int  b=Integer.parseInt(s.substring(j+1,s.length()));

        return new java.awt.Color(r,v,b);
    }


    /**
     * Posts SAVE_FILE with the file of the selected line to the target applet; returns false if
     * no line is selected or that applet is not named or not found.
     */
    public boolean dessine()
    {
        String applet=getParameter(lapLang.PARAMCIBLE);
        if(applet!=null){
            java.awt.Component c=getAppletContext().getApplet(applet);
            // getSelectedIndex is -1 when no row is selected, and then nothing is posted.
            if(c!=null && listArea.getSelectedIndex()>=0){
                c.postEvent(
                        new java.awt.Event(
                            c, // target
                            java.awt.Event.SAVE_FILE,                   // id
                            fichier.elementAt(                          // arg
                                listArea.getSelectedIndex())
                            )
                        );
                return true;
            }
        }
        return false;
    }

    public boolean handleEvent(java.awt.Event evt)
    {
        // Enter sends the selection just as the OK button does.
        if (evt.id    ==java.awt.Event.KEY_PRESS &&
	    evt.key   ==java.awt.Event.ENTER       &&
            evt.target==listArea    ) {
            return dessine();
        }

        // The button and the Enter key share dessine, and its result tells AWT whether the event
        // was handled.
        if (evt.target==btn && evt.id==java.awt.Event.ACTION_EVENT) {
            return dessine();
        }

        return super.handleEvent(evt);
    }

    /***************************************************************************
    *  Information sur l'Applet
    ***************************************************************************/

    public String getAppletInfo()
    {
        return lapLang.APPLETLISTEINFO;
    }


    /***************************************************************************
    *  Information sur les paramètres de l'Applette
    ***************************************************************************/

    public String[][] getParameterInfo()
    {
        // GeoLapCombo reads the same three parameters and returns this same table.
        return lapLang.PINFOGEOLAPCOMBO;
    }


}
