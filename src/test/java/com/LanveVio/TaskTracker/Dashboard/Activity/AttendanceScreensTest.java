package com.LanveVio.TaskTracker.Dashboard.Activity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddBucket.AddBucketActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.AddEmployeeActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.MyAttendanceActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.MyAttendaceRequest.MyAttendanceRequestActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.AddLeaveActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.MyLeavesActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.TeamAttendaceRequest.TeamAttendaceRequestActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.TeamLeavesActivity;
import com.LanveVio.TaskTracker.Host;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Each attendance, leave, employee and bucket screen opens with its layout. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceScreensTest {
    @BeforeClass
    public static void start() {
        Host.backend();
    }

    @Test
    public void screensOpen() {
        Host.setUp();
        Class<?>[] screens = {MyAttendanceActivity.class, AddLeaveActivity.class, MyLeavesActivity.class,
                TeamLeavesActivity.class, MyAttendanceRequestActivity.class, TeamAttendaceRequestActivity.class,
                AddEmployeeActivity.class, AddBucketActivity.class};
        for (Class<?> c : screens) {
            Activity a = Robolectric.buildActivity(c.asSubclass(Activity.class)).setup().get();
            ShadowLooper.idleMainLooper();
            assertNotNull(c.getSimpleName(), a.findViewById(android.R.id.content));
        }
    }
}
