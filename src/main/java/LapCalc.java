/**
*
* Interface de calculs
*
*/
public class LapCalc{

  // Matrice de transformation
  double c11, c12, c13, c21, c22, c23, c31, c32, c33;

  // Matrice sauvegardée
  double i1, i2, i3, j1, j2, j3, k1, k2, k3;

  // Position sauvegardée
  double pxesp,pyesp,pzesp;

  // Position
  double xesp, yesp, zesp;

  // Tracé visible (crayon baissé)
  boolean traceVisible=true;

  /**
  *
  * Construction et initialisation
  *
  */
  public LapCalc()
  {
    initLapin();
  }

  /**
  *
  * Initialisation du repère 3D
  *
  */
  public void initLapin()
  {
    // Places the position at the origin, saves it for rLoc, and starts with the pen up.
    initPos(0,0,0);
    sLoc();
  	traceVisible=false;
    // MATRICE DE TRANSFORMATION
    c11=0;c12=1;c13=0;
    c21=-1;c22=0;c23=0;
    c31=0;c32=0;c33=1;
    ca(100);
    id(100);
    sPst();
  }

  /**
  *
  * Position
  *
  */
  public void initPos(double nx, double ny, double nz)
  {
    xesp=nx;
  	yesp=ny;
  	zesp=nz;
  }

  /**
  *
  * Locgard
  *
  */
  public void sLoc()
  {
    pxesp=xesp;
    pyesp=yesp;
    pzesp=zesp ;
  }

  /**
  *
  * Locdev ou Locseul
  *
  */
  public void rLoc()
  {
  	initPos(pxesp,pyesp,pzesp);
  }

  /**
  *
  * Sauve position (locGard)
  *
  */
  public void sPst()
  {
    i1=c11;
  	i2=c12;
  	i3=c13;
  	j1=c21;
  	j2=c22;
  	j3=c23;
  	k1=c31;
  	k2=c32;
  	k3=c33;
  }

  /**
  *
  * Remets position (locDev ou locSeul)
  *
  */
  public void rPst()
  {
    c11=i1;
  	c12=i2;
    c13=i3 ;
    c21=j1 ;
    c22=j2 ;
    c23=j3 ;
    c31=k1 ;
    c32=k2 ;
    c33=k3 ;
  }

  /**
  *
  * Avance
  *
  */
  public void av(double pas)
  {
    // Moves along row 1: with heading (0,1,0), av(10) from the origin gives (0,10,0).
    xesp=xesp+pas*c11;
  	yesp=yesp+pas*c12;
  	zesp=zesp+pas*c13;
  }

  /**
  *
  * Recule
  *
  */
  public void re(double pas)
  {
    av(-pas);
  }

  /**
  *
  * TourneDroite
  *
  */
  public void td(double angle)
  {
    double ca=Math.cos(angle*Math.PI/180);
  	double sa=Math.sin(angle*Math.PI/180);
    // Temporaries keep the old row 1 because the new row 2 is computed from it. With row 1 (0,1,0)
    // and row 2 (-1,0,0), td(90) gives row 1 (1,0,0) and row 2 (0,1,0), up to rounding.
    double pc11=c11*ca-c21*sa;
  	double pc12=c12*ca-c22*sa;
  	double pc13=c13*ca-c23*sa;
  	c21=c21*ca+c11*sa;
  	c22=c22*ca+c12*sa;
  	c23=c23*ca+c13*sa;
  	c11=pc11;
  	c12=pc12;
  	c13=pc13;
  }

  /**
  *
  * TourneGauche
  *
  */
  public void tg(double angle)
  {
    td(-angle);
  }
  /**
  *
  * incligauche
  *
  */
  public void ig(double angle)
  {
    double ca=Math.cos(angle*Math.PI/180);
  	double sa=Math.sin(angle*Math.PI/180);
    // Rotates rows 2 and 3 about row 1, so the heading is unchanged; angles are in degrees.
    double pc21=c21*ca-c31*sa;
    double pc22=c22*ca-c32*sa;
    double pc23=c23*ca-c33*sa;

  	c31=c31*ca+c21*sa;
  	c32=c32*ca+c22*sa;
    c33=c33*ca+c23*sa;

  	c21=pc21;
  	c22=pc22;
  	c23=pc23;
  }
  /**
  *
  * inclidroite
  *
  */
  public void id(double angle)
  {
    ig(-angle);
  }
  /**
  *
  * pliequebec
  *
  */
  public void pq(double angle)
  {
    double ca=Math.cos(angle*Math.PI/180);
    double sa=Math.sin(angle*Math.PI/180);
    // Rotates rows 1 and 3 about row 2, turning the heading toward row 3.
    double pc11=c11*ca-c31*sa;
    double pc12=c12*ca-c32*sa;
    double pc13=c13*ca-c33*sa;

    c31=c31*ca+c11*sa;
    c32=c32*ca+c12*sa;
    c33=c33*ca+c13*sa;

    c11=pc11;
    c12=pc12;
    c13=pc13;
  }
  /**
  *
  * Cabre
  *
  */
  public void ca(double angle)
  {
    pq(-angle);
  }

  /**
  *
  * LeveCrayon
  *
  */
  public void lc()
  {
    traceVisible=false;
  }

  /**
  *
  * BaisseCrayon
  *
  */
  public void bc()
  {
    traceVisible=true;

  }

}
