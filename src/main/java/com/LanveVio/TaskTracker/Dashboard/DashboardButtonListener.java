/*
 * Forwards a view click to one of five DashboardActivity handlers, chosen by an index fixed at
 * construction.
 */
package com.LanveVio.TaskTracker.Dashboard;

import android.view.View;

// Custom Classes for listeners.
public final class DashboardButtonListener implements View.OnClickListener {
    public final int actionIndex;
    public final DashboardActivity dashboardActivity;

    public DashboardButtonListener(DashboardActivity dashboardActivity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.dashboardActivity = dashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionIndex) {
            case 0:
                // The clicked view is handed to every handler except punchInAttendance, which
                // takes no arguments.
                dashboardActivity.dismissBucketDialog(view);
                break;
            case 3:
                dashboardActivity.dismissAttendanceDialog(view);
                break;
            case 4:
                dashboardActivity.toggleSelectApproval(view);
                break;
            case 5:
                // Index 5 acts directly instead of dismissing or toggling anything, and the view
                // is not used.
                dashboardActivity.punchInAttendance();
                break;
            // Any index other than 0, 3, 4 or 5 falls to the employee search handler, so an
            // unknown index never does nothing.
            default:
                dashboardActivity.dismissEmployeeDialog(view);
                break;
        }
    }
}
