/*
 * Lets the ViewModel provider build an AddBucketViewModel around a given repository, since that
 * view model needs a constructor argument.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddBucket;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AddBucketViewModelFactory implements ViewModelProvider.Factory {
    private final AddBucketRepository addBucketRepository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Every request creates a new AddBucketViewModel that shares this factory's repository,
        // cast to the requested type.
        return (T) new AddBucketViewModel(this.addBucketRepository);
    }

    public AddBucketViewModelFactory(AddBucketRepository addBucketRepository) {
        Intrinsics.checkNotNullParameter(addBucketRepository, "addBucketRepository");
        this.addBucketRepository = addBucketRepository;
    }
}
