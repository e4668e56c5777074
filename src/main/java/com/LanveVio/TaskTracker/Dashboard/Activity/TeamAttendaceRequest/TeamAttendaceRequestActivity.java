/*
 * Shows the team attendance request screen edge to edge. onCreate stops the window from fitting
 * content inside the system bars, inflates the layout and attaches applyWindowInsets to the root
 * view. applyWindowInsets then pads that view by the system bar insets.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.TeamAttendaceRequest;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import lanvevio.TaskTracker.R;

public final class TeamAttendaceRequestActivity extends AppCompatActivity {
    private static final WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(insets, "insets");
        // 7 is the system bars type mask
        Insets systemBars = insets.getInsets(7);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(systemBars, "insets.getInsets(WindowI\u2026Compat.Type.systemBars())");
        // setPadding replaces the padding rather than adding to it, so repeated inset passes do
        // not build up. Returning the same insets leaves them available to child views.
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content can now draw behind the status and navigation bars, which is why the root view
        // needs the padding from applyWindowInsets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_team_attendace_request);
        View main = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(main, (v, insets) -> applyWindowInsets(v, insets));
    }
}
