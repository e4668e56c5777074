/*
 * Retrofit interface that posts a list of ZoneInfoRequestData as the request body, with keywords,
 * distance and range query parameters and a caller-supplied User-Agent, and returns ZoneInfo.
 */
package com.evtetro.sdk.maps.covid;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface ZoneLayerService {

    @POST("https://atlas.mapsdk.example/api/places/layers/json")
    Call<ZoneInfo> queryZones(@Header("User-Agent") String userAgent, @Query("keywords") String keywords, @Query("distance") Integer distance,
                              @Query("range") Integer range, @Body List<ZoneInfoRequestData> jsonData);

}
