/*
 * Supplies RemarkViewModel instances, each built around the one RemarkRepo given here, for use
 * with a ViewModelProvider.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class RemarkFactory implements ViewModelProvider.Factory {
    private final RemarkRepo remarkRepo;

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is not checked. Any modelClass gets a RemarkViewModel, cast
        // unchecked to T.
        return (T) new RemarkViewModel(this.remarkRepo);
    }

    public RemarkFactory(RemarkRepo remarkRepo) {
        Intrinsics.checkNotNullParameter(remarkRepo, "remarkRepo");
        this.remarkRepo = remarkRepo;
    }
}
