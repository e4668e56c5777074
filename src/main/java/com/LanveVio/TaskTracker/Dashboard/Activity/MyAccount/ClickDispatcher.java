/*
 * Routes a click, by a fixed integer kind, to one action on a stored target object, so one
 * listener class serves several screens. Each case casts the target to the type that kind expects,
 * so a kind paired with the wrong target type fails with a ClassCastException at click time. Cases
 * that finish, dismiss or delegate return at once.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyAccount;

import android.app.Dialog;
import android.view.View;

import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.PieChart.ChartRecyclerAdapter;
import com.LanveVio.TaskTracker.Dashboard.Activity.PieChart.PieChartActivity;
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetail.AttendanceDetailActivity;
import com.LanveVio.TaskTracker.DashboardTwo;
import com.LanveVio.TaskTracker.InternetScreen;

import lanvevio.TaskTracker.R;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chosen at construction and never changed, it picks the switch case.
     */
    public final int kind;
    /**
     * Must be an instance of the type the kind's case casts to.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 7 have explicit cases; any other value does nothing.
        switch (this.kind) {
            case 0:
                // Delegates to MyAccountActivity, which finishes that activity.
                MyAccountActivity.onCloseIconClick((MyAccountActivity) this.target, view);
                return;
            case 1:
                ((NotificationActivity) this.target).finish();
                return;
            case 2:
                // Passes the clicked view on to the adapter's score dialog handler.
                ChartRecyclerAdapter.showScoreDialog((ChartRecyclerAdapter) this.target, view);
                return;
            case 3:
                ((PieChartActivity) this.target).finish();
                return;
            case 4:
                ((Dialog) this.target).dismiss();
                return;
            case 5:
                ((AttendanceDetailActivity) this.target).finish();
                return;
            case 6:
                DashboardTwo.onToggleClicked((DashboardTwo) this.target, view);
                return;
            case 7:
                ((InternetScreen) this.target).findViewById(R.id.try_again).performClick();
                return;
        }
    }
}
