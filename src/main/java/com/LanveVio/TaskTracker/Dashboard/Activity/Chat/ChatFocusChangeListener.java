/*
 * Serves as one focus listener for three kinds of target. The target is held as an Object and cast
 * in onFocusChange according to actionId.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat;

import android.view.View;

import com.google.android.material.textfield.i;

import lanvevio.TaskTracker.R;

// Shared focus listener: actionId selects ChatListActivity or one of two text field helpers as target.
public final class ChatFocusChangeListener implements View.OnFocusChangeListener {
    public final int actionId;
    public final Object target;

    public ChatFocusChangeListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // A target whose type does not match its id throws ClassCastException when focus changes.
        int actionId = this.actionId;
        // Id 0 passes the event on to the listener currently set on the ChatListActivity search
        // field.
        if (actionId == 0) {
            ((ChatListActivity) this.target).findViewById(R.id.search_edit_text).getOnFocusChangeListener().onFocusChange(view, hasFocus);
        } else if (actionId == 1) {
            com.google.android.material.textfield.c delegate = (com.google.android.material.textfield.c) this.target;
            delegate.t(delegate.u());
        } else {
            // Any id other than 0 and 1 lands here. It stores hasFocus in l before calling q, and
            // only when focus is lost does it also call t(false) and clear m.
            i delegate = (i) this.target;
            delegate.l = hasFocus;
            delegate.q();
            if (!hasFocus) {
                delegate.t(false);
                delegate.m = false;
            }
        }
    }
}
