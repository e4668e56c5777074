package com.LanveVio.TaskTracker;

import retrofit2.Retrofit;

/**
 * Where the app meets its host, Robolectric. Retrofit 2.9 treats only a "Dalvik" VM as Android,
 * so on the JVM it would deliver callbacks on OkHttp's threads; here it is made to pick its
 * Android platform, which posts them to the main looper as on a device. Firebase's background
 * threads fail under Robolectric (no Play services behind them), and Crashlytics' handler would
 * then end the VM: such failures are only printed.
 */
public final class Host {
    private Host() {
    }

    public static void setUp() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }
}
