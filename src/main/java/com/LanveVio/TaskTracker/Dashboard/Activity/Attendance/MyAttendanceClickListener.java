/*
 * Lets one View.OnClickListener class stand in for several MyAttendanceActivity click handlers.
 * Each instance keeps the activity and an integer id, and onClick passes the clicked view to the
 * static handler that the id picks. The listener holds a strong reference to the activity for as
 * long as a view keeps the listener.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance;

import android.view.View;

// Routes view clicks to the matching MyAttendanceActivity handler selected by actionId.
public final class MyAttendanceClickListener implements View.OnClickListener {
    public final int actionId;
    public final MyAttendanceActivity activity;

    public MyAttendanceClickListener(MyAttendanceActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 7 each pick one handler. The numeric suffixes do not follow the id order: id 1
        // reaches onCreateLambda8 and id 2 reaches onCreateLambda1.
        switch (this.actionId) {
            case 0:
                MyAttendanceActivity.onCreateLambda0(this.activity, view);
                return;
            case 1:
                MyAttendanceActivity.onCreateLambda8(this.activity, view);
                return;
            case 2:
                MyAttendanceActivity.onCreateLambda1(this.activity, view);
                return;
            case 3:
                MyAttendanceActivity.dismissPunchInDialogLambda74(this.activity, view);
                return;
            case 4:
                MyAttendanceActivity.onCreateLambda10(this.activity, view);
                return;
            case 5:
                MyAttendanceActivity.dialogPunchInActionsLambda6(this.activity, view);
                return;
            case 6:
                MyAttendanceActivity.dialogPunchInActionsLambda5(this.activity, view);
                return;
            case 7:
                MyAttendanceActivity.dismissPunchInDialogLambda75(this.activity, view);
                return;
            // Any id outside 0 to 7, such as 8 or -1, lands here and runs onCreateLambda9 instead
            // of failing.
            default:
                MyAttendanceActivity.onCreateLambda9(this.activity, view);
                return;
        }
    }
}
