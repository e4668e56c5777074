package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import com.google.firebase.messaging.o;

import retrofit2.Call;

/**
 * Passes task detail requests straight to ApiCall and returns the Call without starting it.
 */
public final class TaskDetailRepo {
    private final ApiCall apiCall;

    public TaskDetailRepo(ApiCall apiCall) {
        o.h("apiCall", apiCall);
        this.apiCall = apiCall;
    }

    /**
     * Both the token and taskId must be non-null and are checked before the call is built.
     */
    public final Call<TaskDetailResponse> getTaskDetail(String token, String taskId) {
        o.h("token", token);
        o.h("taskId", taskId);
        return apiCall.getTaskDetail(token, taskId);
    }
}
