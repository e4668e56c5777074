/*
 * Holds one shared map from upper-cased pin to CoordinateResult, which both coordinate callbacks
 * write into.
 */
package com.evtetro.sdk.maps;

import java.util.HashMap;

public final class CoordinateCache {
    public static final CoordinateCache INSTANCE;
    public HashMap cache;

    static {
        CoordinateCache cache = new CoordinateCache();
        cache.cache = new HashMap<>();
        INSTANCE = cache;
    }
}
