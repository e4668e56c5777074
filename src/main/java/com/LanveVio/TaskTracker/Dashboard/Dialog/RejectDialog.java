/*
 * Shows a reject dialog for one Data record and asks for a reason before reporting the rejection
 * to the caller's callback. onCreateView inflates the layout and styles the window. onViewCreated
 * binds the confirm button, the reason field and the close icon, and wires the two clickable views
 * through RejectClickListener codes 0 and 1. Confirming with an empty reason shows a toast and
 * keeps the dialog open. Otherwise the dialog dismisses and the callback receives the record and
 * the entered text. An instance rebuilt by the framework without a callback dismisses itself in
 * onCreate.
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
import com.LanveVio.TaskTracker.GeneralClass.ViewUtlisKt;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;

import lanvevio.TaskTracker.R;

public final class RejectDialog extends DialogFragment {
    public AppCompatImageView close;
    /**
     * Null only after the no-argument constructor, in which case onCreate dismisses the dialog.
     */
    private Clicked clicked;
    private Data data;
    /**
     * Bound in onViewCreated. handleYesClick reads it twice, once to check it and once to send it.
     */
    public TextInputEditText reason;
    public AppCompatButton yes;

    /**
     * When called from handleYesClick, str is never empty.
     */
    public interface Clicked {
        void onRejectClicked(Data data, String str);
    }

    /**
     * Neither argument may be null. The framework recreates the fragment through the no-argument
     * constructor below, without them.
     */
    public RejectDialog(Clicked clicked, Data data) {
        Intrinsics.checkNotNullParameter(clicked, "clicked");
        Intrinsics.checkNotNullParameter(data, "data");
        this.clicked = clicked;
        this.data = data;
    }

    // For the framework, which rebuilds a shown dialog after rotation or process restore.
    public RejectDialog() {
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
     * Throws an uninitialized-property exception if called before onViewCreated; the yes and close
     * getters behave the same way.
     */
    public final TextInputEditText getReason() {
        TextInputEditText textInputEditText = this.reason;
        if (textInputEditText != null) {
            return textInputEditText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reason");
        throw null;
    }

    public final void setReason(TextInputEditText textInputEditText) {
        Intrinsics.checkNotNullParameter(textInputEditText, "<set-?>");
        this.reason = textInputEditText;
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
        View inflate = layoutInflater.inflate(R.layout.layout_confirm_reject, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…reject, container, false)");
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
            // Feature 1 is Window.FEATURE_NO_TITLE, which removes the title area.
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
        // In this layout, save_btn is the confirm button and reject_reason is the text field.
        View findViewById = view.findViewById(R.id.save_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.save_btn)");
        setYes((AppCompatButton) findViewById);
        View findViewById2 = view.findViewById(R.id.reject_reason);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.reject_reason)");
        setReason((TextInputEditText) findViewById2);
        View findViewById3 = view.findViewById(R.id.close_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.close_icon)");
        setClose((AppCompatImageView) findViewById3);
        // The reason field gets no listener of its own; it is read only when the confirm button is
        // pressed.
        getYes().setOnClickListener(new RejectClickListener(this, 0));
        getClose().setOnClickListener(new RejectClickListener(this, 1));
    }

    public static final void handleYesClick(RejectDialog rejectDialog, View view) {
        Intrinsics.checkNotNullParameter(rejectDialog, "this$0");
        // getText may return null, and null and zero length both count as empty. Text of three
        // spaces has length 3 and passes.
        CharSequence text = rejectDialog.getReason().getText();
        if (text == null || text.length() == 0) {
            // The message comes from the enter_reason string resource. Returning here leaves the
            // dialog open so the user can try again.
            ViewUtlisKt.toast(rejectDialog.requireContext(), rejectDialog.getResources().getString(R.string.enter_reason));
            return;
        }
        // Dismisses before calling back, and only once the reason has passed the check.
        rejectDialog.dismiss();
        // String.valueOf turns the field's text into a plain String holding the non-empty text
        // checked above.
        rejectDialog.clicked.onRejectClicked(rejectDialog.data, String.valueOf(rejectDialog.getReason().getText()));
    }

    /**
     * Dismisses without calling the callback, so no reason is sent.
     */
    public static final void handleCloseClick(RejectDialog rejectDialog, View view) {
        Intrinsics.checkNotNullParameter(rejectDialog, "this$0");
        rejectDialog.dismiss();
    }
}
