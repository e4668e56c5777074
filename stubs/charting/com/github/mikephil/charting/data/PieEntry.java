// Stand-in for the unserved chart library (MPAndroidChart): keeps the data and centre text the app sets, draws nothing.
package com.github.mikephil.charting.data;

public class PieEntry {
    /**
     * Value and label are dropped here, unlike MPAndroidChart, which keeps them.
     */
    public PieEntry(float value, String label) {}
}
