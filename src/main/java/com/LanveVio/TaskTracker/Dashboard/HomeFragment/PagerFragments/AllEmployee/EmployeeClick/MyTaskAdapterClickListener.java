/*
 * Routes clicks from a task list row to static handlers on MyTaskRecyclerAdapter. Each instance
 * holds the adapter, an item position and a handler id. onClick picks the handler from the id and
 * passes it the position and the clicked view.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick;

import android.view.View;

public final class MyTaskAdapterClickListener implements View.OnClickListener {
    public final int handlerId;
    public final MyTaskRecyclerAdapter adapter;
    /**
     * Fixed when the listener is built. It is not read again from the adapter at click time, so it
     * is the position from bind time.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        int id = this.handlerId;
        int itemPosition = this.position;
        MyTaskRecyclerAdapter myTaskRecyclerAdapter = this.adapter;
        // Example: id 1 with position 3 calls dispatchCheckBoxClick for row 3. Ids 2 and -1 both
        // fall to dispatchChatClick.
        switch (id) {
            case 0:
                MyTaskRecyclerAdapter.dispatchItemClick(myTaskRecyclerAdapter, itemPosition, view);
                return;
            case 1:
                MyTaskRecyclerAdapter.dispatchCheckBoxClick(myTaskRecyclerAdapter, itemPosition, view);
                return;
            default:
                MyTaskRecyclerAdapter.dispatchChatClick(myTaskRecyclerAdapter, itemPosition, view);
                return;
        }
    }

    public MyTaskAdapterClickListener(MyTaskRecyclerAdapter myTaskRecyclerAdapter, int position, int handlerId) {
        this.handlerId = handlerId;
        this.adapter = myTaskRecyclerAdapter;
        this.position = position;
    }
}
