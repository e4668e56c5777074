// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.directions.models;

public interface BannerComponents {
    String text();
    String type();

    static Builder builder() { return new Builder(); }

    final class Builder {
        private String text, type;

        public Builder text(String text) { this.text = text; return this; }
        public Builder type(String type) { this.type = type; return this; }
        public BannerComponents build() { return new Value(text, type); }
    }

    record Value(String text, String type) implements BannerComponents {}
}
