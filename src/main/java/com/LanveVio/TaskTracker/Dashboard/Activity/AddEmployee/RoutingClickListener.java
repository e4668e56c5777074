/*
 * One OnClickListener shared by several unrelated screens and adapters. The index chosen at
 * construction decides how the untyped target and payload are cast and which handler receives them
 * along with the clicked view. Nothing is checked when the listener is built. A target or payload
 * of the wrong type therefore shows up only as a ClassCastException on the first click.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.adapters.ChatListAdapter;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.adapters.TeamMemberListAdapter;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatListData;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatTeamMemberData;
import com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.adapters.TeamLeaveAdapter;
import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoActivity;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.AllEmpRecyclerView;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketRecyclerAdapter;

public final class RoutingClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final Object target;
    public final Object payload;

    /**
     * The constructor takes target, index, payload, an order that differs from the fields; with
     * index 0 the payload is ignored and may be anything.
     */
    public RoutingClickListener(Object target, int index, Object payload) {
        this.index = index;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        Object payload = this.payload;
        Object target = this.target;
        int index = this.index;
        switch (index) {
            // Index 0 simulates a tap on the activity's save button, so the work is done by
            // whatever listener that button has.
            case 0:
                ((AddEmployeeActivity) target).getSaveButton().performClick();
                return;
            case 1:
                ChatListAdapter.onItemClick((ChatListAdapter) target, (ChatListData) payload, view);
                return;
            case 2:
                TeamMemberListAdapter.onTeamItemClick((TeamMemberListAdapter) target, (ChatTeamMemberData) payload, view);
                return;
            case 3:
                TeamLeaveAdapter.onBindViewHolder$lambda$0((TeamLeaveAdapter) target, (com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.model.Data) payload, view);
                return;
            // Index 4 is the one case with the roles swapped: the target is the edit text and the
            // payload the activity. A new SaveClickListener is built on every click.
            case 4:
                new TodoActivity.SaveClickListener((AppCompatEditText) target, (TodoActivity) payload).onClick(view);
                return;
            case 5:
                AllEmpRecyclerView.dispatchItemClick((AllEmpRecyclerView) target, (AllEmpRecyclerView.MyViewHolder) payload, view);
                return;
            // Every index outside 0 to 5 goes to the bucket adapter, so a wrong index fails there
            // as a cast error.
            default:
                BucketRecyclerAdapter.onItemClick((BucketRecyclerAdapter) target, (BucketRecyclerAdapter.MyViewHolder) payload, view);
                return;
        }
    }
}
