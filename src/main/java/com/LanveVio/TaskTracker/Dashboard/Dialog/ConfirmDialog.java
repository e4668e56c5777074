/*
 * Shows a one-action confirmation dialog for a single Data record. The yes button reports approval
 * to the caller's callback, and the close icon only dismisses. onCreateView inflates the layout
 * and styles the window. onViewCreated binds the two views and gives each a ConfirmDialogListener
 * code that leads back to the static handlers here. The callback and record come from the
 * constructor, and an instance rebuilt without them dismisses itself in onCreate.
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

public final class ConfirmDialog extends DialogFragment {
    public AppCompatImageView close;
    /**
     * Null only when the no-argument constructor was used, and onCreate closes the dialog in that
     * case.
     */
    private Clicked clicked;
    private Data data;
    public AppCompatButton yes;

    /**
     * The single method receives the stored Data when the yes button is pressed.
     */
    public interface Clicked {
        void onApproveClicked(Data data);
    }

    /**
     * The constructor rejects null for either argument. The framework recreates the fragment from
     * saved state through the no-argument constructor below, without them.
     */
    public ConfirmDialog(Clicked clicked, Data data) {
        Intrinsics.checkNotNullParameter(clicked, "clicked");
        Intrinsics.checkNotNullParameter(data, "data");
        this.clicked = clicked;
        this.data = data;
    }

    // For the framework, which rebuilds a shown dialog after rotation or process restore.
    public ConfirmDialog() {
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
     * Throws an uninitialized-property exception if called before onViewCreated; getClose behaves
     * the same way.
     */
    public final AppCompatButton getYes() {
        AppCompatButton appCompatButton = this.yes;
        if (appCompatButton != null) {
            return appCompatButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("yes");
        throw null;
    }

    public final void setYes(AppCompatButton appCompatButton) {
        Intrinsics.checkNotNullParameter(appCompatButton, "<set-?>");
        this.yes = appCompatButton;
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
     * View models from the default factory get an empty set of creation extras instead of the
     * fragment's usual ones.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the DialogFragment adds the view to its dialog itself.
        View inflate = layoutInflater.inflate(R.layout.layout_confirm_approve, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…pprove, container, false)");
        // Without a dialog, which happens when the fragment is not shown as one, the view is
        // returned unstyled.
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
            // Uses the rounded-corner drawable as the window background.
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_round_corner));
            Dialog dialog3 = getDialog();
            Intrinsics.checkNotNull(dialog3);
            Window window2 = dialog3.getWindow();
            Intrinsics.checkNotNull(window2);
            // Feature 1 is Window.FEATURE_NO_TITLE, which drops the dialog's title area.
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
        // The yes button is the view with id save_btn in this layout.
        View findViewById = view.findViewById(R.id.save_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.save_btn)");
        setYes((AppCompatButton) findViewById);
        View findViewById2 = view.findViewById(R.id.close_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.close_icon)");
        setClose((AppCompatImageView) findViewById2);
        // Code 0 is yes and code 1 is close, matching the switch in ConfirmDialogListener.
        getYes().setOnClickListener(new ConfirmDialogListener(this, 0));
        getClose().setOnClickListener(new ConfirmDialogListener(this, 1));
    }

    public static final void handleApproveClick(ConfirmDialog confirmDialog, View view) {
        Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
        // Calls back before dismissing, and passes the record from the constructor or from
        // setData.
        confirmDialog.clicked.onApproveClicked(confirmDialog.data);
        confirmDialog.dismiss();
    }

    /**
     * Dismisses without calling the callback.
     */
    public static final void handleCloseClick(ConfirmDialog confirmDialog, View view) {
        Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
        confirmDialog.dismiss();
    }
}
