package com.LanveVio.TaskTracker.Dashboard.Activity.Todo;

import android.view.View;

/**
 * One click handler type for three actions: 0 closes, 1 adds a task, and any other value toggles
 * the completed list.
 */
public final class TodoClickListener implements View.OnClickListener {
    public final int action;
    public final TodoActivity activity;

    public TodoClickListener(TodoActivity todoActivity, int i) {
        this.action = i;
        this.activity = todoActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TodoActivity todoActivity = this.activity;
        switch (i) {
            case 0:
                new TodoActivity.ClickListener(todoActivity, 0).onClick(view);
                return;
            case 1:
                new TodoActivity.ClickListener(todoActivity, 1).onClick(view);
                return;
            default:
                new TodoActivity.ClickListener(todoActivity, 2).onClick(view);
                return;
        }
    }
}
