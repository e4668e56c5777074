/*
 * Delays applying an AttendanceStatus to MyAttendanceActivity until run is called. The status
 * reference is captured at construction and handed to the handler that actionId picks.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance;

// Applies an AttendanceStatus to MyAttendanceActivity, choosing the handler by actionId.
public final class MyAttendanceStatusRunnable implements Runnable {
    public final int actionId;
    public final MyAttendanceActivity activity;
    public final AttendanceStatus status;

    public MyAttendanceStatusRunnable(MyAttendanceActivity activity, AttendanceStatus status, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.status = status;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                MyAttendanceActivity.updateAttendanceValidationStatusLambda21(this.activity, this.status);
                return;
            // Id 0 picks the validation-status handler. Every other id picks
            // updateAttendanceStatusLambda20.
            default:
                MyAttendanceActivity.updateAttendanceStatusLambda20(this.activity, this.status);
                return;
        }
    }
}
