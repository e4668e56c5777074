// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.directions;

import java.util.List;

public interface EvtetroDirections {
    abstract class Builder {
        public abstract Builder user(String user);
        public abstract Builder profile(String profile);
        public abstract Builder resource(String resource);
        public abstract Builder coordinates(List coordinates);
        public abstract Builder baseUrl(String baseUrl);
        public abstract Builder alternatives(Boolean alternatives);
        public abstract Builder geometries(String geometries);
        public abstract Builder overview(String overview);
        public abstract Builder radius(String radius);
        public abstract Builder bearing(String bearing);
        public abstract Builder steps(Boolean steps);
        public abstract Builder lessVerbose(Boolean lessVerbose);
        public abstract Builder annotation(String annotation);
        public abstract Builder language(String language);
        public abstract Builder clientAppName(String clientAppName);
        public abstract Builder continueStraight(Boolean continueStraight);
        public abstract Builder bannerInstructions(Boolean bannerInstructions);
        public abstract Builder exclude(String exclude);
        public abstract Builder approaches(String approaches);
        public abstract Builder waypointIndices(String waypointIndices);
        public abstract Builder waypointNames(String waypointNames);
        public abstract Builder waypointTargets(String waypointTargets);
        public abstract Builder usePostMethod(Boolean usePostMethod);
        public abstract Boolean usePostMethod();
        public abstract Builder walkingOptions(WalkingOptions walkingOptions);
        public abstract WalkingOptions walkingOptions();
        public abstract Builder deviceId(String deviceId);
        public abstract Builder routeRefresh(Boolean routeRefresh);
        public abstract Builder sessionId(String sessionId);
        public abstract Builder isSort(Boolean sort);
        public abstract Builder skipWaypoints(Boolean skipWaypoints);
        public abstract Builder instructions(Boolean instructions);
        public abstract Builder routeType(Integer routeType);
        public abstract EvtetroDirections autoBuild();
    }
}

record DirectionsRequestValue(String user, String profile, String resource, List coordinates, String baseUrl,
        Boolean alternatives, String geometries, String overview, String radius, String bearing, Boolean steps,
        Boolean lessVerbose, String annotation, String language, String clientAppName, Boolean continueStraight,
        Boolean bannerInstructions, String exclude, String approaches, String waypointIndices, String waypointNames,
        String waypointTargets, Boolean usePostMethod, WalkingOptions walkingOptions, String deviceId,
        Boolean routeRefresh, String sessionId, Boolean isSort, Boolean skipWaypoints, Boolean instructions,
        Integer routeType) implements EvtetroDirections {
}
