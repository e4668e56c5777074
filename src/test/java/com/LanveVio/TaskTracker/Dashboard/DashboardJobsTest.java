/*
 * Robolectric tests of the dashboard and the screens it launches: home tabs, an employee's task
 * list, remarks, search, the bottom bar, the drawer menu, language change and the punch-in prompt.
 * Most tests call start(), which logs in, sets the token field that pj, task and emp send, and
 * denies attendance for the day. The tests that skip start() are the ones that open to the
 * punch-in prompt. Launches are checked with next(), which pops the activity's next started
 * intent, and list rows are reached with row(), which forces a layout first. Each interaction is
 * followed by Host.settle before its result is checked.
 */
package com.LanveVio.TaskTracker.Dashboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick.CloseTaskActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskDetailActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskActivity;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick.MyBucketActivity;
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetail.AttendanceDetailActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.MyAttendanceActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.AddEmployeeActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddBucket.AddBucketActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.AddLeaveActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.PieChart.PieChartActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoActivity;
import com.LanveVio.TaskTracker.TargetActivity;
import com.LanveVio.TaskTracker.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.fragment.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.RadioButton;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import android.location.Location;
import android.location.LocationManager;
import com.LanveVio.TaskTracker.Dashboard.Activity.AttendanceJobsTest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.MyTaskActivity;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.RemarkActivity;
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences;
import com.LanveVio.TaskTracker.GeneralClass.MyPreference;
import com.LanveVio.TaskTracker.Host;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import java.time.LocalDate;
import lanvevio.TaskTracker.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {
    /**
     * The logged-in lead's token. task, pj and emp send it, so start() or Host.logIn must set it
     * first.
     */
    String token;

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void setUp() {
        Host.setUp();
        Host.backend();
    }

    private String start(String email, String phone) throws Exception {
        token = Host.logIn(email, phone);
        // Denies attendance for the day before any dashboard opens, so these tests do not meet the
        // punch-in prompt.
        Host.call("deny-attendance", token, "x", "1");
        return Host.call("add-project", token, "project_name", "Sales").toString();
    }

    private String pj() throws Exception {
        // The first project in the dashboard listing. With only the project start() adds, that is
        // its id.
        return Host.call("get-project-listing-dashboard", token).getAsJsonArray("data").get(0).getAsJsonObject().get("projectid").getAsString();
    }

    private void task(String desc, String att, int days, String to) throws Exception {
        // A null assignee means the logged-in user, read from MyPreference. The due date is today
        // plus days; for example, Task 5 in employeeTasks is due five days ahead.
        Host.call("add-task", token, "project_id", pj(), "employees", to == null ? MyPreference.Companion.getUserId(app()) : to,
                "description", desc, "duedate", LocalDate.now().plusDays(days).toString(), "duetime", "", "priority", "2", "closeattachment", att);
    }

    private String[] emp(String email, String phone) throws Exception { // an employee of the company: id and token
        // Logs in through user/login directly and returns {id, token}, so calls can act as that
        // employee, as add-task-comment does.
        Host.call("add-employee", token, "fname", "Raj", "lname", "Roy", "email", email, "phone", phone, "password", "secret1", "role", "3",
                "attendance", "0", "country_id", "99", "phonecode", "91");
        JsonObject r = Host.call("user/login", "", "loginemail", email, "loginpassword", "secret1");
        return new String[]{r.getAsJsonObject("data").get("id").getAsString(), r.get("token").getAsString()};
    }

    private static void idle(int s) {
        // Advances the main looper only, without Host.settle, unlike AttendanceJobsTest.idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    private static Object field(Object o, Class<?> c, String name) throws Exception {
        // The declaring class is passed because getDeclaredField does not search superclasses,
        // e.g. SwipeRefreshLayout for mListener.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static void refresh(View v) throws Exception {
        ((SwipeRefreshLayout.OnRefreshListener) field(v, SwipeRefreshLayout.class, "mListener")).onRefresh();
        Host.settle();
    }

    private static void menu(DashboardActivity d, int pos) {
        // Positions are flat positions in the visible list, so an expanded group shifts the
        // entries after it.
        ExpandableListView l = d.findViewById(R.id.navigationmenu);
        l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(Dialog dl) throws Exception {
        // Settles first so any reply the search triggered has landed before counting.
        Host.settle();
        return ((ListView) dl.findViewById(R.id.list_view)).getAdapter().getCount();
    }

    private static void pick(Dialog dl, int pos) {
        ListView l = dl.findViewById(R.id.list_view);
        l.performItemClick(null, pos, pos);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        // Only a settle follows setup, with no clock advance, unlike AttendanceJobsTest.open.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        Host.settle();
        return a;
    }

    private DashboardActivity dash() throws Exception {
        return open(DashboardActivity.class, null);
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Fails if no activity was started or if it targets another class. Returns the intent so
        // the target can be opened with its extras.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(expected.getSimpleName(), i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static View row(Activity a, int list, int pos, int view) {
        // Holders exist only after layout, so the list is scrolled, measured and laid out in a
        // fixed 1000 by 2000 box. A position that ends up outside the box has no holder.
        RecyclerView rv = a.findViewById(list);
        rv.scrollToPosition(pos);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(view);
    }

    @Test // home tabs with pull to refresh, an employee's tasks, paging, sort, row actions, swipe close
    public void employeeTasks() throws Exception {
        start("e1@j7.io", "7701001");
        // Eleven tasks are due one to eleven days ahead, and only Task 1 carries closeattachment
        // 1.
        for (int i = 1; i <= 11; i++) task("Task " + i, i == 1 ? "1" : "0", i, null);
        ActivityController<DashboardActivity> screen = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity d = screen.get();
        Host.settle();
        assertTrue(Host.visibleTexts(d).contains("Ann Lee"));
        emp("e1b@j7.io", "7701002");
        // The refresh listener sits on the recycler's parent. After the refresh, the employee
        // added just before is listed.
        refresh((View) d.findViewById(R.id.emp_fragment_recycler_view).getParent());
        assertTrue(Host.visibleTexts(d).contains("Raj Roy"));
        String added = emp("e1c@j7.io", "7701003")[0];
        // Stopping and restarting reloads the list, so row 2 is the employee added after the
        // refresh. Its intent carries that employee's id under task_id.
        screen.pause().stop().restart().start().resume(); // back from another screen: the list reloads, and a tap opens the row shown
        Host.settle();
        row(d, R.id.emp_fragment_recycler_view, 2, R.id.all_emp_layout).performClick();
        assertEquals(added, next(d, MyTaskActivity.class).getStringExtra("task_id"));
        ((TabLayout) d.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Host.settle();
        assertTrue(Host.visibleTexts(d).contains("Sales"));
        row(d, R.id.bucket_recycler_view, 0, R.id.layout_bucket_constraint).performClick();
        // Opened with the intent the bucket row started, it shows all eleven tasks as open.
        Activity b = open(MyBucketActivity.class,
                next(d, MyBucketActivity.class));
        assertTrue(Host.visibleTexts(b).contains("Open : 11"));
        Host.call("add-project", token, "project_name", "Ops");
        // A second restart brings the newly added project in at row 1.
        screen.pause().stop().restart().start().resume();
        Host.settle();
        row(d, R.id.bucket_recycler_view, 1, R.id.layout_bucket_constraint).performClick();
        assertEquals("Ops", next(d, MyBucketActivity.class).getStringExtra("project_name"));
        ((TabLayout) d.findViewById(R.id.tabLayout)).getTabAt(0).select();
        Host.settle();
        row(d, R.id.emp_fragment_recycler_view, 0, R.id.all_emp_layout).performClick();
        MyTaskActivity t = open(MyTaskActivity.class, next(d, MyTaskActivity.class));
        assertTrue(Host.visibleTexts(t).contains("Open : 11"));
        RecyclerView rv = t.findViewById(R.id.leave_recycler);
        // The first page holds 10 of the 11 tasks. Scrolling to the last loaded row requests the
        // next page, which idle plus settle deliver.
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.smoothScrollToPosition(9);
        idle(2);
        Host.settle();
        assertEquals(11, rv.getAdapter().getItemCount());
        t.findViewById(R.id.filter_icon).performClick();
        // Filter option 0 puts Task 11, the last created and latest due, at the top.
        pick(ShadowDialog.getLatestDialog(), 0);
        assertEquals("Task 11", ((TextView) row(t, R.id.leave_recycler, 0, R.id.reason_tv)).getText().toString());
        row(t, R.id.leave_recycler, 0, R.id.constraint_layout_my_task).performClick();
        next(t, TaskDetailActivity.class);
        row(t, R.id.leave_recycler, 0, R.id.check_icon).performClick();
        next(t, CloseTaskActivity.class);
        row(t, R.id.leave_recycler, 0, R.id.chat_icon).performClick();
        next(t, RemarkActivity.class);
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback)
                field(field(t, MyTaskActivity.class, "swipeHelper"), ItemTouchHelper.class, "mCallback");
        // A right swipe on row 0 closes that task at once, moving one task to Closed. The same
        // swipe on the next row 0 opens CloseTaskActivity instead.
        swipe.onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        Host.settle();
        assertTrue(Host.visibleTexts(t).toString(), Host.visibleTexts(t).contains("Closed : 1"));
        // Laying the list out again binds a holder for the new row 0 before the second swipe.
        row(t, R.id.leave_recycler, 0, R.id.reason_tv);
        swipe.onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        next(t, CloseTaskActivity.class);
        t.findViewById(R.id.add_task_icon).performClick();
        next(t, AddTaskActivity.class);
    }

    @Test // remarks, own and others', adding one, read-only when closed, long press copies
    public void remarks() throws Exception {
        start("r1@j7.io", "7702001");
        String[] e = emp("r1b@j7.io", "7702002");
        // The task is assigned to the employee, whose own token posts a comment, so the lead sees
        // a remark that is not their own.
        task("Fix door", "0", 1, e[0]);
        String id = Host.call("get-teammember-task-list", token, "task_user_id", e[0], "viewpage", "1").getAsJsonArray("data").get(0).getAsJsonObject().get("taskid").getAsString();
        Host.call("add-task-comment", e[1], "task_id", id, "comment", "On it");
        DashboardActivity d = dash();
        RemarkActivity r = remarksOfRaj(d);
        assertTrue(Host.visibleTexts(r).contains("On it"));
        ((TextView) r.findViewById(R.id.remark_edittext)).setText("Thanks");
        r.findViewById(R.id.send_icon).performClick();
        Host.settle();
        assertTrue(Host.visibleTexts(r).contains("Thanks"));
        // Long-pressing the first card copies the employee's remark to the clipboard.
        row(r, R.id.recyclerview, 0, R.id.card_1).performLongClick();
        assertEquals("On it", ((ClipboardManager) r.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // Once the task is closed, a freshly opened remark screen hides the input box.
        Host.call("task-closed", token, "task_id", id);
        assertFalse(remarksOfRaj(d).findViewById(R.id.remark_edittext).isShown());
    }

    private RemarkActivity remarksOfRaj(DashboardActivity d) throws Exception { // his row on the dashboard, then his task's chat icon
        // Row 0 is the lead and row 1 the added employee, whose only task is row 0 of the task
        // list.
        row(d, R.id.emp_fragment_recycler_view, 1, R.id.all_emp_layout).performClick();
        MyTaskActivity t = open(MyTaskActivity.class, next(d, MyTaskActivity.class));
        row(t, R.id.leave_recycler, 0, R.id.chat_icon).performClick();
        return open(RemarkActivity.class, next(t, RemarkActivity.class));
    }

    @Test // search by tab, bottom navigation, floating button, notification badge
    public void searchAndBottomBar() throws Exception {
        start("s1@j7.io", "7703001");
        String[] e = emp("s1b@j7.io", "7703002");
        task("Raj's task", "0", 1, e[0]);
        String id = Host.call("get-teammember-task-list", token, "task_user_id", e[0], "viewpage", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("taskid").getAsString();
        DashboardActivity d = dash();
        // getBadge returns null when no badge was ever created.
        assertEquals(0, ((BottomNavigationView) d.findViewById(R.id.bottom_nav_view)).getBadge(R.id.bottom_notifications) == null ? 0 : 1);
        // The employee's comment is the notification that the new dashboard later counts.
        Host.call("add-task-comment", e[1], "task_id", id, "comment", "Hi");
        d.findViewById(R.id.bottom_search).performClick();
        Dialog s = ShadowDialog.getLatestDialog();
        ((TextView) s.findViewById(R.id.search_edit_text)).setText("raj");
        assertEquals(1, count(s));
        pick(s, 0);
        assertEquals("Raj Roy", next(d, MyTaskActivity.class).getStringExtra("task_name"));
        ((TabLayout) d.findViewById(R.id.tabLayout)).getTabAt(1).select();
        d.findViewById(R.id.bottom_search).performClick();
        s = ShadowDialog.getLatestDialog();
        ((TextView) s.findViewById(R.id.search_edit_text)).setText("zz");
        assertEquals(0, count(s));
        ((TextView) s.findViewById(R.id.search_edit_text)).setText("sal");
        assertEquals(1, count(s));
        pick(s, 0);
        assertEquals("Sales", next(d, MyBucketActivity.class).getStringExtra("project_name"));
        // The floating button follows the current section: AddTaskActivity here, and
        // MyAttendanceActivity after switching to the attendance list.
        d.findViewById(R.id.fab).performClick();
        next(d, AddTaskActivity.class);
        d.findViewById(R.id.bottom_calendar).performClick();
        Host.settle();
        row(d, R.id.recycler_view, 0, R.id.constraint_layout).performClick();
        next(d, AttendanceDetailActivity.class);
        d.findViewById(R.id.bottom_search).performClick();
        s = ShadowDialog.getLatestDialog();
        // On the attendance list, search shows both people, and row 1 opens that person's detail.
        assertEquals(2, count(s));
        pick(s, 1);
        next(d, AttendanceDetailActivity.class);
        d.findViewById(R.id.fab).performClick();
        next(d, MyAttendanceActivity.class);
        // Only a new dashboard is checked for the badge, which now counts the single comment.
        DashboardActivity d2 = dash();
        assertEquals(1, ((BottomNavigationView) d2.findViewById(R.id.bottom_nav_view)).getBadge(R.id.bottom_notifications).getNumber());
        d2.findViewById(R.id.bottom_notifications).performClick();
        next(d2, NotificationActivity.class);
    }

    @Test // the drawer menu, with the paid-only chart behind GoPremiumDialog
    public void drawerMenu() throws Exception {
        start("m1@j7.io", "7704001");
        DashboardActivity d = dash();
        android.view.MenuItem home = ((BottomNavigationView) d.findViewById(R.id.bottom_nav_view)).getMenu().findItem(R.id.bottom_main);
        boolean shown = home.isVisible();
        ((DrawerLayout) d.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        d.onBackPressed(); // only closes the drawer
        // Comparing visibility shows that back had no effect beyond the drawer.
        assertEquals(shown, home.isVisible());
        menu(d, 1);
        next(d, AddEmployeeActivity.class);
        menu(d, 2);
        next(d, AddBucketActivity.class);
        // Position 4 is clicked before and after, toggling that group. While it is open, 6 reaches
        // the leave form inside it; once closed, 5 is the chart entry, as on a fresh menu.
        menu(d, 4);
        menu(d, 6);
        next(d, AddLeaveActivity.class);
        menu(d, 4);
        menu(d, 5);
        // For a free account, the chart entry shows a dialog tagged dialog whose button launches
        // an ACTION_VIEW intent.
        DialogFragment p = (DialogFragment) d.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(p.getDialog().isShowing());
        p.getDialog().findViewById(R.id.request_demo_button).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(d).getNextStartedActivity().getAction());
        // After the backend marks the account paid, a new dashboard's chart entry opens
        // PieChartActivity.
        Host.backend().setPremium("m1@j7.io", true);
        DashboardActivity paid = dash();
        menu(paid, 5);
        next(paid, PieChartActivity.class);
        menu(paid, 6);
        next(paid, TodoActivity.class);
    }

    @Test // a team lead's drawer: no "Add employee"; Attendance and Help keep their entries
    public void teamLeadDrawer() throws Exception {
        start("m2@j7.io", "7704002");
        Host.call("add-employee", token, "fname", "Lia", "lname", "Sen", "email", "m2b@j7.io", "phone", "7704003", "password", "secret1",
                "role", "5", "attendance", "0", "country_id", "99", "phonecode", "91");
        // Logged in as the role 5 employee, the menu lists each group with its child count.
        Host.logIn("m2b@j7.io", "7704003");
        android.widget.ExpandableListAdapter m = ((ExpandableListView) dash().findViewById(R.id.navigationmenu)).getExpandableListAdapter();
        List<String> menu = new ArrayList<>();
        for (int i = 0; i < m.getGroupCount(); i++) menu.add(((ExpandedMenuModel) m.getGroup(i)).getIconName() + " " + m.getChildrenCount(i));
        assertEquals(List.of("Home 0", "Add bucket 0", "Add task 0", "Attendance 4", "Pie chart 0", "Todo 0", "My profile 0",
                "Language 0", "Help 3", "Logout 0"), menu);
    }

    @Test // change language, log out
    public void languageAndLogOut() throws Exception {
        start("l1@j7.io", "7705001");
        DashboardActivity d = dash();
        menu(d, 8);
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.hindi)).setChecked(true);
        assertEquals("hi", LanguagePreferences.Companion.getLanguage(d));
        next(d, DashboardActivity.class);
        // Every remaining intent has no component, so the dashboard was started explicitly just
        // once.
        for (Intent i; (i = shadowOf(d).getNextStartedActivity()) != null; ) assertNull(i.getComponent()); // started once
        DashboardActivity again = dash();
        assertEquals("hi", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Logging out clears the token and opens TargetActivity. With no token stored, the splash
        // screen also goes there after three seconds.
        menu(again, 11);
        next(again, TargetActivity.class);
        assertNull(MyPreference.Companion.getToken(again));
        Activity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3);
        next(splash, TargetActivity.class);
    }

    @Test // the punch-in prompt, then the upgrade popup; its close icon
    public void punchInThenUpgradePopup() throws Exception {
        // start() is skipped, so attendance is not denied and the dashboard opens with the
        // punch-in prompt.
        token = Host.logIn("p1@j7.io", "7706001");
        DashboardActivity d = dash();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertFalse(prompt.findViewById(R.id.dialog_punch_in_button).isEnabled());
        // The button is disabled when the prompt appears and can be used after eleven seconds on
        // the looper clock.
        idle(11);
        prompt.findViewById(R.id.dialog_punch_in_button).performClick();
        Host.settle();
        assertEquals("Punch in marked successfully.", ShadowToast.getTextOfLatestToast());
        // A successful punch is followed by the upgrade popup. Closing that popup leaves both
        // dialogs dismissed.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Upgrade your plan", ((TextView) popup.findViewById(R.id.hedding_fixed_tv)).getText().toString());
        popup.findViewById(R.id.close_icon).performClick();
        assertFalse(popup.isShowing());
        assertFalse(prompt.isShowing());
    }

    @Test // close icon denies the prompt for today
    public void denyPunchIn() throws Exception {
        token = Host.logIn("p2@j7.io", "7706002");
        DashboardActivity d = dash();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Closing with close_dialog must both dismiss the prompt and reach the backend, checked
        // through check-punchin-attendance.
        prompt.findViewById(R.id.close_dialog).performClick();
        Host.settle();
        assertFalse(prompt.isShowing());
        assertEquals(0, Host.call("check-punchin-attendance", token).getAsJsonObject("data").get("AttendanceStatus").getAsInt());
    }

    @Test // geofenced: out of range the prompt says so, and an approver picked from the list enables the punch
    @Config(shadows = AttendanceJobsTest.OneAddress.class)
    public void geofencedPunchIn() throws Exception {
        // The method-level Config adds the one-address Geocoder shadow for this test only.
        Host.call("company-signup", "", "userfname", "Geo", "userlname", "Dash", "useremail", "p3@j7.io", "userphone", "7706003",
                "phonecode", "91", "userpassword", "secret1", "userconfpassword", "secret1", "compname", "Geo Dashboard Ltd");
        Host.backend().setPremium("p3@j7.io", true);
        token = Host.logIn("p3@j7.io", "7706003");
        emp("p3b@j7.io", "7706004");
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled("gps", true);
        DashboardActivity d = dash();
        Dialog prompt = ShadowDialog.getLatestDialog();
        Location l = new Location("gps");
        l.setLatitude(12.97);
        l.setLongitude(77.59);
        ((LocationCallback) field(d, DashboardActivity.class, "locationCallback")).onLocationResult(LocationResult.create(List.of(l)));
        assertEquals("1 Mall Road", ((TextView) prompt.findViewById(R.id.location_tv)).getText().toString());
        // The out-of-range result only arrives after the same eleven-second wait the plain prompt
        // needs.
        idle(11);
        Host.settle();
        assertEquals(d.getString(R.string.not_under_location), ShadowToast.getTextOfLatestToast());
        assertFalse(prompt.findViewById(R.id.dialog_punch_in_button).isEnabled());
        prompt.findViewById(R.id.select_reason_tv).performClick();
        RecyclerView rv = prompt.findViewById(R.id.select_approval_recycler_view);
        // Views in the dialog are not laid out by setup, so the approver list is measured and laid
        // out by hand. Row 0 is the employee added by emp.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.assign_name).performClick();
        assertEquals("Raj Roy", ((TextView) prompt.findViewById(R.id.select_reason_tv)).getText().toString());
        prompt.findViewById(R.id.dialog_punch_in_button).performClick();
        Host.settle();
        assertEquals("Punch in marked successfully.", ShadowToast.getTextOfLatestToast());
    }

}
