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

import androidx.core.app.i;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.a;
import androidx.recyclerview.widget.l1;
import androidx.viewpager2.widget.ViewPager2;

import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences;
import com.LanveVio.TaskTracker.GeneralClass.MyPreference;
import com.LanveVio.TaskTracker.GeneralClass.PageSelectedInterface;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.c;
import com.google.android.material.tabs.f;
import com.google.android.material.tabs.j;
import com.google.android.material.tabs.k;
import com.google.firebase.messaging.o;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lanvevio.TaskTracker.R;

public final class HomeFragment extends Fragment {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private PageSelectedInterface pageSelectedInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState) {
        o.h("inflater", inflater);
        View inflate = inflater.inflate(R.layout.fragment_home, view, false);
        o.g("inflater.inflate(R.layou\u2026t_home, container, false)", inflate);
        // Tags crash reports with the stored user name; a missing name becomes the text "null".
        com.google.firebase.crashlytics.c.a().b(String.valueOf(MyPreference.Companion.getName(requireContext())));
        HomeFragment homeFragment = this;
        Context requireContext = homeFragment.requireContext();
        o.g("requireContext()", requireContext);
        // The locale must be applied before any string resources are read below, or tab titles and
        // arrays load in the old language.
        setAppLocale(requireContext, String.valueOf(LanguagePreferences.Companion.getLanguage(homeFragment.requireContext())));
        String[] stringArray = getResources().getStringArray(R.array.select_role_array);
        o.g("resources.getStringArray\u2026.array.select_role_array)", stringArray);
        new ArrayAdapter(requireContext(), R.layout.drop_down_item, stringArray);
        // Views must be found before the listeners are added, because addTabSelectedListeners
        // dereferences tabLayout and viewPager.
        initViews(inflate);
        addTabSelectedListeners();
        return inflate;
    }

    private final void addTabSelectedListeners() {
        HomeFragment homeFragment = this;
        Context requireContext = homeFragment.requireContext();
        o.g("requireContext()", requireContext);
        FragmentActivity activityRequireActivity = homeFragment.requireActivity();
        o.g("requireActivity()", activityRequireActivity);
        TabLayout tabLayout = this.tabLayout;
        o.e(tabLayout);
        // The page count comes from the tabs added in initViews, which is two.
        final PagerAdapter pagerAdapter = new PagerAdapter(requireContext, activityRequireActivity, tabLayout.getTabCount());
        ViewPager2 viewPager2 = this.viewPager;
        o.e(viewPager2);
        viewPager2.setAdapter(pagerAdapter);
        TabLayout tabLayout2 = this.tabLayout;
        o.e(tabLayout2);
        ViewPager2 viewPager22 = this.viewPager;
        o.e(viewPager22);
        // The tab mediator is attached by hand below; the order matters because attaching throws
        // if the pager has no adapter yet or the mediator is already attached.
        k mediator = new k(tabLayout2, viewPager22, new i(5, pagerAdapter));
        if (mediator.e) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        mediator.d = viewPager22.getAdapter();
        if (mediator.d == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.e = true;
        com.google.android.material.tabs.i pageChangeCallback = new com.google.android.material.tabs.i(tabLayout2);
        ((List) viewPager22.A.b).add(pageChangeCallback);
        j tabSelectedListener = new j(viewPager22, true);
        ArrayList arrayList = tabLayout2.m0;
        if (!arrayList.contains(tabSelectedListener)) {
            arrayList.add(tabSelectedListener);
        }
        // Adapter data changes re-run the mediator, so tabs are rebuilt whenever the pager's item
        // count changes.
        l1 dataObserver = new l1(2, mediator);
        mediator.d.registerAdapterDataObserver(dataObserver);
        // Builds the tabs from the adapter, replacing the two tabs added in initViews with titles
        // from getItemTitle.
        mediator.a();
        // Syncs the tab selection with the pager's current page before any user input.
        tabLayout2.k(viewPager22.getCurrentItem(), 0.0f, true, true, true);
        TabLayout tabLayout3 = this.tabLayout;
        o.e(tabLayout3);
        // Every tab event, whether selected, reselected or unselected, reports the tab's position
        // to the host activity, so the host sees unselect and select calls on each switch.
        c pageListener = new c() {
            @Override // com.google.android.material.tabs.c
            public void onTabReselected(f tab) {
                o.h("tab", tab);
                Log.d("DATAAAA", "onTabReselected");
                PageSelectedInterface pageSelectedInterface = HomeFragment.this.pageSelectedInterface;
                // pageSelectedInterface is set in onAttach, so reaching here with null means the
                // fragment was never attached to a compatible host.
                if (pageSelectedInterface == null) {
                    o.R("pageSelectedInterface");
                    throw null;
                }
                pageSelectedInterface.onPageSelected(tab.d);
            }

            @Override // com.google.android.material.tabs.c
            public void onTabSelected(f tab) {
                o.h("tab", tab);
                ViewPager2 viewPager23 = HomeFragment.this.getViewPager();
                o.e(viewPager23);
                viewPager23.setCurrentItem(tab.d);
                Log.d("DATAAAA", "onTabSelected");
                PageSelectedInterface pageSelectedInterface = HomeFragment.this.pageSelectedInterface;
                if (pageSelectedInterface == null) {
                    o.R("pageSelectedInterface");
                    throw null;
                }
                pageSelectedInterface.onPageSelected(tab.d);
            }

            @Override // com.google.android.material.tabs.c
            public void onTabUnselected(f tab) {
                o.h("tab", tab);
                Log.d("DATAAAA", "onTabUnselected");
                PageSelectedInterface pageSelectedInterface = HomeFragment.this.pageSelectedInterface;
                if (pageSelectedInterface == null) {
                    o.R("pageSelectedInterface");
                    throw null;
                }
                pageSelectedInterface.onPageSelected(tab.d);
            }
        };
        ArrayList listeners = tabLayout3.m0;
        if (!listeners.contains(pageListener)) {
            listeners.add(pageListener);
        }
    }

    private static final void setTabTitle(PagerAdapter pagerAdapter, f tab, int position) {
        o.h("$adapter", pagerAdapter);
        o.h("tab", tab);
        tab.a(pagerAdapter.getItemTitle(position));
    }

    // Called by the tab configuration strategy for each tab
    public static void configureTab(PagerAdapter pagerAdapter, f tab, int position) {
        setTabTitle(pagerAdapter, tab, position);
    }

    /**
     * Adds two placeholder tabs so the tab count is known before the adapter is built; only the
     * first tab added becomes selected.
     */
    private final void initViews(View view) {
        this.tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        this.viewPager = (ViewPager2) view.findViewById(R.id.viewPager);
        TabLayout tabLayout = this.tabLayout;
        o.e(tabLayout);
        TabLayout tabLayout2 = this.tabLayout;
        o.e(tabLayout2);
        f employeesTab = tabLayout2.f();
        employeesTab.a("EMPLOYEES");
        tabLayout.a(employeesTab, tabLayout.z.isEmpty());
        TabLayout tabLayout3 = this.tabLayout;
        o.e(tabLayout3);
        TabLayout tabLayout4 = this.tabLayout;
        o.e(tabLayout4);
        f bucketsTab = tabLayout4.f();
        bucketsTab.a("BUCKETS");
        tabLayout3.a(bucketsTab, tabLayout3.z.isEmpty());
        TabLayout tabLayout5 = this.tabLayout;
        o.e(tabLayout5);
        tabLayout5.setTabGravity(0);
    }

    public final ViewPager2 getViewPager() {
        return this.viewPager;
    }

    public final TabLayout getTabLayout() {
        return this.tabLayout;
    }

    public final void setViewPager(ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
    }

    public final void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override // androidx.fragment.app.Fragment
    public androidx.lifecycle.viewmodel.c getDefaultViewModelCreationExtras() {
        return a.b;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        o.h("context", context);
        super.onAttach(context);
        // The host activity must implement PageSelectedInterface; otherwise attaching fails at
        // once instead of failing later on the first tab event.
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
     * Rewrites the given context's resource configuration in place to the stored language, using
     * the application's configuration and display metrics.
     */
    public final void setAppLocale(Context context, String localeCode) {
        Configuration configuration;
        Resources resources;
        Context applicationContext;
        o.h("context", context);
        o.h("language", localeCode);
        Locale locale = new Locale(localeCode);
        Context ownContext = getContext();
        DisplayMetrics metrics = null;
        if (ownContext == null || (applicationContext = ownContext.getApplicationContext()) == null || (resources = applicationContext.getResources()) == null) {
            configuration = null;
        } else {
            configuration = resources.getConfiguration();
        }
        if (configuration != null) {
            configuration.setLocale(locale);
        }
        // Throws if the fragment has no context, because a configuration is required to update
        // resources.
        o.e(configuration);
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
        contextResources.updateConfiguration(configuration, metrics);
    }
}
