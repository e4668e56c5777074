package com.LanveVio.TaskTracker.Dashboard.Activity.MyAccount;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.PieChart.ChartRecyclerAdapter;
import com.LanveVio.TaskTracker.Dashboard.Activity.PieChart.PieChartActivity;
import com.LanveVio.TaskTracker.Dashboard.DashboardActivity;
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetail.AttendanceDetailActivity;
import com.LanveVio.TaskTracker.DashboardTwo;
import com.LanveVio.TaskTracker.InternetScreen;
import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordView;
import com.google.android.material.datepicker.k;
import com.google.android.material.textfield.c;
import com.google.android.material.textfield.i;
import com.google.android.material.textfield.s;

/**
 * One listener class for many screens: kind selects the handler and target is cast to the type
 * that kind expects, so a mismatched pair throws ClassCastException on click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 11 have explicit cases; any other value falls through to the password toggle,
        // which casts target to s.
        switch (this.kind) {
            case 0:
                MyAccountActivity.onCloseIconClick((MyAccountActivity) this.target, view);
                return;
            case 1:
                NotificationActivity.handleClick((NotificationActivity) this.target, view);
                return;
            case 2:
                ChartRecyclerAdapter.showScoreDialog$lambda$4((ChartRecyclerAdapter) this.target, view);
                return;
            case 3:
                PieChartActivity.handleClick((PieChartActivity) this.target, view);
                return;
            case 4:
                DashboardActivity.handleDialogClick((Dialog) this.target, view);
                return;
            case 5:
                AttendanceDetailActivity.handleClick((AttendanceDetailActivity) this.target, view);
                return;
            case 6:
                DashboardTwo.onToggleClicked$lambda$6((DashboardTwo) this.target, view);
                return;
            case 7:
                InternetScreen.handleClick((InternetScreen) this.target, view);
                return;
            case 8: {
                RecordView recordView = (RecordView) this.target;
                // Cancel path: the flag is set and the listener is told before the final reset
                // call, and the listener may be null.
                recordView.W.a(recordView.H);
                if (recordView.c()) {
                    recordView.e();
                }
                recordView.P = true;
                recordView.W.h = false;
                OnRecordListener listener = recordView.N;
                if (listener != null) {
                    listener.onCancel();
                }
                recordView.f(recordView.f0);
                return;
            }
            case 9: {
                k datePicker = (k) this.target;
                int ignored = k.W;
                datePicker.d();
                // This case never returns normally: after d() it throws a NullPointerException.
                throw null;
            }
            case 10: {
                c clearDelegate = (c) this.target;
                EditText editText = clearDelegate.i;
                // With no attached EditText the click does nothing, and q() is skipped too.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.q();
                }
                return;
            }
            case 11:
                ((i) this.target).u();
                return;
            default: {
                // toggles between hidden and visible password text, keeping the cursor position
                s toggleDelegate = (s) this.target;
                TextView textView = toggleDelegate.f;
                if (textView != null) {
                    // Read before changing the transformation method, because swapping it can move
                    // the cursor; it is put back afterwards.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView current = toggleDelegate.f;
                    // Shown text becomes hidden and hidden text shown; a field with no
                    // transformation method counts as shown and gets masked.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toggleDelegate.f.setTransformationMethod(null);
                    } else {
                        toggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A negative selection end means no cursor, so setSelection is skipped to
                    // avoid an out-of-range index.
                    if (selectionEnd >= 0) {
                        toggleDelegate.f.setSelection(selectionEnd);
                    }
                    toggleDelegate.q();
                }
                return;
            }
        }
    }
}
