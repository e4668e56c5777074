// Stand-in for the unserved chart library (MPAndroidChart): keeps what the app sets, draws nothing.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private final String label;

    public PieEntry(float value, String label) { this.value = value; this.label = label; }
    public float getValue() { return value; }
    public String getLabel() { return label; }
}
