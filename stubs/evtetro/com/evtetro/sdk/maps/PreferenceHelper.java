// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps;

import android.content.Context;

import com.google.gson.Gson;

public class PreferenceHelper {
    public Context context;

    public GetStylesResponse getStyles() {
        String json = context.getSharedPreferences("com.evtetro.sdk.maps_evtetro_style", 0)
                .getString("com.evtetro.sdk.maps.key_evtetro_style_list", null);
        return json == null ? null : new Gson().fromJson(json, GetStylesResponse.class);
    }
}
