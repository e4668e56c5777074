package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick.CloseTaskActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskDetailActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskHistory.TaskHistoryActivity;
import com.LanveVio.TaskTracker.GeneralClass.MyPreference;
import com.LanveVio.TaskTracker.Host;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import lanvevio.TaskTracker.R;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The task detail, close-task and task-history screens open with their layouts. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailScreensTest {
    private static BackendServer server;
    private static String api;

    @BeforeClass
    public static void start() {
        server = BackendServer.start();
        System.setProperty("tasktracker.api.url", server.baseUrl());
        System.setProperty("tasktracker.distance.url", server.distanceBaseUrl());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** Calls the stand-in: a POST of the form pairs, or a GET when none are given. */
    static JsonObject call(String path, String token, String... form) throws IOException {
        Request.Builder b = new Request.Builder().url(api + "androidappapi/" + path).header("Authorization", "Bearer " + token);
        if (form.length > 0) {
            FormBody.Builder f = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) f.add(form[i], form[i + 1]);
            b.post(f.build());
        }
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** Registers a company, logs its owner in and keeps the session as the login screen does; gives the token. */
    static String logIn(BackendServer with, String email, String phone) throws IOException {
        api = with.baseUrl();
        call("company-signup", "", "userfname", "Ann", "userlname", "Lee", "useremail", email, "userphone", phone, "phonecode", "91",
                "userpassword", "secret1", "userconfpassword", "secret1", "compname", "Co " + email);
        JsonObject r = call("user/login", "", "loginemail", email, "loginpassword", "secret1"), d = r.getAsJsonObject("data");
        Context c = RuntimeEnvironment.getApplication();
        String token = r.get("token").getAsString();
        MyPreference.Companion.saveLoginPreference(c, d.get("id").getAsString(), d.get("fullname").getAsString(), email, phone,
                d.get("role").getAsString(), "1", "", r.get("user_type").getAsString(), token, r.get("file_path").getAsString(), "",
                d.get("company_name").getAsString(), d.get("attendance").getAsString(), d.get("is_premium").getAsInt());
        MyPreference.Companion.setUserLoggedIn(c);
        return token;
    }

    /** Lets OkHttp answer and runs what Retrofit posts to the main looper, for at most three seconds. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void screensOpen() throws Exception {
        Host.setUp();
        String token = logIn(server, "ann@detail.test", "5550101");
        call("add-project", token, "project_name", "Office");
        String bucket = call("get-project-list-for-users", token).getAsJsonArray("data").get(0).getAsJsonObject().get("projectid").getAsString();
        String me = MyPreference.Companion.getUserId(RuntimeEnvironment.getApplication());
        call("add-task", token, "project_id", bucket, "employees", me, "description", "Fix the door", "duedate", "01/01/2099", "priority", "2");
        String id = call("get-task-list-bybucket", token, "project_id", bucket).getAsJsonArray("data").get(0).getAsJsonObject().get("taskid").getAsString();
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("task_id", id).putExtra("id", me).putExtra("emp_id", me).putExtra("name", "Ann Lee")
                .putExtra("isTask", true).putExtra("isNotification", false).putExtra("department_click", false);
        TaskDetailActivity task = Robolectric.buildActivity(TaskDetailActivity.class, detail).setup().get();
        settle();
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
