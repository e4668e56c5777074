/*
 * Runs the app from its launcher under Robolectric. It prepares the host and backend, opens the
 * splash, lets its timed step run, then builds the screen the splash opened and prints what is
 * visible. The run passes when the splash has finished, its next screen is `TargetActivity`, and
 * that screen shows both "Sign up" and "Login".
 */
package com.LanveVio.TaskTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the backend stand-in and the app from its launcher, past the
 * splash; prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // This must come before any activity is built, so that Retrofit posts its answers to the
        // main looper.
        Host.setUp();
        // Starting the backend here sets the API address properties before the app reads them.
        System.out.println("Backend stand-in: " + Host.backend().baseUrl());
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's main looper does not run by itself. Advancing its clock two seconds runs
        // whatever the splash posted with a delay of up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash has to finish itself, so that Back does not return to it.
        assertTrue(splash.isFinishing());
        assertEquals(TargetActivity.class.getName(), next.getComponent().getClassName());
        // Building from the splash's own intent gives the screen the same extras a user would
        // arrive with.
        Activity first = Robolectric.buildActivity(TargetActivity.class, next).setup().get();
        List<String> texts = Host.visibleTexts(first);
        System.out.println("First screen (" + first.getClass().getSimpleName() + "): " + texts);
        assertTrue(texts.contains("Sign up"));
        assertTrue(texts.contains("Login"));
    }
}
