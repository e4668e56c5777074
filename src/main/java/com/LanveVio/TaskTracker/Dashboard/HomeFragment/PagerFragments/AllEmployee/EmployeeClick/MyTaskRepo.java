package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import com.google.firebase.messaging.o;

import retrofit2.Call;

public final class MyTaskRepo {
    private final ApiCall apiCall;
    public MyTaskRepo(ApiCall apiCall) {
        o.h("apiCall", apiCall);
        this.apiCall = apiCall;
    }

    /**
     * Builds the paged task call, passing i through unchanged as the last argument of
     * myTaskPaging.
     */
    public final Call<EmployeeClickResponse> myTask(String token, String taskId, int i) {
        o.h("token", token);
        o.h("taskId", taskId);
        return this.apiCall.myTaskPaging(token, taskId, i);
    }
}
