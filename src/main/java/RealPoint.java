/**
 * Coordinates in world units.
 */
class RealPoint { public double x; public double y; }  // real coordinate point
