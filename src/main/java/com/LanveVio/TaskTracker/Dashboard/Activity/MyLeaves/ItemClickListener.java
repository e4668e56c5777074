/*
 * Dispatches a list item click to a static handler in AddLeaveActivity or MyTaskActivity. It
 * passes the host, the list's adapter and the click arguments through unchanged.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.MyTaskActivity;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    // Picks the handler: 0 and 1 go to AddLeaveActivity, anything else to MyTaskActivity.
    public final int selector;
    public final AppCompatActivity host;
    public final ArrayAdapter adapter;

    /**
     * Used for MyTaskActivity; the selector is fixed at 2, which reaches the default branch.
     */
    public ItemClickListener(ArrayAdapter adapter, MyTaskActivity host) {
        selector = 2;
        this.adapter = adapter;
        this.host = host;
    }

    public ItemClickListener(AddLeaveActivity host, ArrayAdapter adapter, int selector) {
        this.selector = selector;
        this.host = host;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The host is cast to match the branch. Selectors 0 and 1 need an AddLeaveActivity host,
        // and any other value needs a MyTaskActivity host; otherwise the cast throws
        // ClassCastException.
        switch (selector) {

            case 0:
                AddLeaveActivity.onAssignItemSelected((AddLeaveActivity) host, adapter, parent, view, position, id);
                break;
            case 1:
                AddLeaveActivity.onLeaveTypeItemSelected((AddLeaveActivity) host, adapter, parent, view, position, id);
                break;
            default:
                MyTaskActivity.onEmployeeItemClick(adapter, (MyTaskActivity) host, parent, view, position, id);
        }
    }
}
