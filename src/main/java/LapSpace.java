import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

// La classe LapSpace implemente l'espace de DRAWSP

public class LapSpace extends SpaceA implements Runnable {

    /**
     * Interpreter whose colour constants key colorTable; it must be set before initTables runs.
     */
    LapLang lapLang;                              // Le Langage Logo
                                              // numerique
    Thread timer;                                   // Le thread gerant le demarrage/arret
                                              // du pliage
    boolean autoPli = false;                       // Le pliage commence t'il d'entree?
    /**
     * Milliseconds slept between two automatic fold steps in run.
     */
    int sleepTime = 100;                            // Le delai de pause lors du pliage
                                              // automatique
    double autoSens = +10;                           // Le sens du pliage automatique
                                              // change a chaque inversion

    boolean stopPliOnExit = true;                  // Pliage arrete quand la souris sort

    /**
     * Rebuilt from scratch by initLapin in face mode, lit from direction (-1,-1,0).
     */
    SpacePolyedre polyedre
        = new SpacePolyedre();                  // Le polyedre generique pour les faces
    /**
     * Used only in line mode. Each visible forward move appends one segment.
     */
    Vector polyline //vecteur[1..*] de SpaceLine
        = new Vector();                         // le vecteur pour les lignes pures
    LapCalc lapin                                     // Lapin par procede,un ruban passe
        = new LapCalc();                      // par tous les sommets du polyedre

    /**
     * Only assigned by a FACE token. av adds vertices to it only while lapin.traceVisible is true,
     * which in face mode happens only inside a FACE block.
     */
    SpaceFace face;                                 // La face qui se construit !

    /**
     * Cache flag: dessineScript skips rebuilding while it is true. pliage clears it so the next
     * paint rebuilds with the new fold values.
     */
    boolean polymade = false;                      // Si vrai,on ne reconstruit pas le
                                              // polyedre
    boolean codeFace = false;                      // Si veai,on fait un polyedre par
                                              // realisation,sinon une ligne
                                              // polyligne par realisation
    boolean eclaire = false;                       // Si vrai,on calcule les couleurs des
                                              // faces en tenant compte de
                                              // l'eclairage de direction(-1,-1,0)
    boolean recentre = false;                      // Si vrai,le polyedre sera recentre
                                              // apres construction
    boolean plein = true;                          // Si vrai,on dessine un polyedre plein,

    /**
     * Fold state as a percentage, clamped to 0..100 by pliage. ScriptArea resets it to 0 before
     * running a script.
     */
    double etatPli;                                  // Pour calculer le passage au repos,
    double _etatPli;                                 // continuer ou arreter le pliage auto

    Vector lapProg = new Vector();                   // Le programme en LapLang traduit
    Hashtable colorTable = new Hashtable();         // Table des couleurs en codes rgb
    Hashtable dictionnaire = new Hashtable();       // Le dictionnaire des mots cles
    Hashtable variable = new Hashtable();           // La table des variables

    /**
     * The interpreter must be assigned before initTables, which reads its colour constants.
     */
    public LapSpace(LapLang L) {
        this.lapLang = L;
        echelle = 5.0e-2;
        initTables();
    }

    public void initTables() {

        colorTable.put(lapLang.COULEURBLEU, Color.blue);
        colorTable.put(lapLang.COULEURCYAN, Color.cyan);
        colorTable.put(lapLang.COULEURNOIR, Color.black);
        colorTable.put(lapLang.COULEURGRIS, Color.gray);
        colorTable.put(lapLang.COULEURVERT, Color.green);
        colorTable.put(lapLang.COULEURGRISCLAIR, Color.lightGray);
        colorTable.put(lapLang.COULEURMAGENTA, Color.magenta);
        colorTable.put(lapLang.COULEURORANGE, Color.orange);
        colorTable.put(lapLang.COULEURROSE, Color.pink);
        colorTable.put(lapLang.COULEURROUGE, Color.red);
        colorTable.put(lapLang.COULEURBLANC, Color.white);
        colorTable.put(lapLang.COULEURJAUNE, Color.yellow);

    }

    // Quand on entre dans le canevas,demarre le pliage auto
    public boolean mouseEnter(Event evt, int x, int y) {

        if (autoPli) {
            demarre();
        }
        return true;
    }

    // Quand on sort on arrete le pliage s'il est auto
    public boolean mouseExit(Event evt, int x, int y) {

        if (stopPliOnExit && autoPli) {
            arrete();
        }
        return true;
    }

    // Quand on appuie sur la souris,on conserve ses coord.
    public boolean mouseDown(Event evt, int x, int y) {

        // Kept so mouseDrag can work from the movement since the previous event.
        oldx = x;
        oldy = y;

        // Si c'est un double clic,on demarre/arrete le pliage auto sinon
        // on remet le polyedre a zero
        if (evt.clickCount == 2) {
            if (evt.shiftDown()) {
                // Shift plus double-click toggles folding. stop also clears autoPli, so leaving
                // the canvas will not restart folding on the next mouseEnter.
                if (timer == null) {
                    this.demarre();
                } else {
                    this.stop();
                }
            } else {
                // A plain double-click only resets the view angles and the offset. The built
                // polyhedron is kept.
                setObsPhiObsTheta(20.0, 20.0);
                dx = 0;
                dy = 0;
                repaint();
            }
        }
        return true;
    }

    // On bouge:
    //   *avec cntrl et shif => zoom
    //   *avec cntrl => translation
    //   *avec shift => pliage
    //   *sinon la rotation
    public boolean mouseDrag(Event evt, int x, int y) {

        // deltax is inverted (dragging left is positive) while deltay is not. Zoom, pan and fold
        // all depend on these signs.
        int deltax = oldx - x;
        int deltay = y - oldy;
        oldx = x;
        oldy = y;

        if (evt.controlDown() && evt.shiftDown()) {

            // Zoom steps by a fixed factor of 1.05 per drag event, whatever the distance moved.
            if (deltax > 0) {
                this.echelle *= 1.05;
            } else if (deltax < 0) {
                this.echelle /= 1.05;
            }

        } else if (evt.controlDown()) {

            dx -= deltax;
            dy += deltay;

        } else if (evt.shiftDown()) {

            // Dragging left gives a positive deltax, which lowers etatPli.
            pliage(deltax);

        } else {
            setObsPhiObsTheta(obsPhi + deltay, obsTheta + deltax);
        }

        repaint();

        return true;

    }

    public void av(double d) {   //appelee par debiteur de prog.Logo

        // The turtle moves first, so xesp/yesp/zesp hold the new point and pxesp/pyesp/pzesp the
        // previous one.
        lapin.av(d);

        if (codeFace) {                                        // a la construction d'un polyedre
            if (lapin.traceVisible) {                            // de faces
                // Requires a non-null face. That holds because traceVisible is only true inside a
                // FACE block in this mode.
                face.ajouteSommetPur(lapin.xesp,                   // un point
                    lapin.yesp,
                    lapin.zesp);
                face.couleur = this.couleur;
                face.contour = this.couleurContour;
            }
        } else {                                                 // a la construction d'un
            if (lapin.traceVisible) {                             // polyligne pure
                polyline.addElement(                            // une ligne
                    new SpaceLine(lapin.pxesp, lapin.pyesp, lapin.pzesp,
                        lapin.xesp, lapin.yesp, lapin.zesp, this.couleur));
            }
            // Runs even when the pen is up, so the previous point always follows the turtle and
            // the next segment starts at the right place. Face mode never calls it.
            lapin.sLoc();
        }
    }

    public void re(double d) {
        av(-d);
    }

    public void td(double d) {
        lapin.td(d);
    }

    public void tg(double d) {
        td(-d);
    }

    public void ig(double d) {
        lapin.ig(d);
    }

    public void id(double d) {
        ig(-d);
    }

    public void pq(double d) {
        lapin.pq(d);
    }

    public void ca(double d) {
        pq(-d);
    }

    public void lc() {
        lapin.lc();
    }

    public void bc() {
        lapin.bc();
    }

    // recupere les codes d'operations du vecteur arg. et ...
    public void dessineProgLine(Vector progLine) {   //appel pour le rendu object
        int i, rep;
        int type;
        LapToken element;
        LapToken objToken;

        for (i = 0; i < progLine.size(); i++) {

            // The token type is read before element is replaced by its parameter token, so the
            // command comes from the outer token and the value from the parameter.
            element = (LapToken) progLine.elementAt(i);
            type = element.type;

            if (element.param != null) {
                element = (LapToken) element.param;
            }

            switch (type) {

                // ...les transmet a lapin
                case LapToken.lgAV:
                    av(element.valeur);
                    break;
                case LapToken.lgRE:
                    re(element.valeur);
                    break;
                case LapToken.lgTD:
                    td(element.valeur);
                    break;
                case LapToken.lgTG:
                    tg(element.valeur);
                    break;
                case LapToken.lgPQ:
                    pq(element.valeur);
                    break;
                case LapToken.lgCA:
                    ca(element.valeur);
                    break;
                case LapToken.lgIG:
                    ig(element.valeur);
                    break;
                case LapToken.lgID:
                    id(element.valeur);
                    break;
                case LapToken.lgBC:
                    bc();
                    break;
                case LapToken.lgLC:
                    lc();
                    break;

                case LapToken.lgFCC:
                    couleur = new Color((int) element.valeur);
                    break;
                case LapToken.lgFCT:
                    couleurContour = new Color((int) element.valeur);
                    break;

                case LapToken.lgREPETE:
                    if (element.paramR == null) {
                        // The count is truncated to int. Zero or a negative count runs the body no
                        // times.
                        rep = (int) element.valeur;
                    } else {
                        objToken = (LapToken) element.paramR;
                        rep = (int) objToken.valeur;
                    }

                    while (rep-- > 0) {
                        // The body is replayed recursively, so nested repeats multiply: REPETE 3
                        // inside REPETE 4 runs the inner body 12 times.
                        dessineProgLine(element.sousProg);
                    }
                    break;

                case LapToken.lgPOUR:
                    // A procedure body is run inline, in the same turtle and colour state.
                    dessineProgLine(element.sousProg);
                    break;

                default:
                    break;
            }
        }
    }

    // picore les tokens du vecteur progFace
    public void dessineProgFace(Vector progFace) {  //appel pour le rendu object
        int i, rep;
        int type;
        LapToken element;
        LapToken objToken;

        for (i = 0; i < progFace.size(); i++) {

            element = (LapToken) progFace.elementAt(i);
            type = element.type;

            // certaines primitives peuvent etre parametrees par
            // un objet Token de type double ou identificateur, on recupere
            // dans ce cas la valeur de la primitive
            if (element.param != null) {
                // This mirrors dessineProgLine but also handles FACE. Pen commands (BC/LC) are
                // ignored here, because visibility is driven by FACE blocks.
                element = (LapToken) element.param;
            }

            switch (type) {

                // ...les transmet a lapin
                case LapToken.lgAV:
                    av(element.valeur);
                    break;
                case LapToken.lgRE:
                    re(element.valeur);
                    break;
                case LapToken.lgTD:
                    td(element.valeur);
                    break;
                case LapToken.lgTG:
                    tg(element.valeur);
                    break;
                case LapToken.lgPQ:
                    pq(element.valeur);
                    break;
                case LapToken.lgCA:
                    ca(element.valeur);
                    break;
                case LapToken.lgIG:
                    ig(element.valeur);
                    break;
                case LapToken.lgID:
                    id(element.valeur);
                    break;

                case LapToken.lgREPETE:
                    if (element.paramR == null) {
                        rep = (int) element.valeur;
                    } else {
                        objToken = (LapToken) element.paramR;
                        rep = (int) objToken.valeur;
                    }

                    while (rep-- > 0) {
                        dessineProgFace(element.sousProg);
                    }
                    break;

                case LapToken.lgPOUR:
                    dessineProgFace(element.sousProg);
                    break;

                case LapToken.lgFACE:
                    // The face starts at the current turtle position. The trace stays visible only
                    // for its sub-program. A nested FACE replaces face and turns the trace off on
                    // return, so later moves of the outer block add no vertices.
                    lapin.traceVisible = true;
                    face = polyedre.nouvelleFace();
                    face.ajouteSommetPur(lapin.xesp,                  // le 1er sommet
                        lapin.yesp,
                        lapin.zesp);
                    face.couleur = this.couleur;
                    dessineProgFace(element.sousProg);                  // se barre dans le sous prog de la face
                    // The centre of gravity is computed once all vertices from the sub-program
                    // have been added.
                    face.calculeGravite();
                    lapin.traceVisible = false;
                    break;

                case LapToken.lgFCC:
                    couleur = new Color((int) element.valeur);
                    break;
                case LapToken.lgFCT:
                    couleurContour = new Color((int) element.valeur);
                    break;

                default:
                    break;
            }
        }
    }

    public void initLapin() {

        // on controle quoi faire:
        //   reinitialiser lapin si necessaire.
        //   reconstruire polyedre si necessaire.
        //   construire ligne toute seule sinon
        if (!polymade) {
            // Reset only when a rebuild is due. With a cached build the turtle state is left
            // alone.
            lapin.initLapin();
            lapin.traceVisible = false;
            // A zero-length move with the pen up sets the orientation and, in line mode, the
            // previous point without drawing anything.
            av(0.0);                                    // lapin et travaille sans rien tracer
            // pour trouver la bonne orientation

            if (codeFace) {                               // la reinitialisation du polyedre
                polyedre = null;                   // se base sur la position de lapin
                polyedre = new SpacePolyedre();
                polyedre.setLight(-1.0, -1.0, 0.0);           // direction de l'eclairage
            } else {
                // In line mode the pen starts down, so the first AV draws a segment.
                lapin.traceVisible = true;
                polyline.removeAllElements();                   // on vide le vecteur polyline
                polyline = null;
                polyline = new Vector();
            }
        }
    }

    // Soit on reconstruit entierement le polyligne ou le polyedre,soit on
    // utilise la version stockee
    public synchronized void dessineScript(Graphics G) {

        // on initialise la tortue
        initLapin();

        // initLapin must run first: it resets the turtle and replaces polyedre or polyline before
        // they are refilled here.
        if (codeFace) {
            if (!polymade) {
                dessineProgFace(lapProg);                   // une nouvelle construction
                polymade = true;

                if (eclaire) {
                    // Normals must exist before colours are computed from the light direction.
                    polyedre.calculeNormale();                  // calcul de vecteurs unitaires
                    polyedre.calculeCouleur();                  // maj des couleurs
                }

                if (recentre) {
                    // Recentring is done once per build, after lighting, so colours do not depend
                    // on where the polyhedron is placed.
                    polyedre.centreGravite();
                    polyedre.translate(polyedre.gravite, true);
                }
            }

            if (plein) dessinePolyedrePlein(G, polyedre);
            else dessinePolyedreCreux(G, polyedre);

        } else {

            if (!polymade) {
                dessineProgLine(lapProg);
                polymade = true;                            // une nouvelle construction
            }

            dessinePolyline(G, polyline);
        }
    }

    public void demarre() {
        if (timer == null) {
            autoPli = true;
            timer = new Thread(this);
            timer.start();
        }
    }

    public void arrete() {
        // Clearing timer only lets run exit at its next loop check, after the current sleep.
        // demarre can start a new thread once timer is null; the old one still exits, since run
        // goes on only while timer is its own thread.
        timer = null;
    }

    public void start() {
    }

    public void stop() {
        arrete();
        // Unlike arrete, this also clears autoPli, so mouseEnter will not restart folding.
        autoPli = false;
    }

    // pour l'interface de pliage auto
    public void run() {
        while ((timer == Thread.currentThread()) && autoPli) {
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
            }

            // A false return means a limit (0 or 100) was reached, so the direction reverses and
            // folding swings back and forth.
            if (!pliage(autoSens)) {
                autoSens = -autoSens;
            }
            repaint();
        }
    }

    // appele par pliage et la methode run
    public synchronized boolean pliage(double sens) {

        LapToken tokenVar;

        // A zero step changes nothing, leaves the cache valid and reports "not at a limit".
        if (sens != 0.0) {

            // un pliage
            etatPli -= (0.5 * sens);
            if (etatPli > 100.0) {
                etatPli = 100.0;
            }
            if (etatPli < 0.0) {
                etatPli = 0.0;
            }
            polymade = false;

            // la borne max. de la variable va determiner
            // la valeur d'ouverture d'une face
            Enumeration e = variable.elements();
            while (e.hasMoreElements()) {
                tokenVar = (LapToken) e.nextElement();
                if (tokenVar.type == LapToken.lgPLI) {
                    // Each fold variable is scaled to its own maximum: etatPli 50 with maxvaleur
                    // 90 gives 45.
                    tokenVar.valeur = etatPli * tokenVar.maxvaleur / 100;
                }
            }

            // si l'etat du pliage est au plus bas ou au plus haut,on arrete pliage
            if ((etatPli == 0.0) || (etatPli == 100.0)) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }
}
