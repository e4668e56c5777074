package com.evtetro.sdk.maps;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Coordinates accumulating callback.
 */
public final class CoordinatesAccumulatingCallback implements Callback {
    /**
     * Shared cache that every valid result is written into.
     */
    public final CoordinateCache coordinateCache;
    /**
     * This list is appended to in place, so the caller's list grows with each response.
     */
    public final List results;
    public final CoordinatesListener listener;

    public CoordinatesAccumulatingCallback(
            CoordinateCache coordinateCache,
            ArrayList results,
            ResponseCallback listener) {
        // cache that received coordinates are stored in
        this.coordinateCache = coordinateCache;
        // results collected so far
        this.results = results;
        // listener for the coordinates
        this.listener = listener;
    }

    /**
     * A network failure still reports success, passing whatever results were gathered before it.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        if (listener != null) {
            listener.onSuccess(results); // reporting the results collected so far if the call fails
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onResponse(Call call, Response response) {
        // Every path through this method calls onSuccess. A non-200 code or empty body just adds
        // no results.
        if (response.code() == 200 && response.body() != null) {
            CoordinateResponse coordinateResponse = (CoordinateResponse) response.body();
            List<CoordinateResult> coordinateResults = coordinateResponse.getResults();
            if (coordinateResults != null && coordinateResults.size() > 0) {
                // Each result without a pin, longitude or latitude is skipped, and the rest are
                // still kept.
                for (CoordinateResult coordinateResult : coordinateResults) {
                    if (coordinateResult.getEvtetroPin() != null && coordinateResult.getLongitude() != null && coordinateResult.getLatitude() != null) {
                        // entries without a pin or coordinates are skipped; pins are cached in upper case
                        coordinateCache.cache.put(coordinateResult.getEvtetroPin().toUpperCase(), coordinateResult);
                        results.add(coordinateResult);
                    }
                }
                if (listener != null) {
                    listener.onSuccess(results);
                }
            } else {
                if (listener != null) {
                    listener.onSuccess(results);
                }
            }
        } else {
            if (listener != null) {
                listener.onSuccess(results);
            }
        }
    }
}
