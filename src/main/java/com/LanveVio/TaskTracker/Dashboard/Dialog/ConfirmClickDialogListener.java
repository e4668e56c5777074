/*
 * Sends a click on one of ConfirmClickDialog's views to the matching static handler. 0 approves, 1
 * rejects, and any other value closes without calling back.
 */
package com.LanveVio.TaskTracker.Dashboard.Dialog;

import android.view.View;

/**
 * Click listener for the buttons of {@link ConfirmClickDialog}; {@code which} selects the button.
 */
public final class ConfirmClickDialogListener implements View.OnClickListener {
    public final int which;
    public final ConfirmClickDialog dialog;

    public ConfirmClickDialogListener(ConfirmClickDialog dialog, int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every code other than 0 and 1 falls through to close, so an unknown code never reaches
        // the callback.
        switch (this.which) {
            case 0:
                ConfirmClickDialog.handleApproveClick(this.dialog, view);
                return;
            case 1:
                ConfirmClickDialog.handleRejectClick(this.dialog, view);
                return;
            default:
                ConfirmClickDialog.handleCloseClick(this.dialog, view);
                return;
        }
    }
}
