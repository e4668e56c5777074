package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail;

import androidx.lifecycle.t0;
import androidx.lifecycle.x0;

import com.google.firebase.messaging.o;

/**
 * Always returns a TaskDetailViewModel built on the given repo, whatever class is requested.
 */
public final class TaskDetailFactory implements x0 {
    private final TaskDetailRepo taskDetailRepo;

    public TaskDetailFactory(TaskDetailRepo taskDetailRepo) {
        o.h("taskDetailRepo", taskDetailRepo);
        this.taskDetailRepo = taskDetailRepo;
    }

    @Override
    public <T extends t0> T create(Class<T> cls) {
        o.h("modelClass", cls);
        // Unchecked cast: a request for a different view model type fails where the result is
        // assigned.
        return (T) new TaskDetailViewModel(taskDetailRepo);
    }
}
