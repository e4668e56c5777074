package com.LanveVio.TaskTracker.Dashboard.Activity.AddBucket;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import com.google.firebase.messaging.o;

import retrofit2.Call;

/**
 * A thin pass-through to ApiCall. It checks only that the token and bucket name are non-null, so
 * empty strings are still sent.
 */
public final class AddBucketRepository {
    private final ApiCall apiCall;

    public AddBucketRepository(ApiCall apiCall) {
        o.h("apiCall", apiCall);
        this.apiCall = apiCall;
    }

    public final Call<AddBucketResponse> apiCall(String token, String bucketName) {
        o.h("token", token);
        o.h("bucketName", bucketName);
        return apiCall.addBucket(token, bucketName);
    }
}
