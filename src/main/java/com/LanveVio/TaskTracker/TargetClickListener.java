/*
 * Forwards a click, together with the clicked view, to one of TargetActivity's static click
 * handlers; the activity and mode are fixed at construction, and setAllClickListeners makes one
 * instance per button.
 */
package com.LanveVio.TaskTracker;

import android.view.View;

public final class TargetClickListener implements View.OnClickListener {
    public final int mode;
    public final TargetActivity target;

    public TargetClickListener(TargetActivity targetActivity, int i) {
        this.mode = i;
        this.target = targetActivity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 opens registration, any other mode opens login.
        switch (this.mode) {
            case 0:
                TargetActivity.onSignUpClicked(this.target, view);
                return;
            default:
                TargetActivity.onLoginClicked(this.target, view);
                return;
        }
    }
}
