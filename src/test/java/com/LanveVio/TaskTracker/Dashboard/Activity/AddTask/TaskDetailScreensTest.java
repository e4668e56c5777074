package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick.CloseTaskActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskDetailActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskHistory.TaskHistoryActivity;
import com.LanveVio.TaskTracker.GeneralClass.MyPreference;
import com.LanveVio.TaskTracker.Host;
import com.google.android.material.textfield.TextInputLayout;
import lanvevio.TaskTracker.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The task detail, close-task and task-history screens open with their layouts. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailScreensTest {
    @Test
    public void screensOpen() throws Exception {
        Host.setUp();
        Host.backend();
        String token = Host.logIn("ann@detail.test", "5550101");
        Host.call("add-project", token, "project_name", "Office");
        String bucket = Host.call("get-project-list-for-users", token).getAsJsonArray("data").get(0).getAsJsonObject().get("projectid").getAsString();
        String me = MyPreference.Companion.getUserId(RuntimeEnvironment.getApplication());
        Host.call("add-task", token, "project_id", bucket, "employees", me, "description", "Fix the door", "duedate", "01/01/2099", "priority", "2");
        String id = Host.call("get-task-list-bybucket", token, "project_id", bucket).getAsJsonArray("data").get(0).getAsJsonObject().get("taskid").getAsString();
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("task_id", id).putExtra("id", me).putExtra("emp_id", me).putExtra("name", "Ann Lee")
                .putExtra("isTask", true).putExtra("isNotification", false).putExtra("department_click", false);
        TaskDetailActivity task = Robolectric.buildActivity(TaskDetailActivity.class, detail).setup().get();
        Host.settle();
        assertNotNull(task.findViewById(R.id.update_button));
        assertEquals("Fix the door", ((TextInputLayout) task.findViewById(R.id.description_el)).getEditText().getText().toString());

        Intent close = new Intent(RuntimeEnvironment.getApplication(), CloseTaskActivity.class)
                .putExtra("task_id", id).putExtra("emp_id", me).putExtra("name", "Ann Lee").putExtra("department_id", "3")
                .putExtra("isTask", true).putExtra("isNotification", false).putExtra("check_close_attachment", "0");
        assertNotNull(Robolectric.buildActivity(CloseTaskActivity.class, close).setup().get().findViewById(R.id.close_button));

        Intent history = new Intent(RuntimeEnvironment.getApplication(), TaskHistoryActivity.class)
                .putExtra("task", "{\"assignedbyname\":\"Ann Lee\",\"taskcreatedon\":\"2024-03-05 10:00:00\",\"modifiedbyname\":\"Ann Lee\","
                        + "\"taskmodifiedon\":\"2024-03-06 09:00:00\",\"task_final_status\":\"1\",\"task_status\":\"Closed\","
                        + "\"taskclosedbyname\":\"Bob Roy\",\"donedate\":\"2024-03-07\"}");
        RecyclerView rows = Robolectric.buildActivity(TaskHistoryActivity.class, history).setup().get().findViewById(R.id.task_history_recycler_view);
        assertEquals(3, rows.getAdapter().getItemCount());
    }
}
