/*
 * Wraps the ApiCall endpoint for recurring data so the view model gets an unstarted Retrofit Call
 * that it enqueues itself.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class RecurringRepo {
    private final ApiCall apiCall;

    public RecurringRepo(ApiCall apiCall) {
        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        this.apiCall = apiCall;
    }

    /**
     * Nothing is sent here. The caller chooses to enqueue or execute the returned call, and a null
     * token is rejected before the call is built.
     */
    public final Call<RecurringData> getRecurring(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        return apiCall.getRecurring(token);
    }
}
