/*
 * Adds double buffering, mouse control of the view and drawing of polyhedra, faces and line lists
 * on top of the projection in Space. paint fills an offscreen image with the background, hands its
 * context to dessineScript, which does nothing here and is meant to be overridden with the scene,
 * then copies the image to the screen. Dragging changes the viewing angles or, with Control held,
 * the pixel offset; a double click restores the starting view. The buffer is sized from width and
 * height, so reshape discards it and the next paint builds a new one.
 */
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.util.Vector;

public class SpaceA extends Space {

	boolean contour=true;
	Color couleur=Color.yellow;
	Color couleurContour=Color.black;
	/**
	 * Last mouse position, used to turn each drag event into a step.
	 */
	int oldx, oldy;

	private Image image;
	private Graphics gImage;


	public void paint(Graphics g) {
		// Created lazily because createImage needs the component to be shown; it is built again
		// after each reshape.
		if (image == null) image=createImage(width, height);
		if (gImage == null) gImage=image.getGraphics();
		prepareFond(gImage);
		gImage.setColor(couleur);

		dessineScript(gImage);

		g.drawImage(image, 0, 0, this);
		}
	// ---------------------------- REPERE CARTESIEN --------------------------

	public void repere(Graphics g) {
		// Axes 10 units long from the origin: x magenta, y green, z white.
		drawLine(gImage, 0, 0, 0, 10, 0, 0, Color.magenta);
		drawLine(gImage, 0, 0, 0, 0, 10, 0, Color.green);
		drawLine(gImage, 0, 0, 0, 0, 0, 10, Color.white);
		}

	// ---------------------------- ACTION --------------------------
	
	public boolean mouseDown(Event evt, int x, int y) {
		oldx=x;
		oldy=y;
		if (evt.clickCount==2) {
			// Same angles as the Space constructor, with the pan offset cleared.
			setObsPhiObsTheta(20, 20);
			dx=0;
			dy=0;
			repaint();
			}
		return true;
		}

	public boolean mouseDrag(Event evt, int x, int y) {
		// These locals shadow the offset fields. Example: dragging from (100,100) to (90,105)
		// gives dx = 10 and dy = 5, so θ grows by 10 and φ by 5 degrees; with Control the offset
		// instead moves 10 left and 5 down, so the picture follows the cursor.
		int dx=oldx-x;
		int dy=y-oldy;

		oldx=x;
		oldy=y;
		if (evt.controlDown()) {
			this.dx-=dx;
			this.dy+=dy;
			}
		else setObsPhiObsTheta(obsPhi+dy,obsTheta+dx);

		repaint();  
		return true;
		}

	public boolean mouseUp(Event evt, int x, int y) {
		postEvent(new Event(this, Event.LOST_FOCUS,null));
		return true;
		}

	// ------------------------ GESTION DES FACES (AVEC TEST DE VISIBILITE) ----------------------

	
	public void dessineFacePleine(Graphics g, SpaceFace face) {
	int i;

		Polygon po=new Polygon();
		for (i=0; i<face.sommet.size(); i++) {
			SpacePoint p=(SpacePoint)face.sommet.elementAt(i);
			paralleleCoordEcran(p.x, p.y, p.z);
			po.addPoint(xcur, ycur);
			}
		// fillPolygonOver fills first and then outlines in face.contour.
		if (contour) fillPolygonOver(g, po, face.couleur, face.contour);
								else fillPolygon(g, po, face.couleur);
		}

	public void dessinePolyedrePlein(Graphics g, SpacePolyedre poly) {
	int i;

		// Faces are reordered before drawing so that later ones paint over earlier ones where they
		// overlap.
		preparePolyedre(poly);
		for (i=0; i<poly.face.size(); i++) dessineFacePleine(g, (SpaceFace)poly.face.elementAt(i));
		}

	public void dessineFaceCreuse(Graphics g, SpaceFace face) {
	int i;

		Polygon po=new Polygon();
		for (i=0; i<face.sommet.size(); i++) {
			SpacePoint p=(SpacePoint)(face.sommet.elementAt(i));
			paralleleCoordEcran(p.x, p.y, p.z);
			po.addPoint(xcur, ycur);
			}
		drawPolygon(g, po, face.couleur);
		}

	public void dessinePolyedreCreux(Graphics g, SpacePolyedre poly) {
	int i;

		preparePolyedre(poly);
		for (i=0; i<poly.face.size(); i++) dessineFaceCreuse(g, (SpaceFace)poly.face.elementAt(i));
	    }

	public void preparePolyedre(SpacePolyedre poly) {
	int i;

		for (i=0; i<poly.face.size(); i++) {
			SpaceFace face=(SpaceFace)poly.face.elementAt(i);
			// Depth is taken at each face's stored centroid, so calculeGravite must have run on
			// every face; otherwise every centroid stays at the origin and all faces share one
			// value.
			face.distance=distanceALoin(face.gravite.x, face.gravite.y, face.gravite.z);
			}
		poly.trieFaces();
	    }

	// ------------------------ GESTION DES POLYLIGNES ----------------------

	public void dessinePolyline(Graphics g, Vector ligne) {
	int i;

		for (i=0; i<ligne.size(); i++) {
			SpaceLine m=(SpaceLine)ligne.elementAt(i);
			drawLine(g, m.p.x, m.p.y, m.p.z, m.q.x, m.q.y, m.q.z, m.couleur);
			}
	    }

	// ------------------------ SCRIPT ----------------------

	public void dessineScript(Graphics g) {
		}
	
	// ----------------------- SQUELETTE ------------------

	public synchronized void reshape(int x, int y, int w, int h) {
		super.reshape(x, y, w, h);
		// Releases the old buffer before dropping it; paint recreates both at the new size.
		if (gImage!=null) { gImage.dispose(); image.flush(); }
		image=null;			// on ne sait pas si les parametres on change
		gImage=null;
		repaint();
		}

}
