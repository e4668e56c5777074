/*
 * Holds two private string constants used as argument key names.
 */
package com.LanveVio.TaskTracker.Dashboard.Notification;

public final class NotificationFragmentKt {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
}
