/*
 * Forwards the hour and minute from a TimePickerDialog to the owning screen: kind 0 goes to
 * AddTaskActivity.Companion.selectTimeSet, and kind 1 or any other value goes to
 * TaskDetailActivity.handleOpenTimePicker68.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskDetailActivity;

public final class AddTaskTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final AppCompatActivity owner;

    public AddTaskTimeSetListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch (kind) {
            case 0:
                AddTaskActivity.Companion.selectTimeSet((AddTaskActivity) owner, view, hourOfDay, minute);
                break;
            case 1:
            default:
                TaskDetailActivity.handleOpenTimePicker68((TaskDetailActivity) owner, view, hourOfDay, minute);
                break;
        }
    }
}
