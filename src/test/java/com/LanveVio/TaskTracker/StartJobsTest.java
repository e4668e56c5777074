/*
 * Drives the app's start-up, login, sign-up, web-page, offline and push-notification flows under
 * Robolectric against `BackendServer`. Each test runs `Host.setUp` and `Host.backend` first. It
 * then builds screens from the intents the app itself started and checks what they show, the
 * toasts and the stored session. Network answers arrive only when `Host.settle` runs the main
 * looper, so every server round trip is followed by a settle.
 */
package com.LanveVio.TaskTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.DashboardActivity;
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences;
import com.LanveVio.TaskTracker.GeneralClass.MyPreference;
import com.LanveVio.TaskTracker.UserAuthentication.Login.LoginActivity;
import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.RegisterActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;

import lanvevio.TaskTracker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * This is the application Robolectric creates for the running test. The preferences and
     * resources that the checks read all come from it.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.setUp();
        // The server is started once per JVM and is shared by every test in it. That is why each
        // test logs in or signs up with its own email and phone.
        Host.backend();
    }

    private static <T extends Activity> T start(Intent i, Class<T> cls) {
        // Checking the class first turns a wrong navigation into a clear assertion failure instead
        // of a screen of the wrong type. `setup` then runs the activity through to resumed.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static Intent click(Activity from, int id) {
        from.findViewById(id).performClick();
        // The result is null when the click started no activity.
        return shadowOf(from).getNextStartedActivity();
    }

    private static void fill(Activity a, Object... idText) {
        // The arguments alternate between an id and a string, so the count must be even. Each id
        // must name a `TextInputLayout` whose edit text receives the string.
        for (int i = 0; i < idText.length; i += 2) ((TextInputLayout) a.findViewById((int) idText[i])).getEditText().setText((String) idText[i + 1]);
    }

    private static String url(Intent intent) {
        // The intent must open `WebViewActivity`. The URL is read from the shadow of its
        // `WebView`, since nothing is really fetched.
        return shadowOf((WebView) start(intent, WebViewActivity.class).findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    // A saved language is applied at the splash and the target screen; a logged-in user goes on to the dashboard.
    @Test
    public void languageAndLoggedInUserAtStart() throws Exception {
        // The language is saved before the splash is created, so the splash can apply it to the
        // configuration.
        LanguagePreferences.Companion.setLanguage("gu", app);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("gu", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Changing it after the splash but before the target screen shows that the target screen
        // reads the preference again on its own.
        LanguagePreferences.Companion.setLanguage("ta", app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        start(shadowOf(splash).getNextStartedActivity(), TargetActivity.class);
        assertEquals("ta", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Logging in stores the session in preferences. A fresh target screen then finishes at
        // once and goes on to the dashboard.
        Host.logIn("start@example.com", "5550601");
        TargetActivity again = Robolectric.buildActivity(TargetActivity.class).setup().get();
        assertTrue(again.isFinishing());
        start(shadowOf(again).getNextStartedActivity(), DashboardActivity.class);
    }

    // Log in from the target screen: the location dialog, empty fields, a wrong password, then the right one opens the dashboard.
    @Test
    public void logIn() throws Exception {
        // The company is registered straight on the server, so the login below has an account to
        // match.
        Host.call("company-signup", "", "userfname", "Ann", "userlname", "Lee", "useremail", "login@example.com", "userphone", "5550602",
                "phonecode", "91", "userpassword", "secret1", "userconfpassword", "secret1", "compname", "Login Co");
        LoginActivity login = start(click(Robolectric.buildActivity(TargetActivity.class).setup().get(), R.id.log_in), LoginActivity.class);
        TextInputLayout email = login.findViewById(R.id.email_input_layout), password = login.findViewById(R.id.password_input_layout);
        // The latest dialog is the one the login screen opened on creation. Finding `closure_tv`
        // in it identifies it.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.closure_tv));
        // With the fields left empty, the email check fails first and the password is not yet
        // checked.
        login.findViewById(R.id.sign_in).performClick();
        assertEquals("Please enter a valid email or phone", email.getError().toString());
        fill(login, R.id.email_input_layout, "login@example.com");
        login.findViewById(R.id.sign_in).performClick();
        assertEquals("Please enter password", password.getError().toString());
        fill(login, R.id.password_input_layout, "wrong1");
        login.findViewById(R.id.sign_in).performClick();
        // The wrong-password reply arrives only once the looper is settled. After that, the toast
        // text can be read.
        Host.settle();
        assertEquals("Invalid email/phone or password.", ShadowToast.getTextOfLatestToast());
        fill(login, R.id.password_input_layout, "secret1");
        login.findViewById(R.id.sign_in).performClick();
        Host.settle();
        // A successful login starts the dashboard, and the session fields are already saved.
        start(shadowOf(login).getNextStartedActivity(), DashboardActivity.class);
        assertTrue(MyPreference.Companion.getLoggedInStatus(app));
        assertEquals("login@example.com", MyPreference.Companion.getEmail(app));
    }

    // Register a company: a country found by search, both steps, then the new account logs in; a taken email is refused.
    @Test
    public void registerCompany() throws Exception {
        RegisterActivity reg = start(click(Robolectric.buildActivity(TargetActivity.class).setup().get(), R.id.sign_up), RegisterActivity.class);
        View one = reg.findViewById(R.id.layout_one), two = reg.findViewById(R.id.layout_two);
        EditText search = reg.findViewById(R.id.search_et);
        // This text is set before the picker opens. The settle that follows runs any pending
        // network answers.
        search.setText("uni");
        Host.settle();
        reg.findViewById(R.id.country_code_et).performClick();
        search.setText("unit");
        RecyclerView list = reg.findViewById(R.id.search_rv_channel);
        // Until it is laid out, a `RecyclerView` has no child views. Giving it a size makes it
        // bind the filtered rows so they can be read and clicked.
        list.layout(0, 0, 1000, 1000);
        // With "unit" as the filter, the first row must show the +44 entry.
        assertEquals("(+44) United Kingdom", ((TextView) list.getChildAt(0).findViewById(R.id.assign_name)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals("+44", ((EditText) reg.findViewById(R.id.country_code_et)).getText().toString());
        // The email used here is already registered on the shared server, so step one must be
        // refused with a toast and stay open.
        fill(reg, R.id.email_input_layout, "login@example.com", R.id.phone_number, "5550603", R.id.password_input_layout, "secret1");
        one.findViewById(R.id.next_btn).performClick();
        Host.settle();
        assertEquals("Email id already exists.", ShadowToast.getTextOfLatestToast());
        fill(reg, R.id.email_input_layout, "new@example.com");
        one.findViewById(R.id.next_btn).performClick();
        Host.settle();
        // Step two becomes visible only after the server accepts step one.
        assertEquals(View.VISIBLE, two.getVisibility());
        fill(reg, R.id.first_name_layout, "Ravi", R.id.last_name_layout, "Shah", R.id.company_name_layout, "New Co");
        // The check box must be ticked before the final submit.
        two.findViewById(R.id.check_box).performClick();
        two.findViewById(R.id.next_btn).performClick();
        Host.settle();
        LoginActivity login = start(shadowOf(reg).getNextStartedActivity(), LoginActivity.class);
        // The new account logs in with its phone number in place of an email. The saved company
        // name then confirms that the step-two data reached the server.
        fill(login, R.id.email_input_layout, "5550603", R.id.password_input_layout, "secret1");
        login.findViewById(R.id.sign_in).performClick();
        Host.settle();
        assertEquals("New Co", MyPreference.Companion.getCompanyName(app));
    }

    // Forgot password, the three demo links and the terms open the web page each builds.
    @Test
    public void webPages() {
        // These screens are built directly, since opening the web pages needs no login or server
        // call.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("https://portal.example/app/forgot-password", url(click(login, R.id.forget_tv)));
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each of the three demo buttons must open the same demo page.
        for (int id : new int[] {R.id.request_demo, R.id.request_demo_two, R.id.request_demo_three}) {
            assertEquals("https://portal.example/request-demo.php", url(click(reg, id)));
        }
        // The terms link wraps the address of the PDF in a viewer page's address instead of
        // opening the PDF directly.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://portal.example/app/assets/TaskTrackerTermsAndConditions.pdf",
                url(click(reg, R.id.term_condition_tv)));
    }

    // Losing the connection opens the offline screen; Try again stays while offline and returns once connected.
    @Test
    public void offlineScreen() throws Exception {
        // A stored session lets the dashboard open without going through login.
        Host.logIn("offline@example.com", "5550604");
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored once the offline screen is shown.
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // The connectivity broadcast is sent by hand. Idling the looper delivers it to whatever
        // receiver the dashboard registered.
        dash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        InternetScreen offline = start(shadowOf(dash).getNextStartedActivity(), InternetScreen.class);
        // While the network info still says disconnected, Try again only shows a toast and leaves
        // the screen open.
        offline.findViewById(R.id.try_again).performClick();
        assertEquals("No internet found", ShadowToast.getTextOfLatestToast());
        assertFalse(offline.isFinishing());
        // Both the active network info and an internet capability on the active network are
        // restored. Only with both does the next Try again find a connection and finish the
        // screen.
        shadowOf(cm).setActiveNetworkInfo(wifi);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        offline.findViewById(R.id.try_again).performClick();
        assertTrue(offline.isFinishing());
    }

    // A data message and a notification payload each become a notification that opens the dashboard.
    @Test
    public void pushNotification() {
        // `create` runs the service's start-up, so `onMessageReceived` can be called on it
        // directly as the messaging library would.
        MyAndroidFirebaseMsgService service = Robolectric.buildService(MyAndroidFirebaseMsgService.class).create().get();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A message with only data keys carries its title and body in the data map.
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("title", "New task").addData("body", "Call Ann").build());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("New task", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Call Ann", n.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent inside the notification's pending intent must target the dashboard.
        assertEquals(DashboardActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        Bundle b = new Bundle();
        // These `gcm.n.` keys are how a `RemoteMessage` bundle carries its notification part.
        // Setting `gcm.n.e` to "1" marks the message as a notification message.
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", "Leave approved");
        b.putString("gcm.n.body", "Enjoy");
        service.onMessageReceived(new RemoteMessage(b));
        // Index 0 is read again, and it must now hold the second message's title.
        assertEquals("Leave approved", shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }
}
