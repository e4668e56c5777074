/*
 * Routes a dialog cancel to the screen that opened it. Index 0 treats owner as an AddTaskActivity
 * and calls the static onDueDateCancelled, while 1 or any other value treats owner as a
 * TaskDetailActivity and calls onCalendarDismiss.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskDetailActivity;

public final class AddTaskCancelListener implements DialogInterface.OnCancelListener {
    public final int index;
    public final AppCompatActivity owner;

    public AddTaskCancelListener(AppCompatActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The owner's class must match the index, or the cast throws ClassCastException when the
        // dialog is cancelled.
        switch (index) {
            case 0:
                AddTaskActivity.onDueDateCancelled((AddTaskActivity) owner, dialog);
                break;
            case 1:
            default:
                ((TaskDetailActivity) owner).onCalendarDismiss(dialog);
                break;
        }
    }
}
