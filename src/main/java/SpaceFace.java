/*
 * Polygon face of a polyhedron: an ordered list of SpacePoint vertices with a cached centroid, a
 * normal, fill and outline colours, and a depth key used when faces are sorted.
 */
import java.awt.Color;
import java.util.Vector;

public class SpaceFace {

    Vector sommet=new Vector(10, 10);						// passage par reference (des sommets)
	SpacePoint gravite;
	SpacePoint normale;

	double distance;		// distance algebrique a l'ecran (tri des faces)
	Color couleur, contour;

	public SpaceFace() {
		gravite = new SpacePoint(0, 0, 0);
		normale = new SpacePoint(0, 0, 0);
		couleur = Color.yellow;
		contour = Color.black;
		}

	public void ajouteSommetPur(double x, double y, double z) {
		SpacePoint p  = new SpacePoint(x, y, z); 
		sommet.addElement(p);						// pointe sur p
		}

	public void calculeGravite() {

			gravite.x=0;
			gravite.y=0;
			gravite.z=0;
			for (int i=0; i<sommet.size(); i++) {
				SpacePoint p=(SpacePoint)sommet.elementAt(i);
				gravite.x+=p.x;
				gravite.y+=p.y;
				gravite.z+=p.z;
				}
			// With no vertices these become 0/0 and the centroid is NaN.
			gravite.x/=sommet.size();
			gravite.y/=sommet.size();
			gravite.z/=sommet.size();
		}
		
	public void effaceSommet(int i) {
		SpacePoint p=(SpacePoint)sommet.elementAt(i);
		// Updates the centroid without a full pass and assumes it is current: sum = mean × n,
		// remove the point, divide by n − 1. Example: (0,0,0), (3,0,0), (0,3,0) have mean (1,1,0);
		// removing (3,0,0) leaves (0,3,0)/2 = (0,1.5,0).
		gravite.x*=sommet.size(); 	
		gravite.y*=sommet.size(); 	
		gravite.z*=sommet.size(); 	

		gravite.x-=p.x; 	
		gravite.y-=p.y; 	
		gravite.z-=p.z; 	

		sommet.removeElementAt(i);

		gravite.x/=sommet.size(); 	
		gravite.y/=sommet.size(); 	
		gravite.z/=sommet.size(); 	
		}

	public void translate(SpacePoint t) {
	int i;

			for (i=0; i<sommet.size(); i++) {
				SpacePoint p=(SpacePoint)sommet.elementAt(i);
				p.x+=t.x; p.y+=t.y; p.z+=t.z;
				}
			// Moving every vertex moves their mean by the same amount, so no recount is needed.
			gravite.x+=t.x; 	
			gravite.y+=t.y; 	
			gravite.z+=t.z; 	

			}

	public void effaceTout() {
		sommet.removeAllElements();
		}
}
