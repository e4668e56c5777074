/*
 * Dispatches dialog button presses to static handlers on CloseTaskActivity. It picks the handler
 * by an id fixed at construction and forwards the dialog and the pressed button value unchanged.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick;

import android.content.DialogInterface;

public final class CloseDialogClickListener implements DialogInterface.OnClickListener {
    public final int handlerId;
    public final CloseTaskActivity activity;

    public CloseDialogClickListener(CloseTaskActivity closeTaskActivity, int i) {
        this.handlerId = i;
        this.activity = closeTaskActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.handlerId) {
            case 0:
                CloseTaskActivity.onLocationRationaleConfirmed(this.activity, dialogInterface, i);
                return;
            case 1:
                CloseTaskActivity.onOpenSettingsClick(this.activity, dialogInterface, i);
                return;
            // Any id other than 0 or 1, for example 2, lands here, so an out-of-range id is never
            // rejected.
            default:
                CloseTaskActivity.onLocationSettingsClick(this.activity, dialogInterface, i);
                return;
        }
    }
}
