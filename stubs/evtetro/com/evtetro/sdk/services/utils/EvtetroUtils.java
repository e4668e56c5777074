// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.utils;

import android.text.TextUtils;

public final class EvtetroUtils {
    public static boolean isAccessTokenValid(String token) { return !TextUtils.isEmpty(token); }

    public static String join(String delimiter, Object[] tokens) { return TextUtils.join(delimiter, tokens); }
}
