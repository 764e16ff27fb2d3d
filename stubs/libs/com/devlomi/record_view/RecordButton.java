// Replacement for the voice-record button of the record-view library (not served here): a button
// (the library's draws a microphone; this one shows the word its layout gives) that, once given its
// RecordView, starts a recording on the panel when pressed and ends it when released (or cancels it
// when the touch is cancelled).
package com.devlomi.record_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class RecordButton extends TextView {

    private RecordView recordView;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recordView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recordView.pressed();
                return true;
            case MotionEvent.ACTION_UP:
                recordView.released();
                return true;
            // Only a cancelled touch cancels here; the library also cancels when the finger slides
            // away.
            case MotionEvent.ACTION_CANCEL:
                recordView.cancelled();
                return true;
            default:
                return true;
        }
    }
}
