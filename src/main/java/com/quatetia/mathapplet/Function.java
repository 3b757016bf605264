package com.quatetia.mathapplet;

/** Function class.
<br><br>
Subclass and override methods to draw different functions.
<br>
 */
public class Function{

  // ========================================
  /** Method returns the value of a single-variable function.
  @param x Value of independent variable.
  @return y Value of dependent variable.*/
  public double evaluateAt(double x){return x;}

  /** Method returns the 2D cartesian point on this function.
  The x component of the returned point is set equal to the sent-in x-value.
  @param x Value of independent variable.
  @return p 2D point on this function where x = sent-in x-value.*/
  public DoublePoint getCoordinateFromX(double x){return new DoublePoint(x, evaluateAt(x));}
  
  /** Method returns the value of a 2D function.
  @param x Value of the first independent variable.
  @param y Value of the second independent variable.
  @return z Value of the dependent variable.*/
  public double evaluateAt(double x, double y){return x*y;}

  /** Method returns the value of the function at the input point.
  The x-component of the sent-in double point is used as the first dependent
  variable, while the second independent variable is taken to be the y-component.
  @param point This is an input two-coordinate double point into this function.
  @return z Value of the function at the double point.*/
  public double evaluateAt(DoublePoint point){
    // The point's x becomes the first variable and its y the second. A subclass that overrides
    // only the two-argument form changes this method as well.
    return evaluateAt(point.x, point.y);
  }
  
  /** Method returns the value of a 3D function.
  @param x Value of the first independent variable.
  @param y Value of the second independent variable.
  @param z Value of the third independent variable.
  @return w Value of the dependent variable.*/
  public double evaluateAt(double x, double y, double z){return x*y*z;}

  /** Method returns value of first derivative.
  @param x The point at which we will find the first derivative.
  @return firstDeriv The first derivative at x of this function.*/
  public double firstDerivativeAt(double x){return 1;}

  /** Method returns value of second derivative.
  @param x The point at which we will find the second derivative.
  @return secondDeriv The second derivative at x of this function.*/
  public double secondDerivativeAt(double x){return 0;}

  /** Method verifies if this function is the same as the input function.
  The method reports false if either function value is NaN.
  Return false if your interval is not valid.
  The end of the interval itself is not checked.
  Uses the default tolerance level of 0.0001.
  @param func This is the function that we will match against this function.
  @param iStart Start of interval.
  @param iEnd End of interval.
  @param iStep Step size across interval.
  @return equals This will return true if this function is equal to the sent-in function over the given interval
  within the specified variance.*/
  public boolean equalsOverInterval(Function func, double iStart, double iEnd, double iStep){
    // This delegates with a fixed tolerance of 0.0001.
    return equalsOverInterval(func, iStart, iEnd, iStep, 0.0001);
  }
  
  /** Method verifies if this function is the same as the input function.
  The method reports false if either function value is NaN.
  Return false if your interval is not valid.
  The end of the interval itself is not checked.
  @param func This is the function that we will match against this function.
  @param iStart Start of interval.
  @param iEnd End of interval.
  @param iStep Step size across interval.
  @param tolerance Specified tolerance around the value of the sent-in function.
  This should be a fairly small value.  Must be positive value.  Values within this tolerance
  are considered equal.
  @return equals This will return true if this function is equal to the sent-in function over the given interval
  within the specified variance.*/
  public boolean equalsOverInterval(Function func, double iStart, double iEnd, double iStep, double tolerance){
    // A reversed interval is rejected. An empty interval (iStart == iEnd) runs no samples and
    // returns true.
    if(iStart > iEnd) return false;
    // A zero or negative step is rejected, because the loop below would never reach iEnd.
    if(iStep <= 0) return false;

    boolean equals = true;
    // Sampling stops at the first mismatch. The condition d < iEnd means iEnd itself is never
    // evaluated. With 0, 1 and step 0.25, the samples are 0, 0.25, 0.5 and 0.75, and
    // floating-point accumulation can shift these slightly.
    for(double d=iStart; equals && d<iEnd; d+=iStep){
      double y1 = evaluateAt(d);
      double y2 = func.evaluateAt(d);
      
      // NaN has to be checked explicitly, because Math.abs(NaN) > tolerance is false and would
      // otherwise count as equal.
      if(Double.isNaN(y1) ||  Double.isNaN(y2) || Math.abs(y1-y2) > tolerance) equals=false;
    }
    return equals;
  }
  
  


  // ====================================================
  /** Method tests for discontinuities.
  Check immediately left and right when testing for a discontinuity.
  This method assues that you will use the default value for epsilon.
  @param a Inclusive start point of domain.
  @param b Inclusive end point of domain.
  @return discon Return true if this function has a discontinuity in the interval.*/
  public boolean isDiscontinuousBetween(double a, double b){
   // This delegates with an epsilon of 0.001.
   return isDiscontinuousBetween(a,b,0.001);
  }
  
  /** Method tests for discontinuities.
  Check immediately left and right when testing for a discontinuity.
  @param a Inclusive start point of domain.
  @param b Inclusive end point of domain.
  @param epsilon This is interval length precision as you test for discontinuities.
  @return discon Return true if this function has a discontinuity in the interval.*/
  public boolean isDiscontinuousBetween(double a, double b, double epsilon){
    // Swapping the inputs lets callers pass the endpoints in either order. A single-point interval
    // counts as discontinuous only when the value there is NaN.
    if(a>b){ double t=a; a=b; b=t;}   // Switch the inputs.
    else if(a==b) return Double.isNaN(evaluateAt(a));
    
    // Store epsilon using it's absolute value.
    // The default is 0.001 unless somthing else is specified.
    if(epsilon==0) epsilon=0.001;
    else epsilon = Math.abs(epsilon);
    
    // Zero epsilon falls back to 0.001, and a negative epsilon is used as its absolute value. Both
    // are settled before the samples below are taken.
    boolean discon=false;
    double val1=evaluateAt(a);
    double val2=evaluateAt(b);
    
    // This reports a discontinuity only when the values just outside the interval move opposite to
    // the endpoint values. For an increasing pair (val2 > val1), the left neighbour must be higher
    // than val1 and the right neighbour lower than val2. The second clause is the mirror case for
    // a decreasing pair. A NaN makes every comparison false, so it never triggers this.
    if(((evaluateAt(a-epsilon) > val1 && evaluateAt(b+epsilon) < val2) && val2 > val1)
        || ((evaluateAt(a-epsilon) < val1 && evaluateAt(b+epsilon) > val2) && val2<val1)){
      discon=true;
    }
    
    return discon;
  }

  /** String version of evaluateAt method.
  Use the format "y=[your function goes here]".  Make sure your formatting is correct.
  Set the string components so that they match up with your input and output.
  <br>Return format is:
  <br>"y=x" in a single indpendent variable class
  <br>"z=x*y" in a double independent variable class
  <br>"w=x*y*z" in a triple independent variable class.
  @return y=*(insert dependent vars*) Returns a string representing your function.*/
  public String toString(){return "You forgot to override this method.";}

  /** String version of a LaTeX call.
  Use the format "y=[your function goes here]".  Make sure your formatting is correct.
  Set the string components so that they match up with your input and output.
  @return y=*(insert dependent vars...)*) Returns a string representing your function.*/
  public String toTeXString(){return "You forgot to override this method.";}

  

}
