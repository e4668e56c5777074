/*
 * Repository for the two employee-list requests. getEmployee and getTagMemberList each reject a
 * null token and pass ApiCall's Call back untouched, so running it is up to the caller.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class EmployeeGetRepo {

    private final ApiCall apiCall;

    public EmployeeGetRepo(ApiCall apiCall) {
        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        this.apiCall = apiCall;
    }

    public final Call<EmployeeGetModel> getEmployee(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        return this.apiCall.getEmployee(token);
    }

    public final Call<EmployeeGetModel> getTagMemberList(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        return this.apiCall.getTagMemberList(token);
    }
}
