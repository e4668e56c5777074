// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.account;

public final class EvtetroAccountManager {
    private static final EvtetroAccountManager instance = new EvtetroAccountManager();
    private String restAPIKey, mapSDKKey, atlasClientId, atlasClientSecret, accessToken, refreshToken, userId;

    public static EvtetroAccountManager getInstance() { return instance; }

    public String getRestAPIKey() { return restAPIKey; }
    public void setRestAPIKey(String restAPIKey) { this.restAPIKey = restAPIKey; }
    public String getMapSDKKey() { return mapSDKKey; }
    public void setMapSDKKey(String mapSDKKey) { this.mapSDKKey = mapSDKKey; }
    public String getAtlasClientId() { return atlasClientId; }
    public void setAtlasClientId(String atlasClientId) { this.atlasClientId = atlasClientId; }
    public String getAtlasClientSecret() { return atlasClientSecret; }
    public void setAtlasClientSecret(String atlasClientSecret) { this.atlasClientSecret = atlasClientSecret; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public void setRefreshToken(String refreshToken, String accessToken) { this.refreshToken = refreshToken; this.accessToken = accessToken; }
    public void setUserId(String userId) { this.userId = userId; }
}
