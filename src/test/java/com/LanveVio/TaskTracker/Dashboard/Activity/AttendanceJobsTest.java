/*
 * Exercises attendance and leave screens against Host without real positioning. The Geocoder
 * shadow answers every location with one fixed address, setUp grants fine location and enables
 * gps, and at() feeds a location straight into a screen's private callback, so punch dialogs fill
 * on their own. Views are found by resource name through id(), and field() reaches private members
 * by reflection, including the swipe callback of the team-leave list. The h2000dp qualifier gives
 * a tall screen so lists bind several rows at once; findViewHolderForAdapterPosition returns null
 * for rows that are not laid out.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.*;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.MyAttendanceActivity;
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.*;
import com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.TeamLeavesActivity;
import com.LanveVio.TaskTracker.Dashboard.Dialog.*;
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetail.AttendanceDetailActivity;
import com.LanveVio.TaskTracker.Dashboard.DashboardActivity;
import com.LanveVio.TaskTracker.GeneralClass.MyPreference;
import com.LanveVio.TaskTracker.Host;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.shape.MaterialShapeDrawable;
import java.lang.reflect.Field;
import java.time.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/** Attendance and leave jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AttendanceJobsTest.OneAddress.class, qualifiers = "h2000dp")
public class AttendanceJobsTest {
    /** The host's geocoder (the app makes a new Geocoder for each fix). */
    @Implements(Geocoder.class)
    public static class OneAddress {
        /**
         * Ignores the coordinates and the result limit and returns one UK-locale address, so every
         * location resolves to the same first line.
         */
        @Implementation
        protected List<Address> getFromLocation(double la, double lo, int n) {
            Address a = new Address(Locale.UK);
            a.setAddressLine(0, "1 Mall Road"); a.setLocality("Delhi"); a.setAdminArea("DL"); a.setPostalCode("110001");
            return List.of(a);
        }
    }

    static Application app() { return RuntimeEnvironment.getApplication(); }

    /**
     * Grants fine location and turns on the gps provider before each test, so the screens'
     * location path runs without a permission prompt or a disabled-provider branch.
     */
    @Before
    public void setUp() {
        Host.setUp();
        Host.backend();
        shadowOf(app()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        shadowOf((LocationManager) app().getSystemService("location")).setProviderEnabled("gps", true);
    }

    /** Host.logIn, plus the premium flag that the login screen also keeps. */
    static String logIn(String email, String phone, boolean paid) throws Exception {
        if (paid) Host.backend().setPremium(email, true);
        String t = Host.logIn(email, phone);
        MyPreference.Companion.setPremium(app(), paid ? 1 : 0);
        return t;
    }

    /**
     * The first name is fixed and the last name repeats role, so a role-3 member is listed as the
     * first name followed by "3".
     */
    static void add(String token, String email, String phone, String role, String attendance) throws Exception {
        Host.call("add-employee", token, "fname", "Bo", "lname", role, "email", email, "phone", phone, "password", "secret1",
                "role", role, "attendance", attendance, "country_id", "99", "phonecode", "91");
    }

    /**
     * Settles, advances the main looper by s seconds so delayed work runs, then settles again for
     * anything that work started.
     */
    static void idle(long s) throws Exception {
        Host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
        Host.settle();
    }

    /**
     * A null Intent is accepted and gives the activity a default one; one second of idling lets
     * its first loads finish.
     */
    static <T extends Activity> T open(Class<T> c, Intent i) throws Exception {
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle(1);
        return a;
    }

    /**
     * Delivers a single gps location directly to the activity's locationCallback field, which must
     * be declared on the activity's own class.
     */
    static void at(Activity a, double lat, double lng) throws Exception {
        Location l = new Location("gps");
        l.setLatitude(lat); l.setLongitude(lng);
        ((LocationCallback) field(a, "locationCallback")).onLocationResult(LocationResult.create(List.of(l)));
    }

    /**
     * getDeclaredField searches only one class, not superclasses. Names starting with "m" are
     * looked up on ItemTouchHelper, such as its mCallback, and every other name on the object's
     * runtime class.
     */
    static Object field(Object o, String n) throws Exception {
        Field f = (n.startsWith("m") ? ItemTouchHelper.class : o.getClass()).getDeclaredField(n);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * getIdentifier returns 0 for an unknown name and the lookup then finds no view, so a misspelt
     * id fails at its first use.
     */
    static int id(String n) { return app().getResources().getIdentifier(n, "id", "lanvevio.TaskTracker"); }
    static <T extends View> T v(Object o, String n) { return o instanceof Activity ? ((Activity) o).findViewById(id(n)) : ((Dialog) o).findViewById(id(n)); }
    static String text(Object o, String n) { return ((TextView) v(o, n)).getText().toString(); }
    static void click(Object o, String n) { v(o, n).performClick(); }
    static Dialog dialog() { return ShadowDialog.getLatestDialog(); }
    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    @Test // today's status, punch in (no geofence) and punch out
    public void punchInThenOut() throws Exception {
        Host.logIn("j9a@x.io", "9100000001");
        logIn("j9a@x.io", "9100000001", true);
        MyAttendanceActivity a = open(MyAttendanceActivity.class, null);
        assertEquals("Attendance not marked today.", text(a, "message_tv"));
        at(a, 28.6, 77.2);
        click(a, "punch_in_btn");
        Dialog d = dialog();
        // The punch dialog keeps its button disabled until the address arrives during the
        // six-second wait.
        assertFalse(v(d, "dialog_punch_in_button").isEnabled());
        idle(6);
        assertEquals("1 Mall Road", text(d, "location_tv"));
        click(d, "dialog_punch_in_button");
        idle(1);
        assertEquals("Punch in marked successfully.", toast());
        // Reopening the screen reloads today's record, which must show the punch-in address and a
        // Present or Late status.
        a = open(MyAttendanceActivity.class, null);
        assertEquals("1 Mall Road", text(a, "in_location_tv"));
        assertTrue(List.of("Present", "Late").contains(text(a, "status_tv")));
        at(a, 28.6, 77.2);
        click(a, "punch_out_btn");
        click(dialog(), "close_punch_out_dialog");
        idle(6);
        assertNotEquals("Punch out marked successfully.", toast()); // a closed prompt sends nothing
        // After the closed prompt, a second tap and wait are expected to punch out with no further
        // dialog tap.
        click(a, "punch_out_btn");
        idle(6);
        assertEquals("Punch out marked successfully.", toast());
        a = open(MyAttendanceActivity.class, null);
        // Out time must read as two-digit hours and minutes with AM or PM, for example 05:30 PM.
        assertTrue(text(a, "in_time_tv") + text(a, "out_time_tv"), text(a, "out_time_tv").matches("\\d\\d:\\d\\d [AP]M"));
    }

    @Test // geofenced: out of range an approver is picked; in range it punches by itself, once
    public void geofencedPunchIn() throws Exception {
        // Signs up a new company with an empty token, adds a role-3 member who marks attendance,
        // and logs in as the owner.
        Host.call("company-signup", "", "userfname", "Geo", "userlname", "Boss", "useremail", "j9g@x.io", "userphone", "9100000011",
                "phonecode", "91", "userpassword", "secret1", "userconfpassword", "secret1", "compname", "Geo Fenced Ltd");
        add(logIn("j9g@x.io", "9100000011", true), "j9m@x.io", "9100000012", "3", "1");
        MyAttendanceActivity a = open(MyAttendanceActivity.class, null);
        // This location lies outside the company's area, so the screen warns and the dialog needs
        // an approver before punching in.
        at(a, 12.97, 77.59);
        click(a, "punch_in_btn");
        Dialog d = dialog();
        idle(6);
        assertEquals("Not under location", toast());
        assertFalse(v(d, "dialog_punch_in_button").isEnabled());
        click(d, "select_reason_tv");
        idle(1);
        RecyclerView rv = v(d, "select_approval_recycler_view");
        // Tapping the first approver's name fills the reason field with that member's listed name.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id("assign_name")).performClick();
        assertEquals("Bo 3", text(d, "select_reason_tv"));
        click(d, "dialog_punch_in_button");
        idle(1);
        assertEquals("Punch in marked successfully.", toast());
        String m = logIn("j9m@x.io", "9100000012", true);
        a = open(MyAttendanceActivity.class, null);
        // The member's location is inside the area, so the punch goes out with no dialog tap. The
        // server then reports status P and no already-punched toast appears, so it was sent only
        // once.
        at(a, 28.6139, 77.2091);
        click(a, "punch_in_btn");
        idle(6);
        assertEquals("P", Host.call("my-today-attendance", m).getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsString());
        assertNotEquals("You have already punched in today.", toast());
    }

    @Test // rules: punch-out before the status loads; no location for a free company; a user who marks no attendance
    public void punchRules() throws Exception {
        // Tapping punch-out before any login or load must not crash. Then a free company's dialog
        // shows an empty location, and a member added with attendance "0" is told no attendance is
        // needed.
        click(open(MyAttendanceActivity.class, null), "punch_out_btn");
        String t = logIn("j9f@x.io", "9100000021", false);
        MyAttendanceActivity a = open(MyAttendanceActivity.class, null);
        at(a, 28.6, 77.2);
        click(a, "punch_in_btn");
        idle(6);
        assertEquals("", text(dialog(), "location_tv"));
        add(t, "j9n@x.io", "9100000022", "2", "0");
        Host.logIn("j9n@x.io", "9100000022");
        click(a = open(MyAttendanceActivity.class, null), "punch_in_btn");
        idle(6);
        click(dialog(), "dialog_punch_in_button");
        assertEquals("No need to mark attendance", toast());
    }

    @Test // the team's attendance list opens a member's days
    public void teamAttendance() throws Exception {
        String t = Host.logIn("j9t@x.io", "9100000031");
        add(t, "j9u@x.io", "9100000032", "2", "1");
        // Marks a punch-in for the owner so the team calendar has a day to open. The first row's
        // tap starts the detail screen, which is built from that started Intent.
        Host.call("mark-attendance", t, "attendancetype", "PunchIn", "useraddress", "2 Hill St", "userlocation", "Delhi");
        DashboardActivity host = open(DashboardActivity.class, null);
        click(host, "bottom_calendar");
        idle(1);
        assertTrue(Host.visibleTexts(host).containsAll(List.of("Ann Lee", "Bo 2")));
        RecyclerView rv = v(host, "recycler_view");
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id("constraint_layout")).performClick();
        List<String> texts = Host.visibleTexts(open(AttendanceDetailActivity.class, shadowOf(host).getNextStartedActivity()));
        assertTrue(texts.toString(), texts.contains("2 Hill St") && texts.stream().anyMatch(s -> s.matches("\\d\\d:\\d\\d [AP]M")));
    }

    /**
     * LocalDate months run 1 to 12 while DatePicker's run 0 to 11, so March becomes 2; the final
     * idle lets the date listener update the field.
     */
    static void pick(Activity a, String view, LocalDate day) {
        click(a, view);
        DatePickerDialog p = (DatePickerDialog) dialog();
        p.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        p.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With a search string, types it into the dialog's search box and idles so the filter applies
     * before tapping; the click passes a null view at position row.
     */
    static void choose(Activity a, String view, String search, int row) throws Exception {
        click(a, view);
        Dialog d = dialog();
        if (search != null) ((TextView) v(d, "search_edit_text")).setText(search);
        idle(0);
        ((ListView) v(d, "list_view")).performItemClick(null, row, row);
    }

    @Test // apply for leave; the approver approves one (tap, after a rotation closed its dialog) and rejects one (swipe); my leaves show both
    public void leaves() throws Exception {
        String boss = Host.logIn("j9l@x.io", "9100000041");
        add(boss, "j9e@x.io", "9100000042", "2", "1");
        String me = Host.logIn("j9e@x.io", "9100000042");
        AddLeaveActivity a = open(AddLeaveActivity.class, null);
        String[] asks = {"Select from date", "Select to date", "Select manager for approval", "Provide reason for approval"};
        // Each of the four empty saves must name the next missing field in order, after which that
        // field is filled: from date, to date, then an approver found by search, leaving the
        // reason for last.
        for (int i = 0; i < 4; i++) {
            click(a, "save_button");
            assertEquals(asks[i], toast());
            if (i == 0) pick(a, "from_date", LocalDate.now().minusDays(3));
            // A from date three days back is expected to display as today, in day/month/year form
            // taken from Calendar.
            if (i == 0) assertEquals(String.format("%1$td/%1$tm/%1$tY", Calendar.getInstance()), text(a, "from_date"));
            if (i == 1) pick(a, "to_date", LocalDate.now().plusDays(1));
            if (i == 2) choose(a, "select_employee_tv", "ann", 0);
        }
        // Picks the second option of the half_rl list before typing the reason and saving.
        choose(a, "half_rl", null, 1);
        ((TextView) v(a, "description_edittext")).setText("Fever");
        click(a, "save_button");
        idle(1);
        assertEquals("Leave applied successfully.", toast());
        // A second leave, nine days ahead, is applied through the server with the owner's first
        // listed employee as approver.
        String day = LocalDate.now().plusDays(9).toString(), bossId = Host.call("get-employee-list", boss).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        Host.call("leave-apply", me, "fromdate", day, "todate", day, "approvalteammember", bossId, "leavereason", "Trip", "leavetype", "FullDay");
        Host.logIn("j9l@x.io", "9100000041");
        // Keeps the controller so the activity can be recreated. Tapping row 1 opens the approval
        // dialog, and recreation must leave no dialog fragment behind.
        org.robolectric.android.controller.ActivityController<TeamLeavesActivity> tc = Robolectric.buildActivity(TeamLeavesActivity.class).setup();
        idle(1);
        TeamLeavesActivity t = tc.get();
        ((RecyclerView) v(t, "leave_recycler")).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(0);
        t = tc.recreate().get(); // rotated with the dialog shown: the framework rebuilds it, and it closes
        idle(1);
        assertNull(t.getSupportFragmentManager().findFragmentByTag("dialog"));
        RecyclerView rv = v(t, "leave_recycler");
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(0);
        ((ConfirmClickDialog) t.getSupportFragmentManager().findFragmentByTag("dialog")).getApprove().performClick();
        idle(1);
        assertEquals("Leave approved successfully.", toast());
        ((ItemTouchHelper.Callback) field(field(t, "swipeHelper"), "mCallback")).onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        idle(0);
        RejectDialog r = (RejectDialog) t.getSupportFragmentManager().findFragmentByTag("dialog");
        r.getYes().performClick();
        assertEquals("Enter reason", toast());
        r.getReason().setText("Busy week");
        r.getYes().performClick();
        idle(1);
        List<String> done = List.of("Approved", "Rejected", "Busy week");
        assertTrue(Host.visibleTexts(t).containsAll(done));
        Host.call("leave-apply", me, "fromdate", day, "todate", day, "approvalteammember", bossId, "leavereason", "Visit", "leavetype", "FullDay");
        // A third leave is swiped right on a fresh list and its confirm dialog is closed, so that
        // leave stays pending.
        rv = v(t = open(TeamLeavesActivity.class, null), "leave_recycler");
        ((ItemTouchHelper.Callback) field(field(t, "swipeHelper"), "mCallback")).onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        idle(0);
        ((ConfirmDialog) t.getSupportFragmentManager().findFragmentByTag("dialog")).getClose().performClick();
        Host.logIn("j9e@x.io", "9100000042");
        MyLeavesActivity my = open(MyLeavesActivity.class, null);
        List<String> mine = Host.visibleTexts(my);
        assertTrue(mine.toString(), mine.containsAll(done) && mine.containsAll(List.of("Ann Lee", "Pending")));
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < 3; i++) { // the status button's fill: its ripple's inset layers hold the shape that setBackgroundColor tints
            RippleDrawable fill = (RippleDrawable) ((RecyclerView) v(my, "leave_recycler")).findViewHolderForAdapterPosition(i).itemView.findViewById(id("status")).getBackground();
            colours.add(((MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) fill.getDrawable(0)).getDrawable()).getDrawable(1)).getTintList().getDefaultColor());
        }
        // Three distinct tints mean the approved, rejected and pending statuses each get their own
        // colour.
        assertEquals(3, colours.size());
    }
}
