// Replacement for the shimmer RecyclerView library (not served here). The app only uses it as a
// RecyclerView declared in layouts, so it is a plain RecyclerView subclass with the inflation
// constructors.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    /**
     * Ignores the library's shimmer attributes.
     */
    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
