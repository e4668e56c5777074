// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps.http;

public interface ActionClickListener {
}
