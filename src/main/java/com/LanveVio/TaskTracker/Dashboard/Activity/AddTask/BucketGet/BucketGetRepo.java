/*
 * Sits between the bucket view model and the ApiCall network interface: getProject rejects a null
 * token and returns ApiCall's Call as is, so running it is left to the caller.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class BucketGetRepo {

    private final ApiCall apiCall;

    public BucketGetRepo(ApiCall apiCall) {
        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        this.apiCall = apiCall;
    }

    public final Call<BucketDataModel> getProject(String  token) {
        Intrinsics.checkNotNullParameter(token, "token");
        return apiCall.getProject(token);
    }
}
