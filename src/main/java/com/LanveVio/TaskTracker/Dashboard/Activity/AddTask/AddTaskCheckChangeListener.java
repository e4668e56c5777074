package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import android.widget.CompoundButton;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskDetailActivity;
import com.LanveVio.TaskTracker.ViewOptions.RecurringVsOneTime.Recyc;
import com.google.android.material.chip.Chip;

// Shared checked-change listener; kind selects the target and its handler.
public final class AddTaskCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public AddTaskCheckChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                AddTaskActivity.onCheckedChange((AddTaskActivity) target, buttonView, isChecked);
                break;
            case 1:
                TaskDetailActivity.dispatchCheckedChange((TaskDetailActivity) target, buttonView, isChecked);
                break;
            case 2:
                Recyc.MyViewHolder.onSelectAllChanged((Recyc.MyViewHolder) target, buttonView, isChecked);
                break;
            case 3:
            default:
                Chip chip = (Chip) target;
                CompoundButton.OnCheckedChangeListener listener = chip.G;
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                break;
        }
    }
}
