/*
 * Forwards a focus change, with the view and its new focus state, to one of two static
 * RegisterActivity handlers chosen by an integer fixed at construction.
 */
package com.LanveVio.TaskTracker.UserAuthentication.UserRegister;

import android.view.View;

// Routes a focus change to the RegisterActivity handler selected by switching_field.
public final class RegisterFocusListener implements View.OnFocusChangeListener {
    public final int switching_field;
    public final RegisterActivity activity;

    public RegisterFocusListener(RegisterActivity registerActivity, int i) {
        this.switching_field = i;
        this.activity = registerActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only 0 selects onSearchFocusChange; every other value, such as 1 or 5, selects
        // onCountryCodeFocusChange.
        if (this.switching_field != 0) {
            RegisterActivity.onCountryCodeFocusChange(this.activity, view, hasFocus);
        } else {
            RegisterActivity.onSearchFocusChange(this.activity, view, hasFocus);
        }
    }
}
