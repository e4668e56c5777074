package com.LanveVio.TaskTracker.Dashboard.Activity.Chat;

import android.view.View;

import lanvevio.TaskTracker.R;

// Routes view clicks to the CreateGroupActivity handler selected by actionId.
public final class CreateGroupActivityClickListener implements View.OnClickListener {
    /**
     * 0 closes, 1 saves, 2 confirms the member picker, 3 opens it, and any other value cancels
     * the picker.
     */
    public final int actionId;
    public final CreateGroupActivity activity;

    public CreateGroupActivityClickListener(CreateGroupActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        if (actionId == 0) {
            this.activity.findViewById(R.id.close_icon).performClick();
        } else if (actionId == 1) {
            this.activity.findViewById(R.id.save_btn).performClick();
        } else if (actionId == 2) {
            this.activity.getMDialog().findViewById(R.id.ok_btn).performClick();
        } else if (actionId != 3) {
            this.activity.getMDialog().findViewById(R.id.cancel_btn).performClick();
        } else {
            this.activity.getRl1().performClick();
        }
    }
}
