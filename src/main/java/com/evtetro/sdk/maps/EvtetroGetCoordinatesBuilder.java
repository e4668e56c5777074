/*
 * Validates the inputs for a coordinates request and turns them into an EvtetroGetCoordinates.
 * build() checks three things in order: a REST API key that EvtetroUtils accepts, at least one
 * pin, then baseUrl. Each failed check throws instead of returning.
 */
package com.evtetro.sdk.maps;

import com.evtetro.sdk.services.account.EvtetroAccountManager;
import com.evtetro.sdk.services.api.ServicesException;
import com.evtetro.sdk.services.utils.EvtetroUtils;

import java.util.ArrayList;

/**
 * Mutable builder for EvtetroGetCoordinates. Fill in baseUrl and evtetroPins, then call build(),
 * which sets formattedEvtetroPin itself.
 */
public final class EvtetroGetCoordinatesBuilder {

    public String baseUrl;
    public String formattedEvtetroPin;
    public ArrayList evtetroPins;

    public final EvtetroGetCoordinates build() {
        if (!EvtetroUtils.isAccessTokenValid(EvtetroAccountManager.getInstance().getRestAPIKey())) {
            throw new ServicesException("Using Evtetro Services requires setting a valid rest API key.");
        }

        // A null pin list and an empty pin list both fail with the same ServicesException.
        if (evtetroPins == null || evtetroPins.size() == 0) {
            throw new ServicesException("At least one evtetro id must be provided with your API request.");
        }
        // The pins are joined with "," as the separator. formattedEvtetroPin is always
        // overwritten, so any value set on it beforehand is ignored.
        String formatted = EvtetroUtils.join(",", evtetroPins.toArray());

        if (formatted == null) {
            throw new NullPointerException("Null formattedEvtetroPin");
        }
        this.formattedEvtetroPin = formatted;

        String missing = "";

        // baseUrl is checked only after formattedEvtetroPin has been written, so a failed build
        // still leaves the joined pins on the builder. The message then reads "Missing required
        // properties: baseUrl".
        if (this.baseUrl == null) {
            missing += " baseUrl";
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        return new EvtetroGetCoordinates(
                this.baseUrl,
                this.formattedEvtetroPin);
    }
}
