// Stand-in for the unserved chart library (MPAndroidChart): keeps what the app sets, draws nothing.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private boolean enabled = true;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setOrientation(LegendOrientation orientation) { this.orientation = orientation; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setWordWrapEnabled(boolean enabled) {}
    public void setTextSize(float size) {}
}
