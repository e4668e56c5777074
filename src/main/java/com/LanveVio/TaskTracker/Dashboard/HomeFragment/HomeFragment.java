/*
 * Builds the home screen: a tab bar over a swipeable pager whose pages come from PagerAdapter.
 * onAttach keeps the host context as a PageSelectedInterface before any view exists. onCreateView
 * then inflates the layout, sets the crash-report user id, applies the saved language and calls
 * initViews and addTabSelectedListeners in that order. initViews creates the two tabs whose count
 * sizes the adapter; addTabSelectedListeners wires the adapter, the mediator and a listener that
 * forwards tab positions to the host. The other lifecycle overrides call super and log.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager2.widget.ViewPager2;

import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences;
import com.LanveVio.TaskTracker.GeneralClass.MyPreference;
import com.LanveVio.TaskTracker.GeneralClass.PageSelectedInterface;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import lanvevio.TaskTracker.R;

public final class HomeFragment extends Fragment {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    /**
     * Host callback, set in onAttach; the tab listener throws an uninitialized-property exception
     * if it is still null when a tab event arrives.
     */
    private PageSelectedInterface pageSelectedInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_home, view, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026t_home, container, false)");
        // Runs on every view creation, so the Crashlytics user id follows the name stored at that
        // moment.
        FirebaseCrashlytics.getInstance().setUserId(String.valueOf(MyPreference.Companion.getName(requireContext())));
        HomeFragment homeFragment = this;
        Context requireContext = homeFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Applied before the string array below is read, so that lookup and later ones on these
        // resources see the updated locale.
        setAppLocale(requireContext, String.valueOf(LanguagePreferences.Companion.getLanguage(homeFragment.requireContext())));
        String[] stringArray = getResources().getStringArray(R.array.select_role_array);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray\u2026.array.select_role_array)");
        new ArrayAdapter(requireContext(), R.layout.drop_down_item, stringArray);
        // initViews must run first: it assigns tabLayout and viewPager and adds the two tabs whose
        // count addTabSelectedListeners passes to the adapter; reversed, the checkNotNull calls
        // there would throw.
        initViews(inflate);
        addTabSelectedListeners();
        return inflate;
    }

    /**
     * Sizes the adapter from the current tab count, hands it to the pager, lets a
     * TabLayoutMediator rebuild the tabs with titles from getItemTitle, and then adds a listener
     * that moves the pager and reports tab positions to the host.
     */
    private final void addTabSelectedListeners() {
        HomeFragment homeFragment = this;
        Context requireContext = homeFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        FragmentActivity activityRequireActivity = homeFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity()");
        TabLayout tabLayout = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout);
        // With the two tabs added in initViews, totalTabs is 2, so the pager has positions 0 and
        // 1.
        final PagerAdapter pagerAdapter = new PagerAdapter(requireContext, activityRequireActivity, tabLayout.getTabCount());
        ViewPager2 viewPager2 = this.viewPager;
        Intrinsics.checkNotNull(viewPager2);
        viewPager2.setAdapter(pagerAdapter);
        // On attach the mediator removes the tabs added in initViews and creates one per adapter
        // item, so the visible titles come from the adapter's string resources, not the EMPLOYEES
        // and BUCKETS text.
        TabLayout tabLayout2 = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout2);
        ViewPager2 viewPager22 = this.viewPager;
        Intrinsics.checkNotNull(viewPager22);
        // The tab mediator attaches after the pager has its adapter; attaching throws otherwise.
        new TabLayoutMediator(tabLayout2, viewPager22, (tab, position) -> configureTab(pagerAdapter, tab, position)).attach();
        TabLayout tabLayout3 = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout3);
        // Each callback forwards tab.getPosition() to the host, and only onTabSelected also moves
        // the pager. TabLayout reports the outgoing tab as unselected before the new one as
        // selected, so a switch from tab 0 to tab 1 sends 0 and then 1.
        TabLayout.OnTabSelectedListener pageListener = new TabLayout.OnTabSelectedListener() {
            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabReselected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                Log.d("DATAAAA", "onTabReselected");
                PageSelectedInterface pageSelectedInterface = HomeFragment.this.pageSelectedInterface;
                // onAttach fills this field before any view is built, so this branch is reached
                // only if the field was never set.
                if (pageSelectedInterface == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSelectedInterface");
                    throw null;
                }
                pageSelectedInterface.onPageSelected(tab.getPosition());
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabSelected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                ViewPager2 viewPager23 = HomeFragment.this.getViewPager();
                Intrinsics.checkNotNull(viewPager23);
                // Moves the pager when a tab is chosen by tapping.
                viewPager23.setCurrentItem(tab.getPosition());
                Log.d("DATAAAA", "onTabSelected");
                PageSelectedInterface pageSelectedInterface = HomeFragment.this.pageSelectedInterface;
                if (pageSelectedInterface == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSelectedInterface");
                    throw null;
                }
                pageSelectedInterface.onPageSelected(tab.getPosition());
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabUnselected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                Log.d("DATAAAA", "onTabUnselected");
                PageSelectedInterface pageSelectedInterface = HomeFragment.this.pageSelectedInterface;
                if (pageSelectedInterface == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSelectedInterface");
                    throw null;
                }
                pageSelectedInterface.onPageSelected(tab.getPosition());
            }
        };
        tabLayout3.addOnTabSelectedListener(pageListener);
    }

    /**
     * Gives the tab the adapter's title for its position; for example, position 1 gets the buckets
     * string.
     */
    private static final void setTabTitle(PagerAdapter pagerAdapter, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(pagerAdapter, "$adapter");
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setText(pagerAdapter.getItemTitle(position));
    }

    // Called by the tab configuration strategy for each tab
    public static void configureTab(PagerAdapter pagerAdapter, TabLayout.Tab tab, int position) {
        setTabTitle(pagerAdapter, tab, position);
    }

    /**
     * Looks up both views and adds two tabs, leaving a tab count of 2, which
     * addTabSelectedListeners reads to size the adapter.
     */
    private final void initViews(View view) {
        this.tabLayout = view.findViewById(R.id.tabLayout);
        this.viewPager = view.findViewById(R.id.viewPager);
        TabLayout tabLayout = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout);
        TabLayout tabLayout2 = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout2);
        TabLayout.Tab employeesTab = tabLayout2.newTab();
        employeesTab.setText("EMPLOYEES");
        tabLayout.addTab(employeesTab);
        TabLayout tabLayout3 = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout3);
        TabLayout tabLayout4 = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout4);
        TabLayout.Tab bucketsTab = tabLayout4.newTab();
        bucketsTab.setText("BUCKETS");
        tabLayout3.addTab(bucketsTab);
        TabLayout tabLayout5 = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout5);
        // 0 is TabLayout.GRAVITY_FILL, so the tabs share the bar's width.
        tabLayout5.setTabGravity(0);
    }

    public final ViewPager2 getViewPager() {
        return this.viewPager;
    }

    public final TabLayout getTabLayout() {
        return this.tabLayout;
    }

    /**
     * Setting a new pager after addTabSelectedListeners does not move the adapter or mediator to
     * it, but onTabSelected reads this field and would then drive the new pager.
     */
    public final void setViewPager(ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
    }

    public final void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override // androidx.fragment.app.Fragment
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof PageSelectedInterface) {
            this.pageSelectedInterface = (PageSelectedInterface) context;
            return;
        }
        throw new RuntimeException(context + " must implement OnFragmentCommunicationListener");
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        Log.d("VIEWCREA", "home onDestroy");
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        Log.d("VIEWCREA", "home onPause");
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("VIEWCREA", "home onDestroyView");
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        Log.d("VIEWCREA", "home onStop");
    }

    /**
     * Builds a Locale from localeCode (for example, "fr" becomes new Locale("fr")), sets it on the
     * application's configuration and writes that configuration into the given context's resources
     * together with the application's display metrics.
     */
    public final void setAppLocale(Context context, String localeCode) {
        Configuration configuration;
        Resources resources;
        Context applicationContext;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(localeCode, "language");
        Locale locale = new Locale(localeCode);
        Context ownContext = getContext();
        DisplayMetrics metrics = null;
        // Any null along the chain (no fragment context, no application context, no resources)
        // leaves configuration null, and the checkNotNull below then throws.
        if (ownContext == null || (applicationContext = ownContext.getApplicationContext()) == null || (resources = applicationContext.getResources()) == null) {
            configuration = null;
        } else {
            configuration = resources.getConfiguration();
        }
        if (configuration != null) {
            configuration.setLocale(locale);
        }
        Intrinsics.checkNotNull(configuration);
        context.createConfigurationContext(configuration);
        Resources contextResources = context.getResources();
        Context currentContext = getContext();
        if (currentContext != null) {
            Context contextApplicationContext = currentContext.getApplicationContext();
            if (contextApplicationContext != null) {
                Resources appResources = contextApplicationContext.getResources();
                if (appResources != null) {
                    metrics = appResources.getDisplayMetrics();
                }
            }
        }
        // updateConfiguration changes these resources in place, which is how the new locale
        // reaches the lookups that follow in onCreateView.
        contextResources.updateConfiguration(configuration, metrics);
    }
}
