/**
 * A point in space held as three package-visible double coordinates.
 */
public class SpacePoint {

	double x, y, z;

	public SpacePoint(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		}
}
