/*
 * Shows the testing_layout resource with no state, listeners or navigation of its own.
 */
package com.LanveVio.TaskTracker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import lanvevio.TaskTracker.R;

public final class FakeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.testing_layout);
    }
}
