// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps;

public class EvtetroStylesHelper extends BaseEvtetroHelper {
    public PreferenceHelper preferenceHelper;
    public GetStylesResponse styles;

    public void initStyles(GetStylesResponse styles) { this.styles = styles; }
}
