/*
 * Retrofit callback that shows the safety strip view and sets its status from a ZoneInfo response,
 * or hides the strip when the call fails.
 */
package com.evtetro.sdk.maps.covid;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Safety Strip Callback class which handles Success and Failure of zone info responses
 */
public final class SafetyStripCallback implements Callback {

    public final SafetyStripView view;

    public SafetyStripCallback(SafetyStripView safetyStripView) {
        view = safetyStripView;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Unsuccessful responses or empty bodies leave the view untouched; being inside a
        // containment zone selects STATUS_DANGER, otherwise STATUS_SAFE.
        if (response.isSuccessful() && response.body() != null) {
            view.showHide(true);
            view.setSafetyStatus(((ZoneInfo) response.body()).isInsideContainmentZone() ? view.STATUS_DANGER : view.STATUS_SAFE,
                    (ZoneInfo) response.body());
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        throwable.printStackTrace();
        view.showHide(false);
    }
}
