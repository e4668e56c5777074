/*
 * Supplies BucketGetViewModel instances to ViewModelProvider. Each one gets the repository passed
 * in at construction, so every view model this factory makes shares that one BucketGetRepo.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class BucketGetFactory implements ViewModelProvider.Factory {

    private final BucketGetRepo bucketGetRepo;

    public BucketGetFactory(BucketGetRepo bucketGetRepo) {
        Intrinsics.checkNotNullParameter(bucketGetRepo, "bucketGetRepo");
        this.bucketGetRepo = bucketGetRepo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new BucketGetViewModel(bucketGetRepo);
    }
}
