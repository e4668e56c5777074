// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.directions.models;

public interface MaxSpeed {
    Integer speed();
    String unit();
    Boolean unknown();
    Boolean none();

    static Builder builder() { return new Builder(); }

    final class Builder {
        private Integer speed;
        private String unit;
        private Boolean unknown, none;

        public Builder speed(Integer speed) { this.speed = speed; return this; }
        public Builder unit(String unit) { this.unit = unit; return this; }
        public Builder unknown(Boolean unknown) { this.unknown = unknown; return this; }
        public Builder none(Boolean none) { this.none = none; return this; }
        public MaxSpeed build() { return new Value(speed, unit, unknown, none); }
    }

    record Value(Integer speed, String unit, Boolean unknown, Boolean none) implements MaxSpeed {}
}
