/*
 * Holds the French text of the GeoLap program as public string fields, grouped as status and title
 * messages, compiler errors and definition notices, colour names, menu labels and help lines, and
 * applet parameter names. Three String[][] tables pair each applet parameter name with a type word
 * and a description. faitDico fills a caller-supplied Hashtable that maps each script keyword to
 * its LapToken code. convertAccent folds accented lowercase characters in a char array to plain
 * vowels, in place. No field depends on state set by a method, so an instance is ready as soon as
 * it is built.
 */
import java.util.Hashtable;

/**
Localisation en français des chaines de caratères du LAP
*/
public class LapLangFr
{
 
        // initialise toutes les chaines de caractères utilisées par le LAP
    public String TITRE    = new String("JGeoLap 1.6c");
    /**
     * Instance fields are initialised in declaration order, so TITRE is already set when ACCUEIL,
     * PRET, MSGFILE, COMPILE and COMPILEREUSSI prepend it. Moving TITRE below them would not
     * compile, since Java rejects a simple-name forward reference in an initialiser.
     */
    public String ACCUEIL  = new String(TITRE + ", le GeoLap en Java");
    public String PRET     = new String(TITRE + " : pr\u00EAt.");
    public String MSGFILE  = new String(TITRE + " - Fichier: ");
    public String MSGCOPYR = new String("par J. Dupont (c) Exemple 2000");
    /**
     * MSGCOPYS is built on MSGCOPYR, so a change to the credit line shows up in both.
     */
    public String MSGCOPYS = new String(MSGCOPYR + " - http://www.demo.example/");
    public String COMPILE  = new String(TITRE + " : compilation en cours");
    public String COMPILEREUSSI  = new String(TITRE + " : compilation du script r\u00E9ussie.");

    // chaines compilateur uniquement
    public String ERREUR      = new String("Erreur : ");
    /**
     * Each movement or rotation command has a pair of messages. The one ending in 1 reports an
     * unknown parameter, and the one ending in 2 reports a missing distance (AV, RE) or angle (TD,
     * TG, PQ, CA, ID, IG).
     */
    public String ERRAV1      = new String("Le param\u00E8tre de AV est inconnu");
    public String ERRAV2      = new String("AV requiert une distance");
    public String ERRRE1       = new String("Le param\u00E8tre de RE est inconnu");
    public String ERRRE2       = new String("RE requiert une distance");
    public String ERRTD1       = new String("Le param\u00E8tre de TD est inconnu");
    public String ERRTD2       = new String("TD requiert un angle");
    public String ERRTG1       = new String("Le param\u00E8tre de TG est inconnu");
    public String ERRTG2       = new String("TG requiert un angle");
    public String ERRPQ1       = new String("Le param\u00E8tre de PQ est inconnu");
    public String ERRPQ2       = new String("PQ requiert un angle");
    public String ERRCA1       = new String("Le param\u00E8tre de CA est inconnu");
    public String ERRCA2       = new String("CA requiert un angle");
    public String ERRID1       = new String("Le param\u00E8tre de ID est inconnu");
    public String ERRID2       = new String("ID requiert un angle");
    public String ERRIG1       = new String("Le param\u00E8tre de IG est inconnu");
    public String ERRIG2       = new String("IG requiert un angle");
    /**
     * The REPETE, DANS, PLI, POUR and FACE messages break that pairing. Each numbered variant
     * states a different requirement, and PLI has four of them, covering the name, a second
     * definition, and numeric or constant values.
     */
    public String ERRREPETE1   = new String("Le param\u00E8tre compteur de REPETE est inconnu");
    public String ERRREPETE2   = new String("REPETE requiert un bloc entre parenth\u00E8ses");
    public String ERRDANS1   = new String("DANS requiert un nom pour une d\u00E9finition de valeur");
    public String ERRDANS2   = new String("DANS requiert un param\u00E8tre num\u00E9rique pour la valeur");
    public String ERRPLI1   = new String("PLI requiert un nom pour une d\u00E9finition de pli");
    public String ERRPLI2   = new String("PLI ne peut pas \u00EAtre d\u00E9fini plus d'une fois");
    public String ERRPLI3   = new String("PLI requiert un param\u00E8tre num\u00E9rique pour la valeur");
    public String ERRPLI4   = new String("PLI requiert un param\u00E8tre num\u00E9rique constant pour valeur");
    public String ERRPOUR1   = new String("POUR requiert un nom pour une d\u00E9finition de s\u00E9quence");
    public String ERRPOUR2   = new String("POUR requiert un bloc entre parenth\u00E8ses");
    public String ERRFACE1   = new String("FACE requiert un nom pour une d\u00E9finition de s\u00E9quence");
    public String ERRFACE2   = new String("FACE requiert un bloc entre parenth\u00E8ses");
    /**
     * PLIPAS wants a non-zero percentage from -100 to 100, and PLIPAUSE wants a positive, non-zero
     * duration in milliseconds. These match the int types given to PARAMPLIPAS and PARAMPLIPAUSE
     * in PINFOJGEOLAP.
     */
    public String ERRPLIPAS1   = new String("PLIPAS requiert un pourcentage non-nul entre -100 et 100");
    public String ERRPLIPAS2   = new String("PLIPAS requiert un pourcentage orient\u00E9 (+-%)");
    public String ERRPLIPAUSE1   = new String("PLIPAUSE requiert une dur\u00E9e positive non-nulle");
    public String ERRPLIPAUSE2   = new String("PLIPAUSE requiert une dur\u00E9e en ms (nombre)");
    public String ERRCOULEUR       = new String("Nom de couleur inconnu");
    public String ERRIDENT       = new String("Commande ou variable inconnue ");
    public String ERRPARA       = new String(") sans ( correspondante");
    public String ERRSYM       = new String("Symbole non reconnu");
    /**
     * The definition and redefinition notices, ERRIDENT and ERRFILEREAD end with a space, so a
     * name written straight after them stays separated from the text.
     */
    public String MSGDEFDANS     = new String("D\u00E9finition de la nouvelle valeur ");
    public String MSGREDEFDANS     = new String("Red\u00E9finition de la valeur ");
    public String MSGDEFPLI     = new String("D\u00E9finition du pli ");
    public String MSGDEFPOUR     = new String("D\u00E9finition de la nouvelle commande ");
    public String MSGREDEFPOUR     = new String("Red\u00E9finition de la commande ");
    public String ERRFILEREAD     = new String("impossible de lire ");

    // chaines commune applet - interpreteur lapScan : éviter les accents
    public String COULEURBLEU     = new String("bleu");
    /**
     * Colour names are single lowercase words without accents or spaces, "grisclair" for example.
     * This keeps them in the same form as the keyword keys put into the dictionary by faitDico.
     */
    public String COULEURCYAN     = new String("cyan");
    public String COULEURNOIR     = new String("noir");
    public String COULEURGRIS     = new String("gris");
    public String COULEURVERT     = new String("vert");
    public String COULEURGRISCLAIR     = new String("grisclair");
    public String COULEURMAGENTA     = new String("magenta");
    public String COULEURORANGE     = new String("orange");
    public String COULEURROSE     = new String("rose");
    public String COULEURROUGE     = new String("rouge");
    public String COULEURBLANC     = new String("blanc");
    public String COULEURJAUNE     = new String("jaune");

    //   Contenu du menu
    public String MENUFICHIER     = new String("Fichier");
    public String MENUNOUVEAU     = new String("Nouveau");
    public String MENUOUVRIR     = new String("Ouvrir...");
    public String MENUSAUVER     = new String("Sauver sous ...");
    public String MENUQUITTER     = new String("Quitter");
    public String MENUDESSIN     = new String("Dessin");
    /**
     * Each drawing-menu label carries its action and its key or mouse shortcut, padded with spaces
     * so the shortcut hints start in a common column.
     */
    public String MENUDESSINE     = new String("Dessine    F9");
    public String MENUANIME     = new String("Anime/Stop Maj+Dble-Clic");
    public String MENUCENTRER     = new String("Centrer    Ctrl+Drag");
    public String MENUPLIER     = new String("(d\u00E9)plier  Maj+Drag");
    public String MENUZOOMER     = new String("Zoomer     Maj+Ctrl+Drag");
    public String MENURAZ     = new String("Au d\u00E9part  Dble-Clic");
    public String MENUAIDE     = new String("Aide");
    public String MENUHLP     = new String("Aide...");
    public String MENUAPROPOS     = new String("A propos...");
    public String MSGSITE     = new String("Connectez vous sur http://home.demo.example/~auteur/");
    /**
     * The MSGI help lines describe the same gestures as the hints in MENUCENTRER, MENUPLIER,
     * MENUZOOMER and MENURAZ, so a changed gesture has to be edited in both places.
     */
    public String MSGICENTER     = new String("Pour centrer l'objet, maintenir la touche CTRL enfonc\u00E9e et draguer la souris");
    public String MSGIPLIER     = new String("Pour (d\u00E9)plier l'objet, maintenir la touche MAJ (Shift) enfonc\u00E9e et draguer horizontalement la souris");
    public String MSGIZOOMER     =  new String("Pour zoomer, maintenir les touches MAJ et CTRL enfonc\u00E9es et draguer horizontalement la souris");
    public String MSGIRAZ     = new String("Pour replacer l'objet en position initiale, double cliquer avec la souris");
    public String OK          = new String("OK");

    // Message commune à Applet et Desktop
    public String ERRURLFILE  = new String("Erreur dans la r\u00E9cup\u00E9ration du fichier");

 // chaines privées d'applet
    public String PARAMFICHIER     = new String("fichier");
    /**
     * Parameter names are lowercase words. Several of them, such as plein, allume, centre, pli,
     * plipas and pliauto, are spelled the same as keys that faitDico adds.
     */
    public String PARAMTEXTE      = new String("texte");
    public String PARAMCOLONNES      = new String("colonnes" );
    public String PARAMPLEIN      = new String("plein"); // commande et paramètre
    public String PARAMCONTOUR =new String("contour");
    public String PARAMCOULEUR       = new String("couleur");
    public String PARAMCOULEURCONTOUR       = new String("couleurcontour");
    public String PARAMCOULEURFOND = new String("couleurfond");
    public String PARAMALLUME = new String("allume"); // commande et paramètre
    public String PARAMCENTRE = new String("centre"); // commande et paramètre
    public String PARAMSTATUT  = new String("statut");
    public String PARAMPLIPAUSE  = new String("plipause");
    public String PARAMPLIPAS  = new String("plipas");    // commande, optionnel
    public String PARAMPLISTOPONEXIT  = new String("plistoponexit");
    public String PARAMPLIAUTO  = new String("pliauto"); // commande, optionnel
    public String PARAMNON  = new String("non"); // tous les > non <, quelque soit la langue
    public String PARAMFAUX  = new String("faux"); // tous les > non <, quelque soit la langue
    public String PARAMZERO  = new String("0"); // toutes les valeurs numériques
    public String PARAMPLI  = new String("pli"); // commande et paramètre
    public String PARAMCIBLE  = new String("cible");//  Applet Text et Combo  
    public String PARAMLISTE  = new String("liste");//  Applet Combo 
    /**
     * Each applet info string appends MSGCOPYR, so it depends on that field being declared above.
     */
    public String APPLETINFO  = new String("Applet JGeoLap " + MSGCOPYR);
    public String APPLETFIGINFO  = new String("Applet GeoLapFig " + MSGCOPYR);
    public String APPLETTEXTINFO  = new String("Applet GeoLapText " + MSGCOPYR);
    public String APPLETCOMBOINFO  = new String("Applet GeoLapCombo " + MSGCOPYR);
    public String APPLETLISTEINFO  = new String("Applet GeoLapList " + MSGCOPYR);

    /**
     * Each row holds a parameter name, a type word and a description, which is the three-column
     * shape returned by java.applet.Applet.getParameterInfo. Names come from the PARAM fields, so
     * renaming a parameter updates its row. PARAMPLI is typed double with a stated range of 0 to
     * 100, and PARAMTEXTE takes '#' as its line break.
     */
    public String[][] PINFOJGEOLAP = {
    {PARAMCOLONNES,  "int", "Taille de l'\u00E9diteur de texte"},
    {PARAMPLEIN,  "boolean", "Face pleine ou creuse"},
    {PARAMCONTOUR,  "boolean", "Face avec ou sans contour"},
    {PARAMCOULEUR,  "color","Couleur de remplissage/trait par d\u00E9faut"},
    {PARAMCOULEURCONTOUR,  "color", "Couleur de contour si remplissage"},
    {PARAMCOULEURFOND,  "color", "Couleur de fond"},
    {PARAMALLUME, "boolean", "D\u00E9grad\u00E9 des couleurs selon l'\u00E9clairage"},
    {PARAMCENTRE, "boolean", "Recentre la repr\u00E9sentation au centre de gravit\u00E9"},
    {PARAMSTATUT, "boolean", "Affichage de la barre d'info"},
    {PARAMPLI, "double", "Etat initial du pliage (0 \u00E0 100)"},
    {PARAMPLIPAUSE,"int", "temps de pause entre les plis autmatiques (ms)"},
    {PARAMPLIPAS, "int",  "pas du pliage automatique (%)"},
    {PARAMPLISTOPONEXIT,  "boolean", "suspend le pliage automatique si la souris sort"},
    {PARAMPLIAUTO,  "boolean", "autoriser le pli automatique \u00E0 l'entr\u00E9e de la souris"},
    {PARAMFICHIER,  "string", "URL du fichier \u00E0 charger"},
    {PARAMTEXTE,  "string", "Texte \u00E0 charger (saut de ligne = #)"}
    };

   /**
    * Has a single row, for the parameter naming a GeoLapFig applet.
    */
   public String[][] PINFOGEOLAPTEXT = {
    {PARAMCIBLE, "string",  "Nom (name) de l'applet GeoLapFig"}
    };

  /**
   * Reuses PARAMCOULEURFOND, described here as an R,V,B value, and takes its file list as names
   * separated by commas.
   */
  public String[][] PINFOGEOLAPCOMBO = {
    {PARAMCOULEURFOND, "color", "Couleur du fond R,V,B"},
    {PARAMCIBLE,  "string",  "Nom (name) de l'applet GeoLapText ou GeoLapFig"},
    {PARAMLISTE, "string",  "Nom des fichiers s\u00E9par\u00E9s par une virgule"}
    };



  // associe chaque mot-clef au type de jeton correspondant
  public void faitDico(Hashtable motClef){
    // Keys must be lowercase and accent-free, because the scanner lowercases and strips accents
    // before the lookup. Long and short forms share a code, so "av" and "avance" both give lgAV.
    // Every code here is above the scanner's own types FIN to DOUBLE (end, unknown symbol,
    // identifier, number), so a keyword never reads as one of them. Putting an existing key again
    // replaces its code.
    motClef.put(new String("av"),new Integer(LapToken.lgAV));
    // Two-letter command keys come first, with one distinct code each; BC and LC have no message
    // pair in the compiler strings above.
    motClef.put(new String("re"),new Integer(LapToken.lgRE));
    motClef.put(new String("td"),new Integer(LapToken.lgTD));
    motClef.put(new String("tg"),new Integer(LapToken.lgTG));
    motClef.put(new String("pq"),new Integer(LapToken.lgPQ));
    motClef.put(new String("ca"),new Integer(LapToken.lgCA));
    motClef.put(new String("id"),new Integer(LapToken.lgID));
    motClef.put(new String("ig"),new Integer(LapToken.lgIG));
    motClef.put(new String("bc"),new Integer(LapToken.lgBC));
    motClef.put(new String("lc"),new Integer(LapToken.lgLC));
    motClef.put(new String("dans"),new Integer(LapToken.lgDANS));
    motClef.put(new String("repete"),new Integer(LapToken.lgREPETE));
    motClef.put(new String("pour"),new Integer(LapToken.lgPOUR));
    motClef.put(new String("face"),new Integer(LapToken.lgFACE));
    motClef.put(new String("pli"),new Integer(LapToken.lgPLI));
    motClef.put(new String("fcc"),new Integer(LapToken.lgFCC));
    motClef.put(new String("fcf"),new Integer(LapToken.lgFCF));
    motClef.put(new String("fct"),new Integer(LapToken.lgFCT));
    motClef.put(new String("plein"),new Integer(LapToken.lgPLEIN));
    motClef.put(new String("creux"),new Integer(LapToken.lgCREUX));
    motClef.put(new String("allume"),new Integer(LapToken.lgALLUME));
    motClef.put(new String("centre"),new Integer(LapToken.lgCENTRE));
    motClef.put(new String("decentre"),new Integer(LapToken.lgDECENTRE));
    motClef.put(new String("eteint"),new Integer(LapToken.lgETEINT));
    motClef.put(new String("pliauto"),new Integer(LapToken.lgPLIAUTO));
    motClef.put(new String("plimanu"),new Integer(LapToken.lgPLIMANU));
    motClef.put(new String("plipas"),new Integer(LapToken.lgPLIPAS));
    motClef.put(new String("plipause"),new Integer(LapToken.lgPLIPAUSE));
    motClef.put(new String("plionexit"),new Integer(LapToken.lgPLIONEXIT));
    // The long French forms reuse the codes of the two-letter commands. "recule" and "re" both
    // yield lgRE, for example, so either spelling gives the same token. Only these ten movement,
    // rotation and pen commands have a long form.
    motClef.put(new String("avance"),new Integer(LapToken.lgAV));
    motClef.put(new String("recule"),new Integer(LapToken.lgRE));
    motClef.put(new String("tournedroite"),new Integer(LapToken.lgTD));
    motClef.put(new String("tournegauche"),new Integer(LapToken.lgTG));
    motClef.put(new String("pique"),new Integer(LapToken.lgPQ));
    motClef.put(new String("cabre"),new Integer(LapToken.lgCA));
    motClef.put(new String("inclinedroite"),new Integer(LapToken.lgID));
    motClef.put(new String("inclinegauche"),new Integer(LapToken.lgIG));
    motClef.put(new String("baissecrayon"),new Integer(LapToken.lgBC));
    motClef.put(new String("levecrayon"),new Integer(LapToken.lgLC));

  }


  /**
   * Rewrites the array in place and returns nothing, so the caller sees the folded text in its own
   * array. Characters outside the listed ranges are left unchanged, and an empty array is left
   * untouched. Only lowercase ranges are tested, so uppercase accented letters pass through
   * unchanged unless the text was lowercased first.
   */
  public void convertAccent(char[] b){
    for(int i=0;i<b.length;i++){
      // The else-if ranges do not overlap, so their order does not change the result, and each
      // character is replaced at most once.
      char c=b[i];
      // Example: a char of 233 fails the range 224 to 229, matches 232 to 235 and becomes 'e'.
      // Values in the gaps, such as 230, 231, 247 or 248, match no range and stay as they are.
      if ((c>=(char)224)&&(c<=(char)229)) b[i]='a';
      else if ((c>=(char)232)&&(c<=(char)235)) b[i]='e';
      else if ((c>=(char)236)&&(c<=(char)239)) b[i]='i';
      else if ((c>=(char)242)&&(c<=(char)246)) b[i]='o';
      else if ((c>=(char)249)&&(c<=(char)252)) b[i]='u';
      else if ((c>=(char)65504)&&(c<=(char)65508)) b[i]='a';
      else if ((c>=(char)65512)&&(c<=(char)65515)) b[i]='e';
      else if ((c>=(char)65516)&&(c<=(char)65519)) b[i]='i';
      else if ((c>=(char)65522)&&(c<=(char)65526)) b[i]='o';
      else if ((c>=(char)65529)&&(c<=(char)65532)) b[i]='u';
    }
  }

}
// END LapLangFr
