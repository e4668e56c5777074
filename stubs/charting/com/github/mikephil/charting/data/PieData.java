// Stand-in for the unserved chart library (MPAndroidChart): keeps the data and centre text the app sets, draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) { this.dataSet = dataSet; }
    public PieDataSet getDataSet() { return dataSet; }
    public void setValueFormatter(DefaultValueFormatter formatter) { dataSet.setValueFormatter(formatter); }
    public void setValueTextSize(float size) { dataSet.setValueTextSize(size); }
    public void setValueTextColor(int color) { dataSet.setValueTextColor(color); }
}
