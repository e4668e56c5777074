// Stand-in for the unserved chart library (MPAndroidChart): keeps the data and centre text the app sets, draws nothing.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    /**
     * Settings are ignored here, unlike MPAndroidChart, whose Legend stores them.
     */
    public void setEnabled(boolean enabled) {}
    public void setOrientation(LegendOrientation orientation) {}
    public void setWordWrapEnabled(boolean enabled) {}
    public void setTextSize(float size) {}
}
