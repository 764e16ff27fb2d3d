package com.teltetia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An icon drawn as text (a school cell's position number, which SchoolCellAdapter sets as text).
 */
public class SVGIcon extends AppCompatTextView {

    /**
     * The two-argument constructor lets layouts inflate the icon.
     */
    public SVGIcon(Context context) {
        super(context);
    }

    public SVGIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
