/*
 * Lets one click listener class serve both ChatActivity and UpdateGroupActivity. The activity is
 * held as AppCompatActivity and cast according to actionId, and onClick re-dispatches the event by
 * calling performClick on a view of that activity.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import lanvevio.TaskTracker.R;

// Forwards a click with two captured strings to ChatActivity or UpdateGroupActivity, chosen by actionId.
public final class ChatOrUpdateGroupClickListener implements View.OnClickListener {
    public final int actionId;
    public final String firstValue;
    public final String secondValue;
    public final AppCompatActivity activity;

    public ChatOrUpdateGroupClickListener(AppCompatActivity activity, String firstValue, String secondValue, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        // Id 0 needs a ChatActivity and every other id an UpdateGroupActivity. A mismatched pair
        // throws ClassCastException on click.
        if (actionId == 0) {
            ((ChatActivity) this.activity).getViewName().performClick();
        } else {
            ((UpdateGroupActivity) this.activity).findViewById(R.id.save_btn).performClick();
        }
    }
}
