/*
 * Retrofit interface with one GET call that fetches the vector map public key as a PublicKeyToken.
 */
package com.evtetro.sdk.maps.auth;

import com.evtetro.sdk.maps.auth.model.PublicKeyToken;

import retrofit2.Call;
import retrofit2.http.GET;

interface PublicKeyService {
    @GET("https://outpost.mapsdk.example/api/advance/vectorMaps/public")
    Call<PublicKeyToken> fetchPublicKey();
}
