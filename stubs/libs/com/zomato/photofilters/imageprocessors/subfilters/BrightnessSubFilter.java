// Replacement for the photo filters library (not served here): adds a brightness offset to the
// red, green and blue of every pixel (0 leaves the image unchanged, 30 lightens, -30 darkens).
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class BrightnessSubFilter extends PixelSubFilter {

    private final float brightness;

    public BrightnessSubFilter(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected void apply(int[] rgb) {
        for (int c = 0; c < 3; c++) {
            rgb[c] = Math.round(rgb[c] + brightness);
        }
    }
}
