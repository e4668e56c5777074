/*
 * Dispatches a click to one UpdateGroupActivity action chosen by the id fixed at construction: 0
 * runs back navigation. 1 and 2 replay a click on rl1 and on the cancel button. Every other value
 * replays a click on the OK button, so those views' own listeners do the work.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat;

import android.view.View;

// Shared click listener; clickId selects which UpdateGroupActivity handler runs.
public final class UpdateGroupClickHandler implements View.OnClickListener {
    public final int clickId;
    public final UpdateGroupActivity activity;

    public UpdateGroupClickHandler(UpdateGroupActivity updateGroupActivity, int i) {
        this.clickId = i;
        this.activity = updateGroupActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickId;
        UpdateGroupActivity updateGroupActivity = this.activity;
        switch (i) {
            case 0:
                updateGroupActivity.onBackPressed();
                return;
            case 1:
                updateGroupActivity.getRl1().performClick();
                return;
            case 2:
                updateGroupActivity.getCancelBtn().performClick();
                return;
            // Any id besides 0, 1 and 2, negatives included, ends up here.
            default:
                updateGroupActivity.getOkBtn().performClick();
                return;
        }
    }
}
