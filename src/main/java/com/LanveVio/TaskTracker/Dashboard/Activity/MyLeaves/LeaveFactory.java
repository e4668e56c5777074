/*
 * Lets ViewModelProvider build a LeaveViewModel around the given LeaveRepo, since that view
 * model's only constructor takes one.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class LeaveFactory implements ViewModelProvider.Factory {
    private final LeaveRepo leaveRepo;

    public LeaveFactory(LeaveRepo leaveRepo) {
        this.leaveRepo = leaveRepo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new LeaveViewModel(leaveRepo);
    }
}
