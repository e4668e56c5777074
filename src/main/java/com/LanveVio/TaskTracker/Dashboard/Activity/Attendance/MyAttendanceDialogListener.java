/*
 * Adapts DialogInterface.OnClickListener so that a dialog button forwards the dialog and the
 * pressed button index to one of two static MyAttendanceActivity handlers.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance;

import android.content.DialogInterface;

// Routes dialog button clicks to the MyAttendanceActivity handler selected by actionId.
public final class MyAttendanceDialogListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final MyAttendanceActivity activity;

    public MyAttendanceDialogListener(MyAttendanceActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.actionId) {
            case 0:
                MyAttendanceActivity.requestLocationPermissionLambda76(this.activity, dialogInterface, which);
                return;
            // Only id 0 reaches the permission handler. Every other id, negative ones included,
            // reaches the location-settings handler.
            default:
                MyAttendanceActivity.requestLocationSettingsLambda78(this.activity, dialogInterface, which);
                return;
        }
    }
}
