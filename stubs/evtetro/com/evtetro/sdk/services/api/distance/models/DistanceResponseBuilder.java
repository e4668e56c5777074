// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.distance.models;

final class DistanceResponseBuilder extends DistanceResponse.Builder {
    private String version;
    private DistanceResults results;
    private long responseCode;

    @Override
    public DistanceResponse.Builder version(String version) { this.version = version; return this; }

    @Override
    public DistanceResponse.Builder results(DistanceResults results) { this.results = results; return this; }

    @Override
    public DistanceResponse.Builder responseCode(long responseCode) { this.responseCode = responseCode; return this; }

    @Override
    public DistanceResponse build() { return new AutoValue_DistanceResponse(version, results, responseCode); }
}

final class AutoValue_DistanceResponse extends $AutoValue_DistanceResponse {
    AutoValue_DistanceResponse(String version, DistanceResults results, long responseCode) {
        super(version, results, responseCode);
    }
}
