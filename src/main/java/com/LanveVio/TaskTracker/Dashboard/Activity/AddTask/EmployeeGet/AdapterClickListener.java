/*
 * One click listener class serves two different adapters. The adapter, the row position and a kind
 * selector are fixed at construction, and onClick routes the tap to the matching adapter's static
 * handler with those stored values.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceListRecyclerAdapter;

public final class AdapterClickListener implements View.OnClickListener {

    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;

    /**
     * The adapter must match kind: 0 ShowMultipleEmp; any other value means AttendanceList.
     */
    public AdapterClickListener(RecyclerView.Adapter type, int position, int kind) {
        this.kind = kind;
        this.adapter = type;
        this.position = position;
    }

    @Override
    public final void onClick(View item_view) {
        // The cast happens only on tap, so an adapter that doesn't match kind fails with
        // ClassCastException at click time, not when the listener is built.
        switch (kind) {
            case 0:
                ShowMultipleEmpRecyclerAdapter.onCloseClick((ShowMultipleEmpRecyclerAdapter) adapter, position, item_view);
                break;
            default:
                AttendanceListRecyclerAdapter.onLayoutClick((AttendanceListRecyclerAdapter) adapter, position, item_view);
                break;
        }
    }
}
