// Stands in for the unserved record-view library.
package com.devlomi.record_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.appcompat.widget.AppCompatImageView;

public class RecordButton extends AppCompatImageView {
    private RecordView recordView;
    private boolean listenForRecord = true;
    private OnRecordClickListener clickListener;

    public RecordButton(Context context) { super(context); }
    public RecordButton(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setRecordView(RecordView view) { recordView = view; }
    public void setListenForRecord(boolean listen) { listenForRecord = listen; }
    public void setOnRecordClickListener(OnRecordClickListener l) {
        clickListener = l;
        setOnClickListener(v -> { if (!listenForRecord && clickListener != null) clickListener.onClick(v); });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!listenForRecord || recordView == null) return super.onTouchEvent(event);
        // Moves are ignored here, so sliding never cancels a recording, unlike the library's
        // button, which passes moves on to RecordView for slide to cancel.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: recordView.start(); break;
            case MotionEvent.ACTION_UP: recordView.finish(false); break;
            case MotionEvent.ACTION_CANCEL: recordView.cancel(); break;
        }
        return true;
    }
}
