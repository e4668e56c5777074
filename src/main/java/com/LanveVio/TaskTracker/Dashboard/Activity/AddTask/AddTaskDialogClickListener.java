/*
 * Maps a dialog button press to a static screen handler chosen by index alone, keeping no activity
 * reference, so each handler gets only the dialog and the pressed button. Index 0 goes to
 * AddTaskActivity, 1 and 2 to CloseTaskActivity, 3 and 4 to TaskDetailActivity, 5 to
 * MyAttendanceActivity, 6 to DashboardActivity, and any other value to MyTaskActivity.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import android.content.DialogInterface;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick.CloseTaskActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskDetailActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.MyAttendanceActivity;
import com.LanveVio.TaskTracker.Dashboard.DashboardActivity;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.MyTaskActivity;

// Shared dialog button listener; index selects the screen's handler.
public final class AddTaskDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed for the life of the instance, so one instance routes to the same handler whichever
     * dialog it is attached to.
     */
    public final int index;

    public AddTaskDialogClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0:
                AddTaskActivity.onPermissionDialogClick(dialog, which);
                break;
            case 1:
                CloseTaskActivity.onStorageDialogDismissed(dialog, which);
                break;
            case 2:
                CloseTaskActivity.onAlertDismissed(dialog, which);
                break;
            case 3:
                TaskDetailActivity.onPermissionDialogClick(dialog, which);
                break;
            case 4:
                TaskDetailActivity.handleStoragePermissionDialog57(dialog, which);
                break;
            case 5:
                MyAttendanceActivity.onMyAttendanceDialogClick(dialog, which);
                break;
            case 6:
                DashboardActivity.onDashboardDialogClick(dialog, which);
                break;
            default:
                MyTaskActivity.onMyTaskDialogClick(dialog, which);
                break;
        }
    }
}
