package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet;

import android.view.View;

import androidx.recyclerview.widget.q0;

import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationRecyclerAdapter;
import com.LanveVio.TaskTracker.Dashboard.Activity.PieChart.ChartRecyclerAdapter;
import com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.AttendanceApprovalRecyclerAdapter;
import com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.AttendanceApprovalRecyclerAdapterPunchOut;
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceListRecyclerAdapter;

/**
 * One listener class shared by several adapters; kind chooses the handler and fixes which adapter
 * type the cast expects.
 */
public final class AdapterClickListener implements View.OnClickListener {

    public final int kind;
    public final q0 adapter;
    public final int position;

    /**
     * The adapter must match kind: 0 ShowMultipleEmp, 1 Notification, 2 Chart, 3
     * AttendanceApproval, 4 AttendanceApprovalPunchOut; any other value means AttendanceList.
     */
    public AdapterClickListener(q0 type, int position, int kind) {
        this.kind = kind;
        this.adapter = type;
        this.position = position;
    }

    @Override
    public final void onClick(View item_view) {
        // A mismatched adapter and kind throws ClassCastException on click, not at construction.
        switch (kind) {
            case 0:
                ShowMultipleEmpRecyclerAdapter.onCloseClick((ShowMultipleEmpRecyclerAdapter) adapter, position, item_view);
                break;
            case 1:
                NotificationRecyclerAdapter.onItemClick((NotificationRecyclerAdapter) adapter, position, item_view);
                break;
            case 2:
                ChartRecyclerAdapter.notifyClickInterface((ChartRecyclerAdapter) adapter, position, item_view);
                break;
            case 3:
                AttendanceApprovalRecyclerAdapter.onItemClick((AttendanceApprovalRecyclerAdapter) adapter, position, item_view);
                break;
            case 4:
                AttendanceApprovalRecyclerAdapterPunchOut.onItemClick((AttendanceApprovalRecyclerAdapterPunchOut) adapter, position, item_view);
                break;
            // Every unlisted kind lands here, so a new adapter type needs its own case added
            // before this default.
            default:
                AttendanceListRecyclerAdapter.onRowClick((AttendanceListRecyclerAdapter) adapter, position, item_view);
                break;
        }
    }
}
