/*
 * Gives ViewModelProvider TaskDetailViewModel instances that all share the one TaskDetailRepo
 * handed to the constructor.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class TaskDetailFactory implements ViewModelProvider.Factory {
    private final TaskDetailRepo taskDetailRepo;

    public TaskDetailFactory(TaskDetailRepo taskDetailRepo) {
        Intrinsics.checkNotNullParameter(taskDetailRepo, "taskDetailRepo");
        this.taskDetailRepo = taskDetailRepo;
    }

    /**
     * The requested class is ignored and a new TaskDetailViewModel is returned each time, so the
     * unchecked cast holds only when cls is that class or a supertype.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new TaskDetailViewModel(taskDetailRepo);
    }
}
