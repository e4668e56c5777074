/*
 * Holds the three values of a distance response in final fields set once by the constructor.
 * Accessors return them as stored, and equals and hashCode combine all three. toBuilder copies
 * them into a fresh builder, so a changed copy can be built without touching this instance.
 */
package com.evtetro.sdk.services.api.distance.models;

abstract class $AutoValue_DistanceResponse extends DistanceResponse {

    private final String version;
    private final DistanceResults results;
    private final long responseCode;

    /**
     * Neither version nor results is checked, so both may be null; equals, hashCode and toString
     * all handle null for those two.
     */
    public $AutoValue_DistanceResponse(String version, DistanceResults results, long responseCode) {
        this.version = version;
        this.results = results;
        this.responseCode = responseCode;
    }

    @Override
    public String version() {
        return this.version;
    }

    @Override
    public long responseCode() {
        return this.responseCode;
    }

    @com.google.gson.annotations.SerializedName("results")
    @Override
    public DistanceResults results() {
        return this.results;
    }

    @Override
    public DistanceResponse.Builder toBuilder() {
        return new DistanceResponseBuilder()
                .version(version())
                .results(results())
                .responseCode(responseCode());
    }

    @Override
    public String toString() {
        return "DistanceResponse{"
                + "version=" + version + ", "
                + "results=" + results + ", "
                + "responseCode=" + this.responseCode
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's accessors rather than its fields, so any
        // DistanceResponse with matching values counts as equal, not only this class.
        if (o instanceof DistanceResponse) {
            DistanceResponse that = (DistanceResponse) o;
            return (this.version == null
                    ? that.version() == null : this.version.equals(that.version()))
                    && (this.results == null
                    ? that.results() == null : this.results.equals(that.results()))
                    && this.responseCode == that.responseCode();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.version == null ? 0 : this.version.hashCode();
        h *= 1000003;
        h ^= this.results == null ? 0 : this.results.hashCode();
        h *= 1000003;
        // Folds the 64-bit code into the int hash: the high half is XORed onto the low half and
        // the compound assignment keeps the low 32 bits; for a code of 200 the high half is zero,
        // so 200 itself is mixed in.
        h ^= (this.responseCode >>> 32) ^ this.responseCode;
        return h;
    }

}
