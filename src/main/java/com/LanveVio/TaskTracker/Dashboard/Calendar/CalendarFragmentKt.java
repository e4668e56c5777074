/*
 * Holds two private argument-key strings, and nothing in this class reads them.
 */
package com.LanveVio.TaskTracker.Dashboard.Calendar;

public final class CalendarFragmentKt {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
}
