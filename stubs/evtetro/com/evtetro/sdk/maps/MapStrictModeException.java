// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps;

public class MapStrictModeException extends RuntimeException {
    public MapStrictModeException(String message) { super(message); }
}
