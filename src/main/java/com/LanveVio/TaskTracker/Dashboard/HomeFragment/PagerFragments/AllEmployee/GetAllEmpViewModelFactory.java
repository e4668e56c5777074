/*
 * Supplies ViewModelProvider with GetAllEmpViewModel instances built around one shared
 * GetAllEmpRepo, since that view model has no no-argument constructor.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class GetAllEmpViewModelFactory implements ViewModelProvider.Factory {
    private final GetAllEmpRepo getAllEmpRepo;

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is not checked, so only requests for GetAllEmpViewModel get a
        // correct result.
        return (T) new GetAllEmpViewModel(this.getAllEmpRepo);
    }

    public GetAllEmpViewModelFactory(GetAllEmpRepo getAllEmpRepo) {
        Intrinsics.checkNotNullParameter(getAllEmpRepo, "getAllEmpRepo");
        this.getAllEmpRepo = getAllEmpRepo;
    }
}
