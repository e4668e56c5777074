// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps.covid;

public class SafetyStripView {
    public final int STATUS_SAFE = 0, STATUS_DANGER = 1;
    public boolean shown;
    public int status;
    public ZoneInfo zoneInfo;

    public void showHide(boolean show) { shown = show; }

    public void setSafetyStatus(int status, ZoneInfo zoneInfo) { this.status = status; this.zoneInfo = zoneInfo; }
}
