// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.costestimation;

import com.evtetro.sdk.services.api.EvtetroService;
import com.evtetro.sdk.services.api.costestimation.model.CostEstimationResponse;

public abstract class EvtetroCostEstimation extends EvtetroService<CostEstimationResponse> {
    protected EvtetroCostEstimation() { super(CostEstimationApi.class); }
}
