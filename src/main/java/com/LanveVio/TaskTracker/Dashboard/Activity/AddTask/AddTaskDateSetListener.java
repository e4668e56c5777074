/*
 * Receives the date chosen in a DatePickerDialog and passes year, month and day unchanged to the
 * screen that built the listener: kind 0 goes to AddTaskActivity.onDueDateSet, and kind 1 or any
 * other value goes to TaskDetailActivity.handleOpenCalendar66.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskDetailActivity;

public final class AddTaskDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final AppCompatActivity owner;

    public AddTaskDateSetListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker v, int year, int month, int dayOfMonth) {
        switch (kind) {
            case 0:
                AddTaskActivity.onDueDateSet((AddTaskActivity) owner, v, year, month, dayOfMonth);
                break;
            case 1:
            default:
                TaskDetailActivity.handleOpenCalendar66((TaskDetailActivity) owner, v, year, month, dayOfMonth);
                break;
        }
    }
}
