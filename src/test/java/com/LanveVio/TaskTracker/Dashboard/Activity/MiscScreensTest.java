package com.LanveVio.TaskTracker.Dashboard.Activity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.ChatActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.ChatListActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.CreateGroupActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.UpdateGroupActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.MyAccount.MyAccountActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.PieChart.PieChartActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoActivity;
import com.LanveVio.TaskTracker.Host;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Each chat, to-do, chart, notification and account screen opens with its layout. */
@RunWith(RobolectricTestRunner.class)
public class MiscScreensTest {
    @BeforeClass
    public static void start() {
        Host.backend();
    }

    private static void open(Class<? extends Activity> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(c.getSimpleName(), a.findViewById(android.R.id.content));
    }

    @Test
    public void screensOpen() {
        Host.setUp();
        open(ChatListActivity.class);
        open(ChatActivity.class, "chat_id", "1", "from", "0");
        open(CreateGroupActivity.class);
        open(UpdateGroupActivity.class, "grp_id", "1", "chat_id", "1");
        open(TodoActivity.class);
        open(PieChartActivity.class);
        open(NotificationActivity.class);
        open(MyAccountActivity.class);
    }
}
