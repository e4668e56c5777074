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
import com.google.firebase.messaging.o;

import lanvevio.TaskTracker.R;

/**
 * This dialog offers approve and reject. It hands the captured leave data back through Clicked and
 * closes itself.
 */
public final class ConfirmClickDialog extends DialogFragment {
    public AppCompatButton approve;
    public AppCompatImageView close;
    private Clicked clicked;
    private Data data;
    public AppCompatButton reject;

    public interface Clicked {
        void onApproveClickedC(Data data);

        void onRejectClickedC(Data data);
    }

    /**
     * Both arguments are checked for null here. Because the constructor takes arguments, the
     * fragment cannot be rebuilt by the framework from saved state.
     */
    public ConfirmClickDialog(Clicked clicked, Data data) {
        o.h("clicked", clicked);
        o.h("data", data);
        this.clicked = clicked;
        this.data = data;
    }

    /**
     * This throws when called before onViewCreated has bound the button. The same applies to the
     * other view getters.
     */
    public final AppCompatButton getApprove() {
        AppCompatButton appCompatButton = this.approve;
        if (appCompatButton != null) {
            return appCompatButton;
        }
        o.R("approve");
        throw null;
    }

    public final void setApprove(AppCompatButton appCompatButton) {
        o.h("<set-?>", appCompatButton);
        this.approve = appCompatButton;
    }

    public final AppCompatButton getReject() {
        AppCompatButton appCompatButton = this.reject;
        if (appCompatButton != null) {
            return appCompatButton;
        }
        o.R("reject");
        throw null;
    }

    public final void setReject(AppCompatButton appCompatButton) {
        o.h("<set-?>", appCompatButton);
        this.reject = appCompatButton;
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        o.h("<set-?>", data);
        this.data = data;
    }

    public final AppCompatImageView getClose() {
        AppCompatImageView appCompatImageView = this.close;
        if (appCompatImageView != null) {
            return appCompatImageView;
        }
        o.R("close");
        throw null;
    }

    public final void setClose(AppCompatImageView appCompatImageView) {
        o.h("<set-?>", appCompatImageView);
        this.close = appCompatImageView;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        o.h("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.layout_confirm_click_approve, viewGroup, false);
        o.g("inflater.inflate(R.layou…pprove, container, false)", inflate);
        // When the fragment is embedded rather than shown as a dialog, there is no window to
        // style, so the bare view is returned.
        if (getDialog() == null) {
            return inflate;
        }
        Dialog dialog = getDialog();
        o.e(dialog);
        if (dialog.getWindow() != null) {
            Dialog dialog2 = getDialog();
            o.e(dialog2);
            Window window = dialog2.getWindow();
            o.e(window);
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_round_corner));
            Dialog dialog3 = getDialog();
            o.e(dialog3);
            Window window2 = dialog3.getWindow();
            o.e(window2);
            // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before the dialog's
            // content is installed, which is why it happens in onCreateView.
            window2.requestFeature(1);
            Dialog dialog4 = getDialog();
            o.e(dialog4);
            o.e(dialog4.getWindow());
        }
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        o.h("view", view);
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.approve_btn);
        o.g("view.findViewById(R.id.approve_btn)", findViewById);
        setApprove((AppCompatButton) findViewById);
        View findViewById2 = view.findViewById(R.id.reject_btn);
        o.g("view.findViewById(R.id.reject_btn)", findViewById2);
        setReject((AppCompatButton) findViewById2);
        View findViewById3 = view.findViewById(R.id.close_icon);
        o.g("view.findViewById(R.id.close_icon)", findViewById3);
        setClose((AppCompatImageView) findViewById3);
        // Listener code 0 is approve, 1 is reject, and 2 is close. These must match the switch in
        // ConfirmClickDialogListener.
        getApprove().setOnClickListener(new ConfirmClickDialogListener(this, 0));
        getReject().setOnClickListener(new ConfirmClickDialogListener(this, 1));
        getClose().setOnClickListener(new ConfirmClickDialogListener(this, 2));
    }

    public static final void handleApproveClick(ConfirmClickDialog confirmClickDialog, View view) {
        o.h("this$0", confirmClickDialog);
        // The callback runs before dismiss. For reject the order is reversed: dismiss comes first.
        confirmClickDialog.clicked.onApproveClickedC(confirmClickDialog.data);
        confirmClickDialog.dismiss();
    }

    public static final void handleRejectClick(ConfirmClickDialog confirmClickDialog, View view) {
        o.h("this$0", confirmClickDialog);
        // The dialog is dismissed before the callback, so the callback runs while the fragment is
        // being removed.
        confirmClickDialog.dismiss();
        confirmClickDialog.clicked.onRejectClickedC(confirmClickDialog.data);
    }

    public static final void handleCloseClick(ConfirmClickDialog confirmClickDialog, View view) {
        o.h("this$0", confirmClickDialog);
        confirmClickDialog.dismiss();
    }
}
