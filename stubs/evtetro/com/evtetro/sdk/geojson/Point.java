// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.geojson;

public final class Point {
    public final double longitude, latitude;

    public Point(double longitude, double latitude) { this.longitude = longitude; this.latitude = latitude; }
}
