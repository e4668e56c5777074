/*
 * Gathers the settings of a directions request through chained setters and turns them into an
 * AutoValue_RouteOptions in build. Six properties are required: baseUrl, user, profile, resource,
 * coordinates and geometries. Their setters reject null at once with a NullPointerException naming
 * the property, and build rejects any that were never set with one IllegalStateException listing
 * them all. Every other property is optional and may stay null. Setters may be called in any order
 * and repeated; the last value wins.
 */
package com.evtetro.sdk.services.api.directions.models;

import com.evtetro.sdk.services.api.directions.WalkingOptions;

public final class RouteOptionsBuilder extends RouteOptions.Builder {
    /**
     * Required; stays null until baseUrl is called, and build refuses to run while it is still
     * null.
     */
    public java.lang.String baseUrl;
    public java.lang.String deviceID;
    public java.lang.String user;
    public java.lang.String profile;
    public java.lang.String resource;
    /**
     * Required coordinates list; the reference is kept as given.
     */
    public java.util.List coordinates;
    public java.lang.Boolean alternatives;
    public java.lang.String language;
    public java.lang.String radiuses;
    public java.lang.String bearings;
    public java.lang.Boolean lessVerbose;
    public java.lang.String geometries;
    public java.lang.String overview;
    public java.lang.Boolean steps;
    /**
     * annotations, exclude, approaches and the waypoint fields are held as single strings, with no
     * parsing or splitting in this builder.
     */
    public java.lang.String annotations;
    public java.lang.String exclude;
    public java.lang.Boolean continueStraight;
    public java.lang.Boolean bannerInstructions;
    public java.lang.Boolean skipWaypoints;
    public java.lang.String accessToken;
    public java.lang.String requestUuid;
    public java.lang.String sessionId;
    public java.lang.String approaches;
    public java.lang.String waypointIndices;
    public java.lang.String waypointNames;
    public java.lang.String waypointTargets;
    public WalkingOptions walkingOptions;
    public Integer routeType;
    public Boolean sort;
    public Boolean routeRefresh;
    @Override
    public final RouteOptions.Builder accessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    @Override
    public final RouteOptions.Builder alternatives(Boolean alternatives) {
        this.alternatives = alternatives;
        return this;
    }

    @Override
    public final RouteOptions.Builder annotations(String annotations) {
        this.annotations = annotations;
        return this;
    }

    @Override
    public final RouteOptions.Builder approaches(String approaches) {
        this.approaches = approaches;
        return this;
    }

    @Override
    public final RouteOptions.Builder bannerInstructions(Boolean bannerInstructions) {
        this.bannerInstructions = bannerInstructions;
        return this;
    }

    @Override
    public final RouteOptions.Builder baseUrl(String baseUrl) {
        // Failing here rather than in build puts the stack trace at the caller that passed null.
        if (baseUrl == null) {
            throw new NullPointerException("Null baseUrl");
        } else {
            this.baseUrl = baseUrl;
            return this;
        }
    }

    @Override
    public final RouteOptions.Builder bearings(String bearings) {
        this.bearings = bearings;
        return this;
    }

    @Override
    public final RouteOptions build() {
        // Collects the names of required properties that were never set
        String missing = "";
        // Each missing name is added with a leading space; with only user and geometries unset the
        // message becomes "Missing required properties: user geometries".
        if (this.baseUrl == null) {
            // Assigns rather than appends because this is the first check and the string is still
            // empty.
            missing = " baseUrl";
        }

        if (this.user == null) {
            missing = missing + " user";
        }

        if (this.profile == null) {
            missing = missing + " profile";
        }

        if (this.resource == null) {
            missing = missing + " resource";
        }

        if (this.coordinates == null) {
            missing = missing + " coordinates";
        }

        if (this.geometries == null) {
            missing = missing + " geometries";
        }

        // All checks run before throwing, so one failure reports every missing property rather
        // than only the first.
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        } else {
            // Arguments are positional and many share the String or Boolean type, so this order
            // must match the constructor exactly; a swap would compile and silently misplace
            // values.
            return new AutoValue_RouteOptions(
                    this.baseUrl,
                    this.deviceID,
                    this.user,
                    this.profile,
                    this.resource,
                    this.coordinates,
                    this.alternatives,
                    this.language,
                    this.radiuses,
                    this.bearings,
                    this.lessVerbose,
                    this.geometries,
                    this.overview,
                    this.steps,
                    this.annotations,
                    this.exclude,
                    this.continueStraight,
                    this.bannerInstructions,
                    this.skipWaypoints,
                    this.accessToken,
                    this.requestUuid,
                    this.sessionId,
                    this.approaches,
                    this.waypointIndices,
                    this.waypointNames,
                    this.waypointTargets,
                    this.walkingOptions,
                    this.routeType,
                    this.sort,
                    this.routeRefresh);
        }
    }

    @Override
    public final RouteOptions.Builder continueStraight(Boolean continueStraight) {
        this.continueStraight = continueStraight;
        return this;
    }

    @Override
    public final RouteOptions.Builder coordinates(java.util.List coordinates) {
        // coordinates is required, so null is rejected at once instead of surfacing later as a
        // missing property in build.
        if (coordinates == null) {
            throw new NullPointerException("Null coordinates");
        } else {
            this.coordinates = coordinates;
            return this;
        }
    }

    @Override
    public final RouteOptions.Builder deviceID(String deviceID) {
        // Optional and unchecked, unlike user; null is accepted and build does not require it.
        this.deviceID = deviceID;
        return this;
    }

    @Override
    public final RouteOptions.Builder exclude(String exclude) {
        this.exclude = exclude;
        return this;
    }

    @Override
    public final RouteOptions.Builder geometries(String geometries) {
        // geometries is the last required property checked in build; null is refused here the same
        // way.
        if (geometries == null) {
            throw new NullPointerException("Null geometries");
        } else {
            this.geometries = geometries;
            return this;
        }
    }

    @Override
    public final RouteOptions.Builder isSort(Boolean sort) {
        this.sort = sort;
        return this;
    }

    @Override
    public final RouteOptions.Builder language(String language) {
        this.language = language;
        return this;
    }

    @Override
    public final RouteOptions.Builder lessVerbose(Boolean lessVerbose) {
        this.lessVerbose = lessVerbose;
        return this;
    }

    @Override
    public final RouteOptions.Builder overview(String overview) {
        this.overview = overview;
        return this;
    }

    @Override
    public final RouteOptions.Builder profile(String profile) {
        if (profile == null) {
            throw new NullPointerException("Null profile");
        } else {
            this.profile = profile;
            return this;
        }
    }

    @Override
    public final RouteOptions.Builder radiuses(String radiuses) {
        this.radiuses = radiuses;
        return this;
    }

    @Override
    public final RouteOptions.Builder requestUuid(String requestUuid) {
        this.requestUuid = requestUuid;
        return this;
    }

    @Override
    public final RouteOptions.Builder resource(String resource) {
        // resource is required; passing null throws here rather than waiting for build.
        if (resource == null) {
            throw new NullPointerException("Null resource");
        } else {
            this.resource = resource;
            return this;
        }
    }

    @Override
    public final RouteOptions.Builder routeRefresh(Boolean routeRefresh) {
        this.routeRefresh = routeRefresh;
        return this;
    }

    @Override
    public final RouteOptions.Builder routeType(Integer routeType) {
        this.routeType = routeType;
        return this;
    }

    @Override
    public final RouteOptions.Builder sessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    @Override
    public final RouteOptions.Builder skipWaypoints(Boolean skipWaypoints) {
        this.skipWaypoints = skipWaypoints;
        return this;
    }

    @Override
    public final RouteOptions.Builder steps(Boolean steps) {
        this.steps = steps;
        return this;
    }

    @Override
    public final RouteOptions.Builder user(String user) {
        if (user == null) {
            throw new NullPointerException("Null user");
        } else {
            this.user = user;
            return this;
        }
    }

    @Override
    public final RouteOptions.Builder walkingOptions(WalkingOptions walkingOptions) {
        this.walkingOptions = walkingOptions;
        return this;
    }

    @Override
    public final RouteOptions.Builder waypointIndices(String waypointIndices) {
        this.waypointIndices = waypointIndices;
        return this;
    }

    @Override
    public final RouteOptions.Builder waypointNames(String waypointNames) {
        this.waypointNames = waypointNames;
        return this;
    }

    @Override
    public final RouteOptions.Builder waypointTargets(String waypointTargets) {
        this.waypointTargets = waypointTargets;
        return this;
    }
}
