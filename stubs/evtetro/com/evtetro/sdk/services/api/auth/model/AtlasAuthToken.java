// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.auth.model;

import com.google.gson.annotations.SerializedName;

public class AtlasAuthToken {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    public String userId;
}
