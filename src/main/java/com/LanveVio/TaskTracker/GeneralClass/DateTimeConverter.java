/*
 * Converts a time-of-day string into 12-hour text with an AM/PM marker.
 */
package com.LanveVio.TaskTracker.GeneralClass;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class DateTimeConverter {
    public final String hour12Format(String time) {
        Intrinsics.checkNotNullParameter(time, "time");
        // LocalTime.parse needs ISO form such as "14:05" and throws DateTimeParseException
        // otherwise; "14:05" becomes "02:05 PM", and Locale.US fixes the marker text.
        String strFormat = LocalTime.parse(time).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
        Intrinsics.checkNotNullExpressionValue(strFormat, "parse(time).format(DateT\u2026ern(\"hh:mm a\",Locale.US))");
        return strFormat;
    }
}
