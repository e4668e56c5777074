/*
 * Wraps the ApiCall network interface for the bucket screen. Each method rejects null arguments
 * with a NullPointerException and returns the matching Retrofit Call without running it, leaving
 * BucketViewModel to enqueue it.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets;

import com.LanveVio.TaskTracker.Dashboard.PopUpData;
import com.LanveVio.TaskTracker.GeoFencing.LocationMatrixResponse;
import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class BucketRepo {
    private final ApiCall apiCall;

    public BucketRepo(ApiCall apiCall) {
        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        this.apiCall = apiCall;
    }

    /**
     * All four strings pass unchanged, in the same order, to ApiCall.distanceMatrixForGeofencing.
     */
    public final Call<LocationMatrixResponse> distanceMatrixForGeofencing(String restKey, String distanceMatrix, String travelingBy, String latLong) {
        Intrinsics.checkNotNullParameter(restKey, "restKey");
        Intrinsics.checkNotNullParameter(distanceMatrix, "distanceMatrix");
        Intrinsics.checkNotNullParameter(travelingBy, "travelingBy");
        Intrinsics.checkNotNullParameter(latLong, "latLong");
        return this.apiCall.distanceMatrixForGeofencing(restKey, distanceMatrix, travelingBy, latLong);
    }

    /**
     * Request for the bucket list. token is its only argument.
     */
    public final Call<GetBucketResponse> getAllBucket(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        return this.apiCall.getAllBucket(token);
    }

    /**
     * Request for the start-up popup data, also built from token alone.
     */
    public final Call<PopUpData> getStartUpPopup(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        return this.apiCall.getStartUpPopup(token);
    }
}
