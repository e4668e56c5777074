// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api;

public class Place {
    public String formattedAddress, city, state, pincode;
}
