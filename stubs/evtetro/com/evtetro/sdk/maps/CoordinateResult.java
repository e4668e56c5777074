// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps;

public class CoordinateResult {
    private String evtetroPin;
    private Double latitude, longitude;

    public String getEvtetroPin() { return evtetroPin; }
    public Double getLatitude() { return latitude; }
    public Double getLongitude() { return longitude; }
}
