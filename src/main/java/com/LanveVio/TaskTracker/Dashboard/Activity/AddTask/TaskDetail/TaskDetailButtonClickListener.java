/*
 * Lets one OnClickListener class serve five TaskDetailActivity button handlers, each a static
 * method taking the activity and the clicked view.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail;

import android.view.View;

// Forwards a button click to the TaskDetailActivity handler selected by methodId
public final class TaskDetailButtonClickListener implements View.OnClickListener {

    public final TaskDetailActivity activity;
    /**
     * Ids 0 to 3 select onSubmitUpdateTask, onGalleryButtonClick, onTagSelected and
     * onCameraButtonClick in that order. Any other value runs onCategoryListItemClick.
     */
    public final int methodId;

    public TaskDetailButtonClickListener(TaskDetailActivity activity, int methodId) {
        this.activity = activity;
        this.methodId = methodId;
    }

    @Override
    public void onClick(View view) {
        switch (methodId) {
            case 0 -> TaskDetailActivity.onSubmitUpdateTask(activity, view);
            case 1 -> TaskDetailActivity.onGalleryButtonClick(activity, view);
            case 2 -> TaskDetailActivity.onTagSelected(activity, view);
            case 3 -> TaskDetailActivity.onCameraButtonClick(activity, view);
            default -> TaskDetailActivity.onCategoryListItemClick(activity, view);
        }
    }
}
