/*
 * Reports a cancelled time picker to the screen that created it, passing both the TimePickerDialog
 * captured at construction and the DialogInterface actually cancelled. Index 0 expects an
 * AddTaskActivity, and 1 or any other value expects a TaskDetailActivity.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import android.app.TimePickerDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskDetailActivity;

public final class AddTaskTimeCancelListener implements DialogInterface.OnCancelListener {
    public final int index;
    public final AppCompatActivity owner;
    public final TimePickerDialog dialog;

    public AddTaskTimeCancelListener(AppCompatActivity owner, TimePickerDialog dialog, int index) {
        this.index = index;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (index) {
            case 0:
                // this.dialog is the stored picker, while the bare dialog is the callback
                // parameter that shadows the field.
                AddTaskActivity.Companion.selectTimeCancel((AddTaskActivity) owner, this.dialog, dialog);
                break;
            case 1:
            default:
                ((TaskDetailActivity) owner).onTimePickerDismiss(this.dialog, dialog);
                break;
        }
    }
}
