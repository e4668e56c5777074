package com.LanveVio.TaskTracker.Dashboard;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.r0;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.j;
import androidx.navigation.ui.b;
import androidx.navigation.ui.d;

import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences;
import com.bumptech.glide.c;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Locale;

import lanvevio.TaskTracker.R;

/**
 * Hosts a drawer and a bottom navigation bar that share one navigation controller. Every
 * view-backed field must be set by init() before any getter runs, because the getters throw on
 * null.
 */
public final class TestActivity extends AppCompatActivity {
    public b appBarConfiguration;
    public j navController;
    public DrawerLayout drawer;
    public NavigationView navigationView;
    public BottomNavigationView bottomNavigationView;

    /**
     * Order matters here. The drawer must be set before the app bar configuration is built from
     * it, and the controller must exist before listeners are attached to it.
     */
    private void init() {
        // Initialize views
        View drawerView = findViewById(R.id.drawer);
        // Each found view is passed to a check before the cast. This makes a missing layout id
        // fail at this point rather than later at first use.
        com.google.firebase.messaging.o.g("findViewById(R.id.drawer)", drawerView);
        setDrawer((DrawerLayout) drawerView);

        View navView = findViewById(R.id.navigationView);
        com.google.firebase.messaging.o.g("findViewById(R.id.navigationView)", navView);
        setNavigationView((NavigationView) navView);

        View bottomNavView = findViewById(R.id.bottomNavigation);
        com.google.firebase.messaging.o.g("findViewById(R.id.bottomNavigation)", bottomNavView);
        setBottomNavigationView((BottomNavigationView) bottomNavView);

        // Set up NavController
        setNavController(c.m(this, R.id.main));

        // Define top-level destinations
        int[] destinationIds = {
                R.id.nav_home,
                R.id.nav_my_attendance,
                R.id.nav_my_account,
                R.id.nav_calendar,
                R.id.nav_notification,
                R.id.nav_search
        };
        // The six ids in the set are treated as top-level destinations. On those screens the app
        // bar shows the drawer toggle instead of an Up arrow.
        HashSet<Integer> topLevelDestinations = new HashSet<>();
        for (int id : destinationIds) {
            topLevelDestinations.add(id); // Add each ID to the set
        }
        // getDrawer() is read here, so setDrawer must already have run above.
        setAppBarConfiguration(new b(topLevelDestinations, getDrawer()));
        getNavController().a(new androidx.navigation.ui.a(this, getAppBarConfiguration()));

        // Set listeners
        NavigationView navigationView = getNavigationView();
        j navController = getNavController();
        navigationView.setNavigationItemSelectedListener(new androidx.navigation.ui.c(navController, navigationView));
        // The destination listener holds the view only weakly, so the controller does not keep the
        // navigation view alive after it is gone.
        WeakReference<NavigationView> weakReference = new WeakReference<>(navigationView);

        // Add destination changed listener
        navController.a(new d(weakReference, navController, 0));

        // The bottom bar gets the same wiring as the drawer menu, so both stay in sync with the
        // one controller.
        BottomNavigationView bottomNavigationView = getBottomNavigationView();
        j navController2 = getNavController();
        bottomNavigationView.setOnNavigationItemSelectedListener(new r0(23, navController2));
        WeakReference<BottomNavigationView> weakReference2 = new WeakReference<>(bottomNavigationView);

        // Add destination changed listener
        navController2.a(new d(weakReference2, navController2, 1));
    }


    /**
     * The getters return the field once init() has set it. If it is still null, the named check is
     * called and null is thrown.
     */
    public final b getAppBarConfiguration() {
        b appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration != null) {
            return appBarConfiguration;
        }
        com.google.firebase.messaging.o.R("appBarConfiguration");
        throw null;
    }

    public final BottomNavigationView getBottomNavigationView() {
        BottomNavigationView bottomNavigationView = this.bottomNavigationView;
        if (bottomNavigationView != null) {
            return bottomNavigationView;
        }
        com.google.firebase.messaging.o.R("bottomNavigationView");
        throw null;
    }

    public final DrawerLayout getDrawer() {
        DrawerLayout drawerLayout = this.drawer;
        if (drawerLayout != null) {
            return drawerLayout;
        }
        com.google.firebase.messaging.o.R("drawer");
        throw null;
    }

    public final j getNavController() {
        j navController = this.navController;
        if (navController != null) {
            return navController;
        }
        com.google.firebase.messaging.o.R("navController");
        throw null;
    }

    public final NavigationView getNavigationView() {
        NavigationView navigationView = this.navigationView;
        if (navigationView != null) {
            return navigationView;
        }
        com.google.firebase.messaging.o.R("navigationView");
        throw null;
    }

    @Override
    public void onBackPressed() {
        // 8388611 is Gravity.START. If the start-side drawer is open, Back closes it; otherwise
        // Back falls through to the default behaviour.
        View drawerView = getDrawer().e(8388611);
        if (drawerView != null ? DrawerLayout.m(drawerView) : false) {
            getDrawer().c();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The locale is applied after the content view is set. init() runs last because it needs
        // the inflated views.
        setContentView(R.layout.activity_test);
        setAppLocale(this, String.valueOf(LanguagePreferences.Companion.getLanguage(this)));
        init();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is resolved against the top-level set, so top-level screens open the
        // drawer instead of navigating up.
        return com.google.android.gms.common.wrappers.a.w(getNavController(), getAppBarConfiguration());
    }

    public final void setAppBarConfiguration(b appBarConfiguration) {
        com.google.firebase.messaging.o.h("<set-?>", appBarConfiguration);
        this.appBarConfiguration = appBarConfiguration;
    }

    /**
     * Sets the stored language on the application's resource configuration. The context returned
     * by createConfigurationContext is discarded, so only updateConfiguration takes effect.
     */
    public final void setAppLocale(Context context, String language) {
        // Locale for the requested language
        Locale locale = android.support.v4.media.b.s("context", context, "language", language, language);
        Configuration configuration = getApplicationContext().getResources().getConfiguration();
        configuration.setLocale(locale);
        context.createConfigurationContext(configuration);
        context.getResources().updateConfiguration(configuration, getApplicationContext().getResources().getDisplayMetrics());
    }

    /**
     * Setters reject null, which keeps the getters' non-null rule.
     */
    public final void setBottomNavigationView(BottomNavigationView bottomNavigationView) {
        com.google.firebase.messaging.o.h("<set-?>", bottomNavigationView);
        this.bottomNavigationView = bottomNavigationView;
    }

    public final void setDrawer(DrawerLayout drawerLayout) {
        com.google.firebase.messaging.o.h("<set-?>", drawerLayout);
        this.drawer = drawerLayout;
    }

    public final void setNavController(j navController) {
        com.google.firebase.messaging.o.h("<set-?>", navController);
        this.navController = navController;
    }

    public final void setNavigationView(NavigationView navigationView) {
        com.google.firebase.messaging.o.h("<set-?>", navigationView);
        this.navigationView = navigationView;
    }
}
