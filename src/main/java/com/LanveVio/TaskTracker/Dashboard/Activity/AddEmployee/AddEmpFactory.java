package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee;

import androidx.lifecycle.t0;
import androidx.lifecycle.x0;

import com.google.firebase.messaging.o;

/**
 * Builds AddEmpViewModel around one shared AddEmpRepo, whatever model class is asked for.
 */
public final class AddEmpFactory implements x0 {
    private final AddEmpRepo addEmpRepo;

    @Override
    public <T extends t0> T create(Class<T> cls) {
        o.h("modelClass", cls);
        // The requested class is never checked, so asking for any other t0 subclass fails only at
        // the caller's cast.
        return (T) new AddEmpViewModel(this.addEmpRepo);
    }

    public AddEmpFactory(AddEmpRepo addEmpRepo2) {
        o.h("addEmpRepo", addEmpRepo2);
        this.addEmpRepo = addEmpRepo2;
    }
}
