/*
 * Lets one listener class serve many views on the add-task screen: each instance keeps the
 * activity and a fixed index, and onClick maps that index to an activity method. Most cases call
 * instance methods with no arguments, while indices 3, 6 and 7 go through static handlers that
 * also receive the clicked view.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import android.view.View;

// Dispatches a click to the AddTaskActivity handler selected by index.
public final class AddTaskClickRouter implements View.OnClickListener {
    public final int index;
    public final AddTaskActivity activity;

    public AddTaskClickRouter(AddTaskActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Indices 0, 1 and 23 through 28 call onNoOpClick explicitly, and the default sends any
        // other value, such as 29 or -1, to the same method, so an unknown index never throws
        // here.
        switch (index) {
            case 0: activity.onNoOpClick(); break;
            case 1: activity.onNoOpClick(); break;
            case 2: activity.onBackClick(); break;
            case 3: AddTaskActivity.onClickListenerThree(activity, v); break;
            case 4: activity.onAttachBucketClick(); break;
            case 5: activity.onAssignToTagClick(); break;
            case 6: AddTaskActivity.onClickListenerSeven(activity, v); break;
            case 7: AddTaskActivity.onClickListenerEight(activity, v); break;
            case 8: activity.onTagFieldClick(); break;
            case 9: activity.onBucketClickFromVoice(); break;
            case 10: activity.onRecurringClick(); break;
            case 11: activity.onRecurringClickB(); break;
            case 12: activity.onDateClick(); break;
            case 13: activity.onDeleteVoiceClick(); break;
            case 14: activity.onDateClickB(); break;
            case 15: activity.onTimeClick(); break;
            case 16: activity.onTimeClickB(); break;
            // Cases 17 to 19 map low, medium and high priority in ascending index order.
            case 17: activity.onLowPriorityClick(); break;
            case 18: activity.onMediumPriorityClick(); break;
            case 19: activity.onHighPriorityClick(); break;
            case 20: activity.onAttachYesClick(); break;
            case 21: activity.onAttachNoClick(); break;
            case 22: activity.onAttachFileClick(); break;
            case 23: activity.onNoOpClick(); break;
            case 24: activity.onNoOpClick(); break;
            case 25: activity.onNoOpClick(); break;
            case 26: activity.onNoOpClick(); break;
            case 27: activity.onNoOpClick(); break;
            case 28: activity.onNoOpClick(); break;
            default: activity.onNoOpClick(); break;
        }
    }
}
