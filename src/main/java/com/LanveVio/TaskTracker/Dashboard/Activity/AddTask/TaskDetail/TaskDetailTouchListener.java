package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail;

import android.view.MotionEvent;
import android.view.View;

// Forwards a touch to the TaskDetailActivity handler selected by methodId; other ids handle a text field touch
public final class TaskDetailTouchListener implements View.OnTouchListener {

    public final Object target;
    public final int methodId;

    /**
     * The argument order is methodId then target, unlike the other listeners; the target's type
     * must match the id.
     */
    public TaskDetailTouchListener(int methodId, Object target) {
        this.target = target;
        this.methodId = methodId;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return switch (methodId) {
            // Ids 0 and 1 require a TaskDetailActivity target; any other id requires the
            // text-field delegate, or the cast throws.
            case 0 -> TaskDetailActivity.onPlayerTouch((TaskDetailActivity) target, v, event);
            case 1 -> TaskDetailActivity.onRecorderTouch((TaskDetailActivity) target, v, event);
            default -> {
                com.google.android.material.textfield.i delegate = (com.google.android.material.textfield.i) target;
                // On touch-up, m is cleared when the previous touch-up is not within 300 ms
                if (event.getAction() == 1) {
                    long elapsed = System.currentTimeMillis() - delegate.o_2;
                    if (elapsed < 0L || elapsed > 300L) {
                        delegate.m = false;
                    }
                    delegate.u();
                    // Stamps the time after calling u, so the next touch-up measures its gap from
                    // the end of this one.
                    delegate.m = true;
                    delegate.o_2 = System.currentTimeMillis();
                }
                // Always returns false, so the touch is not consumed and the view still handles it
                // normally.
                yield false;
            }
        };
    }
}
