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
 * This is a single-action confirmation. Yes reports the data through onApproveClicked, and close
 * only dismisses.
 */
public final class ConfirmDialog extends DialogFragment {
    public AppCompatImageView close;
    private Clicked clicked;
    private Data data;
    public AppCompatButton yes;

    public interface Clicked {
        void onApproveClicked(Data data);
    }

    /**
     * The constructor rejects null for either argument. It also takes arguments, so the framework
     * cannot recreate the fragment from saved state.
     */
    public ConfirmDialog(Clicked clicked, Data data) {
        o.h("clicked", clicked);
        o.h("data", data);
        this.clicked = clicked;
        this.data = data;
    }

    /**
     * This throws until onViewCreated has bound the save button.
     */
    public final AppCompatButton getYes() {
        AppCompatButton appCompatButton = this.yes;
        if (appCompatButton != null) {
            return appCompatButton;
        }
        o.R("yes");
        throw null;
    }

    public final void setYes(AppCompatButton appCompatButton) {
        o.h("<set-?>", appCompatButton);
        this.yes = appCompatButton;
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
        View inflate = layoutInflater.inflate(R.layout.layout_confirm_approve, viewGroup, false);
        o.g("inflater.inflate(R.layou…pprove, container, false)", inflate);
        // With no dialog there is no window to style, so the inflated view is returned unchanged.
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
            // This requests Window.FEATURE_NO_TITLE. Requesting it after content is set throws, so
            // it has to stay in onCreateView.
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
        View findViewById = view.findViewById(R.id.save_btn);
        o.g("view.findViewById(R.id.save_btn)", findViewById);
        setYes((AppCompatButton) findViewById);
        View findViewById2 = view.findViewById(R.id.close_icon);
        o.g("view.findViewById(R.id.close_icon)", findViewById2);
        setClose((AppCompatImageView) findViewById2);
        // Code 0 is the yes button and 1 is close. These must match ConfirmDialogListener.
        getYes().setOnClickListener(new ConfirmDialogListener(this, 0));
        getClose().setOnClickListener(new ConfirmDialogListener(this, 1));
    }

    public static final void handleApproveClick(ConfirmDialog confirmDialog, View view) {
        o.h("this$0", confirmDialog);
        // The callback fires before dismiss, while the fragment is still attached.
        confirmDialog.clicked.onApproveClicked(confirmDialog.data);
        confirmDialog.dismiss();
    }

    public static final void handleCloseClick(ConfirmDialog confirmDialog, View view) {
        o.h("this$0", confirmDialog);
        confirmDialog.dismiss();
    }
}
