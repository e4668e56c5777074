/*
 * Builds EmployeeGetViewModel objects for ViewModelProvider from the repository held since
 * construction. Every view model this factory creates therefore shares one EmployeeGetRepo and,
 * through it, one ApiCall.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeGetFactory implements ViewModelProvider.Factory {

    private final EmployeeGetRepo employeeGetRepo;

    public EmployeeGetFactory(EmployeeGetRepo employeeGetRepo) {
        Intrinsics.checkNotNullParameter(employeeGetRepo, "employeeGetRepo");
        this.employeeGetRepo = employeeGetRepo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new EmployeeGetViewModel(employeeGetRepo);
    }
}
