// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.auth;

import com.evtetro.sdk.services.account.EvtetroAccountManager;
import com.evtetro.sdk.services.api.EvtetroService;
import com.evtetro.sdk.services.api.auth.model.AtlasAuthToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public final class EvtetroAuthentication extends EvtetroService<AtlasAuthToken> {
    interface AuthService {
        @FormUrlEncoded
        @POST("token")
        Call<AtlasAuthToken> token(@Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("client_secret") String clientSecret);
    }

    private EvtetroAuthentication() { super(AuthService.class); }

    public static EvtetroAuthentication builder() { return new EvtetroAuthentication(); }

    public EvtetroAuthentication build() { return this; }

    @Override
    public String baseUrl() { return "https://outpost.mapsdk.example/api/security/oauth/"; }

    @Override
    public Call<AtlasAuthToken> initializeCall() {
        EvtetroAccountManager account = EvtetroAccountManager.getInstance();
        return ((AuthService) getLoginService(true)).token("client_credentials", account.getAtlasClientId(), account.getAtlasClientSecret());
    }
}
