/**
 * Coordinates in pixels.
 */
class ScreenPoint {public int x; public int y; }  // screen coordinate point
