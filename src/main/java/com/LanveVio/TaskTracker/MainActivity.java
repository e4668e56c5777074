/*
 * Acts as a launch screen: it applies the stored language to the app's resources, inflates the
 * main layout and writes a version label. Two seconds later a task on the main looper opens
 * TargetActivity and finishes this one.
 */
package com.LanveVio.TaskTracker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import lanvevio.TaskTracker.R;

public final class MainActivity extends AppCompatActivity {
    /**
     * Bound in onCreate; reading it through the getter before then throws.
     */
    public AppCompatTextView appVersionTv;

    /**
     * Static entry point for the delayed task posted in onCreate.
     */
    public static void startTargetActivity(MainActivity mainActivity) {
        onCreate$lambda$0(mainActivity);
    }

    /**
     * finish removes this screen from the back stack, so pressing back in TargetActivity does not
     * return here.
     */
    private static final void onCreate$lambda$0(MainActivity mainActivity) {
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.startActivity(new Intent(mainActivity, (Class<?>) TargetActivity.class));
        mainActivity.finish();
    }

    /**
     * Compares the stored value case-sensitively against seven codes (en, hi, gu, ta, te, mr, kn)
     * and applies the first match; any other value, e.g. EN or none at all, leaves the current
     * configuration untouched. The preference is read again for each comparison.
     */
    private final void setLanguage() {
        if (StringsKt.equals(LanguagePreferences.Companion.getLanguage(this), "en", false)) {
            setAppLanguageOnCreate(this, "en");
            return;
        }
        if (StringsKt.equals(LanguagePreferences.Companion.getLanguage(this), "hi", false)) {
            setAppLanguageOnCreate(this, "hi");
            return;
        }
        if (StringsKt.equals(LanguagePreferences.Companion.getLanguage(this), "gu", false)) {
            setAppLanguageOnCreate(this, "gu");
            return;
        }
        if (StringsKt.equals(LanguagePreferences.Companion.getLanguage(this), "ta", false)) {
            setAppLanguageOnCreate(this, "ta");
            return;
        }
        if (StringsKt.equals(LanguagePreferences.Companion.getLanguage(this), "te", false)) {
            setAppLanguageOnCreate(this, "te");
        } else if (StringsKt.equals(LanguagePreferences.Companion.getLanguage(this), "mr", false)) {
            setAppLanguageOnCreate(this, "mr");
        } else if (StringsKt.equals(LanguagePreferences.Companion.getLanguage(this), "kn", false)) {
            setAppLanguageOnCreate(this, "kn");
        }
    }

    public final AppCompatTextView getAppVersionTv() {
        AppCompatTextView appCompatTextView = this.appVersionTv;
        if (appCompatTextView != null) {
            return appCompatTextView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appVersionTv");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The locale is set before setContentView, so the layout inflates in the stored language.
        setLanguage();
        setContentView(R.layout.activity_main);
        View versionView = findViewById(R.id.app_version_tv);
        Intrinsics.checkNotNullExpressionValue(versionView, "findViewById(R.id.app_version_tv)");
        setAppVersionTv((AppCompatTextView) versionView);
        // The label is the localized version prefix followed by a fixed number, read after
        // setLanguage has applied the locale.
        getAppVersionTv().setText(getResources().getString(R.string.version) + " 4.34");
        // Posted with a 2000 ms delay on the main looper; the lambda holds this activity until it
        // runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> startTargetActivity(this), 2000L);
    }

    /**
     * Builds a Locale from the code and sets it on the context's current resource configuration.
     * The context returned by createConfigurationContext is not kept, so the change takes effect
     * through updateConfiguration on the existing resources.
     */
    public final void setAppLanguageOnCreate(Context context, String language) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        Locale locale = new Locale(language);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.createConfigurationContext(configuration);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    public final void setAppVersionTv(AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
        this.appVersionTv = appCompatTextView;
    }
}
