// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.directions.models;

import com.evtetro.sdk.services.api.directions.WalkingOptions;

import java.util.List;

public interface RouteOptions {
    String baseUrl();
    String deviceID();
    String user();
    String profile();
    String resource();
    List<String> coordinates();
    Boolean alternatives();
    String language();
    String radiuses();
    String bearings();
    Boolean lessVerbose();
    String geometries();
    String overview();
    Boolean steps();
    String annotations();
    String exclude();
    Boolean continueStraight();
    Boolean bannerInstructions();
    Boolean skipWaypoints();
    String accessToken();
    String requestUuid();
    String sessionId();
    String approaches();
    String waypointIndices();
    String waypointNames();
    String waypointTargets();
    WalkingOptions walkingOptions();
    Integer routeType();
    Boolean isSort();
    Boolean routeRefresh();

    static Builder builder() { return new RouteOptionsBuilder(); }

    abstract class Builder {
        public abstract Builder baseUrl(String baseUrl);
        public abstract Builder deviceID(String deviceID);
        public abstract Builder user(String user);
        public abstract Builder profile(String profile);
        public abstract Builder resource(String resource);
        public abstract Builder coordinates(List coordinates);
        public abstract Builder alternatives(Boolean alternatives);
        public abstract Builder language(String language);
        public abstract Builder radiuses(String radiuses);
        public abstract Builder bearings(String bearings);
        public abstract Builder lessVerbose(Boolean lessVerbose);
        public abstract Builder geometries(String geometries);
        public abstract Builder overview(String overview);
        public abstract Builder steps(Boolean steps);
        public abstract Builder annotations(String annotations);
        public abstract Builder exclude(String exclude);
        public abstract Builder continueStraight(Boolean continueStraight);
        public abstract Builder bannerInstructions(Boolean bannerInstructions);
        public abstract Builder skipWaypoints(Boolean skipWaypoints);
        public abstract Builder accessToken(String accessToken);
        public abstract Builder requestUuid(String requestUuid);
        public abstract Builder sessionId(String sessionId);
        public abstract Builder approaches(String approaches);
        public abstract Builder waypointIndices(String waypointIndices);
        public abstract Builder waypointNames(String waypointNames);
        public abstract Builder waypointTargets(String waypointTargets);
        public abstract Builder walkingOptions(WalkingOptions walkingOptions);
        public abstract Builder routeType(Integer routeType);
        public abstract Builder isSort(Boolean sort);
        public abstract Builder routeRefresh(Boolean routeRefresh);
        public abstract RouteOptions build();
    }
}

record AutoValue_RouteOptions(String baseUrl, String deviceID, String user, String profile, String resource,
        List<String> coordinates, Boolean alternatives, String language, String radiuses, String bearings,
        Boolean lessVerbose, String geometries, String overview, Boolean steps, String annotations, String exclude,
        Boolean continueStraight, Boolean bannerInstructions, Boolean skipWaypoints, String accessToken,
        String requestUuid, String sessionId, String approaches, String waypointIndices, String waypointNames,
        String waypointTargets, WalkingOptions walkingOptions, Integer routeType, Boolean isSort, Boolean routeRefresh)
        implements RouteOptions {
}
