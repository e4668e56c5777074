/*
 * Dispatches a view click to a MyBucketActivity by a fixed integer code given at construction.
 * Code 0 opens the sort dialog, and any other code dismisses the dialog.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick;

import android.view.View;

public final class MyBucketActivityClickListener implements View.OnClickListener {
    public final MyBucketActivity activity;
    public final int clickType;

    public MyBucketActivityClickListener(MyBucketActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.clickType;
        MyBucketActivity activity = this.activity;
        switch (clickType) {
            case 0:
                activity.showSortDialog(view);
                break;
            // Every code other than 0 lands here, so an unexpected value dismisses instead of
            // failing.
            default:
                activity.dismissDialog(view);
                break;
        }
    }
}
