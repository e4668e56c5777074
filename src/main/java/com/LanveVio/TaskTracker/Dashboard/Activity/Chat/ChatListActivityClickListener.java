package com.LanveVio.TaskTracker.Dashboard.Activity.Chat;

import android.view.View;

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
        // Any non-zero id goes to onResumeLambda2. Only 0 reaches onCreateLambda6.
        if (this.actionId != 0) {
            ChatListActivity.onResumeLambda2(this.activity, view);
        } else {
            ChatListActivity.onCreateLambda6(this.activity, view);
        }
    }
}
