package com.LanveVio.TaskTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.LanveVio.TaskTracker.UserAuthentication.Login.LoginActivity;
import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.RegisterActivity;
import com.LanveVio.TaskTracker.ViewOptions.RecurringVsOneTime.RecurringVsOneTimeActivity;

import java.time.Duration;

import lanvevio.TaskTracker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    @Before
    public void setUp() {
        Host.setUp();
        Host.backend();
    }

    private static void opens(Class<? extends Activity> cls, int viewId) {
        assertNotNull(cls.getSimpleName(), Robolectric.buildActivity(cls).setup().get().findViewById(viewId));
    }

    @Test
    public void splashMovesOnToTarget() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Version 4.34", activity.getAppVersionTv().getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void screensOpen() {
        Activity fake = Robolectric.buildActivity(FakeActivity.class).setup().get();
        assertTrue(((ViewGroup) fake.findViewById(android.R.id.content)).getChildAt(0) instanceof com.LanveVio.TaskTracker.Test);
        opens(TargetActivity.class, R.id.sign_up);
        opens(DashboardTwo.class, R.id.expandable_list_view);
        opens(WebViewActivity.class, R.id.web_view);
        opens(InternetScreen.class, R.id.try_again);
        opens(LoginActivity.class, R.id.sign_in);
        opens(RegisterActivity.class, R.id.layout_one);
        opens(RecurringVsOneTimeActivity.class, R.id.recy);
    }
}
