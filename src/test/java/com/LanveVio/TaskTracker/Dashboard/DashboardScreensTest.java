package com.LanveVio.TaskTracker.Dashboard;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.model.Data;
import com.LanveVio.TaskTracker.Dashboard.Dialog.ConfirmClickDialog;
import com.LanveVio.TaskTracker.Dashboard.Dialog.ConfirmDialog;
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog;
import com.LanveVio.TaskTracker.Dashboard.Dialog.RejectDialog;
import com.LanveVio.TaskTracker.GeneralClass.MyPreference;
import com.LanveVio.TaskTracker.Host;

import lanvevio.TaskTracker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DashboardScreensTest {
    @Before
    public void setUp() {
        Host.setUp();
        Context c = RuntimeEnvironment.getApplication();
        MyPreference.Companion.saveLoginPreference(c, "1", "Asha Rao", "asha@example.com", "5550100", "1", "1",
                "Acme", "1", "token-1", "http://127.0.0.1/", "", "Acme", "1", 1);
        MyPreference.Companion.setUserLoggedIn(c);
        MyPreference.Companion.setPremium(c, 1);
    }

    @Test
    public void dashboardOpensWithDialogs() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(dashboard.findViewById(R.id.bottom_nav_view));
        assertTrue(((android.widget.ExpandableListView) dashboard.findViewById(R.id.navigationmenu)).getCount() > 0);

        Data leave = new Data("1", "Asha Rao", "0", "Trip", "0", "", "Full day", "1", "01/01/2025", "01/01/2025", "01/01/2025", 1);
        show(dashboard, new GoPremiumDialog(() -> { }, 3));
        show(dashboard, new ConfirmDialog(data -> { }, leave));
        show(dashboard, new ConfirmClickDialog(new ConfirmClickDialog.Clicked() {
            @Override public void onApproveClickedC(Data data) { }
            @Override public void onRejectClickedC(Data data) { }
        }, leave));
        show(dashboard, new RejectDialog((data, reason) -> { }, leave));
    }

    private void show(DashboardActivity host, DialogFragment dialog) {
        dialog.show(host.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.getDialog().isShowing());
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
    }
}
