/*
 * Sends a click on one of ConfirmDialog's views to its static handler. 0 approves, and any other
 * value only closes the dialog.
 */
package com.LanveVio.TaskTracker.Dashboard.Dialog;

import android.view.View;

/**
 * Click listener for the buttons of {@link ConfirmDialog}; {@code which} selects the button.
 */
public final class ConfirmDialogListener implements View.OnClickListener {
    public final int which;
    public final ConfirmDialog dialog;

    public ConfirmDialogListener(ConfirmDialog dialog, int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0, including negative values, is treated as close.
        switch (this.which) {
            case 0:
                ConfirmDialog.handleApproveClick(this.dialog, view);
                return;
            default:
                ConfirmDialog.handleCloseClick(this.dialog, view);
                return;
        }
    }
}
