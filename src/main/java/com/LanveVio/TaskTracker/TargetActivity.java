/*
 * Decides the entry screen after launch. onCreate applies the stored language and sends a
 * logged-in user to DashboardActivity. Otherwise it shows two buttons that open registration or
 * login through TargetClickListener instances bound to the static click entries. initViews must
 * run before setAllClickListeners, since the latter throws if either button field is still null.
 */
package com.LanveVio.TaskTracker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.LanveVio.TaskTracker.Dashboard.DashboardActivity;
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences;
import com.LanveVio.TaskTracker.GeneralClass.MyPreference;
import com.LanveVio.TaskTracker.UserAuthentication.Login.LoginActivity;
import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.RegisterActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import lanvevio.TaskTracker.R;

public final class TargetActivity extends AppCompatActivity {
    /**
     * Both buttons are assigned only in initViews.
     */
    private AppCompatButton loginBtn;
    private AppCompatButton signUpBtn;

    /**
     * Reads the stored logged-in flag; true sends onCreate to the dashboard.
     */
    private final boolean checkUserIsLoggedIn() {
        return MyPreference.Companion.getLoggedInStatus(this);
    }

    /**
     * Static targets for TargetClickListener, modes 0 and 1, each forwarding to the matching
     * lambda body.
     */
    public static void onSignUpClicked(TargetActivity targetActivity, View view) {
        setAllClickListeners$lambda$0(targetActivity, view);
    }

    public static void onLoginClicked(TargetActivity targetActivity, View view) {
        setAllClickListeners$lambda$1(targetActivity, view);
    }

    private final void initViews() {
        View signUpView = findViewById(R.id.sign_up);
        Intrinsics.checkNotNullExpressionValue(signUpView, "findViewById(R.id.sign_up)");
        this.signUpBtn = (AppCompatButton) signUpView;
        View loginView = findViewById(R.id.log_in);
        Intrinsics.checkNotNullExpressionValue(loginView, "findViewById(R.id.log_in)");
        this.loginBtn = (AppCompatButton) loginView;
    }

    private static final void setAllClickListeners$lambda$0(TargetActivity targetActivity, View view) {
        Intrinsics.checkNotNullParameter(targetActivity, "this$0");
        targetActivity.startActivity(new Intent(targetActivity, (Class<?>) RegisterActivity.class));
    }

    private static final void setAllClickListeners$lambda$1(TargetActivity targetActivity, View view) {
        Intrinsics.checkNotNullParameter(targetActivity, "this$0");
        targetActivity.startActivity(new Intent(targetActivity, (Class<?>) LoginActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // String.valueOf turns a missing stored language into the text null, which still builds a
        // Locale rather than failing the non-null check.
        setAppLocale(this, String.valueOf(LanguagePreferences.Companion.getLanguage(this)));
        // finish does not stop this method, so for a logged-in user the layout and listeners below
        // are still set up on the finishing activity.
        if (checkUserIsLoggedIn()) {
            startActivity(new Intent(this, (Class<?>) DashboardActivity.class));
            finish();
        }
        setContentView(R.layout.activity_target);
        initViews();
        setAllClickListeners();
    }

    private final void setAllClickListeners() {
        AppCompatButton appCompatButton = this.signUpBtn;
        if (appCompatButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signUpBtn");
            throw null;
        }
        // Each button gets its own listener instance carrying this activity and a fixed mode.
        appCompatButton.setOnClickListener(new TargetClickListener(this, 0));
        AppCompatButton appCompatButton2 = this.loginBtn;
        if (appCompatButton2 != null) {
            appCompatButton2.setOnClickListener(new TargetClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loginBtn");
            throw null;
        }
    }

    /**
     * Sets the locale on the existing resources through updateConfiguration; the context from
     * createConfigurationContext is dropped, so only the in-place update changes string lookups.
     */
    public final void setAppLocale(Context context, String language) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        Locale locale = new Locale(language);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.createConfigurationContext(configuration);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
