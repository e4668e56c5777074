// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps.module.http;

import java.security.PublicKey;

public final class PublicKeyHolder {
    public static final PublicKeyHolder INSTANCE = new PublicKeyHolder();
    public PublicKey publicKey;
}
