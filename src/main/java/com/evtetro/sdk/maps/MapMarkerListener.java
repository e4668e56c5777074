package com.evtetro.sdk.maps;

/**
 * <p>
 * Basic MapMarker listener
 */
public interface MapMarkerListener {

}
