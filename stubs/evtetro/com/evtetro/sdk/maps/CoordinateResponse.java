// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps;

import java.util.List;

public class CoordinateResponse {
    private List<CoordinateResult> results;

    public List<CoordinateResult> getResults() { return results; }
}
