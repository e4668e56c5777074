/*
 * Lets one View.OnClickListener class stand in for six bottom-sheet handlers in
 * TaskDetailActivity, each a static method taking the activity, the sheet and the clicked view.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail;

import android.view.View;

// Forwards a click inside a bottom sheet to the TaskDetailActivity handler selected by methodId
public final class TaskDetailBottomSheetClickListener implements View.OnClickListener {

    public final TaskDetailActivity activity;
    public final com.google.android.material.bottomsheet.g sheet;
    /**
     * Values 0 to 4 pick a specific handler. Any other value, including negatives, falls through
     * to onItemTaskClick.
     */
    public final int methodId;

    /**
     * Only stores references. The same sheet object is handed to the handler on every click.
     */
    public TaskDetailBottomSheetClickListener(TaskDetailActivity activity, com.google.android.material.bottomsheet.g sheet, int methodId) {
        this.activity = activity;
        this.sheet = sheet;
        this.methodId = methodId;
    }

    @Override
    public void onClick(View view) {
        switch (methodId) {
            case 0 -> TaskDetailActivity.handleItemClick36(activity, sheet, view);
            case 1 -> TaskDetailActivity.handleAttachSheetClick20(activity, sheet, view);
            case 2 -> TaskDetailActivity.onItemClick(activity, sheet, view);
            case 3 -> TaskDetailActivity.onAttachSheetClick(activity, sheet, view);
            case 4 -> TaskDetailActivity.handleItemTaskClick41(activity, sheet, view);
            default -> TaskDetailActivity.onItemTaskClick(activity, sheet, view);
        }
    }
}
