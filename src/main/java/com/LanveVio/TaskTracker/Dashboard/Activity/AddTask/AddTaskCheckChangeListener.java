package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import android.widget.CompoundButton;

import com.LanveVio.TaskTracker.ViewOptions.RecurringVsOneTime.Recyc;

// Shared checked-change listener; kind selects the target and its handler.
public final class AddTaskCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Only kind 2 reaches a handler; every other kind is silently ignored.
     */
    public final int kind;
    /**
     * For kind 2, target is cast to Recyc.MyViewHolder and must be one. Object lets one class
     * carry a target for several kinds.
     */
    public final Object target;

    public AddTaskCheckChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            // Only kind 2 is built; the screens set the other kinds' bodies as inline lambdas.
            case 2:
                Recyc.MyViewHolder.onSelectAllChanged((Recyc.MyViewHolder) target, buttonView, isChecked);
                break;
            default:
                break;
        }
    }
}
