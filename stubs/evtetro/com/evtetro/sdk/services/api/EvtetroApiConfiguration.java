// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api;

import android.location.Location;

public final class EvtetroApiConfiguration {
    public static final class TokenRepo {
        public String token;

        public void setToken(String token) { this.token = token; }
    }

    private static final EvtetroApiConfiguration instance = new EvtetroApiConfiguration();
    private final TokenRepo tokenRepo = new TokenRepo();
    public Location location;

    public static EvtetroApiConfiguration getInstance() { return instance; }
    public Location getLocation() { return location; }
    public TokenRepo getTokenRepo() { return tokenRepo; }
}
