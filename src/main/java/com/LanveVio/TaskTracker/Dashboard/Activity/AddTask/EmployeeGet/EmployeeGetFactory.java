package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet;

import androidx.lifecycle.t0;
import androidx.lifecycle.x0;

import com.google.firebase.messaging.o;

/**
 * Builds EmployeeGetViewModel for whatever class is requested; every model it makes shares the one
 * repo passed in here.
 */
public final class EmployeeGetFactory implements x0 {

    private final EmployeeGetRepo employeeGetRepo;

    public EmployeeGetFactory(EmployeeGetRepo employeeGetRepo) {
        o.h("employeeGetRepo", employeeGetRepo);
        this.employeeGetRepo = employeeGetRepo;
    }

    @Override
    public <T extends t0> T create(Class<T> modelClass) {
        o.h("modelClass", modelClass);
        // The requested class is ignored, so asking for another model type fails only when the
        // cast result is used.
        return (T) new EmployeeGetViewModel(employeeGetRepo);
    }
}
