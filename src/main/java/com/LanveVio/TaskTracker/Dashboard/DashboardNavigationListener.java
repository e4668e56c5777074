/*
 * Forwards two callbacks, each with the stored activity, to static DashboardActivity handlers. A
 * menu item selection returns the handler's boolean unchanged, and an exception passed to k goes
 * to handleTaskFailure.
 */
package com.LanveVio.TaskTracker.Dashboard;

import android.view.MenuItem;

import com.google.android.gms.tasks.d;
import com.google.android.material.navigation.l;

public final class DashboardNavigationListener  implements l, d {
    public final DashboardActivity dashboardActivity;
    public DashboardNavigationListener(DashboardActivity dashboardActivity) {
        this.dashboardActivity = dashboardActivity;
    }

    @Override
    public final void k(Exception exception) {
        DashboardActivity.handleTaskFailure(dashboardActivity, exception);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return DashboardActivity.handleNavigationItemSelected(dashboardActivity, menuItem);
    }
}
