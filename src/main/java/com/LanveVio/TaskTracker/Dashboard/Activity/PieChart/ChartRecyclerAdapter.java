package com.LanveVio.TaskTracker.Dashboard.Activity.PieChart;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v4.media.b;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.GeneralClass.ClickInterface;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend$LegendForm;
import com.github.mikephil.charting.components.Legend$LegendOrientation;
import com.github.mikephil.charting.components.YAxis$AxisDependency;
import com.github.mikephil.charting.data.PieDataSet$ValuePosition;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.a;
import com.github.mikephil.charting.data.c;
import com.github.mikephil.charting.data.d;
import com.github.mikephil.charting.data.e;
import com.google.firebase.messaging.o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import lanvevio.TaskTracker.R;

/**
 * Binds one pie chart per entry of the response's chart data; every row shares the first health
 * colour set.
 */
public final class ChartRecyclerAdapter extends RecyclerView.Adapter<ChartRecyclerAdapter.MyViewHolder> {
    private final ChartResponse chartResponse;
    private final ClickInterface clickInterface;
    private final Context context;

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView employeeName;
        private final AppCompatImageView info;
        private final PieChart pieChart;
        private final AppCompatTextView scoreValue;
        private final AppCompatTextView showAllTV;

        /**
         * The info view goes through a checked lookup; the other lookups are cast directly.
         */
        public MyViewHolder(View view) {
            super(view);
            this.pieChart = (PieChart) view.findViewById(R.id.pieChart);
            this.employeeName = (AppCompatTextView) view.findViewById(R.id.appCompatTextView2);
            this.showAllTV = (AppCompatTextView) view.findViewById(R.id.show_all_task_tv);
            this.scoreValue = (AppCompatTextView) view.findViewById(R.id.score_value);
            View findViewById = view.findViewById(R.id.info);
            o.g("itemView.findViewById(R.id.info)", findViewById);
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
        o.h("holder", myViewHolder);
        initPieChart(myViewHolder);
        setDataToPieChart(myViewHolder, position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = b.d("parent", viewGroup).inflate(R.layout.layout_chart, viewGroup, false);
        o.g("itemView", inflate);
        return new MyViewHolder(inflate);
    }

    public ChartRecyclerAdapter(ChartResponse chartResponse, ClickInterface clickInterface, Context context) {
        o.h("chartResponse", chartResponse);
        o.h("clickInterface", clickInterface);
        o.h("context", context);
        this.chartResponse = chartResponse;
        this.clickInterface = clickInterface;
        this.context = context;
    }

    /**
     * Reports the tapped row position with an empty string as the second argument.
     */
    private static void notifyClickInterface(ChartRecyclerAdapter chartRecyclerAdapter, int position, View view) {
        o.h("this$0", chartRecyclerAdapter);
        chartRecyclerAdapter.clickInterface.clickInterface(position, "");
    }

    /**
     * The entries list and the colors list are built under the same five "0" checks in the same
     * order, so slice i always gets colour i. Any change to one list must be mirrored in the
     * other.
     */
    private final void setDataToPieChart(MyViewHolder myViewHolder, int position) {
        // Only index 0 of the health colours is read. An empty list throws here, before any row is
        // drawn.
        HealthColor healthColor = (HealthColor) this.chartResponse.getData().getHealthColors().get(0);
        Chartdata chartdata = (Chartdata) this.chartResponse.getData().getChartdata().get(position);
        myViewHolder.getEmployeeName().setText(chartdata.getFullname());
        ArrayList entries = new ArrayList();
        // A count of exactly "0" is skipped, but "00" or "0.0" still adds a slice. A non-numeric
        // count makes Float.parseFloat throw.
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
        // The colours are parsed with Color.parseColor, which throws on a malformed colour string.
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
        // The data set's fields are set one by one, including its bounds. The min and max start at
        // opposite extremes so that the first real value replaces both.
        e dataSet = new e();
        dataSet.a = null;
        dataSet.b = null;
        dataSet.c = "DataSet";
        dataSet.d = YAxis$AxisDependency.LEFT;
        dataSet.e = true;
        dataSet.g = Legend$LegendForm.DEFAULT;
        dataSet.h = Float.NaN;
        dataSet.i = Float.NaN;
        dataSet.j = true;
        dataSet.k = new com.github.mikephil.charting.utils.b(0);
        dataSet.l = 17.0f;
        dataSet.m = true;
        ArrayList defaultColors = new ArrayList();
        dataSet.a = defaultColors;
        dataSet.b = new ArrayList();
        defaultColors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
        // -16777216 is opaque black (0xFF000000) as a signed int. It is the initial value text
        // colour, which is replaced with white further down.
        dataSet.b.add(-16777216);
        dataSet.c = "";
        dataSet.o = -3.4028235E38f;
        dataSet.p = Float.MAX_VALUE;
        dataSet.q = -3.4028235E38f;
        dataSet.r = Float.MAX_VALUE;
        dataSet.n = entries;
        // Track the smallest and largest entry values of the data set
        if (!entries.isEmpty()) {
            dataSet.o = -3.4028235E38f;
            dataSet.p = Float.MAX_VALUE;
            dataSet.q = -3.4028235E38f;
            dataSet.r = Float.MAX_VALUE;
            Iterator entryIterator = entries.iterator();
            while (entryIterator.hasNext()) {
                a entry = (a) entryIterator.next();
                if (entry != null) {
                    float value = entry.i;
                    if (value < dataSet.p) {
                        dataSet.p = value;
                    }
                    if (value > dataSet.o) {
                        dataSet.o = value;
                    }
                }
            }
        }
        // s is set to 0 here and set again further down through utils.e.a.
        dataSet.s = 0.0f;
        dataSet.t = 18.0f;
        dataSet.u = PieDataSet$ValuePosition.INSIDE_SLICE;
        dataSet.v = PieDataSet$ValuePosition.INSIDE_SLICE;
        dataSet.w = -16777216;
        dataSet.x = 1.0f;
        dataSet.y = 75.0f;
        dataSet.z = 0.3f;
        dataSet.A = 0.4f;
        dataSet.B = true;
        // The chart data starts with every bound at the opposite extreme, so that the first set it
        // merges replaces them.
        d pieData = new d();
        ArrayList dataSets = new ArrayList();
        pieData.i = dataSets;
        pieData.a = -3.4028235E38f;
        pieData.b = Float.MAX_VALUE;
        pieData.c = -3.4028235E38f;
        pieData.d = Float.MAX_VALUE;
        pieData.e = -3.4028235E38f;
        pieData.f = Float.MAX_VALUE;
        pieData.g = -3.4028235E38f;
        pieData.h = Float.MAX_VALUE;
        dataSets.add(dataSet);
        // The overall bounds are reset again just before the merge, so only the sets in dataSets
        // count.
        pieData.a = -3.4028235E38f;
        pieData.b = Float.MAX_VALUE;
        pieData.c = -3.4028235E38f;
        pieData.d = Float.MAX_VALUE;
        // Combine the bounds of all data sets, split by axis dependency
        Iterator dataSetIterator = dataSets.iterator();
        while (dataSetIterator.hasNext()) {
            c set = (c) ((com.github.mikephil.charting.interfaces.datasets.a) dataSetIterator.next());
            float dataMaxY = pieData.a;
            float setMaxY = set.o;
            if (dataMaxY < setMaxY) {
                pieData.a = setMaxY;
            }
            float dataMinY = pieData.b;
            float setMinY = set.p;
            if (dataMinY > setMinY) {
                pieData.b = setMinY;
            }
            float dataMaxX = pieData.c;
            float setMaxX = set.q;
            if (dataMaxX < setMaxX) {
                pieData.c = setMaxX;
            }
            float dataMinX = pieData.d;
            float setMinX = set.r;
            if (dataMinX > setMinX) {
                pieData.d = setMinX;
            }
            if (set.d == YAxis$AxisDependency.LEFT) {
                if (pieData.e < setMaxY) {
                    pieData.e = setMaxY;
                }
                if (pieData.f > setMinY) {
                    pieData.f = setMinY;
                }
            } else {
                if (pieData.g < setMaxY) {
                    pieData.g = setMaxY;
                }
                if (pieData.h > setMinY) {
                    pieData.h = setMinY;
                }
            }
        }
        // The per-axis bounds filled by the loop above are discarded and recomputed separately for
        // the left and right axes below.
        pieData.e = -3.4028235E38f;
        pieData.f = Float.MAX_VALUE;
        pieData.g = -3.4028235E38f;
        pieData.h = Float.MAX_VALUE;
        // Bounds of the data sets on the left axis, starting from the first such set
        Object leftSet;
        Iterator leftIterator = dataSets.iterator();
        while (true) {
            if (!leftIterator.hasNext()) {
                leftSet = null;
                break;
            }
            leftSet = leftIterator.next();
            if (((c) ((com.github.mikephil.charting.interfaces.datasets.a) leftSet)).d == YAxis$AxisDependency.LEFT) {
                break;
            }
        }
        com.github.mikephil.charting.interfaces.datasets.a leftDataSet = (com.github.mikephil.charting.interfaces.datasets.a) leftSet;
        if (leftDataSet != null) {
            c firstLeft = (c) leftDataSet;
            pieData.e = firstLeft.o;
            pieData.f = firstLeft.p;
            Iterator leftBoundsIterator = dataSets.iterator();
            while (leftBoundsIterator.hasNext()) {
                c leftCandidate = (c) ((com.github.mikephil.charting.interfaces.datasets.a) leftBoundsIterator.next());
                if (leftCandidate.d == YAxis$AxisDependency.LEFT) {
                    float minY = leftCandidate.p;
                    if (minY < pieData.f) {
                        pieData.f = minY;
                    }
                    float maxY = leftCandidate.o;
                    if (maxY > pieData.e) {
                        pieData.e = maxY;
                    }
                }
            }
        }
        // Bounds of the data sets on the right axis, starting from the first such set
        Object rightSet;
        Iterator rightIterator = dataSets.iterator();
        while (true) {
            if (!rightIterator.hasNext()) {
                rightSet = null;
                break;
            }
            rightSet = rightIterator.next();
            if (((c) ((com.github.mikephil.charting.interfaces.datasets.a) rightSet)).d == YAxis$AxisDependency.RIGHT) {
                break;
            }
        }
        com.github.mikephil.charting.interfaces.datasets.a rightDataSet = (com.github.mikephil.charting.interfaces.datasets.a) rightSet;
        if (rightDataSet != null) {
            c firstRight = (c) rightDataSet;
            pieData.g = firstRight.o;
            pieData.h = firstRight.p;
            Iterator rightBoundsIterator = dataSets.iterator();
            while (rightBoundsIterator.hasNext()) {
                c rightCandidate = (c) ((com.github.mikephil.charting.interfaces.datasets.a) rightBoundsIterator.next());
                if (rightCandidate.d == YAxis$AxisDependency.RIGHT) {
                    float minY = rightCandidate.p;
                    if (minY < pieData.h) {
                        pieData.h = minY;
                    }
                    float maxY = rightCandidate.o;
                    if (maxY > pieData.g) {
                        pieData.g = maxY;
                    }
                }
            }
        }
        // The same formatter instance is shared by every data set of this chart.
        com.github.mikephil.charting.formatter.a formatter = new com.github.mikephil.charting.formatter.a(0);
        Iterator formatterIterator = pieData.i.iterator();
        while (formatterIterator.hasNext()) {
            ((c) ((com.github.mikephil.charting.interfaces.datasets.a) formatterIterator.next())).f = formatter;
        }
        dataSet.s = com.github.mikephil.charting.utils.e.a(0.0f);
        // The per-slice colours replace the default light blue only now, after the data set is
        // built.
        dataSet.a = colors;
        // setData runs before the text size and value colour are changed below. Those changes act
        // on the same set objects, and invalidate() further down redraws them.
        myViewHolder.getPieChart().setData(pieData);
        Iterator textSizeIterator = pieData.i.iterator();
        while (textSizeIterator.hasNext()) {
            ((c) ((com.github.mikephil.charting.interfaces.datasets.a) textSizeIterator.next())).l = com.github.mikephil.charting.utils.e.a(18.0f);
        }
        Iterator valueColorIterator = pieData.i.iterator();
        while (valueColorIterator.hasNext()) {
            c set = (c) ((com.github.mikephil.charting.interfaces.datasets.a) valueColorIterator.next());
            set.b.clear();
            // -1 is opaque white (0xFFFFFFFF), used as the value text colour on the slices.
            set.b.add(-1);
        }
        com.github.mikephil.charting.charts.b pieChart = myViewHolder.getPieChart();
        // These offsets and the hole settings override the values chosen in initPieChart.
        pieChart.setExtraLeftOffset(5.0f);
        pieChart.setExtraTopOffset(10.0f);
        pieChart.setExtraRightOffset(5.0f);
        pieChart.setExtraBottomOffset(5.0f);
        myViewHolder.getPieChart().setHoleRadius(58.0f);
        myViewHolder.getPieChart().setTransparentCircleRadius(61.0f);
        myViewHolder.getPieChart().setDrawHoleEnabled(true);
        myViewHolder.getPieChart().setHoleColor(-1);
        myViewHolder.getPieChart().setDrawCenterText(true);
        // A minimum of 30 degrees keeps small counts visible, at the cost of distorting the slice
        // proportions.
        myViewHolder.getPieChart().setMinAngleForSlices(30.0f);
        myViewHolder.getPieChart().setCenterTextSize(18.0f);
        myViewHolder.getPieChart().setCenterTextColor(Color.parseColor("#2A2F5B"));
        // The total comes straight from the server value, not from the sum of the slices drawn.
        myViewHolder.getPieChart().setCenterText("Total\n" + chartdata.getTotaltaskcount());
        myViewHolder.getPieChart().getLegend().a = false;
        myViewHolder.getPieChart().getLegend().i = Legend$LegendOrientation.HORIZONTAL;
        com.github.mikephil.charting.components.a legend = myViewHolder.getPieChart().getLegend();
        legend.d = com.github.mikephil.charting.utils.e.a(20.0f);
        myViewHolder.getPieChart().invalidate();
        // The lambda captures the position at bind time.
        myViewHolder.getShowAllTV().setOnClickListener(view -> notifyClickInterface(this, position, view));
        // The score string is appended with no separator.
        myViewHolder.getScoreValue().setText(this.context.getResources().getString(R.string.performance_score) + chartdata.getClosedtaskscore());
        myViewHolder.getInfo().setOnClickListener(view -> showScoreDialog(this, view));
    }

    /**
     * A new dialog is built on every tap. Its window background is set only when a window exists.
     */
    private static void showScoreDialog(ChartRecyclerAdapter chartRecyclerAdapter, View view) {
        o.h("this$0", chartRecyclerAdapter);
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
        // The row count comes from the chart data list. setDataToPieChart indexes that same list
        // by position.
        return this.chartResponse.getData().getChartdata().size();
    }

    /**
     * Resets the chart before each bind. The hole is turned off here and back on in
     * setDataToPieChart.
     */
    private final void initPieChart(MyViewHolder myViewHolder) {
        myViewHolder.getPieChart().getDescription().f = "";
        myViewHolder.getPieChart().setDrawHoleEnabled(false);
        myViewHolder.getPieChart().setTouchEnabled(true);
        myViewHolder.getPieChart().setDrawEntryLabels(false);
        com.github.mikephil.charting.charts.b pieChart = myViewHolder.getPieChart();
        pieChart.setExtraLeftOffset(20.0f);
        pieChart.setExtraTopOffset(0.0f);
        pieChart.setExtraRightOffset(20.0f);
        pieChart.setExtraBottomOffset(20.0f);
        myViewHolder.getPieChart().setRotationEnabled(false);
        myViewHolder.getPieChart().getLegend().i = Legend$LegendOrientation.VERTICAL;
        myViewHolder.getPieChart().getLegend().u = true;
    }

    /**
     * Changes the locale on the given context's resources. The context returned by
     * createConfigurationContext is discarded, so only updateConfiguration has an effect.
     */
    public final void setAppLocale(Context context, String language) {
        Locale locale = b.s("context", context, "language", language, language);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.createConfigurationContext(configuration);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
