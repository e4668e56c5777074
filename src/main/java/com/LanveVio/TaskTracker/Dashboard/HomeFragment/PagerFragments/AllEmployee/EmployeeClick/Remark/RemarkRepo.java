/*
 * Sits between RemarkViewModel and the ApiCall network interface. Each method rejects null
 * arguments with a NullPointerException and returns the Retrofit Call unexecuted, so the caller
 * must enqueue or execute it.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark;

import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.GetRemark.GetRemarkResponse;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.PostRemark.RemarkPostResponse;
import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class RemarkRepo {
    private final ApiCall apiCall;

    public RemarkRepo(ApiCall apiCall) {
        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        this.apiCall = apiCall;
    }

    /**
     * Builds the request that reads the remarks of taskId using token. Nothing is sent until the
     * returned Call is enqueued.
     */
    public final Call<GetRemarkResponse> getRemark(String token, String taskId) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        return this.apiCall.getRemark(token, taskId);
    }

    /**
     * Builds the request that adds comment to taskId. A Retrofit Call can run only once, so each
     * send needs a fresh call to this method.
     */
    public final Call<RemarkPostResponse> postRemark(String token, String taskId, String comment) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(comment, "comment");
        return this.apiCall.postRemark(token, taskId, comment);
    }
}
