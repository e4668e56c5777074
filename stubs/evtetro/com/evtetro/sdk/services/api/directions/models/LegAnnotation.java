// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

public interface LegAnnotation {
    List distance();
    List duration();
    List speed();
    List maxspeed();
    List congestion();
    List tollRoad();
    List nodes();
    List baseDuration();
    List speedLimit();

    static Builder builder() { return new Builder(); }

    final class Builder {
        private List distance, duration, speed, maxspeed, congestion, tollRoad, nodes, baseDuration, speedLimit;

        public Builder distance(List distance) { this.distance = distance; return this; }
        public Builder duration(List duration) { this.duration = duration; return this; }
        public Builder speed(List speed) { this.speed = speed; return this; }
        public Builder maxspeed(List maxspeed) { this.maxspeed = maxspeed; return this; }
        public Builder congestion(List congestion) { this.congestion = congestion; return this; }
        public Builder tollRoad(List tollRoad) { this.tollRoad = tollRoad; return this; }
        public Builder nodes(List nodes) { this.nodes = nodes; return this; }
        public Builder baseDuration(List baseDuration) { this.baseDuration = baseDuration; return this; }
        public Builder speedLimit(List speedLimit) { this.speedLimit = speedLimit; return this; }

        public LegAnnotation build() {
            return new Value(distance, duration, speed, maxspeed, congestion, tollRoad, nodes, baseDuration, speedLimit);
        }
    }

    record Value(List distance, List duration, List speed, List maxspeed, List congestion, List tollRoad, List nodes,
            List baseDuration, List speedLimit) implements LegAnnotation {}
}
