/*
 * Focus-change counterpart of AddEmployeeClickListener: the constructor index chooses which static
 * AddEmployeeActivity handler receives the activity, the view and the new focus state.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee;

import android.view.View;

public final class AddEmployeeFocusListener implements android.view.View.OnFocusChangeListener {
    public final int index;
    public final AddEmployeeActivity activity;

    public AddEmployeeFocusListener(AddEmployeeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only index 0 is distinct; every other value goes to onCreate$lambda$15.
        switch (this.index) {
            case 0:
                AddEmployeeActivity.onCreate$lambda$11(this.activity, view, hasFocus);
                break;
            default:
                AddEmployeeActivity.onCreate$lambda$15(this.activity, view, hasFocus);
                break;
        }
    }
}
