/*
 * Wraps the ApiCall task-detail endpoint, giving the view model an unstarted Retrofit Call for one
 * task.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class TaskDetailRepo {
    private final ApiCall apiCall;

    public TaskDetailRepo(ApiCall apiCall) {
        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        this.apiCall = apiCall;
    }

    /**
     * Both arguments are checked for null before the call is built. Nothing is sent until the
     * caller enqueues or executes the result.
     */
    public final Call<TaskDetailResponse> getTaskDetail(String token, String taskId) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        return apiCall.getTaskDetail(token, taskId);
    }
}
