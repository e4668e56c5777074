/*
 * Routes a view click to an AddLeaveActivity action chosen by the integer selector fixed at
 * construction, so one listener class serves many views on that screen.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves;

import android.view.View;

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
        int collapsedDateField = this.selector;
        AddLeaveActivity fromPickerTv = this.activity;
        // Several selectors share one action: 0 and 1 dismiss the dialog, 3 and 4 open the to-date
        // picker, 5 to 7 run assignClick, and 9 and 10 open the from-date picker.
        switch (collapsedDateField) {
            case 0:
                fromPickerTv.getDialog().dismiss();
                break;
            case 1:
                fromPickerTv.getDialog().dismiss();
                break;
            case 2:
                fromPickerTv.onBackPressed();
                break;
            case 3:
                fromPickerTv.toDateDialog();
                break;
            case 4:
                fromPickerTv.toDateDialog();
                break;
            case 5:
                fromPickerTv.assignClick();
                break;
            case 6:
                fromPickerTv.assignClick();
                break;
            case 7:
                fromPickerTv.assignClick();
                break;
            case 8:
                fromPickerTv.leaveTypeClick();
                break;
            case 9:
                fromPickerTv.fromDateDialog();
                break;
            case 10:
                fromPickerTv.fromDateDialog();
                break;
            default:
                // Any selector not listed above, such as 11, simulates a tap on the save button,
                // so that button's own click listener does the saving.
                fromPickerTv.getSaveButton().performClick();
        }
    }
}
