/*
 * Supplies ViewModelProvider with RecurringViewModel instances, each built around the single
 * RecurringRepo passed to the constructor.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class RecurringFactory implements ViewModelProvider.Factory {
    private final RecurringRepo recurringRepo;

    public RecurringFactory(RecurringRepo recurringRepo) {
        Intrinsics.checkNotNullParameter(recurringRepo, "recurringRepo");
        this.recurringRepo = recurringRepo;
    }

    /**
     * The requested class is not inspected. A new RecurringViewModel is returned each time, so the
     * unchecked cast holds only when cls is that class or a supertype of it.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new RecurringViewModel(recurringRepo);
    }
}
