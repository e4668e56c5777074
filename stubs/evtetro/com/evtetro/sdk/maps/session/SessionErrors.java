// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps.session;

public final class SessionErrors {
    public static final SessionErrors NETWORK_ERROR = new SessionErrors(0, "Network error");
    public static final SessionErrors GENERAL_ERROR = new SessionErrors(1, "General error");
    public final int code;
    public final String message;

    public SessionErrors(int code, String message) { this.code = code; this.message = message; }
}
