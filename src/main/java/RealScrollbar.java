import java.awt.Scrollbar;

class RealScrollbar extends Scrollbar {
    double xmin, xmax;
    int imin, imax = 50;

    public RealScrollbar(int orientation, double xmin, double xmax) {
        super(orientation);
        this.xmin = xmin;
        this.xmax = xmax;
        // The largest value is the maximum less the visible amount, so imax stays reachable.
        setValues(20, 10, imin, imax + 10);
    }

    void SetValue(double xval) {
       // Maps xmin..xmax onto 0..imax (50): xmin 0, xmax 10 and xval 5 give 25. xmax must differ
       // from xmin.
       setValue((int)(imax * (xval - xmin) / (xmax - xmin)));
    }

    double GetValue() {
        int ival = getValue();
        return xmin + ((xmax - xmin) * ival / imax);
    }
}
