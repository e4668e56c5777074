/*
 * Dialog button listener that forwards the dialog and the pressed button id to one of two static
 * DashboardActivity handlers, chosen by an index fixed at construction. Index 0 goes to
 * checkLocationPermission2 and any other index goes to onAlertButtonClick.
 */
package com.LanveVio.TaskTracker.Dashboard;

import android.content.DialogInterface;

public final class DashboardDialogListener implements
        DialogInterface.OnClickListener {
    public final int actionIndex;
    public final DashboardActivity dashboardActivity;

    public DashboardDialogListener(DashboardActivity dashboardActivity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.dashboardActivity = dashboardActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (actionIndex) {
            case 0:
                DashboardActivity.checkLocationPermission2(dashboardActivity, dialogInterface, i);
                break;
            default:
                DashboardActivity.onAlertButtonClick(dashboardActivity, dialogInterface, i);
                break;
        }
    }
}
