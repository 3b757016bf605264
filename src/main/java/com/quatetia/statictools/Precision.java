package com.quatetia.statictools;

/** Static helpers for the precision of printed numbers. */
public class Precision {

    /**
     * Rounds a value to a number of decimal places.
     *
     * @param places
     *   The number of decimal places to keep.
     * @param value
     *   The value to round.
     * @return
     *   The value rounded half up to that many places.
     */
    public static double clean(int places, double value) {
        double scale = Math.pow(10.0, places);
        // Halves go toward positive infinity: clean(2, 3.14159) is 3.14 and clean(0, -2.5) is
        // -2.0.
        return Math.floor(value * scale + 0.5) / scale;
    }
}
