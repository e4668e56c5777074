// Stand-in for the unserved chart library (MPAndroidChart): keeps the data and centre text the app sets, draws nothing.
package com.github.mikephil.charting.components;

public class Description {
    /**
     * The text is dropped here, unlike MPAndroidChart, which keeps it.
     */
    public void setText(String text) {}
}
