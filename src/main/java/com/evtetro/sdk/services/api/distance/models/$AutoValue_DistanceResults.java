/*
 * Holds one distance-matrix result: a required status code, the source and destination waypoints,
 * and three matrices stored as lists of Double arrays, one array per row. The constructor alone
 * rejects a null code, which lets equals and hashCode dereference code without a check while
 * treating every other field as possibly null. toBuilder feeds the current values into a new
 * builder, passing the same list references.
 */
package com.evtetro.sdk.services.api.distance.models;

import com.google.gson.annotations.SerializedName;
import com.evtetro.sdk.services.api.directions.models.DirectionsWaypoint;

import java.util.List;

abstract class $AutoValue_DistanceResults extends DistanceResults {

    private final String code;
    private final List<DirectionsWaypoint> destinations;
    private final List<DirectionsWaypoint> sources;
    private final List<Double[]> durations;
    private final List<Double[]> distances;
    private final List<Double[]> fallbackSpeedCells;

    public $AutoValue_DistanceResults(
            String code,
            List<DirectionsWaypoint> destinations,
            List<DirectionsWaypoint> sources,
            List<Double[]> durations,
            List<Double[]> distances,
            List<Double[]> fallbackSpeedCells) {
        // A missing code fails here with a NullPointerException; all other arguments are stored as
        // given, including null.
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        this.destinations = destinations;
        this.sources = sources;
        this.durations = durations;
        this.distances = distances;
        this.fallbackSpeedCells = fallbackSpeedCells;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public List<DirectionsWaypoint> destinations() {
        return destinations;
    }

    @Override
    public List<DirectionsWaypoint> sources() {
        return sources;
    }

    @Override
    @SerializedName("distances")
    public List<Double[]> distances() {
        return distances;
    }

    @Override
    @SerializedName("durations")
    public List<Double[]> durations() {
        return durations;
    }

    /**
     * The JSON key for the fallback speed cells is snake case, fallback_speed_cells, while the
     * accessor name is camel case.
     */
    @Override
    @SerializedName("fallback_speed_cells")
    public List<Double[]> fallbackSpeedCells() {
        return fallbackSpeedCells;
    }

    /**
     * Rows are printed through each array's default toString, so matrix entries show as type and
     * identity hash rather than as numbers.
     */
    @Override
    public String toString() {
        return "DistanceResults{"
                + "code=" + code + ", "
                + "destinations=" + destinations + ", "
                + "sources=" + sources + ", "
                + "durations=" + durations + ", "
                + "distances=" + distances + ", "
                + "fallbackSpeedCells=" + fallbackSpeedCells
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DistanceResults) {
            DistanceResults that = (DistanceResults) o;
            // code is compared without a null test because the constructor guarantees it; each
            // remaining field matches when both sides are null or equal. The matrix lists hold
            // Double[] rows, and list equality calls each array's equals, which is identity, so
            // two results with the same numbers in separate arrays are not equal.
            return this.code.equals(that.code())
                    && (this.destinations == null
                    ? that.destinations() == null : this.destinations.equals(that.destinations()))
                    && (this.sources == null
                    ? that.sources() == null : this.sources.equals(that.sources()))
                    && (this.durations == null
                    ? that.durations() == null : this.durations.equals(that.durations()))
                    && (this.distances == null
                    ? that.distances() == null : this.distances.equals(that.distances()))
                    && (this.fallbackSpeedCells == null
                    ? that.fallbackSpeedCells() == null : this.fallbackSpeedCells.equals(that.fallbackSpeedCells()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same scheme as DistanceResponse: start at 1, then for each field multiply by 1000003 and
        // XOR in its hash, with null fields adding 0; array rows hash by identity, which matches
        // equals.
        int h = 1;
        h *= 1000003;
        h ^= this.code.hashCode();
        h *= 1000003;
        h ^= this.destinations == null ? 0 : this.destinations.hashCode();
        h *= 1000003;
        h ^= this.sources == null ? 0 : this.sources.hashCode();
        h *= 1000003;
        h ^= this.durations == null ? 0 : this.durations.hashCode();
        h *= 1000003;
        h ^= this.distances == null ? 0 : this.distances.hashCode();
        h *= 1000003;
        h ^= this.fallbackSpeedCells == null ? 0 : this.fallbackSpeedCells.hashCode();
        return h;
    }

    @Override
    public DistanceResults.Builder toBuilder() {
        return new DistanceResultsBuilder()
                .code(code())
                .destinations(destinations())
                .sources(sources())
                .durations(durations())
                .distances(distances())
                .fallbackSpeedCells(fallbackSpeedCells());
    }

}
