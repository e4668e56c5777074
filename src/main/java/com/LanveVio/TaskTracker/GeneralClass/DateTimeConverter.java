package com.LanveVio.TaskTracker.GeneralClass;

import com.google.firebase.messaging.o;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class DateTimeConverter {
    public final String hour12Format(String time) {
        o.h("time", time);
        String strFormat = LocalTime.parse(time).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
        o.g("parse(time).format(DateT\u2026ern(\"hh:mm a\",Locale.US))", strFormat);
        return strFormat;
    }
}
