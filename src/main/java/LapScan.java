import java.util.Hashtable;

/**
 * Analyse lexicographique. Decoupe le script en <tt>TOKEN</tt>s.
*/
public class LapScan
{

  LapLang lapLang;

/**
 * internationalisation des mot-clefs & syntaxe
 */      
  public LapScan( LapLang laplang)
  {
    lapLang = laplang;
    // initialise le dictionnaire
    motClef = new Hashtable();
    lapLang.faitDico( motClef );
  }


/**
 * index du curseur
 */      
  public int getPosition() { return i; };

/**
 * teste la position du curseur avant de le fixer
 */      
  public void setPosition( int newI ) { 
    // An out-of-range position jumps to the end, so the next getToken returns FIN.
    if (( newI < 0 ) || ( newI > tailleSource )) i = tailleSource; else i = newI; };

/**
 * Le script a compiler
 */      
  public void setSource( String s ) { 
    tailleSource = s.length();
    // Lowercased and ended with a NUL sentinel that stops the scanning loops; tailleSource does
    // not count it.
    source = s.toLowerCase().concat("\000").toCharArray();
    // retire les accents latin1
    lapLang.convertAccent( source );
    i = 0;
  };

  /**
   * Returns the lowered, accent-stripped text with its trailing NUL, not the string given to
   * setSource.
   */
  public String getSource() {return ( new String(source)); };

  /**
   * saute jusqu'à la fin de la ligne (commentaires)
   */
  void skipToEOLN() { while((source[i] != '\n') && (source[i] != '\000')) i++; };

  /**
   * ignore les espaces, tabulations, caractères de contrôle et '!'
   */
  void skipWhitespace(){
    char c;
    do{
      c = source[i++];
    }while ((c == '\t') || ((c <= '!') && (c > '\000')));
    // Steps back so the first non-blank character, or the sentinel, is read again by the caller.
    i--;
  };

  /**
   * detecte les commentaires ';' ou ''' jusqu'à la fin de ligne. 
   * Extrait le TOKEN suivant dans un tampon
   * Détermine le type d'objet (numérique, mot-clef ou identificateur)
   * Détection du NUL et d'erreur.
   *@return LapToken
   */

  public LapToken getToken(){
    char c;
    LapToken jeton = new LapToken();
    StringBuffer tampon = new StringBuffer();

    if(i >= tailleSource){    // fin de source
      jeton.type = LapToken.FIN;
      return jeton;
    };
    skipWhitespace();
    c = source[i++];
    while(( c == ';' ) || ( c == '\'' )){ // commentaire
      skipToEOLN();
      skipWhitespace();
      c = source[i++];
    }
    if (( c == '(' ) || ( c == ')' )) {
      // Parentheses use their own character code as type and its decimal text as chaine, for
      // example '(' gives type 40 and "40".
      jeton.type = c;
      jeton.chaine = String.valueOf( (int)c );
    }      
    else if ((( c >= 'A' ) && ( c <= 'Z' )) 
             || (( c >= 'a' ) && ( c <= 'z' ))){  // identificateur ou mot-clef
      do{
        tampon.append(c);
        c = source[i++];
      } while (((c >= '0') && (c <= '9')) ||
        ((c >= 'A') && (c <= 'Z')) ||
        ((c >= 'a') && (c <= 'z')));
      i--;
      jeton.chaine = tampon.toString();
      jeton.type = LapToken.IDENTIFICATEUR;  // identificateur
      Integer it = (Integer)motClef.get(jeton.chaine);
      // A dictionary hit replaces the identifier type IDENTIFICATEUR with the keyword's code.
      if (it != null) jeton.type = it.intValue();
    }
    else if ((c >= '0') && (c <= '9')){  // nombre
      do{
        tampon.append(c);
        c = source[i++];
      } while ((c >= '0') && (c <= '9'));
      if (c == '.'){
        do{
          tampon.append(c);
          c = source[i++];
        } while ((c >= '0') && (c <= '9'));
      }
      // The source is lower-cased, so the exponent marker is 'd'; it is read as Java's 'e', and
      // the sign or first digit after it is kept.
      if (c == 'd'){
        tampon.append('e');  // exposant "double" car scientific
        c = source[i++];
        do{
          tampon.append(c);
          c = source[i++];
        } while ((c >= '0') && (c <= '9'));
      }
      i--;
      jeton.chaine = tampon.toString();
      jeton.valeur = Double.valueOf (jeton.chaine).doubleValue();
      jeton.type = LapToken.DOUBLE;  // nombre
    }
    else if (c == '\000'){  // fin de programme
      i--;
      jeton.type = LapToken.FIN;
    }
    else{  // symbole jamais programmé
      // The cursor stays on the unknown symbol, so another call returns INVALIDE again unless the
      // position is moved.
      i--;
      jeton.type = LapToken.INVALIDE;
    }
    return jeton;
  }; // END GETTOKEN

  /**
   * Dictionnaire : associe char* à type du jeton
   */
  Hashtable motClef;

  /**
   * Nombre de caractère de la source.
   */
  int tailleSource;
  
  /**
   * Index dans la source de l'analyse.
   */
  int i;

  /**
   * Données brutes : le script à translater.
   */
  private char[] source;

}; // END LapScan

/* END LapScan.java */
