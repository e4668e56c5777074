/*
 * One OnClickListener class stands in for several click handlers of AddEmployeeActivity. The index
 * fixed at construction picks which static onCreate$lambda$ method receives the activity and the
 * clicked view. The activity reference is held for as long as the listener lives.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee;

import android.view.View;

public final class AddEmployeeClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final AddEmployeeActivity activity;

    public AddEmployeeClickListener(AddEmployeeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 5 map to the method with the same number, and 6 and 7 map to $8 and $9. Any
        // other index, including a negative one, falls through to $10, so a mistyped index
        // silently runs that handler.
        switch (this.index) {
            case 0:
                AddEmployeeActivity.onCreate$lambda$0(this.activity, view);
                break;
            case 1:
                AddEmployeeActivity.onCreate$lambda$1(this.activity, view);
                break;
            case 2:
                AddEmployeeActivity.onCreate$lambda$2(this.activity, view);
                break;
            case 3:
                AddEmployeeActivity.onCreate$lambda$3(this.activity, view);
                break;
            case 4:
                AddEmployeeActivity.onCreate$lambda$4(this.activity, view);
                break;
            case 5:
                AddEmployeeActivity.onCreate$lambda$5(this.activity, view);
                break;
            case 6:
                AddEmployeeActivity.onCreate$lambda$8(this.activity, view);
                break;
            case 7:
                AddEmployeeActivity.onCreate$lambda$9(this.activity, view);
                break;
            default:
                AddEmployeeActivity.onCreate$lambda$10(this.activity, view);
                break;
        }
    }
}
