/*
 * Thin wrapper that rejects a null token or body and passes both to ApiCall.closeTask, returning
 * the resulting Retrofit call without running it.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;

public final class CloseRepo {
    private final ApiCall apiCall;

    public CloseRepo(ApiCall apiCall) {
        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        this.apiCall = apiCall;
    }

    public Call<CloseTaskResponse> closeTask(String token, @Body MultipartBody body) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(body, "body");
        // The caller must enqueue or execute the returned call, and a Retrofit call can run only
        // once.
        return apiCall.closeTask(token, body);
    }
}
