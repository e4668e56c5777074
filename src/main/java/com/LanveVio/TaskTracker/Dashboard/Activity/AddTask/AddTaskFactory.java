/*
 * Lets ViewModelProvider build an AddTaskViewModel that holds the repository passed to this
 * factory.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class AddTaskFactory implements ViewModelProvider.Factory {
    private final AddTaskRepo addTaskRepo;

    public AddTaskFactory(AddTaskRepo addTaskRepo) {
        this.addTaskRepo = addTaskRepo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass and always builds AddTaskViewModel. Because the cast is unchecked, a
        // request for another class fails only where the result is used.
        return (T) new AddTaskViewModel(this.addTaskRepo);
    }
}
