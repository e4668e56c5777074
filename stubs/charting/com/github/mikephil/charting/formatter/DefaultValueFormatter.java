// Stand-in for the unserved chart library (MPAndroidChart): keeps the data and centre text the app sets, draws nothing.
package com.github.mikephil.charting.formatter;

public class DefaultValueFormatter {
    /**
     * Digits are ignored here, unlike MPAndroidChart, which formats with them.
     */
    public DefaultValueFormatter(int digits) {}
}
