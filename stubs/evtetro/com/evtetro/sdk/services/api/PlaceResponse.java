// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api;

import java.util.ArrayList;
import java.util.List;

public class PlaceResponse {
    public List<Place> places = new ArrayList<>();
}
