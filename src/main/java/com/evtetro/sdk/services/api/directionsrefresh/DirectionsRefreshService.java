/*
 * Declares the one HTTP GET that fetches a refreshed DirectionsRoute. The API key goes in the
 * first path segment and the routing profile in the last, with every other input sent as a query
 * parameter. Retrofit returns a Call that sends nothing until it is executed or enqueued.
 */
package com.evtetro.sdk.services.api.directionsrefresh;

import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service definition for the route ETA refresh API.
 */

public interface DirectionsRefreshService {
    /**
     * Every query value has a boxed type, and Retrofit leaves out any query parameter whose value
     * is null. For example, a null nodeIndex sends no nodeIndex parameter at all.
     */
    @GET("{rest_api_ley}/route_eta_refresh/{profile}")
    Call<DirectionsRoute> getRefreshedRoute(@Path("rest_api_ley") String restApiKey,
                                            @Path("profile") String profile,
                                            @Query("routeId") String routeId,
                                            @Query("routeIndex") Integer routeIndex,
                                            @Query("isRefresh") Boolean isRefresh,
                                            @Query("isNotify") Boolean isNotify,
                                            @Query("nodeIndex") Long nodeIndex,
                                            @Query("categories") String categories,
                                            @Query("tripType") Integer tripType,
                                            @Query("sessionId") String sessionId,
                                            @Query("isSort") Boolean isSort,
                                            @Query("source") String source);

}
