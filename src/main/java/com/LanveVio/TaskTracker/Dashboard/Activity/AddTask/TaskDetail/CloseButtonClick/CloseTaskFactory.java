/*
 * Supplies CloseTaskViewModel instances built on the single CloseRepo given at construction, so
 * every view model it creates shares that repository.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class CloseTaskFactory implements ViewModelProvider.Factory {
    private final CloseRepo closeRepo;

    public CloseTaskFactory(CloseRepo closeRepo) {
        Intrinsics.checkNotNullParameter(closeRepo, "closeRepo");
        this.closeRepo = closeRepo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The requested class is only null-checked and the cast is unchecked, so this factory fits
        // only requests for CloseTaskViewModel.
        return (T) new CloseTaskViewModel(closeRepo);
    }
}
