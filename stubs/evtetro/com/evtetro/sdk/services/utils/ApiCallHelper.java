// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.utils;

import android.location.Location;

import com.evtetro.sdk.maps.module.http.HttpModule;

public final class ApiCallHelper {
    public static String getAnalyticsHeader(Location location) {
        return location == null ? "" : location.getLatitude() + "," + location.getLongitude();
    }

    public static String getHeaderUserAgent() { return HttpModule.userAgent; }
}
