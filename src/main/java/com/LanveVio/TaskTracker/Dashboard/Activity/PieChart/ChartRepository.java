/*
 * Thin pass-through that hands the chart request for a token to ApiCall.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.PieChart;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class ChartRepository {
    private final ApiCall apiCall;

    public ChartRepository(ApiCall apiCall) {
        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        this.apiCall = apiCall;
    }

    /**
     * Returns the Call without running it; the caller decides whether to enqueue or execute it.
     */
    public final Call<ChartResponse> getChart(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        return this.apiCall.getChart(token);
    }
}
