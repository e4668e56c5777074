// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.directions.models;

public interface DirectionsError {
    abstract class Builder {
        public abstract Builder code(String code);
        public abstract Builder message(String message);
        public abstract DirectionsError build();
    }
}

record AutoValue_DirectionsError(String code, String message) implements DirectionsError {
}
