/*
 * Holds one row position and a click code from a bind in MyBucketRecyclerAdapter. On a tap it
 * routes to the adapter's matching static handler: 0 for the row, 1 for the check box, anything
 * else for chat.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick;

import android.view.View;

public final class MyBucketRecyclerAdapterClickListener implements View.OnClickListener {
    public final MyBucketRecyclerAdapter adapter;
    public final int clickType;
    /**
     * Fixed at bind time and not looked up again when the click arrives.
     */
    public final int position;

    public MyBucketRecyclerAdapterClickListener(MyBucketRecyclerAdapter adapter, int position, int clickType) {
        this.clickType = clickType;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.clickType;
        int position = this.position;
        MyBucketRecyclerAdapter adapter = this.adapter;
        switch (clickType) {
            case 0:
                MyBucketRecyclerAdapter.onRowClick(adapter, position, view);
                break;
            case 1:
                MyBucketRecyclerAdapter.onCheckBoxClick(adapter, position, view);
                break;
            // Code 2, and any unexpected code, is treated as a chat tap.
            default:
                MyBucketRecyclerAdapter.onChatClick(adapter, position, view);
                break;
        }
    }
}
