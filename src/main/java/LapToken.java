import java.util.Vector;

// La classe LapToken decrit un token pour l'interpretation du Logo
// numerique

public class LapToken {

    /**
     * Token kinds. The lg* values are language commands, and the first four mark end, invalid
     * input, identifiers and numbers.
     */
    public static final int
        // les primitives geometrique numerique en langue FR
        FIN = 256,
        INVALIDE = 257,
        IDENTIFICATEUR = 258,
        DOUBLE = 259,
        lgAV = 261,
        lgRE = 262,
        lgTD = 263,
        lgTG = 264,
        lgPQ = 265,
        lgCA = 266,
        lgID = 267,
        lgIG = 268,
        lgBC = 269,
        lgLC = 270,
        lgDANS = 271,
        lgREPETE = 272,
        lgPOUR = 273,
        lgFACE = 274,
        lgFCC = 275,
        lgFCF = 276,
        lgFCT = 277,
        lgPLI = 278,
        lgPLEIN = 279,
        lgCREUX = 280,
        lgALLUME = 281,
        lgETEINT = 282,
        lgPLIAUTO = 283,
        lgPLIMANU = 284,
        lgPLIPAS = 285,
        lgPLIPAUSE = 286,
        lgPLIONEXIT = 287,
        lgCENTRE = 288,
        lgDECENTRE = 289;


    // La description du token et sa valeur
    public int type;
    /**
     * The token's source text.
     */
    public String chaine;
    public double valeur;
    /**
     * For fold variables, the value reached at etatPli 100.
     */
    public double maxvaleur;
    /**
     * Optional token supplying the numeric value, which replaces this token's own valeur when it
     * is executed.
     */
    public Object param;
    /**
     * Optional token supplying the repeat count, in place of valeur.
     */
    public Object paramR;
    public Vector sousProg;                 // le sous programme

}
