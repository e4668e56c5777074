/*
 * Fetches the vector map public key through the EvtetroService base class. initializeCall builds
 * the PublicKeyService fetch call, while executeCall and enqueueCall only delegate to the base
 * class. Equality, hashing and toString depend on baseUrl alone.
 */
package com.evtetro.sdk.maps.auth;

import com.evtetro.sdk.services.api.EvtetroService;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VectorKey extends EvtetroService {

    public final String baseUrl;

    public VectorKey(String baseUrl) {
        super(PublicKeyService.class);
        this.baseUrl = baseUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof VectorKey) {
            VectorKey that = (VectorKey) obj;
            return this.baseUrl.equals(that.baseUrl);
        }
        return false;
    }

    @Override
    public String baseUrl() {
        return baseUrl;
    }

    @Override
    public Response executeCall() throws IOException {
        return super.executeCall();
    }

    @Override
    public void enqueueCall(retrofit2.Callback callback) {
        super.enqueueCall(callback);
    }

    @Override
    public int hashCode() {
        int h = 1;
        // h works out to 1000003 ^ baseUrl.hashCode(), so keys with equal baseUrl hash alike,
        // matching equals.
        h *= 1000003;
        h ^= baseUrl.hashCode();
        return h;
    }

    @Override
    public Call initializeCall() {
        // The base class supplies the service object, which is cast to PublicKeyService, the
        // interface passed to super in the constructor.
        PublicKeyService publicKeyService = (PublicKeyService) super.getLoginService(true);
        return publicKeyService.fetchPublicKey();
    }

    @Override
    public String toString() {
        return "EvtetroVectorKey{"
                + "baseUrl=" + baseUrl
                + "}";
    }
}
