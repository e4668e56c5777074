package com.evtetro.sdk.maps;

import java.util.List;

/**
 * Receives the outcome of a coordinates lookup. Exactly one of the two methods is called per
 * delivery.
 */
public interface CoordinatesListener {

    /**
     * On coordinates success.
     *
     * @param coordinateResults the coordinate results
     */
    void onSuccess(List coordinateResults);

    /**
     * On coordinates failure.
     */
    void onFailure2();
}
