// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps.constants;

import java.util.Locale;

public final class Constants {
    public static final Locale LOCALE = Locale.US;
}
