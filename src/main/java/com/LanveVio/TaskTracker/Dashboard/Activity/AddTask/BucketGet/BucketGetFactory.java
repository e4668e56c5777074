package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet;

import androidx.lifecycle.t0;
import androidx.lifecycle.x0;

import com.google.firebase.messaging.o;

/**
 * Builds BucketGetViewModel for whatever class is requested; every model it makes shares the one
 * repo passed in here.
 */
public final class BucketGetFactory implements x0 {

    private final BucketGetRepo bucketGetRepo;

    public BucketGetFactory(BucketGetRepo bucketGetRepo) {
        o.h("bucketGetRepo", bucketGetRepo);
        this.bucketGetRepo = bucketGetRepo;
    }

    @Override
    public <T extends t0> T create(Class<T> modelClass) {
        o.h("modelClass", modelClass);
        // The requested class is ignored, so asking for any other model type fails only when the
        // caller uses the cast result.
        return (T) new BucketGetViewModel(bucketGetRepo);
    }
}
