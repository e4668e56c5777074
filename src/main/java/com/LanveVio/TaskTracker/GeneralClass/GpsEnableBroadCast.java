/*
 * A broadcast receiver that takes no action on any intent it receives.
 */
package com.LanveVio.TaskTracker.GeneralClass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class GpsEnableBroadCast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }
    private final void onGpsEnabled() {

    }

}
