/*
 * An image view that tints its drawable with a single color applied as a SRC_ATOP color filter.
 * The color comes from a styled attribute at construction and can be changed later through
 * setTintColor. A value of 0 means no tint, so a fully transparent color cannot be used as a tint.
 */
package com.teltetia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.teltetia.R;

public class TintableImageView extends AppCompatImageView {

    private int tintColor = 0;

    public int getTintColor() {
        return tintColor;
    }

    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = null;

        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.TintableImageView, defStyle, 0);
            // Index 0 is the first attribute of the TintableImageView styleable; when the
            // attribute is absent the default 0 is returned and no filter is set.
            tintColor = ta.getColor(0, 0);
            if (tintColor != 0) {
                setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
            }
        } finally {
            // The TypedArray is recycled even when reading it throws.
            if (ta != null) {
                ta.recycle();
            }
        }
    }

    public void setTintColor(int color) {
        // Equal colors are skipped so the filter is not rebuilt.
        if (tintColor != color) {
            tintColor = color;

            if (tintColor != 0) {
                setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
            } else {
                // Going back to 0 clears the filter, removing the tint.
                setColorFilter(null);
            }
        }
    }
}
