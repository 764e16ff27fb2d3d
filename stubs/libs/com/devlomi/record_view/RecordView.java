// Replacement for the voice-record panel of the record-view library (not served here). The app
// only declares it in a layout and binds it by type, so it is a plain container.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RecordView extends FrameLayout {

    public RecordView(Context context) {
        super(context);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
