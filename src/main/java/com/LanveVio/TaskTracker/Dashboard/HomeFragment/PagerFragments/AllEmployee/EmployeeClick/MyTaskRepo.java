/*
 * Thin wrapper that passes a token, a task id and an int straight to ApiCall.myTaskPaging and
 * returns the Retrofit Call unstarted, leaving its execution to the caller.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class MyTaskRepo {
    private final ApiCall apiCall;
    public MyTaskRepo(ApiCall apiCall) {
        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        this.apiCall = apiCall;
    }

    /**
     * A null token or taskId throws here; the int is passed on unchecked.
     */
    public final Call<EmployeeClickResponse> myTask(String token, String taskId, int i) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        return this.apiCall.myTaskPaging(token, taskId, i);
    }
}
