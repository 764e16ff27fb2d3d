// Replacement for the photo filters library (not served here): the shared list of filter
// thumbnails; the app only empties it before building its own list.
package com.zomato.photofilters.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub offers only clearThumbs; the library's ThumbnailsManager also has addThumb and
 * processThumbs.
 */
public final class ThumbnailsManager {

    private static final List<ThumbnailItem> THUMBNAILS = new ArrayList<>();

    private ThumbnailsManager() {
    }

    public static void clearThumbs() {
        THUMBNAILS.clear();
    }
}
