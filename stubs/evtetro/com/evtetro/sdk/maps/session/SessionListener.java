// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps.session;

public interface SessionListener {
    void onSuccess();

    void onError(SessionErrors error, Exception exception);
}
