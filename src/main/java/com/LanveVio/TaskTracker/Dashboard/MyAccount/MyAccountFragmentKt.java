/*
 * Declares two private static string constants, ARG_PARAM1 and ARG_PARAM2, and no methods.
 */
package com.LanveVio.TaskTracker.Dashboard.MyAccount;

public final class MyAccountFragmentKt {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
}
