package com.LanveVio.TaskTracker.Dashboard.Activity.Chat;

import android.view.View;

import lanvevio.TaskTracker.R;

// Routes view clicks to the ChatListActivity handler selected by actionId.
public final class ChatListActivityClickListener implements View.OnClickListener {
    public final int actionId;
    public final ChatListActivity activity;

    public ChatListActivityClickListener(ChatListActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any non-zero id closes the screen. Only 0 opens group creation.
        if (this.actionId != 0) {
            this.activity.findViewById(R.id.close_icon).performClick();
        } else {
            this.activity.findViewById(R.id.group_create).performClick();
        }
    }
}
