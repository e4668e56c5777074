/*
 * Routes clicks for many TaskDetailActivity views through one listener class. Each instance
 * carries the activity and an integer id, and onClick maps that id to one of thirty static handler
 * methods, passing the activity and the clicked view. Ids are positional, so the number given when
 * an instance is created must match the case for the wanted handler. Renumbering a case changes
 * which handler every creation site using that number reaches.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail;

import android.view.View;

// Forwards a click to the TaskDetailActivity handler selected by methodId
public final class TaskDetailClickListener implements View.OnClickListener {

    public final TaskDetailActivity activity;
    /**
     * Listed ids are 0 to 28. Every other value, negative or above 28, reaches
     * handleSetAllClickListeners42 through the default branch rather than raising an error. For
     * example, id 9 runs onCommentClick and id 29 runs handleSetAllClickListeners42.
     */
    public final int methodId;

    public TaskDetailClickListener(TaskDetailActivity activity, int methodId) {
        this.activity = activity;
        this.methodId = methodId;
    }

    @Override
    public final void onClick(View view) {
        // The switch only dispatches and keeps no state between clicks. One instance can therefore
        // be attached to several views, and the handler receives the clicked view.
        switch (methodId) {
            case 0 -> TaskDetailActivity.onAllClickListener35(activity, view);
            case 1 -> TaskDetailActivity.onAllClickListener31(activity, view);
            case 2 -> TaskDetailActivity.onAllClickListener30(activity, view);
            case 3 -> TaskDetailActivity.onAllClickListener41(activity, view);
            case 4 -> TaskDetailActivity.onUploadAttachmentClick(activity, view);
            case 5 -> TaskDetailActivity.onTaskDetailDeleteClick(activity, view);
            case 6 -> TaskDetailActivity.onBucketListSubmitClick(activity, view);
            case 7 -> TaskDetailActivity.onSetAllClickListeners23(activity, view);
            case 8 -> TaskDetailActivity.forwardSetAllClickListeners39(activity, view);
            case 9 -> TaskDetailActivity.onCommentClick(activity, view);
            case 10 -> TaskDetailActivity.onSetAllClickListeners16(activity, view);
            case 11 -> TaskDetailActivity.handleSetAllClickListeners11(activity, view);
            case 12 -> TaskDetailActivity.handleSetAllClickListeners36(activity, view);
            case 13 -> TaskDetailActivity.onSetAllClickListeners26(activity, view);
            case 14 -> TaskDetailActivity.handleOpenBucketList59(activity, view);
            case 15 -> TaskDetailActivity.onSetAllClickListeners36(activity, view);
            case 16 -> TaskDetailActivity.onSetAllClickListeners40(activity, view);
            case 17 -> TaskDetailActivity.handleSetAllClickListeners20(activity, view);
            case 18 -> TaskDetailActivity.onSetAllClickListeners21(activity, view);
            case 19 -> TaskDetailActivity.onSelectTagClick(activity, view);
            case 20 -> TaskDetailActivity.handleSetAllClickListeners34(activity, view);
            case 21 -> TaskDetailActivity.onOpenEmployeeListClick(activity, view);
            case 22 -> TaskDetailActivity.onSetAllClickListeners37(activity, view);
            case 23 -> TaskDetailActivity.onTagSubmitClick(activity, view);
            case 24 -> TaskDetailActivity.onSetAllClickListeners18(activity, view);
            case 25 -> TaskDetailActivity.onProjectItemClick(activity, view);
            case 26 -> TaskDetailActivity.onTaskTrackerDetailPlayClick(activity, view);
            case 27 -> TaskDetailActivity.onSetAllClickListeners39(activity, view);
            case 28 -> TaskDetailActivity.onChooseIntentOptionClick(activity, view);
            default -> TaskDetailActivity.handleSetAllClickListeners42(activity, view);
        }
    }
}
