// Stand-in for the unserved chart library (MPAndroidChart): keeps what the app sets, draws nothing.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "Description Label";

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
