// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.alongroute;

import com.evtetro.sdk.services.api.EvtetroService;
import com.evtetro.sdk.services.api.alongroute.models.POIAlongRouteResponse;

public abstract class EvtetroPOIAlongRoute extends EvtetroService<POIAlongRouteResponse> {
    protected EvtetroPOIAlongRoute() { super(PoiAlongRouteApi.class); }
}
