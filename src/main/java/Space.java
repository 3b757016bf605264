/*
 * Projects 3D points onto this AWT canvas with a parallel projection set by two viewing angles in
 * degrees, a scale and a pixel offset, and draws lines and polygons from the results.
 * setObsPhiObsTheta caches the sines, cosines and their products, which paralleleCoordEcran and
 * the depth functions read, so it must run before any projection, as the constructor does.
 * paralleleCoordEcran leaves its answer in the shared fields xcur and ycur. drawLine, moveTo and
 * lineTo read those fields back, so lineTo continues from whatever point was projected last.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

public class Space extends Canvas {

    double obsTheta, obsPhi;        // inclin., lacet dans le syst. local (degres)
    double distanceEcran;           // distance de l'écran à l'axe z
    Color  couleurFond;			    	// couleur du fond
	int width, height;		        	// dimensions de l'image
    /**
     * Hold the last projected point; every projection call overwrites them.
     */
    int xcur, ycur;                 // coordonnees Ecran a l'output
    int dx, dy;                     // translation
    /**
     * Multiplies both screen coordinates before distanceEcran is applied, so the two act together
     * as one zoom factor.
     */
    double echelle = 1;

    /**
     * Cached trigonometric values of the current angles; only setObsPhiObsTheta writes them, which
     * keeps them consistent with obsTheta and obsPhi.
     */
    protected double SinTheta, SinPhi, CosTheta, CosPhi,
	 		CosThetaSinPhi, SinThetaSinPhi, CosThetaCosPhi, SinThetaCosPhi;

	// ------------------------ INITIALISATION ----------------------

	public Space() {
		super();
		distanceEcran =100;

		couleurFond = Color.blue;
		width = 50;
		height= 50;

        setObsPhiObsTheta(20, 20);
		resize(width, height);
		}


	/**
	 * Calls paint directly instead of the AWT default, which clears the component first; paint
	 * fills the whole background anyway.
	 */
	public void update(Graphics g) { paint(g); }

	public void paint(Graphics g) {
		prepareFond(g);
	    }

	public void prepareFond(Graphics g) {
		g.setColor(couleurFond);
		g.fillRect(0, 0, width, height);
		}

    public void setObsPhiObsTheta(double Phi, double Theta) {
        obsPhi = Phi;
        obsTheta = Theta;
        // Example: Theta = 20 gives a = 20·π/180 ≈ 0.349 rad.
        double a = Math.PI*obsTheta/180;			// conversion en radians 
        double b = Math.PI*obsPhi/180;
		SinTheta = Math.sin(a);
		SinPhi = Math.sin(b);
		CosTheta = Math.cos(a);
		CosPhi = Math.cos(b);
		CosThetaSinPhi = CosTheta*SinPhi;
		SinThetaSinPhi = SinTheta*SinPhi;
		CosThetaCosPhi = CosTheta*CosPhi;
		SinThetaCosPhi = SinTheta*CosPhi;
		}

	// ------------------------ COORDONNEES ECRAN ----------------------

	public final void paralleleCoordEcran(double x, double y, double z) {
		// xx is the point's component along (-sinθ, cosθ, 0) and yy its component along (-cosθ
		// sinφ, -sinθ sinφ, cosφ). With θ = φ = 0, width 50, distanceEcran 100 and no offset,
		// point (0, 1, 0) gives xx = 1 and yy = 0, so xcur = 125 and ycur = 25.
		double xx = (-x*SinTheta+y*CosTheta)*echelle;
		double yy = (-x*CosThetaSinPhi-y*SinThetaSinPhi+z*CosPhi)*echelle;
		xcur = (int)(width/2+distanceEcran*xx+dx);
		// Subtracted because screen y grows downward while yy grows upward; the cast truncates
		// toward zero.
		ycur=(int)(height/2-distanceEcran*yy+dy);
	    }

	public void drawLine(Graphics g, double x, double y, double z, double xxx, double yyy, double zzz, Color couleur) {
		paralleleCoordEcran(x, y, z);
		// Copy the first end before the second projection overwrites xcur and ycur.
		int xx = xcur, yy = ycur;
		paralleleCoordEcran(xxx, yyy, zzz);
		g.setColor(couleur);
		g.drawLine(xx, yy, xcur, ycur);
		}

	public void drawLine(double x, double y, double z, double xxx, double yyy, double zzz, Color couleur) {
		Graphics g = getGraphics();
		drawLine(g, x, y, z, xxx, yyy, zzz, couleur);
		// The context was obtained by getGraphics in this method, so this method disposes it.
		g.dispose();
		}

	public void moveTo(double x, double y, double z) {
		paralleleCoordEcran(x,  y,  z);
		}

	public void lineTo(Graphics g, double x, double y, double z, Color couleur) {
		// Start from the point left by the previous projection; afterwards the new end becomes the
		// current point, so successive calls chain into a polyline.
		int xx = xcur, yy = ycur;
		paralleleCoordEcran(x,  y,  z);
		g.setColor(couleur);
		g.drawLine(xx, yy, xcur, ycur);
		}

	public void lineTo(double x, double y, double z, Color couleur) {
			Graphics g = getGraphics();
			lineTo(g, x, y, z, couleur);
			g.dispose();
			}

	public void drawPolygon(Graphics g, Polygon po, Color couleur) {
		g.setColor(couleur);
		g.drawPolygon(po);
		}

	public void fillPolygon(Graphics g, Polygon po, Color couleur) {

			g.setColor(couleur);
			g.fillPolygon(po);
			}

	public void fillPolygonOver(Graphics g, Polygon po, Color couleur, Color couleurContour) {

			g.setColor(couleur);
			g.fillPolygon(po);

			g.setColor(couleurContour);
			g.drawPolygon(po);
			}

	// ------------------------ GESTION DES POLYGONES (PAS DE TEST SUR LES  VALEURS LIMITES) ----------------------

	
	public double distanceALoin(double x, double y, double z) {	            // détermine distance algebrique point [x,y,z] à l'écran
			// Minus the component along (cosθ cosφ, sinθ cosφ, sinφ), the axis perpendicular to
			// both screen directions; no scale or offset applies. SpaceA stores this value per
			// face to order the faces.
			return (-x*CosThetaCosPhi-y*SinThetaCosPhi-z*SinPhi);	
			}

	public double distanceALoin1(double x, double y, double z) {	
			return (-x*SinTheta+y*CosTheta)
								+(-x*CosThetaSinPhi-y*SinThetaSinPhi+z*CosPhi)
								+(-x*CosThetaCosPhi-y*SinThetaCosPhi-z*SinPhi);	
			}

	public synchronized void reshape(int x, int y, int w, int h) {
		super.reshape(x, y, w, h);
		// Keeps width and height equal to the real size, because projection centres on them and
		// prepareFond fills exactly this area.
		width=w;
		height=h;
		repaint();
		}

}
