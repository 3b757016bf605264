/*
 * A label showing a double value as Java's standard decimal text.
 */
import java.awt.Label;

class RealLabel extends Label {
    public RealLabel(double val) {
       super(Double.toString(val));
    }

    void SetValue(double val) {
       setText(Double.toString(val));
    }
}
