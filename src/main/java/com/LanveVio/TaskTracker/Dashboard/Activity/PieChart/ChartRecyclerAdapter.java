/*
 * Binds one pie chart card per Chartdata item of a ChartResponse in a RecyclerView.
 * onCreateViewHolder inflates the card layout. onBindViewHolder then applies base chart settings
 * in initPieChart, followed by setDataToPieChart, which fills in slices, colors, center text,
 * score text and click listeners and overrides some of the base settings. Slice colors come from
 * the first HealthColor entry of the response and are added in the same order as the slices. Taps
 * on the show-all text report the item position to the ClickInterface, and taps on the info icon
 * open a score-details dialog.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.PieChart;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.GeneralClass.ClickInterface;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

import lanvevio.TaskTracker.R;

/**
 * The item count and each bound item are read from chartResponse on every call rather than copied,
 * so the list inside it decides what the adapter shows.
 */
public final class ChartRecyclerAdapter extends RecyclerView.Adapter<ChartRecyclerAdapter.MyViewHolder> {
    private final ChartResponse chartResponse;
    private final ClickInterface clickInterface;
    private final Context context;

    /**
     * Looks up the card's child views once per inflated layout so that later binds reuse them
     * without searching the view tree again.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView employeeName;
        private final AppCompatImageView info;
        private final PieChart pieChart;
        private final AppCompatTextView scoreValue;
        private final AppCompatTextView showAllTV;

        public MyViewHolder(View view) {
            super(view);
            this.pieChart = view.findViewById(R.id.pieChart);
            this.employeeName = view.findViewById(R.id.appCompatTextView2);
            this.showAllTV = view.findViewById(R.id.show_all_task_tv);
            this.scoreValue = view.findViewById(R.id.score_value);
            // Only the info view is null-checked before its cast, so a layout without R.id.info
            // fails when the holder is constructed rather than later on a click.
            View findViewById = view.findViewById(R.id.info);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.info)");
            this.info = (AppCompatImageView) findViewById;
        }

        public final AppCompatTextView getEmployeeName() {
            return this.employeeName;
        }

        public final AppCompatImageView getInfo() {
            return this.info;
        }

        public final PieChart getPieChart() {
            return this.pieChart;
        }

        public final AppCompatTextView getScoreValue() {
            return this.scoreValue;
        }

        public final AppCompatTextView getShowAllTV() {
            return this.showAllTV;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        Intrinsics.checkNotNullParameter(myViewHolder, "holder");
        // initPieChart must run before setDataToPieChart. Both set the hole and the extra offsets,
        // and the later values (hole on, smaller offsets) are the ones that take effect.
        initPieChart(myViewHolder);
        setDataToPieChart(myViewHolder, position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_chart, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new MyViewHolder(inflate);
    }

    public ChartRecyclerAdapter(ChartResponse chartResponse, ClickInterface clickInterface, Context context) {
        Intrinsics.checkNotNullParameter(chartResponse, "chartResponse");
        Intrinsics.checkNotNullParameter(clickInterface, "clickInterface");
        Intrinsics.checkNotNullParameter(context, "context");
        this.chartResponse = chartResponse;
        this.clickInterface = clickInterface;
        this.context = context;
    }

    /**
     * Target of the show-all listener. The clicked view is ignored, and the position captured at
     * bind time is forwarded with an empty string as the second argument.
     */
    private static void notifyClickInterface(ChartRecyclerAdapter chartRecyclerAdapter, int position, View view) {
        Intrinsics.checkNotNullParameter(chartRecyclerAdapter, "this$0");
        chartRecyclerAdapter.clickInterface.clickInterface(position, "");
    }

    /**
     * Builds the chart for the item at position. Each of the five task counts gives a slice only
     * when its string is not exactly "0". The color list is built under the same five conditions
     * in the same order, so color i belongs to slice i. Example: in-process "3", overdue "0", due
     * today "2" and both closed counts "0" give slices [3, 2] with colors [in-process color,
     * due-today color].
     */
    private final void setDataToPieChart(MyViewHolder myViewHolder, int position) {
        // Only the first HealthColor entry is used for every item; an empty list throws
        // IndexOutOfBoundsException here.
        HealthColor healthColor = (HealthColor) this.chartResponse.getData().getHealthColors().get(0);
        Chartdata chartdata = (Chartdata) this.chartResponse.getData().getChartdata().get(position);
        myViewHolder.getEmployeeName().setText(chartdata.getFullname());
        ArrayList entries = new ArrayList();
        // Counts are strings. A non-numeric value makes Float.parseFloat throw
        // NumberFormatException, and a value such as "0.0" still becomes a slice because the test
        // is string equality.
        if (!chartdata.getInprocesstaskcount().equals("0")) {
            entries.add(new PieEntry(Float.parseFloat(chartdata.getInprocesstaskcount()), "Team Member"));
        }
        if (!chartdata.getOverduetaskcount().equals("0")) {
            entries.add(new PieEntry(Float.parseFloat(chartdata.getOverduetaskcount()), "Bucket"));
        }
        if (!chartdata.getDuetodaytaskcount().equals("0")) {
            entries.add(new PieEntry(Float.parseFloat(chartdata.getDuetodaytaskcount()), "Other"));
        }
        if (!chartdata.getClosedbeforeduedatetaskcount().equals("0")) {
            entries.add(new PieEntry(Float.parseFloat(chartdata.getClosedbeforeduedatetaskcount()), "Other"));
        }
        if (!chartdata.getClosedafterduedatetaskcount().equals("0")) {
            entries.add(new PieEntry(Float.parseFloat(chartdata.getClosedafterduedatetaskcount()), "Other"));
        }
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
        // which aborts this bind.
        ArrayList colors = new ArrayList();
        if (!chartdata.getInprocesstaskcount().equals("0")) {
            colors.add(Integer.valueOf(Color.parseColor(healthColor.getInprocessclr())));
        }
        if (!chartdata.getOverduetaskcount().equals("0")) {
            colors.add(Integer.valueOf(Color.parseColor(healthColor.getOverdueclr())));
        }
        if (!chartdata.getDuetodaytaskcount().equals("0")) {
            colors.add(Integer.valueOf(Color.parseColor(healthColor.getDuetodayclr())));
        }
        if (!chartdata.getClosedbeforeduedatetaskcount().equals("0")) {
            colors.add(Integer.valueOf(Color.parseColor(healthColor.getClosebeforedueclr())));
        }
        if (!chartdata.getClosedafterduedatetaskcount().equals("0")) {
            colors.add(Integer.valueOf(Color.parseColor(healthColor.getCloseafterdueclr())));
        }
        // Empty data set label, and slice space 0 so neighbouring slices touch with no gap.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0.0f);
        PieData pieData = new PieData(dataSet);
        // Formats slice values with zero decimal places, so 3.0 shows as 3.
        pieData.setValueFormatter(new DefaultValueFormatter(0));
        dataSet.setColors(colors);
        myViewHolder.getPieChart().setData(pieData);
        pieData.setValueTextSize(18.0f);
        // -1 is 0xFFFFFFFF, opaque white.
        pieData.setValueTextColor(-1);
        PieChart pieChart = myViewHolder.getPieChart();
        pieChart.setExtraLeftOffset(5.0f);
        pieChart.setExtraTopOffset(10.0f);
        pieChart.setExtraRightOffset(5.0f);
        pieChart.setExtraBottomOffset(5.0f);
        // Both radii are percentages of the chart radius, so a translucent ring shows between 58
        // and 61 percent around the white hole.
        myViewHolder.getPieChart().setHoleRadius(58.0f);
        myViewHolder.getPieChart().setTransparentCircleRadius(61.0f);
        myViewHolder.getPieChart().setDrawHoleEnabled(true);
        myViewHolder.getPieChart().setHoleColor(-1);
        myViewHolder.getPieChart().setDrawCenterText(true);
        // Each drawn slice gets at least 30 degrees, so a count of 1 beside a count of 100 still
        // shows as a visible slice.
        myViewHolder.getPieChart().setMinAngleForSlices(30.0f);
        myViewHolder.getPieChart().setCenterTextSize(18.0f);
        myViewHolder.getPieChart().setCenterTextColor(Color.parseColor("#2A2F5B"));
        // The center shows the total count from the server, not the sum of the slice values.
        myViewHolder.getPieChart().setCenterText("Total\n" + chartdata.getTotaltaskcount());
        // The legend is switched off here, so the orientation and text size set after this line
        // only matter if it is enabled again.
        myViewHolder.getPieChart().getLegend().setEnabled(false);
        myViewHolder.getPieChart().getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
        Legend legend = myViewHolder.getPieChart().getLegend();
        legend.setTextSize(20.0f);
        // Redraws the chart with the new data and settings.
        myViewHolder.getPieChart().invalidate();
        // Each bind replaces the previous listener, so a recycled holder reports the position it
        // was last bound to.
        myViewHolder.getShowAllTV().setOnClickListener(view -> notifyClickInterface(this, position, view));
        // The score text is the localized prefix followed directly by the closed-task score.
        myViewHolder.getScoreValue().setText(this.context.getResources().getString(R.string.performance_score) + chartdata.getClosedtaskscore());
        myViewHolder.getInfo().setOnClickListener(view -> showScoreDialog(this, view));
    }

    /**
     * Builds a new dialog on every tap; the rounded background is applied only when the dialog has
     * a window.
     */
    public static void showScoreDialog(ChartRecyclerAdapter chartRecyclerAdapter, View view) {
        Intrinsics.checkNotNullParameter(chartRecyclerAdapter, "this$0");
        Dialog dialog = new Dialog(chartRecyclerAdapter.context);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.dialog_round_corner);
        }
        dialog.setContentView(R.layout.layout_score_details);
        dialog.show();
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        // One card per Chartdata entry.
        return this.chartResponse.getData().getChartdata().size();
    }

    /**
     * Base settings: no description text, no entry labels on slices, and touch on but rotation
     * off. The legend is set to vertical with word wrap.
     */
    private final void initPieChart(MyViewHolder myViewHolder) {
        myViewHolder.getPieChart().getDescription().setText("");
        myViewHolder.getPieChart().setDrawHoleEnabled(false);
        myViewHolder.getPieChart().setTouchEnabled(true);
        myViewHolder.getPieChart().setDrawEntryLabels(false);
        PieChart pieChart = myViewHolder.getPieChart();
        pieChart.setExtraLeftOffset(20.0f);
        pieChart.setExtraTopOffset(0.0f);
        pieChart.setExtraRightOffset(20.0f);
        pieChart.setExtraBottomOffset(20.0f);
        myViewHolder.getPieChart().setRotationEnabled(false);
        myViewHolder.getPieChart().getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
        myViewHolder.getPieChart().getLegend().setWordWrapEnabled(true);
    }

    /**
     * Sets a Locale built from the language code on the context's resource configuration and
     * pushes it with updateConfiguration, so later lookups through those resources use that
     * language.
     */
    public final void setAppLocale(Context context, String language) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        Locale locale = new Locale(language);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.createConfigurationContext(configuration);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
