package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets;

import androidx.lifecycle.t0;
import androidx.lifecycle.x0;

import com.google.firebase.messaging.o;

/**
 * Always creates a BucketViewModel over the given repo, ignoring the requested class.
 */
public final class BucketFactory implements x0 {
    private final BucketRepo bucketRepo;

    @Override
    public <T extends t0> T create(Class<T> cls) {
        o.h("modelClass", cls);
        return (T) new BucketViewModel(this.bucketRepo);
    }

    public BucketFactory(BucketRepo bucketRepo) {
        o.h("bucketRepo", bucketRepo);
        this.bucketRepo = bucketRepo;
    }
}
