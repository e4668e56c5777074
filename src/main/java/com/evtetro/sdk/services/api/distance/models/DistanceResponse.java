package com.evtetro.sdk.services.api.distance.models;

import androidx.annotation.Keep;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the distance matrix API, holding its version, results and response code.
 */
@Keep
@AutoValue
public abstract class DistanceResponse extends DistanceJsonObject {

    /**
     * Create new instance of this class by using {@link DistanceResponse.Builder}.
     *
     * @return this classes {@link DistanceResponse.Builder} for creating a new
     * instance of {@link DistanceResponse}
     */
    public static DistanceResponse.Builder builder() {
        // The builder starts empty; responseCode stays zero unless set.
        return new DistanceResponseBuilder();
    }

    /**
     * Json field for the version, defined by the API.
     *
     * @return the version of the response
     */
    public abstract String version();

    /**
     * Json field for the results, defined by the API.
     *
     * @return the {@link DistanceResults} of the request
     */
    @SerializedName("results")
    public abstract DistanceResults results();

    /**
     * Json field for the response code, defined by the API.
     *
     * @return the response code
     */
    public abstract long responseCode();

    /**
     * This takes the {@link DistanceResponse} and allows it to be changed even though
     * it was initially created.
     *
     * @return a builder which matches the builder used to originally create the
     * current {@link DistanceResponse}
     */
    public abstract DistanceResponse.Builder toBuilder();

    /**
     * Build a new {@link DistanceResponse} object.
     */
    @AutoValue.Builder
    @Keep
    public abstract static class Builder {

        /**
         * @param version the version of the response
         * @return this builder for chaining options together
         */
        public abstract DistanceResponse.Builder version(String version);

        /**
         * @param results with the information
         * @return this builder for chaining options together
         */
        @SerializedName("results")
        public abstract DistanceResponse.Builder results(DistanceResults results);

        /**
         * @param responseCode the response code
         * @return this builder for chaining options together
         */
        public abstract DistanceResponse.Builder responseCode(long responseCode);

        /**
         * Build a new {@link DistanceResponse} object.
         *
         * @return a new {@link DistanceResponse} using the provided values in this
         * builder
         */
        public abstract DistanceResponse build();

    }

    /**
     * Gson calls this to obtain the adapter for this type, since the abstract class cannot be
     * built reflectively.
     */
    public static TypeAdapter<DistanceResponse> typeAdapter(Gson gson) {
        return new DistanceResponseTypeAdapter(gson);
    }
}
