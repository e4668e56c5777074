package com.LanveVio.TaskTracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import com.LanveVio.TaskTracker.GeneralClass.MyPreference;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Retrofit;

/**
 * Where the app meets its host, Robolectric. Retrofit 2.9 treats only a "Dalvik" VM as Android,
 * so on the JVM it would deliver callbacks on OkHttp's threads; here it is made to pick its
 * Android platform, which posts them to the main looper as on a device. Firebase's background
 * threads fail under Robolectric (no Play services behind them), and Crashlytics' handler would
 * then end the VM: such failures are only printed. Also the backend stand-in and a few steps the
 * tests share.
 */
public final class Host {
    public static BackendServer server;

    private Host() {
    }

    public static void setUp() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        // Building a Builder is what makes Retrofit 2.9 look up its platform. It keeps that choice
        // for the JVM's life, so the real VM name can be put back right after.
        new Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    /** Starts the backend stand-in (once per test JVM) and points the app at it. */
    public static BackendServer backend() {
        if (server == null) {
            server = BackendServer.start();
        }
        System.setProperty("tasktracker.api.url", server.baseUrl());
        System.setProperty("tasktracker.distance.url", server.distanceBaseUrl());
        return server;
    }

    /** Calls the stand-in directly, to set up data: a POST of the form pairs, or a GET when none are given. */
    public static JsonObject call(String path, String token, String... form) throws IOException {
        Request.Builder b = new Request.Builder().url(backend().baseUrl() + "androidappapi/" + path).header("Authorization", token);
        // An empty form makes a GET. The form is read as name, value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException.
        if (form.length > 0) {
            FormBody.Builder f = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) f.add(form[i], form[i + 1]);
            b.post(f.build());
        }
        // The HTTP status is not checked: an error answer is parsed and returned like a success,
        // so callers must read its status field. A body that is not a JSON object throws.
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** Registers a company (when new), logs the user in and keeps the session as the login screen does; gives the token. */
    public static String logIn(String email, String phone) throws IOException {
        // The signup answer is ignored. When the email is already registered, its error is passed
        // over and the login below still runs.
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

    /** The next activity intent that the app started from the screen (intents for other apps are passed over). */
    public static Intent started(Activity from) {
        // getNextStartedActivity gives null once no started intents remain, so if none names a
        // component this throws NullPointerException.
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        while (i.getComponent() == null) i = Shadows.shadowOf(from).getNextStartedActivity();
        return i;
    }

    /** Builds the screen that the app started next from the screen, from the app's own intent, as a person reaches it. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        Intent i = started(from);
        Assert.assertEquals(cls.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, i).setup().get();
        settle();
        return a;
    }

    /** Lets OkHttp answer and runs what Retrofit posts to the main looper, for at most three seconds. */
    public static void settle() throws InterruptedException {
        // The 60 rounds of 50 ms always wait the full 3 s, even when the answer comes at once. The
        // looper is idled every round and once more after the last sleep, so a callback posted
        // during the final sleep still runs.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        // Text views with empty text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
