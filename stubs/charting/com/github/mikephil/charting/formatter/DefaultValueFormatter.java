// Stand-in for the unserved chart library (MPAndroidChart): keeps what the app sets, draws nothing.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class DefaultValueFormatter {
    private final DecimalFormat format;

    public DefaultValueFormatter(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(i == 0 ? "." : "").append("0");
        format = new DecimalFormat("###,###,###,##0" + b);
    }

    public String getFormattedValue(float value) { return format.format(value); }
}
