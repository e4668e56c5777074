/*
 * Shows a confirmation dialog for one Data record with approve, reject and close controls, and
 * reports the choice to a callback supplied by the caller. The caller builds it with the callback
 * and the record. onCreateView inflates the layout and styles the dialog window. onViewCreated
 * then finds the three views and gives each one a ConfirmClickDialogListener with its own code.
 * That listener calls the static handlers below, which use the stored callback and record and
 * dismiss the dialog. The view fields are assigned only in onViewCreated, so their getters throw
 * if read earlier.
 */
package com.LanveVio.TaskTracker.Dashboard.Dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.model.Data;
import kotlin.jvm.internal.Intrinsics;

import lanvevio.TaskTracker.R;

public final class ConfirmClickDialog extends DialogFragment {
    public AppCompatButton approve;
    public AppCompatImageView close;
    /**
     * Null only on an instance made through the no-argument constructor; onCreate dismisses such
     * an instance.
     */
    private Clicked clicked;
    private Data data;
    public AppCompatButton reject;

    /**
     * Both methods receive the Data held by the dialog, which comes from the constructor or a
     * later setData call.
     */
    public interface Clicked {
        void onApproveClickedC(Data data);

        void onRejectClickedC(Data data);
    }

    /**
     * Both arguments are checked for null here. The framework rebuilds the fragment from saved
     * state through the no-argument constructor below, without them.
     */
    public ConfirmClickDialog(Clicked clicked, Data data) {
        Intrinsics.checkNotNullParameter(clicked, "clicked");
        Intrinsics.checkNotNullParameter(data, "data");
        this.clicked = clicked;
        this.data = data;
    }

    // For the framework, which rebuilds a shown dialog after rotation or process restore.
    public ConfirmClickDialog() {
    }

    /**
     * A dialog rebuilt by the framework has lost its callback and leave, so it closes.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.clicked == null) {
            dismiss();
        }
    }

    /**
     * Throws an uninitialized-property exception if called before onViewCreated has assigned the
     * button; the same holds for the reject and close getters.
     */
    public final AppCompatButton getApprove() {
        AppCompatButton appCompatButton = this.approve;
        if (appCompatButton != null) {
            return appCompatButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("approve");
        throw null;
    }

    public final void setApprove(AppCompatButton appCompatButton) {
        // Rejects null with an exception instead of storing it; the other setters here do the
        // same.
        Intrinsics.checkNotNullParameter(appCompatButton, "<set-?>");
        this.approve = appCompatButton;
    }

    public final AppCompatButton getReject() {
        AppCompatButton appCompatButton = this.reject;
        if (appCompatButton != null) {
            return appCompatButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reject");
        throw null;
    }

    public final void setReject(AppCompatButton appCompatButton) {
        Intrinsics.checkNotNullParameter(appCompatButton, "<set-?>");
        this.reject = appCompatButton;
    }

    /**
     * Returns null on an instance made through the no-argument constructor.
     */
    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final AppCompatImageView getClose() {
        AppCompatImageView appCompatImageView = this.close;
        if (appCompatImageView != null) {
            return appCompatImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("close");
        throw null;
    }

    public final void setClose(AppCompatImageView appCompatImageView) {
        Intrinsics.checkNotNullParameter(appCompatImageView, "<set-?>");
        this.close = appCompatImageView;
    }

    /**
     * View models built through the default factory get an empty set of creation extras instead of
     * the fragment's usual ones.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the DialogFragment places the returned view into its
        // dialog itself.
        View inflate = layoutInflater.inflate(R.layout.layout_confirm_click_approve, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…pprove, container, false)");
        // getDialog is null when the fragment is not shown as a dialog, and then the view is
        // returned without window styling.
        if (getDialog() == null) {
            return inflate;
        }
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        if (dialog.getWindow() != null) {
            Dialog dialog2 = getDialog();
            Intrinsics.checkNotNull(dialog2);
            Window window = dialog2.getWindow();
            Intrinsics.checkNotNull(window);
            // Replaces the window's default background with the rounded-corner drawable.
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_round_corner));
            Dialog dialog3 = getDialog();
            Intrinsics.checkNotNull(dialog3);
            Window window2 = dialog3.getWindow();
            Intrinsics.checkNotNull(window2);
            // Feature 1 is Window.FEATURE_NO_TITLE, which removes the title area above the layout.
            window2.requestFeature(1);
            Dialog dialog4 = getDialog();
            Intrinsics.checkNotNull(dialog4);
            Intrinsics.checkNotNull(dialog4.getWindow());
        }
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.approve_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.approve_btn)");
        setApprove((AppCompatButton) findViewById);
        View findViewById2 = view.findViewById(R.id.reject_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.reject_btn)");
        setReject((AppCompatButton) findViewById2);
        View findViewById3 = view.findViewById(R.id.close_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.close_icon)");
        setClose((AppCompatImageView) findViewById3);
        // Codes 0, 1 and 2 must match the switch in ConfirmClickDialogListener, which maps them to
        // approve, reject and close.
        getApprove().setOnClickListener(new ConfirmClickDialogListener(this, 0));
        getReject().setOnClickListener(new ConfirmClickDialogListener(this, 1));
        getClose().setOnClickListener(new ConfirmClickDialogListener(this, 2));
    }

    public static final void handleApproveClick(ConfirmClickDialog confirmClickDialog, View view) {
        Intrinsics.checkNotNullParameter(confirmClickDialog, "this$0");
        // Approve calls back first and dismisses after. Reject does the reverse. Both pass the
        // same stored data.
        confirmClickDialog.clicked.onApproveClickedC(confirmClickDialog.data);
        confirmClickDialog.dismiss();
    }

    public static final void handleRejectClick(ConfirmClickDialog confirmClickDialog, View view) {
        Intrinsics.checkNotNullParameter(confirmClickDialog, "this$0");
        // Dismisses before calling back, the opposite order from approve.
        confirmClickDialog.dismiss();
        confirmClickDialog.clicked.onRejectClickedC(confirmClickDialog.data);
    }

    /**
     * Closes without calling the callback, so the caller gets no notice of a cancel.
     */
    public static final void handleCloseClick(ConfirmClickDialog confirmClickDialog, View view) {
        Intrinsics.checkNotNullParameter(confirmClickDialog, "this$0");
        confirmClickDialog.dismiss();
    }
}
