// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

public interface RouteLeg {
    Double distance();
    Double duration();
    String summary();
    List<LegStep> steps();
    LegAnnotation annotation();
    Double weight();

    static Builder builder() { return new RouteLegBuilder(); }

    abstract class Builder {
        public abstract Builder distance(Double distance);
        public abstract Builder duration(Double duration);
        public abstract Builder summary(String summary);
        public abstract Builder steps(List steps);
        public abstract Builder annotation(LegAnnotation annotation);
        public abstract Builder weight(Double weight);
        public abstract RouteLeg build();
    }
}

record AutoValue_RouteLeg(Double distance, Double duration, String summary, List<LegStep> steps,
        LegAnnotation annotation, Double weight) implements RouteLeg {
}
