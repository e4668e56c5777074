/*
 * Click listener for the add-bucket screen whose action is fixed by the index given at
 * construction.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddBucket;

import android.view.View;

public final class AddBucketButtonListener implements View.OnClickListener {
    public final int actionIndex;
    public final AddBucketActivity addBucketActivity;
    public AddBucketButtonListener(AddBucketActivity addBucketActivity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.addBucketActivity = addBucketActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionIndex) {
            case 0:
                // Index 0 replays a click on the save button, so that button's own click handling
                // does the saving.
                addBucketActivity.getSaveButton().performClick();
                break;
            // Every index other than 0 closes the activity.
            default:
                addBucketActivity.finish();
                break;
        }
    }
}
