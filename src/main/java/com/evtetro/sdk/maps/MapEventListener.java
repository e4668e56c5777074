package com.evtetro.sdk.maps;

/**
 * <p>
 * Event Listener Class
 */
public interface MapEventListener {

}
