// Replacement for the photo filters library (not served here): one pixel operation of a Filter,
// named by a tag so that it can be found and removed again.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {

    /** Applies the operation to the pixels of a mutable bitmap and returns it. */
    Bitmap process(Bitmap inputImage);

    Object getTag();

    void setTag(Object tag);
}
