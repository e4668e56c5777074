/*
 * Wraps ApiCall so the ViewModel obtains the bucket list request through one class that checks its
 * arguments first.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class MyBucketRepo {
    private final ApiCall apiCall;

    public MyBucketRepo(ApiCall apiCall) {
        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        this.apiCall = apiCall;
    }


    /**
     * Returns an unexecuted Retrofit Call; the caller chooses enqueue or execute. filterType is
     * passed through as given.
     */
    public final Call<MyBucketListResponse> getBucketList(String token, String projectId, int filterType) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(projectId, "projectId");
        return this.apiCall.getBucketList(token, projectId, filterType);
    }

}
