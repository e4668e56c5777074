package com.LanveVio.TaskTracker.GeneralClass;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomScrollView extends ScrollView {
    public CustomScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Feeds down and cancel events to the scroll handling but never intercepts, so children keep their touches.
    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNull(ev);
        int action = ev.getAction();
        // 0 is ACTION_DOWN and 3 is ACTION_CANCEL.
        if (action == 0) {
            super.onTouchEvent(ev);
        } else if (action == 3) {
            super.onTouchEvent(ev);
        }
        return false;
    }

    /**
     * Always reports the touch as consumed, so the following move and up events keep arriving
     * here.
     */
    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        return true;
    }
}
