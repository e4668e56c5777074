/*
 * Forwards a click to one of six static AddTaskActivity handlers chosen by a fixed index. Each
 * handler receives the activity, the bottomSheet object captured at construction and the clicked
 * view, so it knows which screen and sheet the click came from.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import android.view.View;

public final class AddTaskBottomSheetClickListener implements View.OnClickListener {
    public final int index;
    public final AddTaskActivity activity;
    public final com.google.android.material.bottomsheet.g bottomSheet;

    public AddTaskBottomSheetClickListener(AddTaskActivity activity, com.google.android.material.bottomsheet.g bottomSheet, int index) {
        this.index = index;
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View v) {
        // Indices 0 to 4 each pick a distinct handler, and 5 or any other value, negatives
        // included, falls through to handleSheetClickFive, so no index is left unhandled.
        switch (index) {
            case 0:
                AddTaskActivity.onAttachFileSheetClickB(activity, bottomSheet, v);
                break;
            case 1:
                AddTaskActivity.handleSheetClickOne(activity, bottomSheet, v);
                break;
            case 2:
                AddTaskActivity.handleSheetClickThree(activity, bottomSheet, v);
                break;
            case 3:
                AddTaskActivity.onAttachFileSheetClickA(activity, bottomSheet, v);
                break;
            case 4:
                AddTaskActivity.onAttachIntentChosen(activity, bottomSheet, v);
                break;
            default:
                AddTaskActivity.handleSheetClickFive(activity, bottomSheet, v);
                break;
        }
    }
}
