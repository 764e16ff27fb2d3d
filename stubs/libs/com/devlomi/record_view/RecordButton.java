// Replacement for the voice-record button of the record-view library (not served here). The app
// only declares it in a layout and changes its visibility, so it is a plain image button.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RecordButton extends ImageView {

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
