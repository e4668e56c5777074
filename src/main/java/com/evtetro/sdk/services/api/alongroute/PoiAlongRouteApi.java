/*
 * Retrofit contract that posts a form-encoded request to places/along_route, sending each params
 * entry as one form field, and parses the reply as POIAlongRouteResponse.
 */
package com.evtetro.sdk.services.api.alongroute;

import com.evtetro.sdk.services.api.alongroute.models.POIAlongRouteResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PoiAlongRouteApi {

    @FormUrlEncoded
    @POST("places/along_route")
    Call<POIAlongRouteResponse> fetchPoisAlongRoute(@FieldMap HashMap<String, Object> params);
}
