// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.directions.models;

public interface RouteClasses {
    abstract class Builder {
        public abstract Builder motorway(Integer motorway);
        public abstract Builder tunnel(Integer tunnel);
        public abstract Builder toll(Integer toll);
        public abstract Builder ferry(Integer ferry);
        public abstract Builder restricted(Integer restricted);
        public abstract RouteClasses build();
    }
}

record AutoValue_RouteClasses(Integer motorway, Integer tunnel, Integer toll, Integer ferry, Integer restricted)
        implements RouteClasses {
}
