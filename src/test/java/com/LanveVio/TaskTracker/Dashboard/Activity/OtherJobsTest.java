/*
 * Covers the remaining dashboard features: buckets, employees, premium gates, chat and groups,
 * notifications, to-dos, the task chart, the account page and the recurring options. Each test
 * first runs Host.setUp and Host.backend, and most open a screen through dashboard(), which taps a
 * drawer group by its model id. Server state is seeded with Host.call, and the signed-in user is
 * whoever logged in last, so helpers such as member and paid change who the screens act for.
 * type() reads a field's current error before typing, letting each assert check the message the
 * previous save produced. row() and texts() lay a list out in a 1000 by 4000 box and read rows by
 * adapter position.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity;

import static com.LanveVio.TaskTracker.Host.next;
import static com.LanveVio.TaskTracker.Host.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddBucket.AddBucketActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.AddEmployeeActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskDetailActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.*;
import com.LanveVio.TaskTracker.Dashboard.Activity.MyAccount.MyAccountActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.MyLeavesActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.PieChart.PieChartActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.TeamLeavesActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoActivity;
import com.LanveVio.TaskTracker.Dashboard.DashboardActivity;
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog;
import com.LanveVio.TaskTracker.Dashboard.ExpandedMenuModel;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.MyTaskActivity;
import com.LanveVio.TaskTracker.GeneralClass.MyPreference;
import com.LanveVio.TaskTracker.Host;
import com.LanveVio.TaskTracker.ViewOptions.RecurringVsOneTime.RecurringVsOneTimeActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import lanvevio.TaskTracker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {
    /**
     * ISO date, year-month-day, three days from the day the class loads; used as leave and due
     * dates.
     */
    static final String SOON = LocalDate.now().plusDays(3).toString();

    @Before
    public void setUp() {
        Host.setUp();
        Host.backend();
    }

    /**
     * Walks every drawer group and clicks each one whose model id equals menu, passing a throwaway
     * view. With no match nothing is clicked, and the idle runs what the click queued on the main
     * thread.
     */
    private static DashboardActivity dashboard(int menu) throws Exception {
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Host.settle();
        ExpandableListView m = d.findViewById(R.id.navigationmenu);
        for (int i = 0; i < m.getExpandableListAdapter().getGroupCount(); i++)
            if (((ExpandedMenuModel) m.getExpandableListAdapter().getGroup(i)).getId() == menu) m.performItemClick(new View(d), i, i);
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    /**
     * Returns the error shown before typing, as the string "null" when there is none. So after a
     * save with an empty name, the call returns that save's message and then types the next value.
     */
    private static String type(Activity a, int layout, String text) {
        TextInputLayout l = a.findViewById(layout);
        String error = String.valueOf(l.getError());
        l.getEditText().setText(text);
        return error;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Lays the list out so rows are bound, then takes the row at adapter position pos; id 0
     * returns the whole row, any other id a view inside it. A position that is not laid out has no
     * view holder and throws.
     */
    private static View row(RecyclerView r, int pos, int id) {
        r.measure(0, 0);
        r.layout(0, 0, 1000, 4000);
        View v = r.findViewHolderForAdapterPosition(pos).itemView;
        return id == 0 ? v : v.findViewById(id);
    }

    /**
     * Visits every adapter position but keeps text only from views that are shown, so rows whose
     * label is hidden drop out of the list.
     */
    private static List<String> texts(RecyclerView r, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < r.getAdapter().getItemCount(); i++) if (row(r, i, id).isShown()) out.add(text(row(r, i, id)));
        return out;
    }

    private static String me() {
        return MyPreference.Companion.getUserId(RuntimeEnvironment.getApplication());
    }

    /**
     * Logs in, marks the account premium on the server, then logs in again so the returned token
     * comes from a session taken after the change.
     */
    private static String paid(String email, String phone) throws Exception {
        Host.logIn(email, phone);
        Host.backend().setPremium(email, true);
        return Host.logIn(email, phone);
    }

    /**
     * Adds a role-3 member with surname Ng who marks no attendance, then logs in as that member.
     * Afterwards the member is the signed-in user and me() gives the member's id.
     */
    private static String member(String boss, String fname, String email, String phone) throws Exception {
        Host.call("add-employee", boss, "fname", fname, "lname", "Ng", "phone", phone, "email", email, "password", "secret1",
                "attendance", "0", "role", "3", "country_id", "99", "phonecode", "91");
        return Host.logIn(email, phone);
    }

    /**
     * Creates an Ops project only when the dashboard project list is empty. It then assigns the
     * task in the first listed project with an empty due time and priority 2.
     */
    private static void task(String token, String to, String desc, String due) throws Exception {
        if (Host.call("get-project-listing-dashboard", token).getAsJsonArray("data").isEmpty()) Host.call("add-project", token, "project_name", "Ops");
        String pj = Host.call("get-project-listing-dashboard", token).getAsJsonArray("data").get(0).getAsJsonObject().get("projectid").getAsString();
        Host.call("add-task", token, "project_id", pj, "employees", to, "description", desc, "duedate", due, "duetime", "", "priority", "2", "closeattachment", "0");
    }

    // Add a bucket: an empty name is refused, then it is saved and listed on the dashboard; a saved reply with no body goes back too.
    @Test
    public void addBucket() throws Exception {
        Host.logIn("bucket@jobs10.io", "5591001");
        AddBucketActivity a = next(dashboard(3), AddBucketActivity.class);
        // Menu id 3 opens the bucket form. The first save, with nothing typed, must set the
        // empty-name error, and the saved bucket must then appear on the bucket tab.
        a.findViewById(R.id.save_btn).performClick();
        assertEquals("Please enter bucket name", type(a, R.id.add_bucket_el, "Garden"));
        a.findViewById(R.id.save_btn).performClick();
        Host.settle();
        DashboardActivity back = next(a, DashboardActivity.class);
        ((TabLayout) back.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Host.settle();
        assertTrue(Host.visibleTexts(back).contains("Garden"));
        DashboardActivity home = dashboard(3);
        // A local server on a free port answers every path with 204 and no body (length -1). The
        // API base URL is pointed at it, and saving must still return to the dashboard.
        HttpServer noBody = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        noBody.createContext("/", x -> { x.sendResponseHeaders(204, -1); x.close(); });
        noBody.start();
        try {
            System.setProperty("tasktracker.api.url", "http://127.0.0.1:" + noBody.getAddress().getPort() + "/");
            a = next(home, AddBucketActivity.class);
            type(a, R.id.add_bucket_el, "Shed");
            a.findViewById(R.id.save_btn).performClick();
            Host.settle();
            assertEquals(DashboardActivity.class.getName(), started(a).getComponent().getClassName());
        } finally {
            // Stops the local server and calls Host.backend again, whatever the assert did.
            noBody.stop(0);
            Host.backend();
        }
    }

    // Add an employee: each missing field's message, role, searched country code, a taken phone; then listed and able to log in.
    @Test
    public void addEmployee() throws Exception {
        // Signs in a premium owner so attendance can be switched on; each save below leaves an
        // error that the following type() returns while typing the value that clears it.
        paid("boss@jobs10.io", "5591007");
        AddEmployeeActivity a = next(dashboard(2), AddEmployeeActivity.class);
        View save = a.findViewById(R.id.save_btn);
        save.performClick();
        assertEquals("Please enter first name", type(a, R.id.first_name_el, "Raj"));
        save.performClick();
        assertEquals("Please enter last name", type(a, R.id.last_name_el, "Kumar"));
        save.performClick();
        assertEquals("Please select role", String.valueOf(((TextInputLayout) a.findViewById(R.id.select_role_el)).getError()));
        a.findViewById(R.id.role_tv).performClick();
        ListView roles = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        roles.performItemClick(roles.getAdapter().getView(0, null, roles), 0, 0);
        save.performClick();
        // A missing country code shows a separate error view rather than a field error.
        assertEquals(View.VISIBLE, a.findViewById(R.id.error).getVisibility());
        a.findViewById(R.id.country_code_et).performClick();
        ((TextView) a.findViewById(R.id.search_et)).setText("indi");
        row(a.findViewById(R.id.search_rv_channel), 0, 0).performClick();
        // Searching "indi" and taking the first result sets the code to +91.
        assertEquals("+91", text(a.findViewById(R.id.country_code_et)));
        save.performClick();
        assertEquals("Please enter phone number", text(a.findViewById(R.id.error2)));
        // The number typed here is the owner's own, which the server later rejects as taken.
        type(a, R.id.phone_number, "5591007");
        type(a, R.id.email_el, "raj@");
        save.performClick();
        assertEquals("Please enter a valid email", type(a, R.id.email_el, "raj@jobs10.io"));
        save.performClick();
        assertEquals("Please enter password", type(a, R.id.password_el, "abc"));
        // "abc" has three characters, under the five required; the longer password replaces it.
        assertEquals("Password must have 5 or more characters", type(a, R.id.password_el, "secret9"));
        // Turns attendance on, which shows in the new member's login reply as attendance "1".
        a.findViewById(R.id.yes1).performClick();
        save.performClick();
        Host.settle();
        assertEquals("Phone number already exists.", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phone_number, "5591008");
        save.performClick();
        Host.settle();
        assertTrue(Host.visibleTexts(next(a, DashboardActivity.class)).contains("Raj Kumar"));
        // Logs in as the new member by email and password and checks the stored role and
        // attendance in the raw reply.
        String login = Host.call("user/login", "", "loginemail", "raj@jobs10.io", "loginpassword", "secret9").toString();
        assertTrue(login, login.contains("\"role\":\"3\"") && login.contains("\"attendance\":\"1\""));
    }

    // To-do, chart and attendance marking for employees are paid; an unpaid company gets the premium dialog.
    @Test
    public void paidFeaturesNeedPurchase() throws Exception {
        Host.logIn("unpaid@jobs10.io", "5591002");
        // For a free account, menu 6 shows the premium dialog, and neither menu 6 nor menu 7 may
        // start any screen by component.
        DashboardActivity d = dashboard(6);
        assertTrue(d.getSupportFragmentManager().findFragmentByTag("dialog") instanceof GoPremiumDialog);
        // Drains each dashboard's queue of started intents; every one must have no component.
        for (Activity x : List.of(d, dashboard(7)))
            for (Intent i; (i = shadowOf(x).getNextStartedActivity()) != null; ) assertNull(i.getComponent());
        AddEmployeeActivity a = Robolectric.buildActivity(AddEmployeeActivity.class).setup().get();
        a.findViewById(R.id.yes1).performClick();
        Host.settle();
        // Turning attendance on in the employee form snaps back to no while the premium dialog
        // shows.
        assertTrue(((CompoundButton) a.findViewById(R.id.no1)).isChecked());
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("dialog") instanceof GoPremiumDialog);
    }

    // Chat list and chat: last message, unread count, ten-second refresh, member search, a message sent shows once, a new conversation.
    @Test
    public void chat() throws Exception {
        // me() is read right after the owner's login, before member() changes the signed-in user.
        String boss = Host.logIn("cboss@jobs10.io", "5591021"), bossId = me();
        String kim = member(boss, "Kim", "kim@jobs10.io", "5591022");
        member(boss, "Lou", "lou@jobs10.io", "5591023");
        // The first member asks for a chat with the owner and posts a message in it, so the
        // owner's list starts with one conversation and one unread message.
        String cn = Host.call("check-team-member-withchat", kim, "teammemberid", bossId).getAsJsonObject("data")
                .getAsJsonArray("chat_list").get(0).getAsJsonObject().get("chat_connection_id").getAsString();
        Host.call("send-msg", kim, "chat_connection_id", cn, "chatmsg", "Hello boss");
        Host.logIn("cboss@jobs10.io", "5591021");
        DashboardActivity d = dashboard(0);
        d.findViewById(R.id.chat_fab).performClick();
        ChatListActivity list = next(d, ChatListActivity.class);
        RecyclerView chats = list.findViewById(R.id.chat_recycler_view), team = list.findViewById(R.id.team_recycler_view);
        assertEquals(List.of("Kim Ng", "Hello boss", "1"), List.of(text(row(chats, 0, R.id.chat_name_tv)),
                text(row(chats, 0, R.id.chat_detail_tv)), text(row(chats, 0, R.id.count))));
        Host.call("send-msg", kim, "chat_connection_id", cn, "chatmsg", "Are you there?");
        // Ten seconds of main-looper time lets the chat list refresh and pick up the second
        // message as the latest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Host.settle();
        assertEquals(List.of("Are you there?"), texts(chats, R.id.chat_detail_tv));
        list.findViewById(R.id.search_edit_text).requestFocus();
        ((TextView) list.findViewById(R.id.search_edit_text)).setText("lo");
        assertEquals(List.of("Lou Ng"), texts(team, R.id.chat_name_tv));
        row(chats, 0, 0).performClick();
        ChatActivity c = next(list, ChatActivity.class);
        RecyclerView msgs = c.findViewById(R.id.recyclerview);
        assertEquals("Kim Ng", text(c.findViewById(R.id.view_name)));
        // The first message row is a title dated today; the member's message line starts with the
        // sender's name and today's date.
        assertEquals(List.of("Conversation started on " + LocalDate.now()), texts(msgs, R.id.title));
        assertEquals(List.of("Hello boss", "Are you there?"), texts(msgs, R.id.remark_tv));
        assertTrue(text(row(msgs, 1, R.id.date_time_tv)).startsWith("Kim Ng, " + LocalDate.now()));
        ((TextView) c.findViewById(R.id.message_edittext)).setText("On my way");
        c.findViewById(R.id.send_icon).performClick();
        Host.settle();
        // One title row, the two received messages and the message just sent make four items.
        assertEquals(4, msgs.getAdapter().getItemCount());
        assertEquals(List.of("On my way"), texts(msgs, R.id.remark_tv_me));
        // After the filter, the first team row is the second member, who has no conversation yet;
        // sending opens a new one.
        row(team, 0, 0).performClick();
        ChatActivity fresh = next(list, ChatActivity.class);
        assertEquals("Lou Ng", text(fresh.findViewById(R.id.view_name)));
        ((TextView) fresh.findViewById(R.id.message_edittext)).setText("Welcome");
        fresh.findViewById(R.id.send_icon).performClick();
        Host.settle();
        assertEquals(List.of("Welcome"), texts(fresh.findViewById(R.id.recyclerview), R.id.remark_tv_me));
    }

    // Create a group, see it in the chat list, update it from its chat; an empty name sends nothing and shows no progress.
    @Test
    public void groups() throws Exception {
        // Adds a member, then logs the owner back in, since member() leaves the member signed in.
        member(Host.logIn("gboss@jobs10.io", "5591031"), "Max", "max@jobs10.io", "5591032");
        Host.logIn("gboss@jobs10.io", "5591031");
        ChatListActivity list = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        list.findViewById(R.id.group_create).performClick();
        CreateGroupActivity g = next(list, CreateGroupActivity.class);
        g.findViewById(R.id.save_btn).performClick();
        // Saving with no group name must not start a request, shown by the progress bar staying
        // gone.
        assertEquals(View.GONE, g.findViewById(R.id.progress_bar).getVisibility());
        g.findViewById(R.id.rl1).performClick();
        row(g.getMDialog().findViewById(R.id.recycler_list_view), 0, R.id.checkTv).performClick();
        g.getMDialog().findViewById(R.id.ok_btn).performClick();
        ((TextView) g.findViewById(R.id.group_name)).setText("Crew");
        g.findViewById(R.id.save_btn).performClick();
        Host.settle();
        assertEquals("Group created successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(g.isFinishing());
        // Waits for the chat list's ten-second refresh so the new group appears there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Host.settle();
        RecyclerView chats = list.findViewById(R.id.chat_recycler_view);
        assertEquals(List.of("Crew"), texts(chats, R.id.chat_name_tv));
        row(chats, 0, 0).performClick();
        ChatActivity c = next(list, ChatActivity.class);
        // The group's avatar shows the first letter of its name.
        assertEquals("C", text(c.findViewById(R.id.tv_image)));
        c.findViewById(R.id.view_name).performClick();
        UpdateGroupActivity u = next(c, UpdateGroupActivity.class);
        assertEquals(List.of("Crew", "Max Ng"), List.of(text(u.findViewById(R.id.group_name)), text(u.findViewById(R.id.select_employee_tv))));
        ((TextView) u.findViewById(R.id.group_name)).setText("");
        u.findViewById(R.id.save_btn).performClick();
        // Clearing the name blocks the update the same way an empty name blocks a create.
        assertEquals(View.GONE, u.findViewById(R.id.progress_bar).getVisibility());
        ((TextView) u.findViewById(R.id.group_name)).setText("Crew Two");
        u.findViewById(R.id.save_btn).performClick();
        Host.settle();
        assertTrue(u.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Host.settle();
        assertEquals(List.of("Crew Two"), texts(chats, R.id.chat_name_tv));
    }

    // Notifications: unread ones tinted; a leave decision, a leave request and a task each open their screen.
    @Test
    public void notifications() throws Exception {
        String boss = Host.logIn("nboss@jobs10.io", "5591011"), bossId = me();
        String eva = member(boss, "Eva", "eva@jobs10.io", "5591012"), evaId = me();
        // Seeds three notifications for the member: a leave the owner later approves, a task from
        // the owner and a leave request to the member. The member stays signed in from member(),
        // so the dashboard shows the member's list.
        Host.call("leave-apply", eva, "fromdate", SOON, "todate", SOON, "leavetype", "FullDay", "leavereason", "Trip", "approvalteammember", bossId);
        task(boss, evaId, "Paint wall", SOON);
        Host.call("leave-apply", boss, "fromdate", SOON, "todate", SOON, "leavetype", "FullDay", "leavereason", "Visit", "approvalteammember", evaId);
        String leave = Host.call("my-leave-list", eva, "x", "1").getAsJsonArray("data").get(0).getAsJsonObject().get("leaveid").getAsString();
        Host.call("leave-action", boss, "leaveid", leave, "chkleave_status", "1");
        DashboardActivity d = dashboard(0);
        ((BottomNavigationView) d.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.bottom_notifications);
        NotificationActivity a = next(d, NotificationActivity.class);
        RecyclerView r = a.findViewById(R.id.recycler_view);
        // The first row is unread and so tinted; the assert pins its exact background colour.
        assertEquals(Color.parseColor("#cedbe4"), ((ColorDrawable) row(r, 0, R.id.constraint_layout).getBackground()).getColor());
        assertEquals("Paint wall", text(row(r, 2, R.id.reason_tv)));
        // Row 0, the leave decision, must open the member's own leaves and row 1, the request, the
        // team leaves; row 2, the task, opens task detail.
        Class<?>[] opens = {MyLeavesActivity.class, TeamLeavesActivity.class};
        for (int i = 0; i < 2; i++) {
            row(r, i, R.id.constraint_layout).performClick();
            assertEquals(opens[i].getName(), started(a).getComponent().getClassName());
        }
        row(r, 2, R.id.constraint_layout).performClick();
        List<String> task = Host.visibleTexts(next(a, TaskDetailActivity.class));
        assertTrue(task.toString(), task.containsAll(List.of("Paint wall", "Ops")));
    }

    // To-do: open and completed items; add, edit, complete (moves to completed), read a completed one, convert one to a task.
    @Test
    public void todo() throws Exception {
        // Seeds one open item and one completed item, then adds, renames, completes and converts
        // through the screen; the completed header counts closed items, going from 1 to 2.
        String token = paid("todo@jobs10.io", "5591005");
        Host.call("add-todo-item", token, "itemdata", "Call bank");
        Host.call("close-todo-item", token, "itemdataid", Host.call("add-todo-item", token, "itemdata", "Old item").get("todoid").getAsString());
        TodoActivity a = next(dashboard(7), TodoActivity.class);
        RecyclerView open = a.findViewById(R.id.todo_recycler_view), closed = a.findViewById(R.id.completed_recycler_view);
        assertEquals(List.of("Call bank"), texts(open, R.id.my_task_name));
        assertEquals("Completed (1)", text(a.findViewById(R.id.completed_tv)));
        a.findViewById(R.id.add_item_btn).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.new_task_edit_text)).setText("Buy milk");
        ShadowDialog.getLatestDialog().findViewById(R.id.save_button).performClick();
        Host.settle();
        // The new item is row 1 after the seeded one; tapping its name opens the same edit dialog
        // used for adding.
        row(open, 1, R.id.my_task_name).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.new_task_edit_text)).setText("Buy oat milk");
        ShadowDialog.getLatestDialog().findViewById(R.id.save_button).performClick();
        Host.settle();
        assertEquals(List.of("Call bank", "Buy oat milk"), texts(open, R.id.my_task_name));
        ((CompoundButton) row(open, 1, R.id.my_task_radio)).setChecked(true);
        Host.settle();
        assertEquals(List.of("Call bank"), texts(open, R.id.my_task_name));
        assertTrue(Host.call("todo-close-itemlist", token).toString().contains("Buy oat milk"));
        assertEquals("Completed (2)", text(a.findViewById(R.id.completed_tv)));
        assertTrue(a.findViewById(R.id.completed_task_card_view).isShown());
        a.findViewById(R.id.completed_task_card_view).performClick();
        // Expands the completed section and taps its first row, whose dialog shows the seeded
        // item's text.
        row(closed, 0, 0).performClick();
        assertEquals("Old item", text(ShadowDialog.getLatestDialog().findViewById(R.id.new_task_edit_text)));
        row(open, 0, R.id.contvert_task_image).performClick();
        Intent convert = started(a);
        assertEquals(AddTaskActivity.class.getName(), convert.getComponent().getClassName());
        // The conversion carries the item's text to the task form as the description extra.
        assertEquals("Call bank", convert.getStringExtra("description"));
    }

    // Task chart: a pie per member in the server's colours, its total, score and score dialog; show all opens the member's tasks.
    @Test
    public void taskChart() throws Exception {
        String token = paid("chart@jobs10.io", "5591006");
        // Two tasks for the signed-in user, one due in three days and one due today, give a pie
        // whose centre shows the total of 2, whose two slices use the server's colours, and a
        // score of 0.
        task(token, me(), "Fix pump", SOON);
        task(token, me(), "Mop", LocalDate.now().toString());
        PieChartActivity a = next(dashboard(6), PieChartActivity.class);
        RecyclerView r = a.findViewById(R.id.chart_recycler_view);
        PieChart pie = (PieChart) row(r, 0, R.id.pieChart);
        assertEquals("Total\n2", pie.getCenterText().toString());
        assertEquals(List.of(Color.parseColor("#7fb3d5"), Color.parseColor("#e2c394")), pie.getData().getDataSet().getColors());
        assertEquals("Performance score: 0", text(row(r, 0, R.id.score_value)));
        row(r, 0, R.id.info).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        row(r, 0, R.id.show_all_task_tv).performClick();
        Intent tasks = started(a);
        // Show all starts the member's task list with the member's id in the task_id extra.
        assertEquals(List.of(MyTaskActivity.class.getName(), me()), List.of(tasks.getComponent().getClassName(), tasks.getStringExtra("task_id")));
    }

    // My account shows the signed-in user.
    @Test
    public void myAccount() throws Exception {
        Host.logIn("me@jobs10.io", "5591003");
        // The account page shows exactly the full name, phone and email, in that order.
        assertEquals("[Ann Lee, 5591003, me@jobs10.io]", Host.visibleTexts(next(dashboard(8), MyAccountActivity.class)).toString());
    }

    // Recurring vs one-time from the drawer menu: a header row with the select-all box, which ticks the item rows.
    @Test
    public void recurringVsOneTime() throws Exception {
        Host.logIn("rec@jobs10.io", "5591004");
        DashboardActivity d = dashboard(0);
        // The drawer item is reached through onNavigationItemSelected. The options list holds 20
        // rows, with only row 0 showing the select-all box, and ticking it checks the item rows
        // below.
        d.onNavigationItemSelected(new RoboMenuItem(R.id.recurring_vs_one_time_task));
        RecyclerView r = next(d, RecurringVsOneTimeActivity.class).findViewById(R.id.recy);
        assertEquals(20, r.getAdapter().getItemCount());
        assertTrue(row(r, 0, R.id.select_all_checkbox).isShown());
        assertTrue(!row(r, 1, R.id.select_all_checkbox).isShown() && row(r, 1, R.id.action_tv).isShown());
        row(r, 0, R.id.select_all_checkbox).performClick();
        assertTrue(((CompoundButton) row(r, 1, R.id.action_tv)).isChecked() && ((CompoundButton) row(r, 2, R.id.action_tv)).isChecked());
    }
}
