/*
 * Sends clicks from both buttons of the reject dialog to static RejectDialog handlers; one
 * listener class covers both buttons, and the stored action code picks the handler.
 */
package com.LanveVio.TaskTracker.Dashboard.Dialog;

import android.view.View;

public final class RejectClickListener implements View.OnClickListener {
    public final int action;
    public final RejectDialog dialog;

    public RejectClickListener(RejectDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 means yes; any other value goes to the close handler.
        switch (this.action) {
            case 0:
                RejectDialog.handleYesClick(this.dialog, view);
                return;
            default:
                RejectDialog.handleCloseClick(this.dialog, view);
                return;
        }
    }
}
