// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api;

public class ServicesException extends RuntimeException {
    public ServicesException(String message) { super(message); }
}
