// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.log;

import android.util.Log;

public final class LoggerUtils {
    public static void e(String tag, String message) { Log.e(tag, message); }
}
