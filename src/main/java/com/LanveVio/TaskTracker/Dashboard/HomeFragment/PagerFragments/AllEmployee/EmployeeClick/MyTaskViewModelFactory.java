/*
 * Builds MyTaskViewModel instances that share the MyTaskRepo given to the factory, so
 * ViewModelProvider can construct a view model whose constructor needs an argument.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class MyTaskViewModelFactory implements ViewModelProvider.Factory {
    private final MyTaskRepo myTaskRepo;

    public MyTaskViewModelFactory(MyTaskRepo myTaskRepo) {
        Intrinsics.checkNotNullParameter(myTaskRepo, "myTaskRepo");
        this.myTaskRepo = myTaskRepo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is ignored, so this only serves requests for MyTaskViewModel.
        return (T) new MyTaskViewModel(this.myTaskRepo);
    }
}
