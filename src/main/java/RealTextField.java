import java.awt.TextField;

class RealTextField extends TextField {
    public RealTextField(String val, int w) {
        super(val, w);
    }

    public RealTextField(double val) {
        super(Double.toString(val));
    }

    double GetValue() {
        String val_str = getText();
        val_str = val_str.trim();
        // A whole number such as "-3" or "2.5e2" is read as Java reads it. Otherwise the hand-made
        // parser reads digits and a decimal point and stops at the first other character, so an
        // empty field gives 0.
        try { return Double.valueOf(val_str).doubleValue(); }
        catch(NumberFormatException e) {}
        int len = val_str.length();
        double result = 0;
        double divisor = 1.0;
        boolean finished = false;
        boolean just_passed_dp = false;
        for(int i = 0; i < len && !finished; i++) {
           char c = val_str.charAt(i);
           if(!Character.isDigit(c)) {
              if(c == '.') just_passed_dp = true;
              else finished = true;
           }
           else {
              result = 10 * result + (double)(Character.digit(c, 10));
              // Each digit after the point shifts the result down one place: "12.5" gives 125 *
              // 0.1 = 12.5. A second point is simply ignored.
              if(just_passed_dp) divisor *= 0.1;
           }
        }
        return result * divisor;
    }
}
