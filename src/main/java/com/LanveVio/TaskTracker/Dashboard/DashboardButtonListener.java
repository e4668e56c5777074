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
                DashboardActivity.onBucketSearchClick(dashboardActivity, view);
                break;
            case 1:
                DashboardActivity.handleInitFabClick(dashboardActivity, view);
                break;
            case 2:
                DashboardActivity.onFabClick(dashboardActivity, view);
                break;
            case 3:
                DashboardActivity.dismissAttendanceSearch(dashboardActivity, view);
                break;
            case 4:
                DashboardActivity.handleCreateClick(dashboardActivity, view);
                break;
            case 5:
                DashboardActivity.onAttendanceMarkClick(dashboardActivity, view);
                break;
            case 6:
                DashboardActivity.initViewsClick(dashboardActivity, view);
                break;
            case 7:
                DashboardActivity.initViews2(dashboardActivity, view);
                break;
            // Any index other than 0 to 7 falls to the employee search handler, so an unknown
            // index never does nothing.
            default:
                DashboardActivity.handleEmployeeSearchClick(dashboardActivity, view);
                break;
        }
    }
}
