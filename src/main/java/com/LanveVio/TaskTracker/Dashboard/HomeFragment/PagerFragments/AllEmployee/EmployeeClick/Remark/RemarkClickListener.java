/*
 * Sends clicks on the remark screen to RemarkActivity by handler id: 0 sends the remark, and any
 * other id closes the activity.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark;

import android.view.View;

public final class RemarkClickListener implements View.OnClickListener {
    public final int handlerId;
    public final RemarkActivity activity;

    @Override
    public final void onClick(View view) {
        int id = this.handlerId;
        RemarkActivity remarkActivity = this.activity;
        // Neither handler receives the clicked view, only the activity.
        switch (id) {
            case 0:
                RemarkActivity.sendRemarkOnClick(remarkActivity);
                return;
            default:
                RemarkActivity.closeActivityOnClick(remarkActivity);
                return;
        }
    }

    public RemarkClickListener(RemarkActivity remarkActivity, int handlerId) {
        this.handlerId = handlerId;
        this.activity = remarkActivity;
    }
}
