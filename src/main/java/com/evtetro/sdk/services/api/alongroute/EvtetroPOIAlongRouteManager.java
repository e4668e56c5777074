/*
 * Gives callers either an asynchronous result through OnResponseCallback or a synchronous
 * POIAlongRouteResponse, both produced by the single EvtetroPOIAlongRoute passed to newInstance.
 */
package com.evtetro.sdk.services.api.alongroute;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.evtetro.sdk.maps.session.ResponseHandler;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.alongroute.models.POIAlongRouteResponse;

import java.io.IOException;

/**
 * Wraps one EvtetroPOIAlongRoute call, forwarding enqueue, cancel and execute to it.
 */
@Keep
public class EvtetroPOIAlongRouteManager {

    private EvtetroPOIAlongRoute evtetroPOIAlongRoute;

    private EvtetroPOIAlongRouteManager(@NonNull EvtetroPOIAlongRoute evtetroPOIAlongRoute) {
        this.evtetroPOIAlongRoute = evtetroPOIAlongRoute;
    }

    public static EvtetroPOIAlongRouteManager newInstance(@NonNull EvtetroPOIAlongRoute evtetroPOIAlongRoute) {
        return new EvtetroPOIAlongRouteManager(evtetroPOIAlongRoute);
    }

    public void call(OnResponseCallback<POIAlongRouteResponse> callback) {
        // The callback is wrapped in a ResponseHandler, which also receives this manager and the
        // constant 1.
        evtetroPOIAlongRoute.enqueue(new ResponseHandler(this, 1, callback));
    }

    public void cancel() {
        evtetroPOIAlongRoute.cancel();
    }

    public POIAlongRouteResponse execute() throws IOException {
        // Only the body of the wrapped call's response is returned, so its status and headers are
        // dropped.
        return evtetroPOIAlongRoute.execute().body();
    }

    public boolean isExecuted() {
        return evtetroPOIAlongRoute.executed();
    }
}
