/*
 * Describes one coordinates request as an immutable value made of a base URL and a pin string,
 * which EvtetroGetCoordinatesBuilder joins from several pins. The EvtetroService superclass
 * receives CoordinatesService.class. initializeCall asks the superclass for that service and
 * builds the Retrofit call from the stored pin string.
 */
package com.evtetro.sdk.maps;

import com.evtetro.sdk.services.api.EvtetroService;

import retrofit2.Call;
import retrofit2.Callback;

public final class EvtetroGetCoordinates extends EvtetroService {

    public final String baseUrl;
    public final String formattedEvtetroPin;

    public EvtetroGetCoordinates(
            String baseUrl,
            String formattedEvtetroPin) {
        super(CoordinatesService.class);
        this.baseUrl = baseUrl;
        this.formattedEvtetroPin = formattedEvtetroPin;
    }

    @Override
    public final String baseUrl() {
        return this.baseUrl;
    }

    @Override
    public final void enqueueCall(Callback callback) {
        super.enqueueCall(callback);
    }

    @Override
    public final Call initializeCall() {
        // The cast assumes the superclass returns a proxy for the CoordinatesService.class passed
        // in the constructor.
        CoordinatesService client = (CoordinatesService) getService(true);
        return client.getCoordinates(formattedEvtetroPin);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            boolean equals;
            if (obj instanceof EvtetroGetCoordinates) {
                EvtetroGetCoordinates that = (EvtetroGetCoordinates) obj;
                // Both fields are dereferenced here. This relies on them being non-null, which
                // build() in the builder enforces.
                equals = this.baseUrl.equals(that.baseUrl) && this.formattedEvtetroPin.equals(that.formattedEvtetroPin);
            } else {
                equals = false;
            }

            return equals;
        }
    }

    @Override
    public final int hashCode() {
        // If both field hashes were 0, h would be 1000003 squared wrapped to int, which is
        // -721379959. Equal requests always get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.baseUrl.hashCode();
        h *= 1000003;
        h ^= this.formattedEvtetroPin.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "EvtetroGetCoordinates{baseUrl=" + this.baseUrl + ", formattedEvtetroPin=" + this.formattedEvtetroPin + "}";
    }
}
