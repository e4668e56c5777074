/*
 * Lets dialog buttons in two activities share one DialogInterface.OnClickListener class, passing
 * the dialog and the pressed button index straight through to a static handler.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail;

import android.content.DialogInterface;

import androidx.appcompat.app.o;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskActivity;

// Forwards a dialog button click to the TaskDetailActivity or AddTaskActivity handler selected by methodId
public final class TaskDetailDialogListener implements DialogInterface.OnClickListener {

    /**
     * Must be a TaskDetailActivity for ids 0 and 1 and an AddTaskActivity otherwise. The cast
     * happens in onClick, so a mismatch surfaces as a ClassCastException only when a button is
     * pressed.
     */
    public final o activity;
    public final int methodId;

    public TaskDetailDialogListener(o activity, int methodId) {
        this.activity = activity;
        this.methodId = methodId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (methodId) {
            case 0 -> TaskDetailActivity.handleDialogDismissClick((TaskDetailActivity) activity, dialog, which);
            case 1 -> TaskDetailActivity.onDialogDismissClick((TaskDetailActivity) activity, dialog, which);
            default -> AddTaskActivity.onDialogOptionClick((AddTaskActivity) activity, dialog, which);
        }
    }
}
