/*
 * Shows the recurring-versus-one-time screen by inflating its layout, finding the list view and
 * attaching a Recyc adapter to it.
 */
package com.LanveVio.TaskTracker.ViewOptions.RecurringVsOneTime;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import lanvevio.TaskTracker.R;

public final class RecurringVsOneTimeActivity extends AppCompatActivity {
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_recurring_vs_one_time);
        View findViewById = findViewById(R.id.recy);
        // Throws at once if findViewById returned null, that is, if the layout has no view with id
        // recy.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.recy)");
        this.recyclerView = (RecyclerView) findViewById;
        Recyc recyc = new Recyc(this);
        RecyclerView recyclerView = this.recyclerView;
        // The field was assigned just above, so only a null from that assignment reaches the
        // throwing branch.
        if (recyclerView != null) {
            recyclerView.setAdapter(recyc);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }
}
