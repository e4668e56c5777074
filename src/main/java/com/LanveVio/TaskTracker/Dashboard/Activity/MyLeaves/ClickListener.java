package com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves;

import android.view.View;

/**
 * Single click router for AddLeaveActivity views, so one class serves every button instead of a
 * separate listener for each.
 */
public final class ClickListener implements View.OnClickListener {
    // Picks which AddLeaveActivity click handler runs.
    public final int selector;
    public final AddLeaveActivity activity;

    public ClickListener(AddLeaveActivity activity, int selector) {
        super();
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 10 each map to a named handler; any other value runs the save handler, so a
        // wrong selector silently submits the form.
        int collapsedDateField = this.selector;
        AddLeaveActivity fromPickerTv = this.activity;
        switch (collapsedDateField) {
            case 0:
                AddLeaveActivity.onAssignCancelClick(fromPickerTv, view);
                break;
            case 1:
                AddLeaveActivity.onLeaveTypeCancelClick(fromPickerTv, view);
                break;
            case 2:
                AddLeaveActivity.onCloseClick(fromPickerTv, view);
                break;
            case 3:
                AddLeaveActivity.onToDateClick(fromPickerTv, view);
                break;
            case 4:
                AddLeaveActivity.onToDateIconClick(fromPickerTv, view);
                break;
            case 5:
                AddLeaveActivity.onSelectEmployeeClick(fromPickerTv, view);
                break;
            case 6:
                AddLeaveActivity.onSelectEmployeeTvClick(fromPickerTv, view);
                break;
            case 7:
                AddLeaveActivity.onEmployeeIconClick(fromPickerTv, view);
                break;
            // 8 opens the leave type selection.
            case 8:
                AddLeaveActivity.onLeaveTypeClick(fromPickerTv, view);
                break;
            case 9:
                AddLeaveActivity.onFromDateClick(fromPickerTv, view);
                break;
            case 10:
                AddLeaveActivity.onFromDateIconClick(fromPickerTv, view);
                break;
            // Save is reached by every selector outside 0 to 10, not only by one chosen value.
            default:
                AddLeaveActivity.onSaveClick(fromPickerTv, view);
        }
    }
}
