/*
 * Shows an employee's name, phone number, email and profile image read from MyPreference, and
 * closes when the close icon is tapped. onCreate sets the layout, then initView looks up each
 * widget and stores it through a null-rejecting setter, then bindDataToView fills the widgets. The
 * order matters: each getter throws if its field was never set, so binding before initView fails.
 * The close click goes through ClickDispatcher kind 0, which calls back into onCloseIconClick.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyAccount;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.LanveVio.TaskTracker.GeneralClass.MyPreference;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.picasso.Picasso;

import lanvevio.TaskTracker.R;

public final class MyAccountActivity extends AppCompatActivity {
    /**
     * These view fields start null and are filled by initView; reading them through the getters
     * before that throws.
     */
    public AppCompatImageView closeIcon;
    public AppCompatTextView empEmailTv;
    public AppCompatTextView empNameTv;
    public AppCompatTextView empPhonetv;
    public ShapeableImageView profileIcon;

    private final void bindDataToView() {
        getEmpNameTv().setText(MyPreference.Companion.getName(this));
        getEmpPhonetv().setText(MyPreference.Companion.getPhoneNumber(this));
        getEmpEmailTv().setText(MyPreference.Companion.getEmail(this));
        Picasso picasso = Picasso.with(this);
        // The image address is the stored file path followed directly by the image name, e.g. a
        // path ending in a slash plus "photo.png"; Picasso then loads it into the profile view.
        picasso.load(MyPreference.Companion.getFilePath(this) + MyPreference.Companion.getUserImage(this)).into(getProfileIcon());
        // Kind 0 makes ClickDispatcher call onCloseIconClick with this activity.
        getCloseIcon().setOnClickListener(new ClickDispatcher(0, this));
    }

    /**
     * Ends the activity; the target must be non-null or an exception is thrown first.
     */
    private static final void bindDataToView$lambda$0(MyAccountActivity myAccountActivity, View view) {
        Intrinsics.checkNotNullParameter(myAccountActivity, "this$0");
        myAccountActivity.finish();
    }

    // Entry point used by ClickDispatcher for the close icon.
    public static void onCloseIconClick(MyAccountActivity myAccountActivity, View view) {
        // The view argument is passed along but only the activity is used.
        bindDataToView$lambda$0(myAccountActivity, view);
    }

    private final void initView() {
        // Each lookup is checked for null and then cast, so a missing id or a different widget
        // type in the layout makes this throw.
        View findViewById = findViewById(R.id.emp_name_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.emp_name_tv)");
        setEmpNameTv((AppCompatTextView) findViewById);
        View findViewById2 = findViewById(R.id.emp_phone_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.emp_phone_tv)");
        setEmpPhonetv((AppCompatTextView) findViewById2);
        View findViewById3 = findViewById(R.id.emp_email_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.emp_email_tv)");
        setEmpEmailTv((AppCompatTextView) findViewById3);
        View findViewById4 = findViewById(R.id.close_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.close_icon)");
        setCloseIcon((AppCompatImageView) findViewById4);
        // The bucket_icon id is the one that backs the profile image.
        View findViewById5 = findViewById(R.id.bucket_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.bucket_icon)");
        setProfileIcon((ShapeableImageView) findViewById5);
    }

    /**
     * Returns the field once set; otherwise the Kotlin runtime call throws an exception naming the
     * field, so the following throw is never reached.
     */
    public final AppCompatImageView getCloseIcon() {
        AppCompatImageView appCompatImageView = this.closeIcon;
        if (appCompatImageView != null) {
            return appCompatImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("closeIcon");
        throw null;
    }

    public final AppCompatTextView getEmpEmailTv() {
        AppCompatTextView appCompatTextView = this.empEmailTv;
        if (appCompatTextView != null) {
            return appCompatTextView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("empEmailTv");
        throw null;
    }

    public final AppCompatTextView getEmpNameTv() {
        AppCompatTextView appCompatTextView = this.empNameTv;
        if (appCompatTextView != null) {
            return appCompatTextView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("empNameTv");
        throw null;
    }

    public final AppCompatTextView getEmpPhonetv() {
        AppCompatTextView appCompatTextView = this.empPhonetv;
        if (appCompatTextView != null) {
            return appCompatTextView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("empPhonetv");
        throw null;
    }

    public final ShapeableImageView getProfileIcon() {
        ShapeableImageView shapeableImageView = this.profileIcon;
        if (shapeableImageView != null) {
            return shapeableImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("profileIcon");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The layout must be set before initView, since findViewById searches it.
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_account);
        initView();
        // Runs last because it reads every widget through its getter.
        bindDataToView();
    }

    /**
     * Rejects null, so once initView has run the getters can no longer throw.
     */
    public final void setCloseIcon(AppCompatImageView appCompatImageView) {
        Intrinsics.checkNotNullParameter(appCompatImageView, "<set-?>");
        this.closeIcon = appCompatImageView;
    }

    public final void setEmpEmailTv(AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
        this.empEmailTv = appCompatTextView;
    }

    public final void setEmpNameTv(AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
        this.empNameTv = appCompatTextView;
    }

    public final void setEmpPhonetv(AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
        this.empPhonetv = appCompatTextView;
    }

    public final void setProfileIcon(ShapeableImageView shapeableImageView) {
        Intrinsics.checkNotNullParameter(shapeableImageView, "<set-?>");
        this.profileIcon = shapeableImageView;
    }
}
