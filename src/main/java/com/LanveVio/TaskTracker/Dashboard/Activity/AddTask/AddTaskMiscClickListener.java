/*
 * Sends a click to one of four static AddTaskActivity handlers selected by a fixed index, giving
 * each the activity and the clicked view. Index 3 and any value outside 0 to 2 reach
 * handleMiscClickFour.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import android.view.View;

public final class AddTaskMiscClickListener implements View.OnClickListener {
    public final int index;
    public final AddTaskActivity activity;

    public AddTaskMiscClickListener(AddTaskActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                AddTaskActivity.handleMiscClickOne(activity, v);
                break;
            case 1:
                AddTaskActivity.handleMiscClickTwo(activity, v);
                break;
            case 2:
                AddTaskActivity.handleMiscClickThree(activity, v);
                break;
            case 3:
            default:
                AddTaskActivity.handleMiscClickFour(activity, v);
                break;
        }
    }
}
