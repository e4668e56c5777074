/*
 * Builds a navigation-drawer screen with a three-group expandable list. onCreate binds the drawer,
 * navigation view, content coordinator, toggle image and list from the layout. It then registers
 * the activity as the navigation listener and a click dispatcher on the toggle, fills the static
 * header and child lists, and hands them to an ExpandableListAdapter. Picking any navigation item
 * just closes the drawers. The view fields are set once in onCreate through setters that reject
 * null, and their getters throw if read before that.
 */
package com.LanveVio.TaskTracker;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.LanveVio.TaskTracker.Dashboard.Activity.MyAccount.ClickDispatcher;
import com.LanveVio.TaskTracker.GeneralClass.ExpandableListAdapter;
import com.LanveVio.TaskTracker.GeneralClass.PageSelectedInterface;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import lanvevio.TaskTracker.R;

public final class DashboardTwo extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PageSelectedInterface {
    /**
     * Content area of the drawer; onCreate looks the toggle image up inside it, not in the whole
     * window.
     */
    public CoordinatorLayout coordinateLayout;
    public DrawerLayout drawerLayout;
    private ExpandableListAdapter expandableListAdapter;
    private ExpandableListView expandableListView;
    /**
     * Child titles keyed by header text, so each header string must be unique or a later put
     * replaces an earlier group's children.
     */
    private HashMap<String, List<String>> listDataChild;
    /**
     * Group titles in display order; prepareListData relies on indexes 0, 1 and 2 to key the child
     * lists.
     */
    private ArrayList<String> listDataHeader;
    public NavigationView navigationView;
    public ImageView toggleImage;

    /**
     * Static entry that runs the drawer toggle logic for the given activity; the view argument is
     * passed through unused.
     */
    public static void onToggleClicked(DashboardTwo dashboardTwo, View view) {
        onCreate$lambda$0(dashboardTwo, view);
    }

    /**
     * Opens the start drawer when it is closed and closes every drawer when it is open,
     * invalidating the options menu in both cases so it is rebuilt for the new drawer state.
     */
    private static final void onCreate$lambda$0(DashboardTwo dashboardTwo, View view) {
        Intrinsics.checkNotNullParameter(dashboardTwo, "this$0");
        // With no start-gravity drawer isDrawerOpen is false, so this falls through to the open
        // branch.
        if (dashboardTwo.getDrawerLayout().isDrawerOpen(GravityCompat.START)) {
            dashboardTwo.getDrawerLayout().closeDrawers();
            dashboardTwo.invalidateOptionsMenu();
        } else {
            dashboardTwo.getDrawerLayout().openDrawer(GravityCompat.START);
            dashboardTwo.invalidateOptionsMenu();
        }
    }

    /**
     * Replaces both collections with new ones on each call, so a second call discards earlier data
     * rather than appending. The headers become the localized manage string, Now Showing and
     * Coming Soon.., holding seven, six and five titles; e.g. listDataHeader.get(1) is Now Showing
     * and maps to the six-title list.
     */
    private final void prepareListData() {
        this.listDataHeader = new ArrayList<>();
        this.listDataChild = new HashMap<>();
        ArrayList<String> headersForManage = this.listDataHeader;
        if (headersForManage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listDataHeader");
            throw null;
        }
        headersForManage.add(getResources().getString(R.string.manage));
        ArrayList<String> headersForNowShowing = this.listDataHeader;
        if (headersForNowShowing == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listDataHeader");
            throw null;
        }
        headersForNowShowing.add("Now Showing");
        ArrayList<String> headersForComingSoon = this.listDataHeader;
        if (headersForComingSoon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listDataHeader");
            throw null;
        }
        headersForComingSoon.add("Coming Soon..");
        ArrayList<String> manageChildren = new ArrayList<>();
        manageChildren.add("The Shawshank Redemption");
        manageChildren.add("The Godfather");
        manageChildren.add("The Godfather: Part II");
        manageChildren.add("Pulp Fiction");
        manageChildren.add("The Good, the Bad and the Ugly");
        manageChildren.add("The Dark Knight");
        manageChildren.add("12 Angry Men");
        ArrayList<String> nowShowingChildren = new ArrayList<>();
        nowShowingChildren.add("The Conjuring");
        nowShowingChildren.add("Despicable Me 2");
        nowShowingChildren.add("Turbo");
        nowShowingChildren.add("Grown Ups 2");
        nowShowingChildren.add("Red 2");
        nowShowingChildren.add("The Wolverine");
        ArrayList<String> comingSoonChildren = new ArrayList<>();
        comingSoonChildren.add("2 Guns");
        comingSoonChildren.add("The Smurfs 2");
        comingSoonChildren.add("The Spectacular Now");
        comingSoonChildren.add("The Canyons");
        comingSoonChildren.add("Europa Report");
        HashMap<String, List<String>> manageChildMap = this.listDataChild;
        if (manageChildMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listDataChild");
            throw null;
        }
        ArrayList<String> manageHeaderSource = this.listDataHeader;
        if (manageHeaderSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listDataHeader");
            throw null;
        }
        // Children are keyed by the header's text at a fixed index, so this order must match the
        // three add calls above; reordering the adds would attach lists to the wrong groups.
        manageChildMap.put(manageHeaderSource.get(0), manageChildren);
        HashMap<String, List<String>> nowShowingChildMap = this.listDataChild;
        if (nowShowingChildMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listDataChild");
            throw null;
        }
        ArrayList<String> nowShowingHeaderSource = this.listDataHeader;
        if (nowShowingHeaderSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listDataHeader");
            throw null;
        }
        nowShowingChildMap.put(nowShowingHeaderSource.get(1), nowShowingChildren);
        HashMap<String, List<String>> comingSoonChildMap = this.listDataChild;
        if (comingSoonChildMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listDataChild");
            throw null;
        }
        ArrayList<String> comingSoonHeaderSource = this.listDataHeader;
        if (comingSoonHeaderSource != null) {
            comingSoonChildMap.put(comingSoonHeaderSource.get(2), comingSoonChildren);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listDataHeader");
            throw null;
        }
    }

    /**
     * Returns the bound coordinator, throwing UninitializedPropertyAccessException if called
     * before onCreate has set it; the other three getters follow the same rule.
     */
    public final CoordinatorLayout getCoordinateLayout() {
        CoordinatorLayout coordinatorLayout = this.coordinateLayout;
        if (coordinatorLayout != null) {
            return coordinatorLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("coordinateLayout");
        throw null;
    }

    /**
     * Every drawer open, close and item selection goes through this getter, so all of them fail if
     * the drawer has not been bound yet.
     */
    public final DrawerLayout getDrawerLayout() {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout != null) {
            return drawerLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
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

    public final ImageView getToggleImage() {
        ImageView imageView = this.toggleImage;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toggleImage");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set first; each findViewById below searches it, and
        // checkNotNullExpressionValue throws if an id is absent.
        setContentView(R.layout.activity_dashboard_two);
        View drawerView = findViewById(R.id.drawer);
        Intrinsics.checkNotNullExpressionValue(drawerView, "findViewById(R.id.drawer)");
        setDrawerLayout((DrawerLayout) drawerView);
        View navView = findViewById(R.id.nav_view);
        Intrinsics.checkNotNullExpressionValue(navView, "findViewById(R.id.nav_view)");
        setNavigationView((NavigationView) navView);
        View contentView = findViewById(R.id.content_view);
        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(R.id.content_view)");
        setCoordinateLayout((CoordinatorLayout) contentView);
        // Searched within the content coordinator, so toggle_button must sit inside content_view.
        View toggleView = getCoordinateLayout().findViewById(R.id.toggle_button);
        Intrinsics.checkNotNullExpressionValue(toggleView, "coordinateLayout.findViewById(R.id.toggle_button)");
        setToggleImage((ImageView) toggleView);
        View listView = findViewById(R.id.expandable_list_view);
        Intrinsics.checkNotNullExpressionValue(listView, "findViewById(R.id.expandable_list_view)");
        this.expandableListView = (ExpandableListView) listView;
        // Listeners are attached only after all views are bound, since the handlers read the
        // drawer through its getter.
        getNavigationView().setNavigationItemSelectedListener(this);
        getToggleImage().setOnClickListener(new ClickDispatcher(6, this));
        // Must run before the adapter is built, because the adapter receives the two collections
        // it creates.
        prepareListData();
        ArrayList<String> headers = this.listDataHeader;
        if (headers == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listDataHeader");
            throw null;
        }
        HashMap<String, List<String>> children = this.listDataChild;
        if (children == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listDataChild");
            throw null;
        }
        // The adapter gets the same list and map instances held in the fields.
        ExpandableListAdapter expandableListAdapter = new ExpandableListAdapter(this, headers, children);
        this.expandableListAdapter = expandableListAdapter;
        ExpandableListView expandableListView = this.expandableListView;
        if (expandableListView != null) {
            expandableListView.setAdapter(expandableListAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("expandableListView");
            throw null;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Any item, whatever its id, only closes the drawers; returning true tells NavigationView
        // the selection was handled so it shows the item as selected.
        Intrinsics.checkNotNullParameter(menuItem, "item");
        getDrawerLayout().closeDrawers();
        return true;
    }

    /**
     * Required by PageSelectedInterface; page changes have no effect on this screen.
     */
    @Override
    public void onPageSelected(int i) {
    }

    /**
     * Rejects null with an exception, so once set the field holds a real view; the other setters
     * behave the same.
     */
    public final void setCoordinateLayout(CoordinatorLayout coordinatorLayout) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "<set-?>");
        this.coordinateLayout = coordinatorLayout;
    }

    public final void setDrawerLayout(DrawerLayout drawerLayout) {
        Intrinsics.checkNotNullParameter(drawerLayout, "<set-?>");
        this.drawerLayout = drawerLayout;
    }

    public final void setNavigationView(NavigationView navigationView) {
        Intrinsics.checkNotNullParameter(navigationView, "<set-?>");
        this.navigationView = navigationView;
    }

    public final void setToggleImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.toggleImage = imageView;
    }
}
