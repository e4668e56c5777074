package com.LanveVio.TaskTracker.Dashboard.Activity.Chat;

import android.view.View;

// Routes view clicks to the CreateGroupActivity handler selected by actionId.
public final class CreateGroupActivityClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 2 map one by one, 3 goes to onResumeLambda7, and any other value goes to
     * openMembersSelectionDialogLambda4.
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
            CreateGroupActivity.createFileDirectoryIfNotLambda0(this.activity, view);
        } else if (actionId == 1) {
            CreateGroupActivity.openCreateGroupLambda6(this.activity, view);
        } else if (actionId == 2) {
            CreateGroupActivity.openMembersSelectionDialogLambda2(this.activity, view);
        } else if (actionId != 3) {
            CreateGroupActivity.openMembersSelectionDialogLambda4(this.activity, view);
        } else {
            CreateGroupActivity.onResumeLambda7(this.activity, view);
        }
    }
}
