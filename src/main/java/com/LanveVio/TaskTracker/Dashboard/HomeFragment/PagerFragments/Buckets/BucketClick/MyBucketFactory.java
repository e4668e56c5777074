/*
 * Builds MyBucketViewModel instances for a ViewModelProvider, handing each one the repository
 * given to the constructor.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class MyBucketFactory implements ViewModelProvider.Factory {

    private final MyBucketRepo myBucketRepo;
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass only has to be non-null; whatever type is requested, a new MyBucketViewModel
        // sharing the stored repository is returned.
        return (T) new MyBucketViewModel(myBucketRepo);
    }

    public MyBucketFactory(MyBucketRepo myBucketRepo) {
        Intrinsics.checkNotNullParameter(myBucketRepo, "myBucketRepo");
        this.myBucketRepo = myBucketRepo;
    }
}
