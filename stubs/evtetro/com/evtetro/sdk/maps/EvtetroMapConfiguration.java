// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps;

public final class EvtetroMapConfiguration {
    private static final EvtetroMapConfiguration instance = new EvtetroMapConfiguration();
    public boolean allowOtherUrls, usingRasterStyle;

    public static EvtetroMapConfiguration getInstance() { return instance; }
    public boolean isAllowOtherUrls() { return allowOtherUrls; }
    public boolean isUsingRasterStyle() { return usingRasterStyle; }
}
