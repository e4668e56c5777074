package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.messaging.o;

public final class GetAllEmpViewModelFactory implements ViewModelProvider.Factory {
    private final GetAllEmpRepo getAllEmpRepo;

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        o.h("modelClass", cls);
        return (T) new GetAllEmpViewModel(this.getAllEmpRepo);
    }

    public GetAllEmpViewModelFactory(GetAllEmpRepo getAllEmpRepo) {
        o.h("getAllEmpRepo", getAllEmpRepo);
        this.getAllEmpRepo = getAllEmpRepo;
    }
}
