// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.directions.models;

public class DirectionsWaypoint {
}
