/*
 * Supplies the pages and tab titles for the home pager. The page count is whatever totalTabs the
 * caller passes, while the fragments and titles are fixed by position: position 0 is the employee
 * page titled with team_members, and position 1 is the bucket page titled with buckets. The title
 * array is read from resources once, in the constructor, so it reflects the locale in effect when
 * the adapter is built.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeFragment;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketFragment;
import kotlin.jvm.internal.Intrinsics;

import lanvevio.TaskTracker.R;

public final class PagerAdapter extends FragmentStateAdapter {
    private final Context myContext;
    private int totalTabs;
    private final String[] tabName;

    public PagerAdapter(Context myContext, FragmentActivity activity, int totalTabs) {
        super(activity);
        Intrinsics.checkNotNullParameter(myContext, "myContext");
        Intrinsics.checkNotNullParameter(activity, "fm");
        this.myContext = myContext;
        this.totalTabs = totalTabs;
        this.tabName = new String[]{myContext.getResources().getString(R.string.team_members), myContext.getResources().getString(R.string.buckets)};
    }

    public final int getTotalTabs$app_release() {
        return this.totalTabs;
    }

    public final void setTotalTabs$app_release(int totalTabs) {
        this.totalTabs = totalTabs;
    }

    public final String[] getTabName() {
        return this.tabName;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        // Positions other than 0 and 1 also get an EmployeeFragment; with totalTabs 3, for
        // example, the third page repeats the employee page.
        return position != 0 ? position != 1 ? new EmployeeFragment() : new BucketFragment() : new EmployeeFragment();
    }

    /**
     * Every position other than 0 returns the buckets title, so a count above 2 never indexes past
     * the two-entry array.
     */
    public final String getItemTitle(int position) {
        if (position == 0) {
            String title = this.tabName[0];
            Intrinsics.checkNotNullExpressionValue(title, "{\n            tabName[0]\n        }");
            return title;
        }
        String title = this.tabName[1];
        Intrinsics.checkNotNullExpressionValue(title, "tabName[1]");
        return title;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public int getItemCount() {
        return this.totalTabs;
    }
}
