// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps.module.http;

public final class TileKeyHolder {
    public static final TileKeyHolder INSTANCE = new TileKeyHolder();
    public String key;
}
