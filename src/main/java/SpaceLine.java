/*
 * Coloured segment from p to q, which SpaceA.dessinePolyline projects and draws; yellow unless a
 * colour is given.
 */
import java.awt.Color;

public class SpaceLine {

	SpacePoint p, q;
	Color couleur;

    public SpaceLine() {
	    couleur = Color.yellow;
        }

    public SpaceLine(double x, double y, double z, double xx, double yy, double zz) {
    	 p=new SpacePoint(x, y, z);
    	 q=new SpacePoint(xx, yy, zz);
	    couleur = Color.yellow;
        }
	
    public SpaceLine(double x, double y, double z, double xx, double yy, double zz, Color color) {
    	 p=new SpacePoint(x, y, z);
    	 q=new SpacePoint(xx, yy, zz);
	    couleur = color;
        }
}
