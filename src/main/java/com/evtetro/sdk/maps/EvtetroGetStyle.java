/*
 * Describes one styles request as an immutable value made of a base URL and a logo resolution. The
 * EvtetroService superclass receives StyleService.class. initializeCall obtains the service
 * through getLoginService, not getService as the coordinates request does, and passes the logo
 * resolution to getStyles. equals, hashCode and toString cover both fields.
 */
package com.evtetro.sdk.maps;

import com.evtetro.sdk.services.api.EvtetroService;

import retrofit2.Call;
import retrofit2.Callback;

public final class EvtetroGetStyle extends EvtetroService {

    public final String baseUrl;
    public final String logoResolution;

    public EvtetroGetStyle(
            String baseUrl,
            String logoResolution) {
        super(StyleService.class);
        this.baseUrl = baseUrl;
        this.logoResolution = logoResolution;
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
        // The cast assumes getLoginService returns a proxy for the StyleService.class given to the
        // constructor.
        StyleService client = (StyleService) getLoginService(true);
        return client.getStyles(logoResolution);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            boolean equals;
            if (obj instanceof EvtetroGetStyle) {
                EvtetroGetStyle that = (EvtetroGetStyle) obj;
                // Only this object's fields are dereferenced. A request whose own baseUrl or
                // logoResolution is null throws NullPointerException here and in hashCode. A null
                // field on the other object just yields false.
                equals = this.baseUrl.equals(that.baseUrl) && this.logoResolution.equals(that.logoResolution);
            } else {
                equals = false;
            }

            return equals;
        }
    }

    @Override
    public final int hashCode() {
        int h = 1;
        // Same hash scheme as EvtetroGetCoordinates: multiply by 1000003, then XOR each field in
        // turn.
        h *= 1000003;
        h ^= this.baseUrl.hashCode();
        h *= 1000003;
        // The int products wrap on overflow, so the result may be negative. Requests with equal
        // fields still hash alike.
        h ^= this.logoResolution.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "EvtetroGetStyle{baseUrl=" + this.baseUrl + ", logoResolution=" + this.logoResolution + "}";
    }
}
