package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark;

import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.GetRemark.GetRemarkResponse;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.PostRemark.RemarkPostResponse;
import com.LanveVio.TaskTracker.Networking.ApiCall;
import com.google.firebase.messaging.o;

import retrofit2.Call;

/**
 * Thin pass-through to ApiCall that checks each argument is non-null before building the call.
 */
public final class RemarkRepo {
    private final ApiCall apiCall;

    public RemarkRepo(ApiCall apiCall) {
        o.h("apiCall", apiCall);
        this.apiCall = apiCall;
    }

    public final Call<GetRemarkResponse> getRemark(String token, String taskId) {
        o.h("token", token);
        o.h("taskId", taskId);
        // Returns an unstarted call; the caller decides whether to enqueue or execute it.
        return this.apiCall.getRemark(token, taskId);
    }

    /**
     * All three arguments are checked, so a null comment fails here rather than in the request.
     */
    public final Call<RemarkPostResponse> postRemark(String token, String taskId, String comment) {
        o.h("token", token);
        o.h("taskId", taskId);
        o.h("comment", comment);
        return this.apiCall.postRemark(token, taskId, comment);
    }
}
