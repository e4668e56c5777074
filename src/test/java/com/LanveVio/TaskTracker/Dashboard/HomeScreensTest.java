package com.LanveVio.TaskTracker.Dashboard;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.LanveVio.TaskTracker.Dashboard.Calendar.CalendarFragment;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.HomeFragment;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.MyTaskActivity;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.RemarkActivity;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeFragment;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick.MyBucketActivity;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketFragment;
import com.LanveVio.TaskTracker.Dashboard.MyAccount.MyAccountFragment;
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetail.AttendanceDetailActivity;
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.MyAttendanceFragment;
import com.LanveVio.TaskTracker.Dashboard.Notification.NotificationFragment;
import com.LanveVio.TaskTracker.Dashboard.Search.SearchFragment;
import com.LanveVio.TaskTracker.GeneralClass.PageSelectedInterface;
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
public class HomeScreensTest {
    /** HomeFragment's host must take its page events. */
    public static class PageHost extends FragmentActivity implements PageSelectedInterface {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onPageSelected(int position) {
        }
    }

    @Before
    public void setUp() {
        Host.setUp();
        RuntimeEnvironment.getApplication().getSharedPreferences("my_preference", 0).edit().putString("token", "token").commit();
    }

    private <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void show(Fragment fragment, int viewId) {
        PageHost host = Robolectric.buildActivity(PageHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        assertNotNull(fragment.getClass().getSimpleName(), viewId == 0 ? fragment.getView() : fragment.requireView().findViewById(viewId));
    }

    @Test
    public void activitiesOpen() {
        assertNotNull(open(MyTaskActivity.class, "task_id", "2", "task_name", "Ann Lee").findViewById(R.id.leave_recycler));
        assertNotNull(open(MyBucketActivity.class, "project_id", "1", "project_name", "Sales").findViewById(R.id.my_bucket_recycler_view));
        assertNotNull(open(RemarkActivity.class, "task_id", "1", "task_status", "0").findViewById(R.id.remark_edittext));
        assertNotNull(open(AttendanceDetailActivity.class, "emp_id", "2").findViewById(R.id.reccyclerview));
    }

    @Test
    public void fragmentsOpen() {
        show(new HomeFragment(), R.id.tabLayout);
        show(new EmployeeFragment(), R.id.emp_fragment_recycler_view);
        show(new BucketFragment(), R.id.bucket_recycler_view);
        show(new MyAttendanceFragment(), R.id.date_tv);
        show(new CalendarFragment(), 0);
        show(new MyAccountFragment(), 0);
        show(new NotificationFragment(), 0);
        show(new SearchFragment(), 0);
    }
}
