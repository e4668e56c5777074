// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface StyleService {
    @GET("styles")
    Call<GetStylesResponse> getStyles(@Query("logoResolution") String logoResolution);
}
