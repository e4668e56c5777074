// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.costestimation.model;

public class CostEstimationResponse {
}
