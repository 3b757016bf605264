/*
 * Holds the faces of one polyhedron and works on them as a whole: centroid, translation, depth
 * sorting, normals and flat shading against one light direction. calculeCouleur reads the face
 * normals, so calculeNormale must run before it. trieFaces orders by the distance values that
 * SpaceA.preparePolyedre writes just before calling it.
 */
import java.awt.Color;
import java.util.Vector;

public class SpacePolyedre {

    Vector face=new Vector(30, 30);           // passage par reference (des faces)
	SpacePoint gravite;

	public SpacePolyedre() {
			gravite = new SpacePoint(0, 0, 0);
			setLight(1, -1, 1);
		}

	public void ajouteFace(SpaceFace p) {
		face.addElement(p);
		}

	public SpaceFace nouvelleFace() {
		SpaceFace f=new SpaceFace();
		face.addElement(f);
		return f;
		}

	// ----------------------------- Transformations ----------------

    public void centreGravite() {

	    gravite.x=0;
		gravite.y=0;
		gravite.z=0;
	    for (int i=0; i<face.size(); i++) {
	        SpaceFace f=(SpaceFace)face.elementAt(i);
			gravite.x+=f.gravite.x;
			gravite.y+=f.gravite.y;
			gravite.z+=f.gravite.z;
	    	}
		// Plain mean of the face centroids, not weighted by face size; with no faces the result is
		// NaN.
		gravite.x/=face.size();
		gravite.y/=face.size();
		gravite.z/=face.size();
        }

	public void translate(SpacePoint t, boolean signe) {
		// With signe true the faces move by −t, so passing gravite brings the centroid to the
		// origin; gravite itself is not updated here.
		if (signe) {																										// retour centre gravite
			SpacePoint moins=new SpacePoint(-t.x, -t.y, -t.z);
			for (int i=0; i<face.size(); i++) ((SpaceFace)face.elementAt(i)).translate(moins);
			}
		else for (int i=0; i<face.size(); i++) ((SpaceFace)face.elementAt(i)).translate(t);				// sinon translation donnee
		}

	// ----------------------------- Visualisations ----------------
		
	public void trieFaces() {
	int i, j;

		// Exchange sort into descending distance; f1 is re-read on each inner step because a swap
		// changes what sits at index i.
		if (face.size()<2) return;
		for (i=0; i<face.size()-1; i++) 
			for (j=i+1; j<face.size(); j++) {
				SpaceFace f1=(SpaceFace)face.elementAt(i);
				SpaceFace f2=(SpaceFace)face.elementAt(j);
				if (f2.distance>f1.distance) {
					face.setElementAt(f2, i);
					face.setElementAt(f1, j);
					}
				}
		}

	public void effacerTout() {
		face.removeAllElements();
		}

	// ----------------------------- Eclairages ----------------

	SpacePoint Light = new SpacePoint(0, 0, 0);

	public void setLight(double x, double y, double z) {
		// Stored as a unit vector: the default (1, −1, 1) becomes about (0.577, −0.577, 0.577); a
		// zero vector gives NaN.
		double a=x*x+y*y+z*z;
		a = Math.sqrt(a);
		Light.x=x/a;
		Light.y=y/a;
		Light.z=z/a;
	}

    public void calculeNormale(SpaceFace f) 
	    {
	    // Needs at least three vertices; otherwise the normal keeps its previous value.
	    if (f.sommet.size()>2) {
			SpacePoint p=(SpacePoint)f.sommet.firstElement();
			SpacePoint OM = new SpacePoint(p.x, p.y, p.z);
			p=(SpacePoint)f.sommet.elementAt(1);
			SpacePoint OP = new SpacePoint(p.x, p.y, p.z);
			p=(SpacePoint)f.sommet.elementAt(2);
			SpacePoint OQ = new SpacePoint(p.x, p.y, p.z);
			OP.x-=OM.x; OP.y-=OM.y; OP.z-=OM.z;
			OM.x=OQ.x-OM.x; OM.y=OQ.y-OM.y; OM.z=OQ.z-OM.z;
			double l1=Math.sqrt(OP.x*OP.x+OP.y*OP.y+OP.z*OP.z);
			double l2=Math.sqrt(OM.x*OM.x+OM.y*OM.y+OM.z*OM.z);
			double l=l1*l2;
			// Cross product of edges v1−v0 and v2−v0 divided by the product of their lengths, so
			// its length is the sine of the angle between the edges and is 1 only when they are
			// perpendicular.
			f.normale.x=(OP.y*OM.z-OP.z*OM.y)/l;
			f.normale.y=(-OP.x*OM.z+OP.z*OM.x)/l;
			f.normale.z=(OP.x*OM.y-OP.y*OM.x)/l;
			}
		}

    public void calculeNormale() 
		{
		for (int i=0; i<face.size(); i++) {
			SpaceFace f=(SpaceFace)face.elementAt(i);
			calculeNormale(f);
			}
    	}

    public void calculeCouleur(SpaceFace f) {
		// For a unit normal, n·L + 1 lies in 0..2; after the square root and 0.47c + 0.06,
		// brightness runs from 0.06 facing away, through 0.53 side-on, to about 0.725 facing the
		// light.
		double c=f.normale.x*Light.x+f.normale.y*Light.y+f.normale.z*Light.z+1;
		c=Math.sqrt(c);
		c=0.47*c+0.06;

		float[] hsb=new float[3];
		// Hue and saturation of the current colour are kept and only brightness is replaced, so a
		// second call gives the same brightness.
		Color.RGBtoHSB(f.couleur.getRed(), f.couleur.getGreen(), f.couleur.getBlue(), hsb);
		f.couleur=new Color(Color.HSBtoRGB(hsb[0], hsb[1], (float)c));  	// change luminosite
		}

    public void calculeCouleur() {
		for (int i=0; i<face.size(); i++) {
			SpaceFace f=(SpaceFace)face.elementAt(i);
			calculeCouleur(f);
			}
    	}
}
