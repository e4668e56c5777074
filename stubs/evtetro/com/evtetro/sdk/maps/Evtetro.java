// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps;

import android.content.Context;
import android.location.Geocoder;

public final class Evtetro {
    public static final class ModuleProvider {}

    private static final ModuleProvider moduleProvider = new ModuleProvider();
    private static Evtetro instance;
    private final Geocoder geocoder;

    private Evtetro(Context context) { geocoder = new Geocoder(context); }

    public static synchronized Evtetro getInstance(Context context) {
        if (instance == null) instance = new Evtetro(context.getApplicationContext());
        return instance;
    }

    public static Geocoder getGeocoder() { return instance.geocoder; }

    public static ModuleProvider getModuleProvider() { return moduleProvider; }
}
