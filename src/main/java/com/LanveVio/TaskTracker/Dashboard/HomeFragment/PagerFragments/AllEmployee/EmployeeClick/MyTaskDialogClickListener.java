/*
 * Forwards dialog button presses to one of two static handlers on MyTaskActivity. The handler is
 * chosen by the id fixed at construction and receives the dialog and the pressed button index.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick;

import android.content.DialogInterface;

public final class MyTaskDialogClickListener implements DialogInterface.OnClickListener {
    public final int handlerId;
    public final MyTaskActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int id = this.handlerId;
        MyTaskActivity myTaskActivity = this.activity;
        // Only id 0 reaches the first handler. Any other id reaches the second, not only 1.
        switch (id) {
            case 0:
                MyTaskActivity.onFirstDialogClick(myTaskActivity, dialogInterface, which);
                return;
            default:
                MyTaskActivity.onSecondDialogClick(myTaskActivity, dialogInterface, which);
                return;
        }
    }

    public MyTaskDialogClickListener(MyTaskActivity myTaskActivity, int handlerId) {
        this.handlerId = handlerId;
        this.activity = myTaskActivity;
    }
}
