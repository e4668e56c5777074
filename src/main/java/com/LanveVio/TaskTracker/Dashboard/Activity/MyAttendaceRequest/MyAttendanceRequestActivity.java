/*
 * Shows the attendance request screen edge to edge and pads its root view by the system bar
 * insets, so content is not drawn under the status or navigation bar.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyAttendaceRequest;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import lanvevio.TaskTracker.R;

public final class MyAttendanceRequestActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turning off system window fitting lets the layout draw behind the bars, which is why the
        // inset padding below is needed.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_my_attendance_request);
        // Pad the root view so its content stays clear of the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }
}
