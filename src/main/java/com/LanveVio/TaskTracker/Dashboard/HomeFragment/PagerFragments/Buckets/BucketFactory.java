/*
 * Creates BucketViewModel instances bound to the one BucketRepo given at construction, for use
 * with a ViewModelProvider.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class BucketFactory implements ViewModelProvider.Factory {
    private final BucketRepo bucketRepo;

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Whatever modelClass is requested, a BucketViewModel is returned under an unchecked cast.
        return (T) new BucketViewModel(this.bucketRepo);
    }

    public BucketFactory(BucketRepo bucketRepo) {
        Intrinsics.checkNotNullParameter(bucketRepo, "bucketRepo");
        this.bucketRepo = bucketRepo;
    }
}
