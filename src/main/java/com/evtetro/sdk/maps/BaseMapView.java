package com.evtetro.sdk.maps;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * <p>
 * Base view for map views
 * </p>
 */
public abstract class BaseMapView extends FrameLayout {

    /**
     * Instantiates a new Base map view.
     *
     * @param context the context the view runs in
     */
    protected BaseMapView(Context context) {
        super(context);
    }

    /**
     * Sets map strict mode enabled.
     *
     * @param enabled the enabled
     */
    public static void setMapStrictModeEnabled(boolean enabled) {
        // Locks on the class while setting the flag. Readers see the change because the field is
        // volatile.
        synchronized (MapStrictMode.class) {
            MapStrictMode.strictModeEnabled = enabled;
        }
    }
}
