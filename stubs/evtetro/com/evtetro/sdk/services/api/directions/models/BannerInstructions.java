// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.directions.models;

public interface BannerInstructions {
    abstract class Builder {
        public abstract Builder distanceAlongGeometry(double distanceAlongGeometry);
        public abstract Builder primary(BannerText primary);
        public abstract Builder secondary(Integer secondary);
        public abstract Builder sub(BannerText sub);
        public abstract BannerInstructions build();
    }
}

record AutoValue_BannerInstructions(Double distanceAlongGeometry, Integer secondary, BannerText primary, BannerText sub)
        implements BannerInstructions {
}
