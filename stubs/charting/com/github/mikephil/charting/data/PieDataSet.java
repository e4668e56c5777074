// Stand-in for the unserved chart library (MPAndroidChart): keeps what the app sets, draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private int valueTextColor = 0xFF000000;
    private float valueTextSize = 17f;
    private float sliceSpace;
    private DefaultValueFormatter valueFormatter;
    private final YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private final Legend.LegendForm form = Legend.LegendForm.DEFAULT;
    private final ValuePosition valuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public List<PieEntry> getEntries() { return entries; }
    public int getEntryCount() { return entries.size(); }
    public String getLabel() { return label; }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public List<Integer> getColors() { return colors; }
    public void setSliceSpace(float spaceDp) { sliceSpace = Math.max(0f, Math.min(spaceDp, 20f)); }
    public float getSliceSpace() { return sliceSpace; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueFormatter(DefaultValueFormatter formatter) { valueFormatter = formatter; }
    public DefaultValueFormatter getValueFormatter() { return valueFormatter; }
    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    public Legend.LegendForm getForm() { return form; }
    public ValuePosition getValuePosition() { return valuePosition; }
}
