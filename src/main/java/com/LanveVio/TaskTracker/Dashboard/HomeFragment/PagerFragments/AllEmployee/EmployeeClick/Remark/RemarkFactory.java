package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark;

import androidx.lifecycle.t0;
import androidx.lifecycle.x0;

import com.google.firebase.messaging.o;

/**
 * Always builds a RemarkViewModel sharing the one repo passed in, whatever class is requested.
 */
public final class RemarkFactory implements x0 {
    private final RemarkRepo remarkRepo;

    @Override
    public <T extends t0> T create(Class<T> cls) {
        o.h("modelClass", cls);
        // The cast is unchecked; asking for any other view model type fails only where the result
        // is used.
        return (T) new RemarkViewModel(this.remarkRepo);
    }

    public RemarkFactory(RemarkRepo remarkRepo) {
        o.h("remarkRepo", remarkRepo);
        this.remarkRepo = remarkRepo;
    }
}
