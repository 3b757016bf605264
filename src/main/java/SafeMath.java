/**
 * Square root that returns 0 for any input below 1e-10, negatives included.
 */
class SafeMath {
    static double smallnumber = 1.e-10;

    public static double sqrt(double x) {
      if(x < smallnumber) return 0;
      else return Math.sqrt(x);
    }
}
