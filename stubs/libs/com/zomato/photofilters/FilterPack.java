// Replacement for the photo filters library (not served here): the ready-made filters offered
// as thumbnails, each built from brightness, contrast and saturation sub-filters.
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;

import java.util.ArrayList;
import java.util.List;

public final class FilterPack {

    private FilterPack() {
    }

    /**
     * This stub returns five filters; the library's pack holds more.
     */
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(filter(30f, 1.1f, 1.0f));   // bright
        filters.add(filter(0f, 1.4f, 1.0f));    // punchy
        filters.add(filter(0f, 1.0f, 1.6f));    // vivid
        filters.add(filter(-15f, 1.2f, 0.6f));  // faded
        filters.add(filter(0f, 1.2f, 0f));      // black and white
        return filters;
    }

    private static Filter filter(float brightness, float contrast, float saturation) {
        Filter filter = new Filter();
        if (brightness != 0f) {
            filter.addSubFilter(new BrightnessSubFilter(brightness));
        }
        if (contrast != 1f) {
            filter.addSubFilter(new ContrastSubFilter(contrast));
        }
        if (saturation != 1f) {
            filter.addSubFilter(new SaturationSubfilter(saturation));
        }
        return filter;
    }
}
