package com.LanveVio.TaskTracker.Dashboard.Activity.Chat;

import android.view.View;

import lanvevio.TaskTracker.R;

// Routes view clicks to the ChatActivity handler selected by actionId.
public final class ChatActivityClickListener implements View.OnClickListener {
    /**
     * Only 0 closes the screen. Every other id sends the typed message.
     */
    public final int actionId;
    public final ChatActivity activity;

    public ChatActivityClickListener(ChatActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        // The id is copied to a local once, and the branch is chosen from that copy.
        if (actionId == 0) {
            this.activity.findViewById(R.id.close_icon).performClick();
        } else {
            this.activity.findViewById(R.id.send_icon).performClick();
        }
    }
}
