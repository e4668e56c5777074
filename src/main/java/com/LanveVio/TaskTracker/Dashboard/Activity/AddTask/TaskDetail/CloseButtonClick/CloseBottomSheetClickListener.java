/*
 * Routes clicks from several views to static handlers on CloseTaskActivity. Each instance carries
 * a fixed handler id, the owning activity and a g instance, and onClick picks the handler by that
 * id, passing all three along with the clicked view.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick;

import android.view.View;

import com.google.android.material.bottomsheet.g;

public final class CloseBottomSheetClickListener implements View.OnClickListener {
    /**
     * Chosen at construction. Ids 0 to 4 select a specific handler, and any other value, such as 5
     * or -1, falls through to onGalleryFileClick.
     */
    public final int handlerId;
    public final g sheet;
    public final CloseTaskActivity activity;

    public CloseBottomSheetClickListener(CloseTaskActivity closeTaskActivity, g gVar, int i) {
        this.handlerId = i;
        this.sheet = gVar;
        this.activity = closeTaskActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handlerId) {
            case 0:
                CloseTaskActivity.onPdfMobileClick(this.activity, this.sheet, view);
                return;
            case 1:
                CloseTaskActivity.onPdfFileClick(this.activity, this.sheet, view);
                return;
            case 2:
                CloseTaskActivity.openCameraFromSheet(this.activity, this.sheet, view);
                return;
            case 3:
                CloseTaskActivity.onCameraOptionClick(this.activity, this.sheet, view);
                return;
            case 4:
                CloseTaskActivity.onGalleryOptionClick(this.activity, this.sheet, view);
                return;
            default:
                CloseTaskActivity.onGalleryFileClick(this.activity, this.sheet, view);
                return;
        }
    }
}
