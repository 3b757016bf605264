/*
 * Gathers the French texts of the program as public instance fields: titles, status and compiler
 * messages, menu labels, mouse hints, parameter names and the parameter tables that describe them.
 * It also holds two helpers for reading scripts. faitDico fills a Hashtable supplied by the caller
 * with keyword-to-token-code entries taken from LapToken, and convertAccent rewrites a char array
 * in place. Nothing here is static, so callers need an instance to reach any value. Field
 * initializers run in textual order, so a string built from another field has to stay declared
 * below that field.
 */
import java.util.Hashtable;

public class LapLang
{ public String TITRE = "JGeoLap 1.6c" ;
  public String ACCUEIL = TITRE + ", le GeoLap en Java" ;
  public String PRET = TITRE + " : prêt." ;
  public String MSGFILE = TITRE + " - Fichier: " ;
  /**
   * MSGCOPYR is reused by MSGCOPYS and by the five APPLET*INFO strings further down.
   */
  public String MSGCOPYR = "par AUTEUR (A.Nonyme) (c) Atelier 2000" ;
  public String MSGCOPYS = MSGCOPYR + " - http://www.atelier.example/maths" ;
  public String COMPILE = TITRE + " : compilation en cours" ;
  public String COMPILEREUSSI = TITRE + " : compilation du script réussie." ;
  /**
   * Ends with a colon and a space so that a specific message can follow it directly.
   */
  public String ERREUR = "Erreur : ";
  /**
   * For each motion or turn command, the message ending in 1 reports an unknown parameter and the
   * one ending in 2 reports a missing distance or angle.
   */
  public String ERRAV1 = "Le paramètre de AV est inconnu" ;
  public String ERRAV2 = "AV requiert une distance" ;
  public String ERRRE1 = "Le paramètre de RE est inconnu" ;
  public String ERRRE2 = "RE requiert une distance" ;
  public String ERRTD1 = "Le paramètre de TD est inconnu" ; 
  public String ERRTD2 = "TD requiert un angle" ;
  public String ERRTG1 = "Le paramètre de TG est inconnu" ; 
  public String ERRTG2 = "TG requiert un angle" ;
  public String ERRPQ1 = "Le paramètre de PQ est inconnu" ; 
  public String ERRPQ2 = "PQ requiert un angle" ;
  public String ERRCA1 = "Le paramètre de CA est inconnu" ; 
  public String ERRCA2 = "CA requiert un angle" ;
  public String ERRID1 = "Le paramètre de ID est inconnu" ;
  public String ERRID2 = "ID requiert un angle" ;
  public String ERRIG1 = "Le paramètre de IG est inconnu" ;
  public String ERRIG2 = "IG requiert un angle" ;
  public String ERRREPETE1 = "Le paramètre compteur de REPETE est inconnu" ;
  public String ERRREPETE2 = "REPETE requiert un bloc entre parenthèses";
  public String ERRDANS1 = "DANS requiert un nom pour une définition de valeur" ;
  public String ERRDANS2 = "DANS requiert un paramètre numérique pour la valeur" ;
  public String ERRPLI1 = "PLI requiert un nom pour une définition de pli" ;
  public String ERRPLI2 = "PLI ne peut pas être défini plus d'une fois" ;
  public String ERRPLI3 = "PLI requiert un paramètre numérique pour la valeur" ;
  public String ERRPLI4 = "PLI requiert un paramètre numérique constant pour valeur" ;
  public String ERRPOUR1 = "POUR requiert un nom pour une définition de séquence" ;
  public String ERRPOUR2 = "POUR requiert un bloc entre parenthèses" ;
  public String ERRFACE1 = "FACE requiert un nom pour une définition de séquence" ;
  public String ERRFACE2 = "FACE requiert un bloc entre parenthèses" ;
  /**
   * The two PLIPAS texts give the accepted range: a nonzero percentage between -100 and 100 whose
   * sign sets the direction.
   */
  public String ERRPLIPAS1 = "PLIPAS requiert un pourcentage non-nul entre -100 et 100" ;
  public String ERRPLIPAS2 = "PLIPAS requiert un pourcentage orienté (+-%)" ;
  public String ERRPLIPAUSE1 = "PLIPAUSE requiert une durée positive non-nulle" ;
  public String ERRPLIPAUSE2 = "PLIPAUSE requiert une durée en ms (nombre)" ;
  public String ERRCOULEUR = "Nom de couleur inconnu" ;
  /**
   * The trailing space leaves room for the unknown word to be appended.
   */
  public String ERRIDENT = "Commande ou variable inconnue " ;
  public String ERRPARA = ") sans ( correspondante" ;
  public String ERRSYM = "Symbole non reconnu";
  /**
   * These definition messages also end with a space, ready for the defined name.
   */
  public String MSGDEFDANS = "Définition de la nouvelle valeur " ;
  public String MSGREDEFDANS = "Redéfinition de la valeur " ;
  public String MSGDEFPLI = "Définition du pli " ;
  public String MSGDEFPOUR = "Définition de la nouvelle commande " ;                                   
  public String MSGREDEFPOUR = "Redéfinition de la commande " ;                                   
  public String ERRFILEREAD = "impossible de lire " ;
  
  // Maps script keywords to their token codes; the long forms share the codes of the short ones
  public void faitDico( Hashtable h )
  { h.put( "av", new Integer(LapToken.lgAV) ) ;
    h.put( "re", new Integer(LapToken.lgRE) ) ;
    h.put( "td", new Integer(LapToken.lgTD) ) ;
    h.put( "tg", new Integer(LapToken.lgTG) ) ;
    h.put( "pq", new Integer(LapToken.lgPQ) ) ;
    h.put( "ca", new Integer(LapToken.lgCA) ) ;
    h.put( "id", new Integer(LapToken.lgID) ) ;
    h.put( "ig", new Integer(LapToken.lgIG) ) ;
    h.put( "bc", new Integer(LapToken.lgBC) ) ;
    h.put( "lc", new Integer(LapToken.lgLC) ) ;
    h.put( "dans", new Integer(LapToken.lgDANS) ) ;
    h.put( "repete", new Integer(LapToken.lgREPETE) ) ;
    h.put( "pour", new Integer(LapToken.lgPOUR) ) ;
    h.put( "face", new Integer(LapToken.lgFACE) ) ;
    h.put( "pli", new Integer(LapToken.lgPLI) ) ;
    h.put( "fcc", new Integer(LapToken.lgFCC) ) ;
    h.put( "fcf", new Integer(LapToken.lgFCF) ) ;
    h.put( "fct", new Integer(LapToken.lgFCT) ) ;
    h.put( "plein", new Integer(LapToken.lgPLEIN) ) ;
    h.put( "creux", new Integer(LapToken.lgCREUX) ) ;
    h.put( "allume", new Integer(LapToken.lgALLUME) ) ;
    h.put( "centre", new Integer(LapToken.lgCENTRE) ) ;
    h.put( "decentre", new Integer(LapToken.lgDECENTRE) ) ;
    h.put( "eteint", new Integer(LapToken.lgETEINT) ) ;
    h.put( "pliauto", new Integer(LapToken.lgPLIAUTO) ) ;
    h.put( "plimanu", new Integer(LapToken.lgPLIMANU) ) ;
    h.put( "plipas", new Integer(LapToken.lgPLIPAS) ) ;
    h.put( "plipause", new Integer(LapToken.lgPLIPAUSE) ) ;
    h.put( "plionexit", new Integer(LapToken.lgPLIONEXIT) ) ;

    // Each long form is a second key for the code of its short form, so "avance" and "av" both
    // give lgAV and the parser cannot tell them apart. A long form must keep the same code as its
    // short form.
    h.put( "avance", new Integer(LapToken.lgAV) ) ;
    h.put( "recule", new Integer(LapToken.lgRE) ) ;
    h.put( "tournedroite", new Integer(LapToken.lgTD) ) ;
    h.put( "tournegauche", new Integer(LapToken.lgTG) ) ;
    h.put( "pique", new Integer(LapToken.lgPQ) ) ;
    h.put( "cabre", new Integer(LapToken.lgCA) ) ;
    h.put( "inclinedroite", new Integer(LapToken.lgID) ) ;
    h.put( "inclinegauche", new Integer(LapToken.lgIG) ) ;
    h.put( "baissecrayon", new Integer(LapToken.lgBC) ) ;
    h.put( "levecrayon", new Integer(LapToken.lgLC) ) ;
  }
  
  /**
   * Twelve colour names, all lowercase and unaccented, in the same spelling style as the script
   * keywords.
   */
  public String COULEURBLEU = "bleu" ;
  public String COULEURCYAN = "cyan" ;
  public String COULEURNOIR = "noir" ;
  public String COULEURGRIS = "gris" ;
  public String COULEURVERT = "vert" ;
  public String COULEURGRISCLAIR = "grisclair" ;
  public String COULEURMAGENTA = "magenta" ;
  public String COULEURORANGE = "orange" ;
  public String COULEURROSE = "rose" ;
  public String COULEURROUGE = "rouge" ;
  public String COULEURBLANC = "blanc" ;
  public String COULEURJAUNE = "jaune" ;

  // Replaces accented vowels (also in the 0xFFxx range) by their plain letter
  public void convertAccent( char[] texte )
  { char c ;
    for (int i = 0; i < texte.length; i++) 
    { c = texte[i] ;
      // Example: "tête" becomes "tete" because 'ê' falls in 'è'..'ë'. "répète" becomes "repete",
      // which matches the "repete" key in faitDico.
      if (c >= 'à' && c <= 'å') texte[i] = 'a' ;
      else if (c >= 'è' && c <= 'ë') texte[i] = 'e' ;
      else if (c >= 'ì' && c <= 'ï') texte[i] = 'i' ;
      else if (c >= 'ò' && c <= 'ö') texte[i] = 'o' ;
      else if (c >= 'ù' && c <= 'ü') texte[i] = 'u' ;
      else if (c >= '\uffe0' && c <= '\uffe4') texte[i] = 'a' ;
      else if (c >= '\uffe8' && c <= '\uffeb') texte[i] = 'e' ;
      else if (c >= '\uffec' && c <= '\uffef') texte[i] = 'i' ;
      else if (c >= '\ufff2' && c <= '\ufff6') texte[i] = 'o' ;
      else if (c >= '\ufff9' && c <= '\ufffc') texte[i] = 'u' ;
    } 
  }
  
  public String MENUFICHIER = "Fichier";
  public String MENUNOUVEAU = "Nouveau" ;
  public String MENUOUVRIR = "Ouvrir..." ;
  public String MENUSAUVER = "Sauver sous ..." ;
  public String MENUQUITTER = "Quitter" ;
  public String MENUDESSIN = "Dessin" ;
  /**
   * Each label carries its key or mouse hint after padding spaces, so the hint is shown as part of
   * the menu text itself.
   */
  public String MENUDESSINE = "Dessine    F9" ;
  public String MENUANIME = "Anime/Stop Maj+Dble-Clic" ;
  public String MENUCENTRER = "Centrer    Ctrl+Drag" ;
  public String MENUPLIER = "(dé)plier  Maj+Drag" ;
  public String MENUZOOMER = "Zoomer     Maj+Ctrl+Drag" ;
  public String MENURAZ = "Au départ  Dble-Clic" ;
  public String MENUAIDE = "Aide" ;
  public String MENUHLP = "Aide..." ;
  public String MENUAPROPOS = "A propos..." ;
  
  /**
   * The MSGI* texts repeat the mouse gestures named in the MENU* labels above (Ctrl, Shift, both
   * together, double-click) as full sentences.
   */
  public String MSGSITE = "Connectez vous sur http://home.fournisseur.example/~auteur/maths/javalap" ;
  public String MSGICENTER = "Pour centrer l'objet, maintenir la touche CTRL enfoncée et draguer la souris" ;
  public String MSGIPLIER = "Pour (dé)plier l'objet, maintenir la touche MAJ (Shift) enfoncée et draguer horizontalement la souris" ;
  public String MSGIZOOMER = "Pour zoomer, maintenir les touches MAJ et CTRL enfoncées et draguer horizontalement la souris" ;
  public String MSGIRAZ = "Pour replacer l'objet en position initiale, double cliquer avec la souris" ;
  public String OK = "OK" ;
  public String ERRURLFILE = "Erreur dans la récupération du fichier" ;
  /**
   * Parameter names are plain lowercase words. The PINFO tables below reference these fields
   * rather than literals, so editing a value here renames it in those tables too.
   */
  public String PARAMFICHIER = "fichier" ;
  public String PARAMTEXTE = "texte" ;
  public String PARAMCOLONNES = "colonnes" ;
  public String PARAMPLEIN = "plein" ;
  public String PARAMCONTOUR = "contour" ;
  public String PARAMCOULEUR = "couleur" ;
  public String PARAMCOULEURCONTOUR = "couleurcontour" ;
  public String PARAMCOULEURFOND = "couleurfond" ;
  public String PARAMALLUME = "allume" ;
  public String PARAMCENTRE = "centre" ;
  public String PARAMSTATUT = "statut" ;
  public String PARAMPLIPAUSE = "plipause" ;
  public String PARAMPLIPAS = "plipas" ;
  public String PARAMPLISTOPONEXIT = "plistoponexit" ;
  public String PARAMPLIAUTO = "pliauto" ;
  /**
   * Three fixed texts, "non", "faux" and "0", kept next to the parameter names.
   */
  public String PARAMNON = "non" ;
  public String PARAMFAUX = "faux" ;
  public String PARAMZERO = "0" ;
  public String PARAMPLI = "pli" ;
  public String PARAMCIBLE = "cible" ;
  public String PARAMLISTE = "liste" ;

  /**
   * Each applet info string is an applet name followed by the shared MSGCOPYR text.
   */
  public String APPLETINFO = "Applet JGeoLap "+MSGCOPYR ;
  public String APPLETFIGINFO = "Applet GeoLapFig "+MSGCOPYR ;
  public String APPLETTEXTINFO = "Applet GeoLapText "+MSGCOPYR ;
  public String APPLETCOMBOINFO = "Applet GeoLapCombo "+MSGCOPYR ;
  public String APPLETLISTEINFO = "Applet GeoLapList "+MSGCOPYR ;
  
  /**
   * Each row is a triple of parameter name, type word and French description. The table has
   * sixteen rows. The PARAM fields it reads must stay declared above it because initializers run
   * in textual order. The PARAMTEXTE row states that '#' stands for a line break in inline text.
   */
  public String[][] PINFOJGEOLAP = { { PARAMCOLONNES, "int", "Taille de l'éditeur de texte" } ,
              { PARAMPLEIN, "boolean", "Face pleine ou creuse" }, 
              { PARAMCONTOUR, "boolean", "Face avec ou sans contour" }, 
              { PARAMCOULEUR, "color", "Couleur de remplissage/trait par défaut" }, 
              { PARAMCOULEURCONTOUR, "color", "Couleur de contour si remplissage" }, 
              { PARAMCOULEURFOND, "color", "Couleur de fond" }, 
              { PARAMALLUME, "boolean", "Dégradé des couleurs selon l'éclairage" }, 
              { PARAMCENTRE, "boolean", "Recentre la représentation au centre de gravité" }, 
              { PARAMSTATUT, "boolean", "Affichage de la barre d'info" }, 
              { PARAMPLI, "double", "Etat initial du pliage (0 à 100)" }, 
              { PARAMPLIPAUSE, "int", "temps de pause entre les plis autmatiques (ms)" }, 
              { PARAMPLIPAS, "int", "pas du pliage automatique (%)" }, 
              { PARAMPLISTOPONEXIT, "boolean", "suspend le pliage automatique si la souris sort" }, 
              { PARAMPLIAUTO, "boolean", "autoriser le pli automatique à l'entrée de la souris" }, 
              { PARAMFICHIER, "string", "URL du fichier à charger" }, 
              { PARAMTEXTE, "string", "Texte à charger (saut de ligne = #)" } } ;

  /**
   * A single row naming the "cible" parameter, the name of the applet to address.
   */
  public String[][] PINFOGEOLAPTEXT = { { PARAMCIBLE, "string", "Nom (name) de l'applet GeoLapFig" } } ;
  
  /**
   * Three rows; the "liste" parameter holds file names separated by commas, and the background
   * colour is given as R,V,B.
   */
  public String[][] PINFOGEOLAPCOMBO = { { PARAMCOULEURFOND, "color", "Couleur du fond R,V,B" },
                                         { PARAMCIBLE, "string", "Nom (name) de l'applet GeoLapText ou GeoLapFig" },
                                         { PARAMLISTE, "string", "Nom des fichiers séparés par une virgule" } } ; 

}
