/*
 * Wraps MyAttendanceActivity work as a Runnable. Because run takes no arguments, the activity and
 * the id that picks the task are captured when the object is built.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance;

// Runs the MyAttendanceActivity task selected by actionId.
public final class MyAttendanceRunnable implements Runnable {
    public final int actionId;
    public final MyAttendanceActivity activity;

    public MyAttendanceRunnable(MyAttendanceActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                MyAttendanceActivity.refreshBranchDataLambda17(this.activity);
                return;
            case 1:
                MyAttendanceActivity.refreshBranchDataLambda16(this.activity);
                return;
            case 2:
                MyAttendanceActivity.dialogPunchInActionsLambda1(this.activity);
                return;
            // Every id other than 0, 1 and 2 runs dialogPunchInActionsLambda2.
            default:
                MyAttendanceActivity.dialogPunchInActionsLambda2(this.activity);
                return;
        }
    }
}
