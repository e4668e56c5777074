/*
 * Dispatches a view click to one of eight static handlers on RegisterActivity, passing the
 * activity captured at construction and the clicked view. The integer fixed at construction
 * chooses the handler.
 */
package com.LanveVio.TaskTracker.UserAuthentication.UserRegister;

import android.view.View;

// Routes a click to the RegisterActivity handler selected by switching_field.
public final class RegisterClickListener implements View.OnClickListener {
    /**
     * This value is fixed per instance, so a separate listener object is needed for each target
     * handler.
     */
    public final int switching_field;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity registerActivity, int i) {
        this.switching_field = i;
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Cases 4 and 5 are not in name order: 4 reaches onOpenDemoRequestThreeClicked and 5
        // reaches onOpenDemoRequestTwoClicked. Any value outside 0 to 6, such as 7 or -1, goes to
        // onCountryCodeClicked.
        switch (this.switching_field) {
            case 0:
                RegisterActivity.onLayoutOneNextClicked(this.activity, view);
                return;
            case 1:
                RegisterActivity.onLayoutTwoNextClicked(this.activity, view);
                return;
            case 2:
                RegisterActivity.onOpenLoginScreenClicked(this.activity, view);
                return;
            case 3:
                RegisterActivity.onOpenDemoRequestOneClicked(this.activity, view);
                return;
            case 4:
                RegisterActivity.onOpenDemoRequestThreeClicked(this.activity, view);
                return;
            case 5:
                RegisterActivity.onOpenDemoRequestTwoClicked(this.activity, view);
                return;
            case 6:
                RegisterActivity.onOpenTermsConditionsClicked(this.activity, view);
                return;
            default:
                RegisterActivity.onCountryCodeClicked(this.activity, view);
                return;
        }
    }
}
