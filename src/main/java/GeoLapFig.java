/**
Cette classe affiche une figure décrite par un script, lu dans un fichier
ou dans un paramètre de l'applette
*/

public class GeoLapFig
extends java.applet.Applet
{
	/**
	 * Built in init on lapSpace. After each run, its error, erreur and errorPos fields are read to
	 * choose the status message.
	 */
	JavaLap urlJavaLap;
	LapLang lapLang;

	java.awt.Label messageArea;

	LapSpace lapSpace;
	/**
	La zone des boutons et des messages
	*/

	java.awt.Panel panel;

	/**
	 * The order of steps matters here. lapSpace must exist before JavaLap receives it and before
	 * recupParam writes its fields. panel must exist before recupParam, which may hide it. The
	 * blue background is set before recupParam so the background parameter can override it. The
	 * script is read last, after all display settings are in place.
	 */
	public void init()
	{
		lapLang=new LapLang();

		//----- définition du Layout du Panel ------------------
		setLayout(new java.awt.BorderLayout());
		add("Center",lapSpace=new LapSpace(lapLang));

		panel=new java.awt.Panel();

		panel.setLayout(new java.awt.BorderLayout());

		java.awt.Panel pane=new java.awt.Panel();
		// The three button labels are parameter names. handleEvent identifies each button by
		// comparing the action argument to these same strings, so a label and its comparison must
		// change together.
		pane.setLayout(new java.awt.GridLayout(1, 3));

		//boutons

		pane.add(new java.awt.Button(lapLang.PARAMPLI));
		pane.add(new java.awt.Button(lapLang.PARAMALLUME));
		pane.add(new java.awt.Button(lapLang.PARAMCENTRE));

		panel.add("West",pane);

		messageArea=new java.awt.Label();

		panel.add("Center",messageArea);
		add("South" ,panel);

		//initialise les caractéristiques de l'applette

		urlJavaLap=new JavaLap(lapSpace,lapLang);

		//message dans la zone des messages ;
		messageArea.setText(" - "+lapLang.ACCUEIL+" - ");

		lapSpace.couleurFond = java.awt.Color.blue;	//fond de l'objet

                //récupération des informations dans les paramètres de l'applet

                recupParam();

                lireFichier();

		resize(size().width,size().height);
	}


	/**
	 * Returning false leaves the focus event unclaimed after the repaint.
	 */
	public boolean gotFocus(java.awt.Event evt, Object what)
	{
		lapSpace.repaint();
		return false;
	}



	void message(String mess)
	{
		messageArea.setText(" "+mess);
	}


	//lit un fichier par rapport à l'URL de la page !
	public void lireURL(String doc)
	{
		java.net.URL url;

		try {

			// doc is resolved against the page's document base, so a relative name is looked up
			// next to the page.
			url = new java.net.URL(getDocumentBase(),doc);

			message(lapLang.COMPILE);

			urlJavaLap.lireFichier(url);

			if (urlJavaLap.error) {
				message(lapLang.ERREUR+urlJavaLap.erreur);
			} else {
				message(lapLang.MSGFILE+doc);
			}

		}
		catch(Exception e) {

			// Any exception from building the URL or reading the file ends up here and shows the
			// same message.
			message(lapLang.ERRURLFILE);

		}
	}


	/**
	 * The file parameter wins. The inline text parameter is used only when the file parameter is
	 * missing or empty, and nothing is read when both are.
	 */
	public void lireFichier()
	{
		String s;

		s = getParameter(lapLang.PARAMFICHIER);

		if (s != null)
		{
			if (!s.equals(""))
			{
				lireURL(s);
				return;
			}
		}

		// si le programme n'est pas dans un fichier, il peut être dans un parametre

		s = getParameter(lapLang.PARAMTEXTE);
		if (s != null)
		{
			if (!s.equals(""))
			{
				message(lapLang.COMPILE);

				// Parameter values are single-line, so the script text carries its line breaks as
				// '#'. LOAD_FILE text gets the same treatment.
				s = s.replace('#','\n');

				urlJavaLap.execScript(s);

				if (urlJavaLap.error) {
					message(lapLang.ERREUR+urlJavaLap.erreur);
				} else {
					message(lapLang.PRET);
				}

				return;
			}
		}
	}


	/**
	 * Each setting is changed only when its parameter is present, so values set earlier in init
	 * stay as defaults.
	 */
	public void recupParam()
	{
		//recherche des caractéristiques de l'objet dans les paramètres

		String s=null;
		s=getParameter(lapLang.PARAMPLEIN );
		if(s!=null) lapSpace.plein = stringToBoolean(s);
		s=getParameter(lapLang.PARAMCONTOUR );
		if(s!=null) lapSpace.contour = stringToBoolean(s);
		s=getParameter(lapLang.PARAMCOULEUR );
		if(s!=null) lapSpace.couleur = stringToColor(s);
		s=getParameter(lapLang.PARAMCOULEURCONTOUR );
		if(s!=null) lapSpace.couleurContour = stringToColor(s);
		s=getParameter(lapLang.PARAMCOULEURFOND );
		if(s!=null) lapSpace.couleurFond = stringToColor(s);
		s=getParameter(lapLang.PARAMALLUME );
		if(s!=null) lapSpace.eclaire = stringToBoolean(s);

		s=getParameter(lapLang.PARAMPLI);
		if(s!=null) lapSpace._etatPli = Double.valueOf(s);

		s=getParameter(lapLang.PARAMSTATUT);
		if(s!=null)
		{
			if (!stringToBoolean(s)) panel.hide();
		}

		s=getParameter(lapLang.PARAMPLIPAUSE);
		if (s != null)
		{
			// A value that is not an integer makes Integer.valueOf throw NumberFormatException out
			// of recupParam.
			Integer i = Integer.valueOf(s);
			if (i != null)
			{
				int k = (int) i;
				lapSpace.sleepTime = k;
			}
		}

		s=getParameter(lapLang.PARAMPLIPAS);
		if (s != null)
		{
			Integer i = Integer.valueOf(s);
			if (i != null)
			{
				int k = (int) i;

				// A step of 0 becomes 10, and other values are clamped to [-100, 100]: 250 becomes
				// 100, -300 becomes -100, and -7 stays -7.
				if (k == 0) k = 10;
				if (k < - 100) k =  -100;
				if (k > + 100) k = +100;

				lapSpace.autoSens = k;
			}
		}

		s=getParameter(lapLang.PARAMPLISTOPONEXIT);
		if(s!=null) lapSpace.stopPliOnExit = stringToBoolean(s);

		s=getParameter(lapLang.PARAMPLIAUTO);
		if(s!=null) lapSpace.autoPli = stringToBoolean(s);

		s=getParameter(lapLang.PARAMCENTRE);
		if(s!=null) lapSpace.recentre = stringToBoolean(s);

	}

	/**
	 * Expects "r,v,b" with no spaces, because parseInt does not trim. For "255,128,0": i=3, j=7,
	 * r=255, v=128, b=0. The second comma is searched from i+2, so the middle part must be at
	 * least one character long.
	 */
	public java.awt.Color stringToColor(String s)
	{
		java.awt.Color c;

		int  i=s.indexOf(",");
		int  j=s.indexOf(",",i+2);
		int  r=Integer.parseInt(s.substring(0    ,i));
		int  v=Integer.parseInt(s.substring(i+1  ,j));
		int  b=Integer.parseInt(s.substring(j+1,s.length()));

		c = new java.awt.Color(r,v,b);

		return c;
	}

	/**
	 * Only the three lapLang words, compared without case, give false. Any other text, including
	 * an empty string, gives true.
	 */
	public boolean stringToBoolean(String s) {

		if (s.equalsIgnoreCase(lapLang.PARAMNON )) {
			return false;
		} else if (s.equalsIgnoreCase(lapLang.PARAMFAUX)) {
			return false;
		} else if (s.equalsIgnoreCase(lapLang.PARAMZERO)) {
			return false;
		} else {
		 	return true;
		}
	}


	/**
	 * Returns true only when an event was acted on. Unmatched buttons, null arguments and all
	 * other ids fall through to return false, without calling super.handleEvent.
	 */
	public boolean handleEvent(java.awt.Event evt)
	{
		String str;
		String nom;

		switch (evt.id)
		{
			case java.awt.Event.ACTION_EVENT     :


				if(evt.target instanceof java.awt.Button)
				{
					nom = (String)evt.arg;

					// Bouton ECLAIRAGE --------
					if (nom.equals(lapLang.PARAMALLUME))
		 			{
						lapSpace.eclaire = !(lapSpace.eclaire);
						lapSpace.polymade = false;
						lapSpace.repaint();
						return true;
					}

					// Bouton CENTRE de ROTATION -----------------------------
					if (nom.equals(lapLang.PARAMCENTRE))
					{
						lapSpace.recentre = !(lapSpace.recentre);
						lapSpace.polymade = false;
						lapSpace.repaint();
						return true;
		 			}

					// Bouton START / STOP

					if (nom.equals(lapLang.PARAMPLI))
		 			{
						// The flag flips first, and its new value decides whether animation starts
						// or stops.
						lapSpace.autoPli = !(lapSpace.autoPli);

						if (lapSpace.autoPli)
						{
							lapSpace.demarre();
						} else
						{
				        	        lapSpace.stop();
				        	}
						return true;
		 			}
								}
								break;

			// LOAD_FILE carries script text from another applet; on error the error position is
			// posted back to the target applet with the same id.
			case java.awt.Event.LOAD_FILE :

                				// A null argument breaks out of the switch and is reported as
                				// unhandled.
                				str = (String)evt.arg;
								if (str != null)
								{
									message(lapLang.COMPILE);

									str = str.replace('#','\n');

									// Any running animation is halted before the new script
									// replaces the figure.
									lapSpace.arrete();

									urlJavaLap.execScript(str);

									if (urlJavaLap.error)
									{
										message(lapLang.ERREUR+urlJavaLap.erreur);

										// On error, the error position is posted as an Integer,
										// with the LOAD_FILE id, to the applet named by the target
										// parameter. Nothing is posted when that parameter is
										// absent or the applet is not found.
										str = getParameter(lapLang.PARAMCIBLE);

										if (str != null)
										{
											java.awt.Component c=getAppletContext().getApplet(str);

											if(c!=null)
											{
            								c.postEvent(
                            	    		new java.awt.Event(
                            	        		c, // target
                            	        		java.awt.Event.LOAD_FILE, // id
                            	        		new Integer(urlJavaLap.errorPos)
                                	    	)
                            			);

											}
										}

									} else {

										message(lapLang.PRET);

									}
									return true;
								}
								break;
								////////////////////////////////////////////
								//   ACTIVATION D'UN EXEMPLE EN LIGNE     //
								////////////////////////////////////////////

			case java.awt.Event.SAVE_FILE :

                				// The argument is a file name, such as the one GeoLapList.dessine
                				// and GeoLapCombo.dessine post. It is read relative to the page
                				// through lireURL.
                				nom = (String)evt.arg;
								if (nom != null)
								{
									lireURL(nom);
									return true;
								}
								break;
								/////////////////////////////////////////////


		}
		return false;
    	}

		/***************************************************************************
		* Information sur l'Applet
		***************************************************************************/

	public String getAppletInfo()
    {
        return lapLang.APPLETFIGINFO;
    }


	/***************************************************************************
	* Information sur les paramètres de l'Applette
	***************************************************************************/

	public String[][] getParameterInfo()
	{
		return lapLang.PINFOJGEOLAP;
	}


}
