/*
 * Declares one Retrofit GET whose address is the caller's URL, parsed into LocationMatrixResponse.
 */
package com.LanveVio.TaskTracker.GeoFencing;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface GeoFenceApiInterFace {

    @GET
    Call<LocationMatrixResponse> distanceMatrixForGeofencing(@Url String url);

}
