/*
 * Wraps an EvtetroDirectionsRefresh request and keeps no other state. It forwards enqueueing,
 * synchronous execution, cancellation and the executed check to that request.
 */
package com.evtetro.sdk.services.api.directionsrefresh;

import androidx.annotation.Keep;

import com.evtetro.sdk.maps.session.ResponseHandler;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.io.IOException;

@Keep
public class EvtetroDirectionsRefreshManager {

    private EvtetroDirectionsRefresh evtetroDirectionsRefresh;

    private EvtetroDirectionsRefreshManager(EvtetroDirectionsRefresh evtetroDirectionsRefresh) {
        this.evtetroDirectionsRefresh = evtetroDirectionsRefresh;
    }

    /**
     * This is the only way to create a manager, since the constructor is private.
     */
    public static EvtetroDirectionsRefreshManager newInstance(EvtetroDirectionsRefresh evtetroDirectionsRefresh) {
        return new EvtetroDirectionsRefreshManager(evtetroDirectionsRefresh);
    }

    public void call(final OnResponseCallback<DirectionsRoute> callback) {
        // The callback is not called here. Results reach it through the ResponseHandler, which is
        // given this manager, the constant 5 and the callback.
        evtetroDirectionsRefresh.enqueue(new ResponseHandler(this, 5, callback));
    }

    public void cancel() {
        evtetroDirectionsRefresh.cancel();
    }

    public DirectionsRoute execute() throws IOException {
        // Blocks the calling thread until the request finishes and returns only the body. I/O
        // failures come out as IOException.
        return evtetroDirectionsRefresh.execute().body();
    }

    public boolean isExecuted() {
        return evtetroDirectionsRefresh.executed();
    }
}
