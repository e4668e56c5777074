/*
 * Serves as the Retrofit callback for both coordinate and style requests, with its behaviour
 * picked by the kind fixed at construction. For kind 0 it reads only the first coordinates result,
 * caches it in the CoordinateCache held as helper and reports it as a one-element list, or else
 * reports onFailure2. For other kinds it stores a successful styles response in shared
 * preferences, and when the request fails it falls back to the stored copy. It also implements
 * CoordinatesListener, so it can be handed to CoordinatesAccumulatingCallback and forward
 * onSuccess and onFailure2 to its own listener.
 */
package com.evtetro.sdk.maps;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes Retrofit results by kind. With kind 0, helper is a CoordinateCache and listener is a
 * CoordinatesListener. With any other kind, helper is a EvtetroStylesHelper.
 */
public final class ResponseCallback implements Callback, CoordinatesListener {

    /**
     * This is a CoordinatesListener for kind 0 and a StylesListener otherwise. Each use casts it
     * to the type that matches kind.
     */
    public final Object listener;
    public Object helper;
    // 0 handles coordinate responses, any other value handles style responses
    public final int kind;

    /**
     * Stores only kind and listener; helper stays null.
     */
    public ResponseCallback(BaseEvtetroHelper obj, CoordinatesListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    /**
     * The caller must give helper and listener the types that match kind. A mismatch shows up as
     * ClassCastException at the first callback.
     */
    public ResponseCallback(Object helper, int kind, Object listener) {
        this.kind = kind;
        this.helper = helper;
        this.listener = listener;
    }

    /**
     * Both branches forward the same way. Here listener is not null-checked, unlike in onFailure
     * and onResponse.
     */
    @Override
    public final void onFailure2() {
        switch (this.kind) {
            case 0: {
                CoordinatesListener callback = (CoordinatesListener) this.listener;
                callback.onFailure2();
                break;
            }
            default: {
                CoordinatesListener callback = (CoordinatesListener) this.listener;
                callback.onFailure2();
            }
        }

    }

    /**
     * Forwards the list unchanged, casting listener to CoordinatesListener whatever the kind.
     */
    @Override
    public final void onSuccess(List coordinateResults) {
        switch (this.kind) {
            case 0: {
                CoordinatesListener callback = (CoordinatesListener) this.listener;
                callback.onSuccess(coordinateResults);
                break;
            }
            default: {
                CoordinatesListener callback = (CoordinatesListener) this.listener;
                callback.onSuccess(coordinateResults);
            }
        }
    }

    /**
     * For kind 0, a transport failure becomes onFailure2, reported only if a listener was given.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            case 0: {
                CoordinatesListener callback = (CoordinatesListener) this.listener;
                if (callback != null) {
                    callback.onFailure2();
                }

                return;
            }
            default: {
                // For the styles kind, the error is only printed. If an earlier response stored
                // styles, those are loaded and reported through onSuccess, just like fresh styles.
                throwable.printStackTrace();
                EvtetroStylesHelper stylesHelper = (EvtetroStylesHelper) this.helper;
                if (stylesHelper.preferenceHelper.getStyles() == null) {
                    ((StylesListener) this.listener).onFailure();
                } else {
                    // fall back to the styles stored earlier
                    stylesHelper.initStyles(stylesHelper.preferenceHelper.getStyles());
                    ((StylesListener) this.listener).onSuccess();
                }

                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                if (response.code() == 200 && response.body() != null) {
                    List<CoordinateResult> results = ((CoordinateResponse) response.body()).getResults();
                    // Only the first entry is used. For results [A, B], only A is cached and
                    // reported, and a null first entry counts as failure even if later entries are
                    // valid.
                    if (results != null && results.size() > 0 && results.get(0) != null) {
                        CoordinateResult result = results.get(0);
                        // A first result that lacks a pin, latitude or longitude is reported as
                        // onFailure2, not as an empty success.
                        if (result.getEvtetroPin() != null && result.getLongitude() != null && result.getLatitude() != null) {
                            // pins are cached in upper case
                            ((CoordinateCache) this.helper).cache.put(result.getEvtetroPin().toUpperCase(), result);
                            // The listener gets a new one-element list, not the response's list.
                            ArrayList list = new ArrayList<>();
                            list.add(result);
                            CoordinatesListener callback = (CoordinatesListener) this.listener;
                            if (callback != null) {
                                callback.onSuccess(list);
                            }
                        } else {
                            CoordinatesListener callback = (CoordinatesListener) this.listener;
                            if (callback != null) {
                                callback.onFailure2();
                            }
                        }
                    } else {
                        CoordinatesListener callback = (CoordinatesListener) this.listener;
                        if (callback != null) {
                            callback.onFailure2();
                        }
                    }
                } else {
                    // A non-200 code or a null body ends in onFailure2.
                    CoordinatesListener callback = (CoordinatesListener) this.listener;
                    if (callback != null) {
                        callback.onFailure2();
                    }
                }

                return;
            default:
                // Only code 200 counts as success for styles. Every other code ends in onFailure,
                // whichever of the two branches below handles it.
                if (response.code() == 200) {
                    GetStylesResponse stylesResponse = (GetStylesResponse) response.body();
                    EvtetroStylesHelper stylesHelper = (EvtetroStylesHelper) this.helper;
                    PreferenceHelper preferenceHelper = stylesHelper.preferenceHelper;
                    // Mode 0 is Context.MODE_PRIVATE. The whole response is serialized with Gson
                    // under one key, replacing any earlier copy.
                    if (stylesResponse != null) {
                        // store the styles so they can be used when a later request fails
                        SharedPreferences.Editor editor = preferenceHelper.context
                                .getSharedPreferences("com.evtetro.sdk.maps_evtetro_style", 0).edit();
                        editor.putString("com.evtetro.sdk.maps.key_evtetro_style_list",
                                new Gson().toJson(stylesResponse));
                        editor.apply();
                    }
                    // initStyles runs, and success is reported, even when the body was null and
                    // nothing was stored.
                    stylesHelper.initStyles(stylesResponse);
                    ((StylesListener) this.listener).onSuccess();
                } else if (response.code() != 7 && response.code() != 8 && response.code() != 9
                        && response.code() != 101 && response.code() != 102 && response.code() != 103) {
                    ((StylesListener) this.listener).onFailure();
                } else {
                    ((StylesListener) this.listener).onFailure();
                }
                return;
        }
    }
}
