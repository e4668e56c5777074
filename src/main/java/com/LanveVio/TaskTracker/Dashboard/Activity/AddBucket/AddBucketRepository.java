/*
 * Builds a Retrofit call that adds a bucket, after checking that the token and bucket name are not
 * null.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddBucket;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class AddBucketRepository {
    private final ApiCall apiCall;

    public AddBucketRepository(ApiCall apiCall) {
        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        this.apiCall = apiCall;
    }

    public final Call<AddBucketResponse> apiCall(String token, String bucketName) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(bucketName, "bucketName");
        // The call is only built here; the caller must enqueue or execute it.
        return apiCall.addBucket(token, bucketName);
    }
}
