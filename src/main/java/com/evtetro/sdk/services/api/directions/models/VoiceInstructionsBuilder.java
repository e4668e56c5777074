/*
 * Holds a distance along the geometry and two announcement strings set through chained setters;
 * build passes them to AutoValue_VoiceInstructions without checks, so unset values stay null.
 */
package com.evtetro.sdk.services.api.directions.models;

public final class VoiceInstructionsBuilder extends VoiceInstructions.Builder {
    public java.lang.Double distanceAlongGeometry;
    public java.lang.String announcement;
    public java.lang.String ssmlAnnouncement;
    @Override
    public final VoiceInstructions.Builder announcement(String announcement) {
        this.announcement = announcement;
        return this;
    }

    @Override
    public final VoiceInstructions build() {
        // Arguments are positional; announcement and ssmlAnnouncement are both String, so swapping
        // them would compile but exchange the two announcements.
        return new AutoValue_VoiceInstructions(
                this.distanceAlongGeometry,
                this.announcement,
                this.ssmlAnnouncement);
    }

    @Override
    public final VoiceInstructions.Builder distanceAlongGeometry(Double distanceAlongGeometry) {
        this.distanceAlongGeometry = distanceAlongGeometry;
        return this;
    }

    @Override
    public final VoiceInstructions.Builder ssmlAnnouncement(String ssmlAnnouncement) {
        this.ssmlAnnouncement = ssmlAnnouncement;
        return this;
    }
}
