// Stands in for the unserved record-view library.
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

public class RecordView extends TextView {
    private RecordPermissionHandler permissionHandler;
    private OnRecordListener listener;
    private OnBasketAnimationEnd basketListener;
    private long timeLimit = -1, startTime;
    private boolean lessThanSecondAllowed, recording;
    private final Runnable limitReached = () -> finish(true);

    public RecordView(Context context) { super(context); }
    public RecordView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setRecordPermissionHandler(RecordPermissionHandler handler) { permissionHandler = handler; }
    /**
     * Ignores the bounds in this stub, unlike the library's RecordView, which uses them as the
     * slide distance that cancels a recording.
     */
    public void setCancelBounds(float bounds) { }
    public void setTimeLimit(long millis) { timeLimit = millis; }
    public void setLessThanSecondAllowed(boolean allowed) { lessThanSecondAllowed = allowed; }
    public void setSlideToCancelText(String text) { setText(text); }
    public void setOnRecordListener(OnRecordListener l) { listener = l; }
    public void setOnBasketAnimationEndListener(OnBasketAnimationEnd l) { basketListener = l; }

    void start() {
        if (recording || (permissionHandler != null && !permissionHandler.isPermissionGranted())) return;
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        if (timeLimit > 0) postDelayed(limitReached, timeLimit);
        if (listener != null) listener.onStart();
    }

    void finish(boolean limit) {
        if (!recording) return;
        recording = false;
        removeCallbacks(limitReached);
        long time = SystemClock.elapsedRealtime() - startTime;
        if (listener == null) return;
        if (time < 1000 && !lessThanSecondAllowed && !limit) listener.onLessThanSecond();
        else listener.onFinish(time, limit);
    }

    void cancel() {
        if (!recording) return;
        recording = false;
        removeCallbacks(limitReached);
        if (listener != null) listener.onCancel();
        if (basketListener != null) basketListener.onAnimationEnd();
    }
}
