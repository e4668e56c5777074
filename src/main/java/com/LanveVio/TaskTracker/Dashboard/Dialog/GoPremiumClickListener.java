/*
 * Sends clicks from both buttons of the premium dialog to static handlers on GoPremiumDialog; one
 * listener class serves both buttons, and the stored action code picks which handler runs.
 */
package com.LanveVio.TaskTracker.Dashboard.Dialog;

import android.view.View;

public final class GoPremiumClickListener implements View.OnClickListener {
    public final int action;
    public final GoPremiumDialog dialog;

    public GoPremiumClickListener(GoPremiumDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only action 0 goes to the go-premium handler; every other code closes the dialog.
        switch (this.action) {
            case 0:
                GoPremiumDialog.handleGoPremiumClick(this.dialog, view);
                return;
            default:
                GoPremiumDialog.handleCloseClick(this.dialog, view);
                return;
        }
    }
}
