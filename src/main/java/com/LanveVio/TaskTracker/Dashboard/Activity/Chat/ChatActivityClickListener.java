package com.LanveVio.TaskTracker.Dashboard.Activity.Chat;

import android.view.View;

// Routes view clicks to the ChatActivity handler selected by actionId.
public final class ChatActivityClickListener implements View.OnClickListener {
    /**
     * Only 0 goes to onCreateLambda6. Every other id goes to onCreateLambda7.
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
            ChatActivity.onCreateLambda6(this.activity, view);
        } else {
            ChatActivity.onCreateLambda7(this.activity, view);
        }
    }
}
