package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring;

import androidx.lifecycle.t0;
import androidx.lifecycle.x0;

import com.google.firebase.messaging.o;

/**
 * Builds every view model with the one repo passed in; the requested class is ignored, so this
 * factory must only be asked for RecurringViewModel.
 */
public final class RecurringFactory implements x0 {
    private final RecurringRepo recurringRepo;

    public RecurringFactory(RecurringRepo recurringRepo) {
        o.h("recurringRepo", recurringRepo);
        this.recurringRepo = recurringRepo;
    }

    @Override
    public <T extends t0> T create(Class<T> cls) {
        o.h("modelClass", cls);
        // Unchecked cast: asking for any other view model type fails at the caller's assignment,
        // not here.
        return (T) new RecurringViewModel(recurringRepo);
    }
}
