/*
 * Dispatches a view click to one of four static handlers on LoginActivity's companion, passing the
 * activity captured at construction and the clicked view. The integer fixed at construction picks
 * the handler.
 */
package com.LanveVio.TaskTracker.UserAuthentication.Login;

import android.view.View;

// Routes a click to the LoginActivity handler selected by switching_field.
public final class LoginClickListener implements View.OnClickListener {
    public final int switching_field;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.switching_field = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls handleEnableLocation, 1 calls handleSignIn and 2 calls handleForgotPassword. Any
        // other value, such as 3 or -1, reaches handleRegister.
        int i = this.switching_field;
        if (i == 0) {
            LoginActivity.Companion.handleEnableLocation(this.activity, view);
        } else if (i == 1) {
            LoginActivity.Companion.handleSignIn(this.activity, view);
        } else if (i == 2) {
            LoginActivity.Companion.handleForgotPassword(this.activity, view);
        } else {
            LoginActivity.Companion.handleRegister(this.activity, view);
        }
    }
}
