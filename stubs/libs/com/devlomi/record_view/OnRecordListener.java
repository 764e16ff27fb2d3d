// Replacement for the record-view library's listener (not served here): what the record panel
// tells the app while the record button is held (see RecordButton and RecordView).
package com.devlomi.record_view;

public interface OnRecordListener {

    void onStart();

    void onCancel();

    /** Released after a second or more; limitReached is never set here, as no limit is set. */
    void onFinish(long recordTime, boolean limitReached);

    void onLessThanSecond();
}
