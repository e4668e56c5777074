/*
 * Shows an upgrade prompt whose layout depends on the from code. It has a button that reports to a
 * callback and a close icon that dismisses. The constructor stores the callback and from.
 * onCreateView uses from to pick one of five layouts and styles the window. onViewCreated then
 * binds request_demo_button and close_icon, which every chosen layout must contain, and wires them
 * through GoPremiumClickListener codes 0 and 1. Pressing the button does not dismiss the dialog;
 * only the close icon does.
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

import kotlin.jvm.internal.Intrinsics;

import lanvevio.TaskTracker.R;

public final class GoPremiumDialog extends DialogFragment {
    public AppCompatImageView close;
    /**
     * Set only by the constructor, which refuses null.
     */
    private Clicked clicked;
    public AppCompatButton goPremium;
    /**
     * Read only in onCreateView, so setFrom changes the layout only when it is called before the
     * view is created.
     */
    private int from;

    public interface Clicked {
        void onButtonClicked();
    }

    public GoPremiumDialog(Clicked clicked, int from) {
        Intrinsics.checkNotNullParameter(clicked, "clicked");
        this.clicked = clicked;
        this.from = from;
    }

    public final AppCompatButton getGoPremium() {
        AppCompatButton appCompatButton = this.goPremium;
        if (appCompatButton != null) {
            return appCompatButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("goPremium");
        throw null;
    }

    public final void setGoPremium(AppCompatButton appCompatButton) {
        Intrinsics.checkNotNullParameter(appCompatButton, "<set-?>");
        this.goPremium = appCompatButton;
    }

    public final int getFrom() {
        return this.from;
    }

    public final void setFrom(int i) {
        this.from = i;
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

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Layout by code: 0 gives go_premium_layout, 3 the chart layout, 6 the chat layout, 7 the
        // to-do layout, and any other value the time-sheet layout.
        int i = this.from;
        if (i == 0) {
            view = layoutInflater.inflate(R.layout.go_premium_layout, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "{\n            inflater.i…ntainer, false)\n        }");
        } else if (i == 3) {
            view = layoutInflater.inflate(R.layout.go_premium_chart, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "{\n            inflater.i…ntainer, false)\n        }");
        } else if (i == 6) {
            view = layoutInflater.inflate(R.layout.go_premium_chat, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "{\n            inflater.i…ntainer, false)\n        }");
        } else if (i != 7) {
            view = layoutInflater.inflate(R.layout.go_premium_layout_for_time_sheet, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "{\n            inflater.i…ntainer, false)\n        }");
        } else {
            view = layoutInflater.inflate(R.layout.go_premium_todo, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "{\n            inflater.i…ntainer, false)\n        }");
        }
        // Without a dialog, which happens when the fragment is not shown as one, the chosen view
        // is returned unstyled.
        if (getDialog() == null) {
            return view;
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
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Every one of the five layouts needs views with these ids, because a missing id fails the
        // null check that follows and throws.
        View findViewById = view.findViewById(R.id.request_demo_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.request_demo_button)");
        setGoPremium((AppCompatButton) findViewById);
        View findViewById2 = view.findViewById(R.id.close_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.close_icon)");
        setClose((AppCompatImageView) findViewById2);
        // Code 0 is the button and code 1 the close icon, as GoPremiumClickListener expects.
        getGoPremium().setOnClickListener(new GoPremiumClickListener(this, 0));
        getClose().setOnClickListener(new GoPremiumClickListener(this, 1));
    }

    /**
     * Only calls back; the dialog stays open after the callback.
     */
    public static final void handleGoPremiumClick(GoPremiumDialog goPremiumDialog, View view) {
        Intrinsics.checkNotNullParameter(goPremiumDialog, "this$0");
        goPremiumDialog.clicked.onButtonClicked();
    }

    /**
     * Dismisses without calling the callback.
     */
    public static final void handleCloseClick(GoPremiumDialog goPremiumDialog, View view) {
        Intrinsics.checkNotNullParameter(goPremiumDialog, "this$0");
        goPremiumDialog.dismiss();
    }
}
