/*
 * Read-only Gson model of three JSON values, filled by reflection into private fields and exposed
 * only through getters.
 */
package com.evtetro.sdk.services.api.autosuggest.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AtlasExplaination {

    @SerializedName("isKeyword")
    private boolean isKeyword;
    @SerializedName("keyword")
    private String keyword;
    @SerializedName("refLocation")
    private String refLocation;

    public String getKeyword() {
        return keyword;
    }

    public String getRefLocation() {
        return refLocation;
    }

    /**
     * Returns false when the isKeyword key is absent from the JSON.
     */
    public boolean isIsKeyword() {
        return isKeyword;
    }
}
