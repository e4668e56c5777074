package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.messaging.o;

public final class MyTaskViewModelFactory implements ViewModelProvider.Factory {
    private final MyTaskRepo myTaskRepo;

    public MyTaskViewModelFactory(MyTaskRepo myTaskRepo) {
        o.h("myTaskRepo", myTaskRepo);
        this.myTaskRepo = myTaskRepo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        o.h("modelClass", cls);
        return (T) new MyTaskViewModel(this.myTaskRepo);
    }
}
