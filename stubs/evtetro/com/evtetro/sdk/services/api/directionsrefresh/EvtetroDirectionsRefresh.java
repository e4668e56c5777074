// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.directionsrefresh;

import com.evtetro.sdk.services.api.EvtetroService;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

public abstract class EvtetroDirectionsRefresh extends EvtetroService<DirectionsRoute> {
    protected EvtetroDirectionsRefresh() { super(DirectionsRefreshService.class); }
}
