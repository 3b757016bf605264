/***************************************************************************
*  Cette classe permet de choisir dans une liste déroulante le nom
*  d'un fichier parmi plusieurs possibilités, puis d'envoyer
*  un évènement à l'applette cible pour qu'elle le charge
*
*  paramètres :
*      la liste, au format nom1,fichier1,nom2,fichier2,...
*      la couleur du fond, au format r,v,b
*      le nom de l'applette cible
*
***************************************************************************/


public class GeoLapCombo
extends java.applet.Applet
{
    java.awt.Choice  listArea =new java.awt.Choice();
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
	// The list alternates name and file; names go to the choice and files to the vector, so index
	// i in both refers to the same entry.
	if(s!=null){
	        java.util.StringTokenizer st = new java.util.StringTokenizer(s, ",", false);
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
        // Searching from i+2 assumes each colour component has at least one digit, as in
        // "255,0,0".
        int  j=s.indexOf(",",i+2);
        int  r=Integer.parseInt(s.substring(0    ,i));
        int  v=Integer.parseInt(s.substring(i+1  ,j));
        int  b=Integer.parseInt(s.substring(j+1,s.length()));

        return new java.awt.Color(r,v,b);
    }


    /**
     * Sends SAVE_FILE with the file of the selected name to the target applet, which loads it;
     * returns false when the target is not named or not found.
     */
    public boolean dessine()
    {
        String applet=getParameter(lapLang.PARAMCIBLE);
        if(applet!=null){
            java.awt.Component c=getAppletContext().getApplet(applet);
            if(c!=null){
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
        // Pressing Enter in the list acts like the OK button.
        if (evt.id    ==java.awt.Event.KEY_PRESS &&
	    evt.key   ==java.awt.Event.ENTER       &&
            evt.target==listArea    ) {
            return dessine();
        }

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
        return lapLang.APPLETCOMBOINFO;
    }


    /***************************************************************************
    *  Information sur les paramètres de l'Applette
    ***************************************************************************/

    public String[][] getParameterInfo()
    {
        return lapLang.PINFOGEOLAPCOMBO;
    }


}
