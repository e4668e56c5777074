/*
 * Routes one click to one of three static handlers on MyTaskActivity, chosen by the action code
 * given at construction: 0 goes to onFirstClick, 1 to onSecondClick, and any other value to
 * onOtherClick.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick;

import android.view.View;

public final class MyTaskClickListener implements View.OnClickListener {
    public final int action;
    public final MyTaskActivity activity;

    public MyTaskClickListener(MyTaskActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action=this.action;
        MyTaskActivity activity=this.activity;
        switch (action){
            case 0:
                MyTaskActivity.onFirstClick(activity,view);
                break;
            case 1:
                   MyTaskActivity.onSecondClick(activity,view);
                break;
            default:
                 // Negative codes and codes above 1 all land here.
                 MyTaskActivity.onOtherClick(activity,view);
                break;
        }
    }
}
