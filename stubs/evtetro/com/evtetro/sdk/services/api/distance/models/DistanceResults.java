// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.distance.models;

import com.evtetro.sdk.services.api.directions.models.DirectionsWaypoint;

import java.util.List;

public abstract class DistanceResults extends DistanceJsonObject {
    public abstract String code();
    public abstract List<DirectionsWaypoint> destinations();
    public abstract List<DirectionsWaypoint> sources();
    public abstract List<Double[]> durations();
    public abstract List<Double[]> distances();
    public abstract List<Double[]> fallbackSpeedCells();
    public abstract Builder toBuilder();

    public static class Builder {
        private String code;
        private List<DirectionsWaypoint> destinations, sources;
        private List<Double[]> durations, distances, fallbackSpeedCells;

        public Builder code(String code) { this.code = code; return this; }
        public Builder destinations(List<DirectionsWaypoint> destinations) { this.destinations = destinations; return this; }
        public Builder sources(List<DirectionsWaypoint> sources) { this.sources = sources; return this; }
        public Builder durations(List<Double[]> durations) { this.durations = durations; return this; }
        public Builder distances(List<Double[]> distances) { this.distances = distances; return this; }
        public Builder fallbackSpeedCells(List<Double[]> cells) { this.fallbackSpeedCells = cells; return this; }

        public DistanceResults build() {
            return new AutoValue_DistanceResults(code, destinations, sources, durations, distances, fallbackSpeedCells);
        }
    }
}

final class DistanceResultsBuilder extends DistanceResults.Builder {
}

final class AutoValue_DistanceResults extends $AutoValue_DistanceResults {
    AutoValue_DistanceResults(String code, List<DirectionsWaypoint> destinations, List<DirectionsWaypoint> sources,
            List<Double[]> durations, List<Double[]> distances, List<Double[]> fallbackSpeedCells) {
        super(code, destinations, sources, durations, distances, fallbackSpeedCells);
    }
}
