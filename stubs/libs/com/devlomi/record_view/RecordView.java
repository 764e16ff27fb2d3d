// Replacement for the voice-record panel of the record-view library (not served here): it shows the
// time recorded while its RecordButton is held and tells its OnRecordListener when the recording
// starts, ends (under a second: onLessThanSecond) or is cancelled.
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

public class RecordView extends FrameLayout {

    private final TextView counter;
    private OnRecordListener listener;
    private long startTime = -1;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
            counter.setText(String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60));
            postDelayed(this, 1000);
        }
    };

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        counter = new TextView(context);
        counter.setVisibility(GONE);
        addView(counter);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    /**
     * No sounds and no slide-to-cancel here, unlike the library's panel.
     */
    void pressed() {
        startTime = SystemClock.elapsedRealtime();
        counter.setVisibility(VISIBLE);
        tick.run();
        if (listener != null) listener.onStart();
    }

    void released() {
        if (startTime < 0) return;
        long time = SystemClock.elapsedRealtime() - startTime;
        stop();
        if (listener == null) return;
        if (time < 1000) {
            listener.onLessThanSecond();
        } else {
            listener.onFinish(time, false);
        }
    }

    void cancelled() {
        if (startTime < 0) return;
        stop();
        if (listener != null) listener.onCancel();
    }

    private void stop() {
        startTime = -1;
        removeCallbacks(tick);
        counter.setVisibility(GONE);
    }
}
