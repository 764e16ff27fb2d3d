// Replacement for the photo filters library (not served here): scales each pixel's distance from
// its own grey level (luminance) by the saturation factor (1 leaves the image unchanged, 0 makes
// it black and white, above 1 makes colours more vivid).
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class SaturationSubfilter extends PixelSubFilter {

    private final float saturation;

    public SaturationSubfilter(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected void apply(int[] rgb) {
        float grey = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
        for (int c = 0; c < 3; c++) {
            rgb[c] = Math.round(grey + (rgb[c] - grey) * saturation);
        }
    }
}
