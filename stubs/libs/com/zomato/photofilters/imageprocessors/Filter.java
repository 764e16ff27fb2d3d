// Replacement for the photo filters library (not served here): an ordered list of sub-filters,
// applied one after the other to a bitmap's pixels.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Filter {

    private final List<SubFilter> subFilters = new ArrayList<>();

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    /** Removes every sub-filter whose tag equals the given one. */
    public void removeSubFilterWithTag(String tag) {
        for (Iterator<SubFilter> it = subFilters.iterator(); it.hasNext(); ) {
            if (tag.equals(it.next().getTag())) {
                it.remove();
            }
        }
    }

    /**
     * Applies the sub-filters in the order they were added. The input is changed in place when it
     * is mutable; the filtered bitmap is returned.
     */
    public Bitmap processFilter(Bitmap inputImage) {
        // With sub-filters, null input throws here; the library returns null.
        Bitmap image = inputImage;
        for (SubFilter subFilter : new ArrayList<>(subFilters)) {
            image = subFilter.process(image);
        }
        return image;
    }
}
