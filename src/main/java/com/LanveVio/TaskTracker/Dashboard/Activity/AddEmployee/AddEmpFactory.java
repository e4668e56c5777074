package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds AddEmpViewModel around one shared AddEmpRepo, whatever model class is asked for.
 */
public final class AddEmpFactory implements ViewModelProvider.Factory {
    private final AddEmpRepo addEmpRepo;

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is never checked, so asking for any other ViewModel subclass fails only at
        // the caller's cast.
        return (T) new AddEmpViewModel(this.addEmpRepo);
    }

    public AddEmpFactory(AddEmpRepo addEmpRepo2) {
        Intrinsics.checkNotNullParameter(addEmpRepo2, "addEmpRepo");
        this.addEmpRepo = addEmpRepo2;
    }
}
