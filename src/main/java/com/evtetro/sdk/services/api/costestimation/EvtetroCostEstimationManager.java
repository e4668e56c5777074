/*
 * Wraps one EvtetroCostEstimation request object and forwards every operation to it. call enqueues
 * it with a ResponseHandler that is given the callback. execute runs it on the calling thread.
 * cancel and isExecuted pass straight through.
 */
package com.evtetro.sdk.services.api.costestimation;

import androidx.annotation.Keep;

import com.evtetro.sdk.maps.session.ResponseHandler;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.costestimation.model.CostEstimationResponse;

import java.io.IOException;

/**
 * Decorator to execute Cost estimation networking calls
 */
@Keep
public class EvtetroCostEstimationManager {
    private final EvtetroCostEstimation evtetroCostEstimation;

    private EvtetroCostEstimationManager(EvtetroCostEstimation evtetroCostEstimation) {
        this.evtetroCostEstimation = evtetroCostEstimation;
    }

    /**
     * Factory that replaces the private constructor; a null argument is not checked and fails only
     * at the first forwarded call.
     */
    public static EvtetroCostEstimationManager newInstance(EvtetroCostEstimation evtetroCostEstimation) {
        return new EvtetroCostEstimationManager(
                evtetroCostEstimation
        );
    }

    public void call(OnResponseCallback<CostEstimationResponse> callback) {
        this.evtetroCostEstimation.enqueue(new ResponseHandler(this, 4, callback));
    }

    public void cancel() {
        evtetroCostEstimation.cancel();
    }

    public CostEstimationResponse execute() throws IOException {
        // Returns only the body of the executed response, so its status is not passed on.
        return this.evtetroCostEstimation.execute().body();
    }

    public boolean isExecuted() {
        return this.evtetroCostEstimation.executed();
    }
}
