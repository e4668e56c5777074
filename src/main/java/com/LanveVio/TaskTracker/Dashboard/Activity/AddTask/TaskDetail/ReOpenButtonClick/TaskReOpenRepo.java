/*
 * Wraps ApiCall.taskReOpen: it rejects a null token or task id and returns the Retrofit call for
 * the caller to enqueue or execute once.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.ReOpenButtonClick;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class TaskReOpenRepo {
    private final ApiCall apiCall;

    public TaskReOpenRepo(ApiCall apiCall) {
        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        this.apiCall = apiCall;
    }

    public Call<TaskRepOpenResponse> taskReOpen(String token , String taskId)
    {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        // Nothing is sent until the returned call is run.
        return apiCall.taskReOpen(token,taskId);
    }
}
