/*
 * Holds no state and sends every click, with its view, to the static
 * AddTaskActivity.handleSimpleClick.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import android.view.View;

public final class AddTaskSimpleClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AddTaskActivity.handleSimpleClick(v);
    }
}
