/*
 * Creates TaskReOpenViewModel instances, all backed by the one TaskReOpenRepo passed in.
 * ViewModelProvider asks it only when no cached view model exists for the owner.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.ReOpenButtonClick;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class TaskReOpenFactory implements ViewModelProvider.Factory {
    private final TaskReOpenRepo taskReOpenRepo;

    public TaskReOpenFactory(TaskReOpenRepo taskReOpenRepo) {
        Intrinsics.checkNotNullParameter(taskReOpenRepo, "taskReOpenRepo");
        this.taskReOpenRepo = taskReOpenRepo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked, so asking for any other type still returns a
        // TaskReOpenViewModel through an unchecked cast.
        return (T) new TaskReOpenViewModel(taskReOpenRepo);
    }
}
