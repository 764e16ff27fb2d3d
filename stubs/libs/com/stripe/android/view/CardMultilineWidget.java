// Stand-in for the card payment widget of the payment SDK (not served here). Card payment is a
// billing service that is not rebuilt: this is only a plain, empty layout so that the screen that
// declares it inflates and binds. It collects no card data.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CardMultilineWidget extends LinearLayout {

    public CardMultilineWidget(Context context) {
        this(context, null);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
