// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.directions.models;

public interface VoiceInstructions {
    abstract class Builder {
        public abstract Builder distanceAlongGeometry(Double distanceAlongGeometry);
        public abstract Builder announcement(String announcement);
        public abstract Builder ssmlAnnouncement(String ssmlAnnouncement);
        public abstract VoiceInstructions build();
    }
}

record AutoValue_VoiceInstructions(Double distanceAlongGeometry, String announcement, String ssmlAnnouncement)
        implements VoiceInstructions {
}
