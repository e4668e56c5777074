/*
 * Hands a date chosen in a DatePickerDialog to AddLeaveActivity's from-date handler when the
 * selector is 0, and to its to-date handler otherwise.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    // Picks the handler: 0 for the from date, anything else for the to date.
    public final int selector;
    public final AddLeaveActivity activity;

    public DatePickerListener(AddLeaveActivity activity, int selector) {
        super();
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        int collapsedDateField = this.selector;
        AddLeaveActivity fromPickerTv = this.activity;
        switch (collapsedDateField) {
            case 0:
                AddLeaveActivity.onFromDateSet(fromPickerTv, datePicker, year, month, day);
                break;
            default:
                AddLeaveActivity.onToDateSet(fromPickerTv, datePicker, year, month, day);
        }
    }
}
