// Stand-in for the unserved chart library (MPAndroidChart): keeps the data and centre text the app sets, draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private List<Integer> colors = new ArrayList<>();

    /**
     * Entries and label are dropped here, unlike MPAndroidChart, which keeps them.
     */
    public PieDataSet(List<PieEntry> entries, String label) {
        colors.add(0xFF8CEAFF);
    }

    public void setColors(List<Integer> colors) { this.colors = colors; }
    public List<Integer> getColors() { return colors; }
    public void setSliceSpace(float spaceDp) {}
    public void setValueTextSize(float size) {}
    public void setValueTextColor(int color) {}
    public void setValueFormatter(DefaultValueFormatter formatter) {}
}
