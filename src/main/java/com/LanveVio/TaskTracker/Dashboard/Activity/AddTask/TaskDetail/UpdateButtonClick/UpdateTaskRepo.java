/*
 * Forwards a task update, made of an auth token and a multipart body, to `ApiCall`. It returns the
 * Retrofit `Call` unexecuted, so the caller decides whether to run it with `execute` or `enqueue`.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.UpdateButtonClick;

import com.LanveVio.TaskTracker.Networking.ApiCall;

import okhttp3.MultipartBody;

import retrofit2.Call;

public final class UpdateTaskRepo {
    private final ApiCall apiCall;

    public UpdateTaskRepo(ApiCall apiCall) {
        this.apiCall = apiCall;
    }

    public Call<UpdateResponse> updateTask(String token, MultipartBody body) {
        return apiCall.updateTask(token, body);
    }
}
