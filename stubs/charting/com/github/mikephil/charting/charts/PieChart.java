// Stand-in for the unserved chart library (MPAndroidChart): keeps the data and centre text the app sets, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;

/**
 * Extends View directly and draws nothing, unlike MPAndroidChart's PieChart, which renders the
 * slices it is given.
 */
public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private CharSequence centerText = "";

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(PieData data) { this.data = data; invalidate(); }
    public PieData getData() { return data; }
    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }
    public CharSequence getCenterText() { return centerText; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    /**
     * These setters ignore their argument in this stub, unlike MPAndroidChart, where each is
     * stored and changes how the chart is drawn.
     */
    public void setDrawHoleEnabled(boolean enabled) {}
    public void setTouchEnabled(boolean enabled) {}
    public void setDrawEntryLabels(boolean enabled) {}
    public void setRotationEnabled(boolean enabled) {}
    public void setDrawCenterText(boolean enabled) {}
    public void setExtraLeftOffset(float offset) {}
    public void setExtraTopOffset(float offset) {}
    public void setExtraRightOffset(float offset) {}
    public void setExtraBottomOffset(float offset) {}
    public void setHoleRadius(float percent) {}
    public void setTransparentCircleRadius(float percent) {}
    public void setHoleColor(int color) {}
    public void setMinAngleForSlices(float degrees) {}
    public void setCenterTextSize(float sizeDp) {}
    public void setCenterTextColor(int color) {}
}
