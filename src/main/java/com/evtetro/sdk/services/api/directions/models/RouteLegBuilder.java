/*
 * Accumulates the parts of a route leg through chained setters that each return this builder, then
 * passes them to AutoValue_RouteLeg in build. Nothing is required or validated, so any unset field
 * reaches the built leg as null.
 */
package com.evtetro.sdk.services.api.directions.models;

public final class RouteLegBuilder extends RouteLeg.Builder {
    public java.lang.Double distance;
    public java.lang.Double duration;
    public java.lang.String summary;
    public java.util.List steps;
    public LegAnnotation annotation;
    public java.lang.Double weight;
    @Override
    public final RouteLeg.Builder annotation(LegAnnotation annotation) {
        this.annotation = annotation;
        return this;
    }

    @Override
    public final RouteLeg build() {
        // Distance, duration and weight are all Double and passed by position, so their order here
        // must match the constructor's.
        return new AutoValue_RouteLeg(
                this.distance,
                this.duration,
                this.summary,
                this.steps,
                this.annotation,
                this.weight);
    }

    @Override
    public final RouteLeg.Builder distance(Double distance) {
        this.distance = distance;
        return this;
    }

    @Override
    public final RouteLeg.Builder duration(Double duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public final RouteLeg.Builder steps(java.util.List steps) {
        this.steps = steps;
        return this;
    }

    @Override
    public final RouteLeg.Builder summary(String summary) {
        this.summary = summary;
        return this;
    }

    @Override
    public final RouteLeg.Builder weight(Double weight) {
        this.weight = weight;
        return this;
    }
}
