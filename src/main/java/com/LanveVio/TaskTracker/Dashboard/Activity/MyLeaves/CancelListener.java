/*
 * Forwards a date picker dialog's cancel event to one of two static AddLeaveActivity handlers. The
 * handler is chosen by the selector fixed at construction, and the activity and the dialog are
 * passed along.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    // Picks the handler: 0 for the from date, anything else for the to date.
    public final int selector;
    public final AddLeaveActivity activity;

    public CancelListener(AddLeaveActivity activity, int selector) {
        super();
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        int collapsedDateField = this.selector;
        AddLeaveActivity fromPickerTv = this.activity;
        // Any selector other than 0, for example 1 or -1, routes to the to-date handler.
        switch (collapsedDateField) {
            case 0:
                AddLeaveActivity.onFromDateCancel(fromPickerTv, dialog);
                break;
            default:
                AddLeaveActivity.onToDateCancel(fromPickerTv, dialog);
        }
    }
}
