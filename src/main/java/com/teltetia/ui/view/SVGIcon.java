package com.teltetia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon image (a school cell's position mark).
 */
public class SVGIcon extends AppCompatImageView {

    public SVGIcon(Context context) {
        super(context);
    }

    public SVGIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
