/*
 * Forwards clicks on the close-task screen's views to static handlers on CloseTaskActivity. It
 * picks the handler from an id fixed when the listener is created, so a single class can serve
 * several buttons.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick;

import android.view.View;

public final class CloseViewClickListener implements View.OnClickListener {
    public final int handlerId;
    public final CloseTaskActivity activity;

    public CloseViewClickListener(CloseTaskActivity closeTaskActivity, int i) {
        this.handlerId = i;
        this.activity = closeTaskActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handlerId) {
            case 0:
                CloseTaskActivity.onAttachIconClick(this.activity, view);
                return;
            case 1:
                CloseTaskActivity.onCloseClick(this.activity, view);
                return;
            case 2:
                CloseTaskActivity.onSubmitClick(this.activity, view);
                return;
            // Reached for every id except 0, 1 and 2: an id of 3, or any unexpected value, calls
            // onAttachmentCloseClick.
            default:
                CloseTaskActivity.onAttachmentCloseClick(this.activity, view);
                return;
        }
    }
}
