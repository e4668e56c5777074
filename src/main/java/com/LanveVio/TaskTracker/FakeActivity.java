package com.LanveVio.TaskTracker;

import android.os.Bundle;

import androidx.appcompat.app.o;

import lanvevio.TaskTracker.R;

/**
 * Shows the testing layout and nothing else.
 */
public final class FakeActivity extends o {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.testing_layout);
    }
}
