// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.reversegeocode;

public final class EvtetroReverseGeoCode {
    double latitude, longitude;

    public static EvtetroReverseGeoCode builder() { return new EvtetroReverseGeoCode(); }

    public EvtetroReverseGeoCode setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    public EvtetroReverseGeoCode build() { return this; }
}
