/*
 * Compiles LAPIN script text into a list of command tokens held by the shared LapSpace, which also
 * receives the script's global settings. execScript resets the space's tables and program, hands
 * the source to the LapScan scanner and calls the recursive execStr. execStr pulls one token at a
 * time into the shared token field and, for each, appends a token to a program vector, records a
 * name in the dictionnaire or variable table, or sets a LapSpace field directly. A parenthesized
 * block is compiled by a nested execStr call into the owning token's sousProg. Failures set error,
 * erreur and errorPos instead of throwing, and execScript then empties the program; lireFichier
 * and lireTexte fetch a script from a URL and compile it through execScript.
 */
import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

/**
*
* Interprète LAPIN
*
*/
public class JavaLap
{
  LapLang  lapLang;
  LapScan  scanner;
  /**
   * Current lookahead token, shared by every level of execStr recursion: a nested call returns
   * with the closing ')' still held here, and the caller consumes it with its next getToken.
   */
  LapToken token;
  LapSpace lapSpace;

  public JavaLap(LapSpace laPin, LapLang lapLang)
  {
    this.lapLang = lapLang;
    // Analyseur
    scanner = new LapScan( this.lapLang );
    lapSpace = laPin;
  }

  /**
   * Set by erreur and cleared at the start of execScript; after it is set, each execStr level
   * returns without reading further tokens.
   */
  boolean error=false;
  /**
   * Scanner position captured at the moment erreur is called.
   */
  int     errorPos;
  /**
   * Last status text: the compile notice, an informational message, an error text, or the success
   * text.
   */
  String  erreur;
  /**
   * Autopli setting to apply after a successful compile; starts from lapSpace.autoPli and is
   * changed by the autopli and manual keywords met in the script.
   */
  boolean retAutoPli;

  /**
   * Records an informational text without setting error, so compilation goes on; a later message,
   * error or the success text replaces it.
   */
  public void message(String s)
  {
    erreur=s;
  }

  public void erreur(String s)
  {
    erreur=s;
    error=true;
    // récupérer les données
    errorPos=scanner.getPosition();
  }

  public void execScript(String codeSource)
  {
     // Definitions and variables from the previous script are dropped, so each script must define
     // every name it uses.
     lapSpace.dictionnaire.clear();
     lapSpace.variable.clear();
     lapSpace.lapProg.removeAllElements();
     lapSpace.polymade=false;
     lapSpace.codeFace=false;
     lapSpace.etatPli=lapSpace._etatPli;
     error=false;
     erreur=lapLang.COMPILE;
     // Passe les caractéres au scanner
     scanner.setSource(codeSource);
     // Mémorise l'autoPli en cas d'erreur
     retAutoPli=lapSpace.autoPli;
     // Arréte l'animation
     lapSpace.stop();
     // Lance l'exécution
     execStr(0,lapSpace.lapProg);
	 // En cas d'erreur le programme est vidé
     if (error&&(lapSpace.lapProg!=null))lapSpace.lapProg.removeAllElements();
	 lapSpace.repaint();
     // Compilation réussie
     if (!error)
     {
       erreur=lapLang.COMPILEREUSSI;
       // lapSpace.autoPli is assigned only on success, so a failed compile keeps the previous
       // setting and does not restart the animation.
       lapSpace.autoPli=retAutoPli;
       // Relance l'animation si autoPli
       if (lapSpace.autoPli)lapSpace.demarre();
     }
  }

  /**
   * Recursive descent compiler: appends tokens to program until end of file (FIN), a scanner error
   * (INVALIDE), or a closing parenthesis at a nesting level above zero. On error it sets error and
   * returns, so every caller must check error after a nested call.
   */
  void execStr(int niv,Vector program)
  {
    // First token of this level; for a nested call it is the token right after '('.
    token=scanner.getToken();
    // 256 : fin de fichier, 257 : erreur
    while ((token.type!=LapToken.FIN)&&(token.type!=LapToken.INVALIDE))
    {
      switch(token.type)
      {
        // Parenthèse ouvrante : ignorée
        case '(':
          // A '(' that does not follow REPETE, POUR or FACE opens no new level; its matching ')'
          // ends the current level, or raises ERRPARA at level 0.
          token=scanner.getToken();
        break;
        // Fermeture de parenthèses
        case ')':
          // Level 0 has no block to close, so an unmatched ')' is an error; at deeper levels the
          // return leaves ')' in token for the caller.
          if (niv==0)
          {
            erreur(lapLang.ERRPARA);
          	token=scanner.getToken();
            return;
          }
          else
          {
            return;
          }
        // Identifieurs
        case LapToken.IDENTIFICATEUR:
          // Procedure names are searched before variables, so a name present in both resolves to
          // the procedure, and a name must be defined earlier in the script because lookup happens
          // now; the stored definition token itself is appended.
          LapToken tok=(LapToken)lapSpace.dictionnaire.get(token.chaine);
          if (tok==null)
          {
            tok=(LapToken)lapSpace.variable.get(token.chaine);
          }
          if (tok!=null)
          {
            program.addElement(tok);
          }
          else
          {
            erreur(lapLang.ERRIDENT+token.chaine);
            return;
          }
          token=scanner.getToken();
        break;
        // Avance variable
        case LapToken.lgAV:
          LapToken tavv=token;
          token=scanner.getToken();
          // The argument is either a literal number (DOUBLE), copied into valeur, or a variable name
          // (IDENTIFICATEUR), stored in param so its value is read at run time, when it may have changed.
          if (token.type==LapToken.DOUBLE)
          {
            tavv.valeur=token.valeur;
            program.addElement(tavv);
            token=scanner.getToken();
          }
          else if (token.type==LapToken.IDENTIFICATEUR)
          {
            LapToken tav=(LapToken)lapSpace.variable.get(token.chaine);
            if (tav==null)
            {
              erreur(lapLang.ERRAV1);
              return;
            }
            tavv.param=tav;
            program.addElement(tavv);
            token=scanner.getToken();
          }
          else
          {
            erreur(lapLang.ERRAV1);
            return;
          }
        break;
        // Recule variable
        case LapToken.lgRE:
          // Recule and the turn and tilt commands below follow the same pattern as lgAV: the
          // keyword token becomes the program element, holding the number in valeur or the
          // looked-up variable token in param. Only the variable table is searched, so a procedure
          // name is rejected as an argument.
          LapToken tre=token;
          token=scanner.getToken();
          if (token.type==LapToken.DOUBLE)
          {
            tre.valeur=token.valeur;
            program.addElement(tre);
            token=scanner.getToken();
          }
          else if (token.type==LapToken.IDENTIFICATEUR)
          {
            LapToken tr=(LapToken)lapSpace.variable.get(token.chaine);
            if (tr==null)
            {
              erreur(lapLang.ERRRE1);
              return;
            }
            tre.param=tr;
            program.addElement(tre);
            token=scanner.getToken();
          }
          else
          {
            erreur(lapLang.ERRRE2);
            return;
          }
        break;
        // Tournedroite variable
        case LapToken.lgTD:
          LapToken ttd=token;
          token=scanner.getToken();
          if (token.type==LapToken.DOUBLE)
          {
            ttd.valeur=token.valeur;
            program.addElement(ttd);
            token=scanner.getToken();
          }
          else if (token.type==LapToken.IDENTIFICATEUR)
          {
            LapToken td=(LapToken)lapSpace.variable.get(token.chaine);
            if (td==null)
            {
              erreur(lapLang.ERRTD1);
              return;
            }
            ttd.param=td;
            program.addElement(ttd);
            token=scanner.getToken();
          }
          else
          {
            erreur(lapLang.ERRTD2);
            return;
          }
        break;
        // Tournegauche variable
        case LapToken.lgTG:
          LapToken ttg=token;
          token=scanner.getToken();
          if (token.type==LapToken.DOUBLE)
          {
            ttg.valeur=token.valeur;
            program.addElement(ttg);
            token=scanner.getToken();
          }
          else if (token.type==LapToken.IDENTIFICATEUR)
          {
            LapToken tg=(LapToken)lapSpace.variable.get(token.chaine);
            if (tg==null)
            {
              erreur(lapLang.ERRTG1);
              return;
            }
            ttg.param=tg;
            program.addElement(ttg);
            token=scanner.getToken();
          }
          else
          {
            erreur(lapLang.ERRTG2);
            return;
          }
        break;
        // Pliequebec variable
        case LapToken.lgPQ:
          LapToken tpq=token;
          token=scanner.getToken();
          if (token.type==LapToken.DOUBLE)
          {
            tpq.valeur=token.valeur;
            program.addElement(tpq);
            token=scanner.getToken();
          }
          else if (token.type==LapToken.IDENTIFICATEUR)
          {
            LapToken pq=(LapToken)lapSpace.variable.get(token.chaine);
            if (pq==null)
            {
              erreur(lapLang.ERRPQ1);
              return;
            }
            tpq.param=pq;
            program.addElement(tpq);
            token=scanner.getToken();
          }
          else
          {
            erreur(lapLang.ERRPQ2);
            return;
          }
        break;
        // Cabre variable
        case LapToken.lgCA:
          LapToken tca=token;
          token=scanner.getToken();
          if (token.type==LapToken.DOUBLE)
          {
            tca.valeur=token.valeur;
            program.addElement(tca);
            token=scanner.getToken();
          }
          else if (token.type==LapToken.IDENTIFICATEUR)
          {
            LapToken ca=(LapToken)lapSpace.variable.get(token.chaine);
            if (ca==null)
            {
              erreur(lapLang.ERRCA1);
              return;
            }
            tca.param=ca;
            program.addElement(tca);
            token=scanner.getToken();
          }
          else
          {
            erreur(lapLang.ERRCA2);
            return;
          }

        break;
        // IncliDroite variable
        case LapToken.lgID:
          LapToken tid=token;
          token=scanner.getToken();
          if (token.type==LapToken.DOUBLE)
          {
            tid.valeur=token.valeur;
            program.addElement(tid);
            token=scanner.getToken();
          }
          else if (token.type==LapToken.IDENTIFICATEUR)
          {
            LapToken id=(LapToken)lapSpace.variable.get(token.chaine);
            if (id==null)
            {
              erreur(lapLang.ERRID1);
              return;
            }
            tid.param=id;
            program.addElement(tid);
            token=scanner.getToken();
          }
          else
          {
            erreur(lapLang.ERRID2);
            return;
          }
        break;
        // IncliGauche variable
        case LapToken.lgIG:
          LapToken tig=token;
          token=scanner.getToken();
          if (token.type==LapToken.DOUBLE)
          {
            tig.valeur=token.valeur;
            program.addElement(tig);
            token=scanner.getToken();
          }
          else if (token.type==LapToken.IDENTIFICATEUR)
          {
            LapToken ig=(LapToken)lapSpace.variable.get(token.chaine);
            if (ig==null)
            {
              erreur(lapLang.ERRIG1);
              return;
            }
            tig.param=ig;
            program.addElement(tig);
            token=scanner.getToken();
          }
          else
          {
            erreur(lapLang.ERRIG2);
            return;
          }
        break;
        // Locgard Locdev Locseul
        case LapToken.lgBC:
          // Takes no argument; the scanned keyword token is appended as is.
          program.addElement(token);
          token=scanner.getToken();
        break;
        // Lives Polymade
        case LapToken.lgLC:
          program.addElement(token);
          token=scanner.getToken();
        break;
        // Definit une variable globale
        case LapToken.lgDANS:
          // Defines or replaces a global variable at compile time and also appends the definition
          // token to the program.
          LapToken dans=token;
          token=scanner.getToken();
          if (token.type!=LapToken.IDENTIFICATEUR)
          {
            erreur(lapLang.ERRDANS1);
            return;
          }
          dans.chaine=token.chaine;
          if (lapSpace.variable.get(dans.chaine)!=null)
          {
            message(lapLang.MSGREDEFDANS+dans.chaine);
          }
          else
          {
            message(lapLang.MSGDEFDANS+dans.chaine);
          }
          token=scanner.getToken();
          if (token.type!=LapToken.DOUBLE)
          {
            erreur(lapLang.ERRDANS2);
            return;
          }
          // The value is parsed from the token text, e.g. DANS x 30 stores 30.0 under x, replacing
          // any earlier entry for x.
          dans.valeur=Double.valueOf(token.chaine).doubleValue();
          lapSpace.variable.put(dans.chaine,dans);
          program.addElement(dans);
          token=scanner.getToken();
        break;
        // Repetition
        case LapToken.lgREPETE:
          // The count is a literal in valeur or a variable token in paramR, and the block must
          // follow in parentheses. Example: REPETE 4 ( AV 10 TD 90 ) sets valeur 4, compiles AV
          // and TD into sousProg at level 1, returns on ')', and the next getToken consumes that
          // ')'.
          LapToken rep=token;
          token=scanner.getToken();
          if (token.type==LapToken.DOUBLE)
          {
            rep.valeur=token.valeur;
          }
          else if (token.type==LapToken.IDENTIFICATEUR)
          {
            LapToken repVar=(LapToken)lapSpace.variable.get(token.chaine);
            if (repVar==null)
            {
              erreur(lapLang.ERRREPETE1);
              return;
            }
            rep.paramR=repVar;
          }
          // Parénthése ouvrante ?
          token=scanner.getToken();
          if (token.type!='(')
          {
            erreur(lapLang.ERRREPETE2);
            return;
          }
          // Construction du sous programme
          rep.sousProg=new Vector();
          execStr((niv+1),rep.sousProg);
          // Appended before the error check; execScript empties the top-level program when error
          // is set.
          program.addElement(rep);
          // Erreur dans le sous-programme
          if (error)return;
          // Sortie de sous-programme
          token=scanner.getToken();
        break;
        // Pour "nom"...
        case LapToken.lgPOUR:
          LapToken pour=token;
          token=scanner.getToken();
          if (token.type!=LapToken.IDENTIFICATEUR)
          {
            erreur(lapLang.ERRPOUR1);
            return;
          }
          pour.chaine=token.chaine;
          // Redefining a procedure is allowed and only reported through message.
          if (lapSpace.dictionnaire.get(pour.chaine)!=null)
          {
            message(lapLang.MSGREDEFPOUR+pour.chaine);
          }
          else
          {
            message(lapLang.MSGDEFPOUR+pour.chaine);
          }
          token=scanner.getToken();
          // Parénthése ouvrante ?
          if (token.type!='(')
          {
            erreur(lapLang.ERRPOUR2);
            return;
          }
          // Construction du sous programme
          pour.sousProg=new Vector();
          execStr((niv+1),pour.sousProg);
          // Stocke le "pour"
          lapSpace.dictionnaire.put(pour.chaine,pour);
          // Erreur dans le sous-programme
          if (error)return;
          // Sortie de sous-programme
          token=scanner.getToken();
        break;
        // Face nom...
        case LapToken.lgFACE:
          // Handled like POUR, but codeFace is also set before the body is compiled and stays set
          // for the rest of this script.
          LapToken face=token;
          token=scanner.getToken();
          if (token.type!=LapToken.IDENTIFICATEUR)
          {
            erreur(lapLang.ERRFACE1);
            return;
          }
          face.chaine=token.chaine;
          if (lapSpace.dictionnaire.get(face.chaine)!=null)
          {
            message(lapLang.MSGREDEFPOUR+face.chaine);
          }
          else
          {
            message(lapLang.MSGDEFPOUR+face.chaine);
          }
          token=scanner.getToken();
          // Parénthése ouvrante ?
          if (token.type!='(')
          {
            erreur(lapLang.ERRFACE2);
            return;
          }
          // Active la construction de Polygones
          lapSpace.codeFace=true;
          // Construction du sous programme
          face.sousProg=new Vector();
          execStr((niv+1),face.sousProg);
          // Stocke le "face"
          lapSpace.dictionnaire.put(face.chaine,face);
          // Erreur dans le sous-programme
          if (error)return;
          // Sortie de sous-programme
          token=scanner.getToken();
        break;
        // Colore nom (couleur globale)
        case LapToken.lgFCC:
          LapToken colore=token;
          token=scanner.getToken();
          // The next token's text is looked up whatever its type; getRGB packs alpha and RGB into
          // one int kept in valeur, e.g. an opaque pure red gives 0xFFFF0000.
          Color c=(Color)lapSpace.colorTable.get(token.chaine);
          if (c==null)
          {
            erreur(lapLang.ERRCOULEUR);
            return;
          }
          // Stocke le "couleur"
          colore.valeur=c.getRGB();
          program.addElement(colore);
          // Sortie
          token=scanner.getToken();
        break;
        // Colorefond (couleur fond)
        case LapToken.lgFCF:
          // Applied to lapSpace immediately and nothing is appended, so the last occurrence in the
          // script wins, even one inside a block or a procedure that is never called.
          token=scanner.getToken();
          c=(Color)lapSpace.colorTable.get(token.chaine);
          if (c==null)
          {
            erreur(lapLang.ERRCOULEUR);
            return;
          }
          // Stocke le "couleur"
          lapSpace.couleurFond=c;
          // Sortie
          token=scanner.getToken();
        break;
        // Face nom (couleur face)
        case LapToken.lgFCT:
          LapToken colorecf=token;
          // Nom de couleur
          token=scanner.getToken();
          c=(Color)lapSpace.colorTable.get(token.chaine);
          if (c==null)
          {
            erreur(lapLang.ERRCOULEUR);
            return;
          }
          // Stocke
          colorecf.valeur=c.getRGB();
          program.addElement(colorecf);
          token=scanner.getToken();
        break;
        // Plie (variable)
        case LapToken.lgPLI:
          // Declares a fold variable whose name must be new in this script, else ERRPLI2. Its
          // maximum is a literal, or the current value of a variable that is not itself a fold,
          // procedure or face token.
          LapToken tpli=token;
          token=scanner.getToken();
          if (token.type!=LapToken.IDENTIFICATEUR)
          {
            erreur(lapLang.ERRPLI1);
            return;
          }
          tpli.chaine=token.chaine;
          if (lapSpace.variable.get(tpli.chaine)!=null)
          {
            erreur(lapLang.ERRPLI2);
            return;
          }
          else
          {
            message(lapLang.MSGDEFPLI+tpli.chaine);
          }
          token=scanner.getToken();
          // Récupére le max
          if (token.type==LapToken.DOUBLE)
          {
            tpli.maxvaleur=Double.valueOf(token.chaine).doubleValue();
          }
          else if (token.type==LapToken.IDENTIFICATEUR)
          {
            LapToken plivar=(LapToken)lapSpace.variable.get(token.chaine);
            if ((plivar==null)||(
              (plivar.type==LapToken.lgPLI)||
              (plivar.type==LapToken.lgPOUR)||
              (plivar.type==LapToken.lgFACE)))
            {
              erreur(lapLang.ERRPLI4);
              return;
            }
            // The value is copied now, so a later DANS on that name does not change this maximum.
            tpli.maxvaleur=plivar.valeur;
          }
          else
          {
            erreur(lapLang.ERRPLI3);
            return;
          }
          // Initialise la valeur selon l'etat initial du pliage
          tpli.valeur=lapSpace.etatPli*tpli.maxvaleur/100;
          lapSpace.variable.put(tpli.chaine,tpli);
          program.addElement(tpli);
          // Sortie
          token=scanner.getToken();
        break;
        // Se plie
        case LapToken.lgPLEIN:
          // Like the other settings below, plein is set during compilation and not recorded in the
          // program, so only the last occurrence counts.
          lapSpace.plein=true;
          token=scanner.getToken();
        break;
        // Se deplie
        case LapToken.lgCREUX:
          lapSpace.plein=false;
          token=scanner.getToken();
        break;
        // Eclaire
        case LapToken.lgALLUME:
          lapSpace.eclaire=true;
          token=scanner.getToken();
        break;
        // Estompe
        case LapToken.lgETEINT:
          lapSpace.eclaire=false;
          token=scanner.getToken();
        break;
        // AutoPli
        case LapToken.lgPLIAUTO:
          // Only retAutoPli changes here; execScript copies it to lapSpace.autoPli after a
          // successful compile.
          retAutoPli=true;
          token=scanner.getToken();
        break;
        // Manplie
        case LapToken.lgPLIMANU:
          retAutoPli=false;
          token=scanner.getToken();
        break;
        // Pliepas (autoSens)
        case LapToken.lgPLIPAS:
          token=scanner.getToken();
          if (token.type==LapToken.DOUBLE)
          {
            // Accepts a non-zero step strictly between -100 and 100, e.g. 5 or -99.5, and rejects
            // 0, 100 and -100.
            if ((token.valeur<=-100)||(token.valeur>=100)||(token.valeur==0))
            {
              erreur(lapLang.ERRPLIPAS1);
              return ;
            }
            lapSpace.autoSens=token.valeur;
          }
          else
          {
            erreur(lapLang.ERRPLIPAS2);
            return;
          }
          token=scanner.getToken();
        break;
        // Pliepause (SleepTime)
        case LapToken.lgPLIPAUSE:
          token=scanner.getToken();
          if (token.type==LapToken.DOUBLE)
          {
            if (token.valeur<=0)
            {
              erreur(lapLang.ERRPLIPAUSE1);
              return ;
            }
            // The cast truncates, e.g. 20.7 becomes 20.
            lapSpace.sleepTime=(int)token.valeur;
          }
          else
          {
            erreur(lapLang.ERRPLIPAUSE2);
            return;
          }
          token=scanner.getToken();
        break;
        // Recentre on
        case LapToken.lgCENTRE:
          lapSpace.recentre=true;
          token=scanner.getToken();
        break;
        // Recentre off
        case LapToken.lgDECENTRE:
          lapSpace.recentre=false;
          token=scanner.getToken();
        break;
        // Sinon
        default:
          // Any unexpected token type, including lgPLIONEXIT, stops compilation.
          erreur(lapLang.ERRSYM);
          return;
      }
    }
  }

  /**
  *
  * lire fichier
  *
  */
  public void lireFichier(URL fichier)
  {
    // Reads the whole stream into memory and compiles it; a read failure sets error without
    // calling execScript, so the program loaded before stays as it is.
    try
    {
      InputStream in = fichier.openStream();
      // lire le fichier
      byte[] buffer=new byte[20000];
      // Set to the buffer size only to enter the loop; read returns -1 at end of stream, which
      // ends it.
      int l=20000;
      // Les données sont de tout petit ficheirs...
      StringBuffer sb=new StringBuffer();
      while (l>-1)
      {
        l=in.read(buffer);
        // The String(byte[],hibyte,offset,count) constructor with hibyte 0 maps each byte to the
        // char of the same value 0 to 255, so multi-byte encodings such as UTF-8 arrive as several
        // chars.
        if (l>-1)
        {
          // Construit
          sb.append(new String(buffer,0,0,l));
        }
      }
      buffer=null;
      in.close();
      String sbs=sb.toString();
      sb=null;
      // arrete runs before execScript, which also calls stop itself.
      lapSpace.arrete();
      // Execute
      execScript(sbs);
      sbs=null;
    }
    catch(IOException e)
    {
      erreur(lapLang.ERRFILEREAD+fichier.getFile());
    }
  }

  /**
  *
  * lire texte
  *
  */
  public String lireTexte(URL fichier)
  {
    // Returned as is when the stream cannot be opened or read; otherwise the text is returned
    // after being compiled by execScript, as in lireFichier.
    String sbStr="";
    try
    {
      InputStream in = fichier.openStream();
      // lire le fichier
      byte[] buffer=new byte[20000];
      int l=20000;
      // Les données sont de tout petit ficheirs...
      StringBuffer sb=new StringBuffer();
      while (l>-1)
      {
        l=in.read(buffer);
        if (l>-1)
        {
          // Construit
          sb.append(new String(buffer,0,0,l));
        }
      }
      buffer=null;
      in.close();
      sbStr=sb.toString();
      sb=null;
      lapSpace.arrete();
      // Execute
      execScript(sbStr);
      return sbStr;
    }
    catch(IOException e)
    {
      erreur(lapLang.ERRFILEREAD+fichier.getFile());
    }
    return sbStr;
  }

}
