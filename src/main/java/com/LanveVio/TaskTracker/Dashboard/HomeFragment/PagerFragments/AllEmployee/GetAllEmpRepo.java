/*
 * Wraps ApiCall.getAllEmployee, passing the token through and returning the unstarted Retrofit
 * Call for the caller to enqueue or execute.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class GetAllEmpRepo {
    private final ApiCall apiCall;
    public GetAllEmpRepo(ApiCall apiCall) {
        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        this.apiCall = apiCall;
    }

    public final Call<GetAllEmployeeModel> getAllEmployee(String token) {
        // A null token throws here, before any request is made.
        Intrinsics.checkNotNullParameter(token, "token");
        return this.apiCall.getAllEmployee(token);
    }
}
