/*
 * Drives the task screens the way a user would under Robolectric. Each test logs in through
 * session, which also creates a bucket. It then either fills AddTaskActivity by taps or posts an
 * add-task form straight to the server, walks the dashboard lists into TaskDetailActivity, and
 * checks the outcome by querying the server with Host.call. The token field links these steps, so
 * session (directly or through addScreen or newTask) has to run before firstBucket, firstTask or
 * detail. Those query helpers always take entry 0, and recycler rows are only reachable after row
 * lays the list out by hand.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import static com.LanveVio.TaskTracker.Host.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick.CloseTaskActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskDetailActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoActivity;
import com.LanveVio.TaskTracker.Dashboard.DashboardActivity;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.MyTaskActivity;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick.MyBucketActivity;
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog;
import com.LanveVio.TaskTracker.GeneralClass.MyPreference;
import com.LanveVio.TaskTracker.Host;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import lanvevio.TaskTracker.R;
import okhttp3.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/** Add, view, update, close and reopen tasks, as a new user does them. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    /**
     * Session key from Host.logIn, sent as the Authorization header and as the token argument of
     * Host.call; it stays null until session runs.
     */
    private String token;

    /**
     * Resets Host and logs in with an email and phone derived from who. It then creates the Office
     * project so later bucket lookups have an entry to pick, and sends deny-attendance with the
     * lone pair x=1.
     */
    private void session(String who) throws Exception {
        Host.setUp();
        // Java keeps the sign of hashCode in %, so the offset runs from -999 to 999 and the phone
        // from 5550001 to 5551999; a remainder of -42 gives 5550958. The same who always yields
        // the same credentials, so a second session("tag") logs into the same account.
        token = Host.logIn(who + "@jobs8.test", "" + (5551000 + who.hashCode() % 1000));
        Host.call("add-project", token, "project_name", "Office");
        Host.call("deny-attendance", token, "x", "1");
    }

    /**
     * Logs in before building the screen so the token and bucket already exist when the activity
     * loads its lists during setup.
     */
    private AddTaskActivity addScreen(String who, Intent in) throws Exception {
        session(who);
        return open(AddTaskActivity.class, in);
    }

    /**
     * Only an Activity or a Dialog works here; any other object fails the Dialog cast.
     */
    private static void click(Object on, int id) {
        (on instanceof Activity ? ((Activity) on).findViewById(id) : ((Dialog) on).findViewById(id)).performClick();
    }

    /**
     * Measures and lays the list out in a fixed 1000 by 1000 box so it creates child views. i
     * counts laid-out children, not adapter positions, so only rows that fit in that box can be
     * reached.
     */
    private static View row(RecyclerView rows, int i) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        return rows.getChildAt(i);
    }

    /**
     * Builds the row's view from the adapter and passes it with position and id both set to row,
     * so the item click listener gets a real view rather than null.
     */
    private static void pickRow(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    private void fill(AddTaskActivity a, String desc) {
        click(a, R.id.bucket_tv);
        pickRow(ShadowDialog.getLatestDialog().findViewById(R.id.list_view), 0);
        click(a, R.id.select_employee_tv);
        // The employee picker is the activity's own dialog, so its list is reached through
        // getMDialog rather than ShadowDialog.
        row(a.getMDialog().findViewById(R.id.recycler_list_view), 0).findViewById(R.id.checkTv).performClick();
        click(a.getMDialog(), R.id.ok_btn);
        click(a, R.id.to_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 0 is the first month; the far-off year keeps the due
        // date in the future.
        date.updateDate(2099, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs main-thread work queued by the button press so the chosen date lands in the form
        // before the next tap.
        ShadowLooper.idleMainLooper();
        click(a, R.id.high);
        if (desc != null) ((TextInputLayout) a.findViewById(R.id.description_el)).getEditText().setText(desc);
    }

    /**
     * Skips the form and posts a multipart add-task request with OkHttp to Host.server, sending
     * the token as the header. closeAtt is the closeattachment flag ("1" or "0"). When part is
     * given, a 64-byte zero file named name goes under that field. The response is closed unread,
     * so a refused request only shows when the id lookup or a later assert fails. Returns the id
     * of the first task in the first bucket.
     */
    private String newTask(String who, String closeAtt, String part, String name) throws Exception {
        session(who);
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("project_id", firstBucket())
                .addFormDataPart("employees", me()).addFormDataPart("description", "Fix the door").addFormDataPart("duedate", "01/01/2099")
                .addFormDataPart("priority", "3").addFormDataPart("closeattachment", closeAtt);
        if (part != null) b.addFormDataPart(part, name, RequestBody.create(new byte[64]));
        new OkHttpClient().newCall(new Request.Builder().url(Host.server.baseUrl() + "androidappapi/add-task").header("Authorization", token)
                .post(b.build()).build()).execute().close();
        return firstTask().get("taskid").getAsString();
    }

    private static String me() {
        return MyPreference.Companion.getUserId(RuntimeEnvironment.getApplication());
    }

    /**
     * setClass rewrites the component on the caller's Intent, so tests pass a bare new Intent();
     * that Intent object is changed in place.
     */
    private static <T extends Activity> T open(Class<T> c, Intent in) throws Exception {
        T a = Robolectric.buildActivity(c, in.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
        Host.settle();
        return a;
    }

    /** The dashboard, then the user's own task list (or the bucket's), each opened from the row a person taps. */
    private static Activity taskList(boolean bucket) throws Exception {
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Host.settle();
        if (!bucket) {
            row(d.findViewById(R.id.emp_fragment_recycler_view), 0).findViewById(R.id.all_emp_layout).performClick();
            return next(d, MyTaskActivity.class);
        }
        ((TabLayout) d.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The bucket tab loads its list separately, so settle again before reading its first row.
        Host.settle();
        row(d.findViewById(R.id.bucket_recycler_view), 0).findViewById(R.id.layout_bucket_constraint).performClick();
        return next(d, MyBucketActivity.class);
    }

    /**
     * Taps the first task row in whichever list taskList opened; the two lists use different
     * recycler ids but the same row layout.
     */
    private static TaskDetailActivity detailScreen(boolean bucket) throws Exception {
        Activity list = taskList(bucket);
        row(list.findViewById(bucket ? R.id.my_bucket_recycler_view : R.id.leave_recycler), 0).findViewById(R.id.constraint_layout_my_task).performClick();
        return next(list, TaskDetailActivity.class);
    }

    /**
     * Writes a small file starting with a PDF header into the app's files directory. It then
     * returns the file to the screen, through a FileProvider content URI, as the result of its
     * pending pick request.
     */
    private static void pick(Activity a, String name) throws Exception {
        File doc = new File(a.getFilesDir(), name);
        Files.write(doc.toPath(), "%PDF-1.4".getBytes());
        // FileProvider keeps path mappings in a static cache keyed by authority. Clearing it makes
        // the mapping come from this activity's context instead of one cached earlier in the same
        // JVM.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Uri uri = FileProvider.getUriForFile(a, "lanvevio.TaskTracker.fileprovider", doc);
        // The screen must already have called startActivityForResult, as the device option of the
        // attachment dialog does; otherwise there is no intent to answer and this throws.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * Lists the tasks of the first bucket and takes the first one, so a test that creates a single
     * task gets that task.
     */
    private JsonObject firstTask() throws Exception {
        return Host.call("get-task-list-bybucket", token, "project_id", firstBucket()).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /**
     * Looks up firstTask's id again and fetches its details on each call, so every read reflects
     * the current server state.
     */
    private JsonObject detail() throws Exception {
        return Host.call("get-task-details-by-id", token, "task_id", firstTask().get("taskid").getAsString()).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /**
     * First project in the user's list, which after one session is the Office bucket.
     */
    private String firstBucket() throws Exception {
        return Host.call("get-project-list-for-users", token).getAsJsonArray("data").get(0).getAsJsonObject().get("projectid").getAsString();
    }

    /**
     * Saving an empty form must stop at the first missing field, the bucket. fill then sets
     * everything, and a second save finishes the screen.
     */
    @Test
    public void addOneTimeTask() throws Exception {
        AddTaskActivity a = addScreen("one", new Intent());
        click(a, R.id.save_button);
        assertEquals(a.getString(R.string.please_select_bucket), ShadowToast.getTextOfLatestToast());
        fill(a, "Paint the wall");
        click(a, R.id.save_button);
        Host.settle();
        // The latest toast is the failure message, so a refused save shows its reason.
        assertTrue(ShadowToast.getTextOfLatestToast(), a.isFinishing());
        JsonObject t = firstTask();
        assertEquals("Paint the wall", t.get("description").getAsString());
        // The high choice is stored as priority "3".
        assertEquals("3", t.get("priority").getAsString());
    }

    /**
     * Picks row 1 of the recurring list and taps the Saturday yes toggle, then expects the task to
     * be stored with the Daily format.
     */
    @Test
    public void addRecurringTask() throws Exception {
        AddTaskActivity a = addScreen("rec", new Intent());
        fill(a, "Paint the wall");
        click(a, R.id.recurring_tv);
        pickRow(ShadowDialog.getLatestDialog().findViewById(R.id.list_view), 1);
        click(a, R.id.saturday_yes);
        click(a, R.id.save_button);
        Host.settle();
        assertEquals("Daily", detail().get("recurring_format").getAsString());
    }

    /**
     * Attaches a picked document and records a voice note by press and release. It then plays and
     * pauses the note, and expects both files on the saved task with .pdf and .3gp endings.
     */
    @Test
    public void attachFileAndVoiceNote() throws Exception {
        AddTaskActivity a = addScreen("att", new Intent());
        fill(a, "Paint the wall");
        click(a, R.id.attachment_icon);
        click(ShadowDialog.getLatestDialog(), R.id.mobile_const);
        pick(a, "plan.pdf");
        assertEquals("plan.pdf", ((TextView) a.findViewById(R.id.attachment_tv)).getText().toString());
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        View rec = a.findViewById(R.id.record_button);
        rec.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Holds the record button down for two seconds of main-looper time between press and
        // release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Puts 64 bytes at the recording path so a file exists to play and upload.
        Files.write(new File(a.getAudioSavePathInDevice()).toPath(), new byte[64]);
        rec.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The MediaPlayer shadow needs media info for a data source before it will prepare it;
        // this one lasts 3000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a.getAudioSavePathInDevice()), new MediaInfo(3000, 0));
        click(a, R.id.play_icon);
        assertEquals(a.getString(R.string.recording_playing), ShadowToast.getTextOfLatestToast());
        click(a, R.id.pause_icon);
        click(a, R.id.save_button);
        Host.settle();
        JsonObject t = detail();
        assertTrue(t.get("attach_doc").getAsString().endsWith(".pdf"));
        assertTrue(t.get("voice_note").getAsString().endsWith(".3gp"));
    }

    /**
     * Builds the task through the server with a .txt file, opens it from the bucket list, and
     * expects an open task: update and close shown, reopen hidden. Previewing a .txt opens the
     * preview screen, which finishes at once with the not-available toast.
     */
    @Test
    public void taskDetailShowsTask() throws Exception {
        newTask("det", "0", "task_file", "notes.txt");
        TaskDetailActivity d = detailScreen(true);
        List<String> texts = Host.visibleTexts(d);
        assertTrue(texts.toString(), texts.containsAll(List.of("Office", "Fix the door", "01/01/2099")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith(".txt")));
        assertTrue(d.findViewById(R.id.update_button).isShown() && d.findViewById(R.id.close_button).isShown());
        assertFalse(d.findViewById(R.id.reopen_button).isShown());
        click(d, R.id.preview_icon);
        assertTrue(next(d, PreviewImageActivity.class).isFinishing());
        assertEquals(d.getString(R.string.preview_not_available), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Low priority is stored as "1"; both edits go in one update.
     */
    @Test
    public void updateTask() throws Exception {
        newTask("upd", "0", null, null);
        TaskDetailActivity d = detailScreen(false);
        click(d, R.id.low);
        ((TextInputLayout) d.findViewById(R.id.description_el)).getEditText().setText("Fix the gate");
        click(d, R.id.update_button);
        Host.settle();
        assertEquals("1", detail().get("priority").getAsString());
        assertEquals("Fix the gate", detail().get("description").getAsString());
    }

    /**
     * closeattachment "1" makes the close screen refuse to close until a file is picked, so the
     * first close only shows the select-attachment toast.
     */
    @Test
    public void closeTaskNeedsAttachment() throws Exception {
        newTask("cls", "1", null, null);
        TaskDetailActivity d = detailScreen(false);
        click(d, R.id.close_button);
        CloseTaskActivity c = next(d, CloseTaskActivity.class);
        ((TextInputLayout) c.findViewById(R.id.description_el)).getEditText().setText("Done");
        click(c, R.id.close_button);
        assertEquals(c.getString(R.string.select_attachment), ShadowToast.getTextOfLatestToast());
        click(c, R.id.attachment_icon);
        click(ShadowDialog.getLatestDialog(), R.id.mobile_const);
        pick(c, "proof.pdf");
        click(c, R.id.close_button);
        Host.settle();
        assertTrue(ShadowToast.getTextOfLatestToast(), c.isFinishing());
        JsonObject t = detail();
        assertEquals("Closed", t.get("task_status").getAsString());
        assertTrue(t.get("closetask_attachment").getAsString().endsWith(".pdf"));
    }

    /**
     * The tick icon on a row opens the close screen directly; with closeattachment "0" a
     * description alone closes the task.
     */
    @Test
    public void closeFromTaskRow() throws Exception {
        newTask("row", "0", null, null);
        Activity list = taskList(false);
        row(list.findViewById(R.id.leave_recycler), 0).findViewById(R.id.check_icon).performClick();
        CloseTaskActivity c = next(list, CloseTaskActivity.class);
        ((TextInputLayout) c.findViewById(R.id.description_el)).getEditText().setText("Done");
        click(c, R.id.close_button);
        Host.settle();
        assertTrue(ShadowToast.getTextOfLatestToast(), c.isFinishing());
        assertEquals("Closed", detail().get("task_status").getAsString());
    }

    @Test
    public void reopenTask() throws Exception {
        String id = newTask("reo", "0", null, null);
        // Closes the task on the server before the screens open, so detail loads in the closed
        // state with a reopen button.
        Host.call("task-closed", token, "task_id", id);
        TaskDetailActivity d = detailScreen(false);
        assertTrue(Host.visibleTexts(d).contains("Ann Lee"));
        click(d, R.id.reopen_button);
        // Confirms the reopen prompt; the same detail screen is then expected to show its close
        // button again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals("Open", detail().get("task_status").getAsString());
        assertTrue(d.findViewById(R.id.close_button).isShown());
    }

    /**
     * The preview screen loads a viewer URL that wraps the file's address on the local server, and
     * the download icon must enqueue exactly that inner address.
     */
    @Test
    public void openAttachment() throws Exception {
        newTask("pre", "0", "task_file", "plan.pdf");
        TaskDetailActivity d = detailScreen(false);
        click(d, R.id.preview_icon);
        PreviewImageActivity p = next(d, PreviewImageActivity.class);
        String url = shadowOf((WebView) p.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://docs.google.com/gview?embedded=true&url=http://127.0.0.1") && url.endsWith("plan.pdf"));
        click(d, R.id.download_icon);
        DownloadManager.Request r = shadowOf((DownloadManager) d.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        // "url=" has four characters, so indexOf plus 4 is where the wrapped address starts.
        assertEquals(url.substring(url.indexOf("url=") + 4), shadowOf(r).getUri().toString());
    }

    @Test
    public void playVoiceNote() throws Exception {
        String id = newTask("voi", "0", "voicenote", "note.3gp");
        // The raw detail reply carries voicenotepath at its top level, while voice_note sits in
        // data[0]. Joined, they form the address the player opens, which gets 65000 ms of media.
        JsonObject t = Host.call("get-task-details-by-id", token, "task_id", id);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(t.get("voicenotepath").getAsString() + detail().get("voice_note").getAsString()), new MediaInfo(65000, 0));
        TaskDetailActivity d = detailScreen(false);
        click(d, R.id.play);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 65000 ms is 65 seconds, shown as 1:05.
        assertEquals("1:05", ((TextView) d.findViewById(R.id.textTotalDuration)).getText().toString());
        assertTrue(((SeekBar) d.findViewById(R.id.seekBar)).getProgress() > 0);
        // Running past the end resets the current-time label to 0:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals("0:00", ((TextView) d.findViewById(R.id.textCurrentTime)).getText().toString());
    }

    @Test
    public void todoBecomesTask() throws Exception {
        session("todo");
        Host.call("add-todo-item", token, "itemdata", "Order paint");
        TodoActivity todo = open(TodoActivity.class, new Intent());
        row(todo.findViewById(R.id.todo_recycler_view), 0).findViewById(R.id.contvert_task_image).performClick();
        AddTaskActivity a = next(todo, AddTaskActivity.class);
        fill(a, null);
        click(a, R.id.save_button);
        Host.settle();
        assertEquals("Order paint", firstTask().get("description").getAsString());
        assertEquals("1", Host.call("todo-close-itemlist", token).getAsJsonArray("data").get(0).getAsJsonObject().get("isconverttotask").getAsString());
    }

    /**
     * A free account gets the premium dialog on the tag picker. After a member is added and the
     * account is marked premium on the server and locally, a rebuilt screen lets that member be
     * tagged and saved.
     */
    @Test
    public void tagMembersIsPremium() throws Exception {
        AddTaskActivity a = addScreen("tag", new Intent());
        click(a, R.id.select_tag_tv);
        Host.settle();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("dialog") instanceof GoPremiumDialog);
        Host.call("add-employee", token, "fname", "Bo", "lname", "Ray", "email", "bo@jobs8.test", "phone", "5553002", "password", "secret1",
                "role", "3", "attendance", "1", "country_id", "99", "phonecode", "91");
        Host.server.setPremium("tag@jobs8.test", true);
        MyPreference.Companion.setPremium(a, 1);
        a = addScreen("tag", new Intent());
        fill(a, "Paint the wall");
        click(a, R.id.select_tag_tv);
        row(a.getSelectTagRecyclerView(), 0).findViewById(R.id.checkTv).performClick();
        click(a.getTagmDialog(), R.id.ok_btn);
        assertEquals("Bo Ray", a.getSelectTagTv().getText().toString());
        click(a, R.id.save_button);
        Host.settle();
        assertEquals("Bo Ray", detail().get("tagmembersname").getAsString());
    }
}
