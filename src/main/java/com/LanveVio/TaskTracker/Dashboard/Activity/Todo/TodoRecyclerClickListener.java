/*
 * Forwards a click on a to-do row to the adapter's click interface, passing the row position, the
 * row's item and an action tag chosen by which. 0 sends "update" and any other value sends
 * "add_task".
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Todo;

import android.view.View;

import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoOpenItem.Data;

public final class TodoRecyclerClickListener implements View.OnClickListener {
    public final int which;
    public final TodoRecyclerAdapter adapter;
    public final int position;
    public final Data data;

    public TodoRecyclerClickListener(TodoRecyclerAdapter adapter, int position, Data data, int which) {
        this.which = which;
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                // The interface is looked up on every click, so a callback set on the adapter
                // after this listener was built is still the one called.
                this.adapter.getClickInterFace().clickInterface(this.position, this.data, "update");
                return;
            default:
                this.adapter.getClickInterFace().clickInterface(this.position, this.data, "add_task");
                return;
        }
    }
}
