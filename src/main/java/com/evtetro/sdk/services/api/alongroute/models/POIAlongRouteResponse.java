/*
 * Gson-mapped reply that holds the list of suggested points of interest along a route.
 */
package com.evtetro.sdk.services.api.alongroute.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class POIAlongRouteResponse {

    /**
     * Stays null when the JSON lacks the suggestedPOIs key, so callers must check for null before
     * iterating.
     */
    @SerializedName("suggestedPOIs")
    private List<SuggestedPOI> suggestedPOIs = null;

    public List<SuggestedPOI> getSuggestedPOIs() {
        return suggestedPOIs;
    }

    public void setSuggestedPOIs(List<SuggestedPOI> suggestedPOIs) {
        this.suggestedPOIs = suggestedPOIs;
    }
}
