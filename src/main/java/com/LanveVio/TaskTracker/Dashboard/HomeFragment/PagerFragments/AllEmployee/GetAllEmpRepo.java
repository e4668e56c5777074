package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import com.google.firebase.messaging.o;

import retrofit2.Call;

public final class GetAllEmpRepo {
    private final ApiCall apiCall;
    public GetAllEmpRepo(ApiCall apiCall) {
        o.h("apiCall", apiCall);
        this.apiCall = apiCall;
    }

    /**
     * Returns an unstarted call; the caller decides whether to enqueue or execute it.
     */
    public final Call<GetAllEmployeeModel> getAllEmployee(String token) {
        o.h("token", token);
        return this.apiCall.getAllEmployee(token);
    }
}
