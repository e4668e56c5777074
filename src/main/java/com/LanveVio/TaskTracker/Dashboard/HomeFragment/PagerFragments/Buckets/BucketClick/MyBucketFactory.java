package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick;

import androidx.lifecycle.t0;
import androidx.lifecycle.x0;

import com.google.firebase.messaging.o;

/**
 * Every model class asked for gets a MyBucketViewModel sharing the one repo passed in; modelClass
 * is only null-checked, so the cast holds only when callers request MyBucketViewModel.
 */
public final class MyBucketFactory implements x0 {

    private final MyBucketRepo myBucketRepo;
    @Override
    public <T extends t0> T create(Class<T> modelClass) {
        o.h("modelClass", modelClass);
        return (T) new MyBucketViewModel(myBucketRepo);
    }

    public MyBucketFactory(MyBucketRepo myBucketRepo) {
        o.h("myBucketRepo", myBucketRepo);
        this.myBucketRepo = myBucketRepo;
    }
}
