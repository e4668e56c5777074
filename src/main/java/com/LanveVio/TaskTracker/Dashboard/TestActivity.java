/*
 * Hosts a navigation graph with a side drawer and a bottom navigation bar, both tied to one
 * NavController. onCreate applies the stored language and inflates the layout, then init() looks
 * up the views. init() also builds the app-bar configuration from six top-level destinations and
 * links the action bar, drawer menu and bottom bar to the controller. The views and controller sit
 * in fields that start null. Each getter throws an uninitialized-property exception if it is read
 * before init() has set that field.
 */
package com.LanveVio.TaskTracker.Dashboard;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.util.HashSet;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import lanvevio.TaskTracker.R;

public final class TestActivity extends AppCompatActivity {
    /**
     * Set in init() and read again by onSupportNavigateUp, so the action bar and Up share one set
     * of top-level destinations.
     */
    public AppBarConfiguration appBarConfiguration;
    public NavController navController;
    public DrawerLayout drawer;
    public NavigationView navigationView;
    public BottomNavigationView bottomNavigationView;

    /**
     * Must run after setContentView. Before that each findViewById returns null and the not-null
     * check throws a NullPointerException naming the lookup.
     */
    private void init() {
        // Initialize views
        View drawerView = findViewById(R.id.drawer);
        Intrinsics.checkNotNullExpressionValue(drawerView, "findViewById(R.id.drawer)");
        // The cast throws ClassCastException if the view under that id is not a DrawerLayout.
        setDrawer((DrawerLayout) drawerView);

        View navView = findViewById(R.id.navigationView);
        Intrinsics.checkNotNullExpressionValue(navView, "findViewById(R.id.navigationView)");
        setNavigationView((NavigationView) navView);

        View bottomNavView = findViewById(R.id.bottomNavigation);
        Intrinsics.checkNotNullExpressionValue(bottomNavView, "findViewById(R.id.bottomNavigation)");
        setBottomNavigationView((BottomNavigationView) bottomNavView);

        // Set up NavController
        setNavController(Navigation.findNavController(this, R.id.main));

        // Define top-level destinations
        int[] destinationIds = {
                R.id.nav_home,
                R.id.nav_my_attendance,
                R.id.nav_my_account,
                R.id.nav_calendar,
                R.id.nav_notification,
                R.id.nav_search
        };
        // The builder takes a Set, so the id array is copied into one. A repeated id would be
        // stored once.
        HashSet<Integer> topLevelDestinations = new HashSet<>();
        for (int id : destinationIds) {
            topLevelDestinations.add(id); // Add each ID to the set
        }
        // Destinations in the set get no Up arrow. Because the drawer is set as the openable
        // layout, the action bar shows a drawer button for them instead.
        setAppBarConfiguration(new AppBarConfiguration.Builder(topLevelDestinations).setOpenableLayout(getDrawer()).build());
        // Relies on the activity having a support action bar, whose title and Up arrow then follow
        // the current destination.
        NavigationUI.setupActionBarWithNavController(this, getNavController(), getAppBarConfiguration());

        // Set listeners
        NavigationView navigationView = getNavigationView();
        NavController navController = getNavController();
        // The item listener and the destination listener that keeps the checked item in step.
        NavigationUI.setupWithNavController(navigationView, navController);

        BottomNavigationView bottomNavigationView = getBottomNavigationView();
        NavController navController2 = getNavController();
        // Picking a bottom item navigates to the destination whose id matches the menu item id,
        // and the checked item follows later navigation.
        NavigationUI.setupWithNavController(bottomNavigationView, navController2);
    }


    public final AppBarConfiguration getAppBarConfiguration() {
        AppBarConfiguration appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration != null) {
            return appBarConfiguration;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
        // Never reached, because the call above always throws. It only lets the method compile
        // without a return value, as in the other getters.
        throw null;
    }

    public final BottomNavigationView getBottomNavigationView() {
        BottomNavigationView bottomNavigationView = this.bottomNavigationView;
        if (bottomNavigationView != null) {
            return bottomNavigationView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationView");
        throw null;
    }

    public final DrawerLayout getDrawer() {
        DrawerLayout drawerLayout = this.drawer;
        if (drawerLayout != null) {
            return drawerLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("drawer");
        throw null;
    }

    public final NavController getNavController() {
        NavController navController = this.navController;
        if (navController != null) {
            return navController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
    }

    public final NavigationView getNavigationView() {
        NavigationView navigationView = this.navigationView;
        if (navigationView != null) {
            return navigationView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigationView");
        throw null;
    }

    @Override
    public void onBackPressed() {
        // If the start-side drawer is open, Back closes it; otherwise Back falls through to the
        // default behaviour.
        if (getDrawer().isDrawerOpen(Gravity.START)) {
            // closeDrawers closes every drawer in the layout, not only the start-side one checked
            // above.
            getDrawer().closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The locale is applied before the content view is set, so the layout's strings inflate in
        // the stored language. init() runs last because it needs the inflated views.
        setAppLocale(this, String.valueOf(LanguagePreferences.Companion.getLanguage(this)));
        setContentView(R.layout.activity_test);
        init();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns true when it navigated up, or when it opened the drawer because the current
        // destination is top-level.
        return NavigationUI.navigateUp(getNavController(), getAppBarConfiguration());
    }

    public final void setAppBarConfiguration(AppBarConfiguration appBarConfiguration) {
        Intrinsics.checkNotNullParameter(appBarConfiguration, "<set-?>");
        this.appBarConfiguration = appBarConfiguration;
    }

    public final void setAppLocale(Context context, String language) {
        // Locale for the requested language
        Intrinsics.checkNotNullParameter(context, "context"); Intrinsics.checkNotNullParameter(language, "language");
        Locale locale = new Locale(language);
        // Starts from the application's current configuration, so settings other than the locale
        // are kept.
        Configuration configuration = getApplicationContext().getResources().getConfiguration();
        configuration.setLocale(locale);
        context.createConfigurationContext(configuration);
        // Applies the configuration with the application's display metrics to the given context's
        // resources, so strings loaded afterwards use the new locale.
        context.getResources().updateConfiguration(configuration, getApplicationContext().getResources().getDisplayMetrics());
    }

    public final void setBottomNavigationView(BottomNavigationView bottomNavigationView) {
        Intrinsics.checkNotNullParameter(bottomNavigationView, "<set-?>");
        this.bottomNavigationView = bottomNavigationView;
    }

    public final void setDrawer(DrawerLayout drawerLayout) {
        Intrinsics.checkNotNullParameter(drawerLayout, "<set-?>");
        this.drawer = drawerLayout;
    }

    public final void setNavController(NavController navController) {
        Intrinsics.checkNotNullParameter(navController, "<set-?>");
        this.navController = navController;
    }

    public final void setNavigationView(NavigationView navigationView) {
        Intrinsics.checkNotNullParameter(navigationView, "<set-?>");
        this.navigationView = navigationView;
    }
}
