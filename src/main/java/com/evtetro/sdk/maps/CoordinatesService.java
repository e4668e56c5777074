/*
 * Declares the Retrofit GET for one pin's coordinates; the absolute URL in the annotation
 * overrides any base URL.
 */
package com.evtetro.sdk.maps;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface CoordinatesService {

    @GET("https://explore.evtetro.com/apis/O2O/entity/{evtetroPin}/coordinates")
    Call<CoordinateResponse> getCoordinates(@Path("evtetroPin") String evtetroPin);

}
