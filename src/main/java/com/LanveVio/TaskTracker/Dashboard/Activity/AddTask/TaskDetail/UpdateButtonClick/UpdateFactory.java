/*
 * A `ViewModelProvider` factory that hands out an `UpdateViewModel` built on the `UpdateTaskRepo`
 * passed in. It ignores the requested class, so it may only be asked for `UpdateViewModel`.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.UpdateButtonClick;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class UpdateFactory implements ViewModelProvider.Factory {
    private final UpdateTaskRepo repo;

    public UpdateFactory(UpdateTaskRepo repo) {
        this.repo = repo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The cast is unchecked because of erasure. A request for any other class does not fail
        // here; it fails where the caller uses the result.
        return (T) new UpdateViewModel(repo);
    }
}
