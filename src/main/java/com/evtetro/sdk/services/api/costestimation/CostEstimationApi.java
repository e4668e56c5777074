/*
 * Retrofit interface for a single GET cost-estimation request.
 */
package com.evtetro.sdk.services.api.costestimation;

import com.evtetro.sdk.services.api.costestimation.model.CostEstimationResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

interface CostEstimationApi {
    /**
     * Each map entry is sent as one query parameter.
     */
    @GET("action/route/costEstimation")
    Call<CostEstimationResponse> fetchCostEstimation(@QueryMap Map<String, Object> queryOptions);
}
