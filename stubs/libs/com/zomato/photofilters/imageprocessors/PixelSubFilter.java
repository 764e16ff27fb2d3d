// Replacement for the photo filters library (not served here): base of the sub-filters that map
// each pixel's colour on its own; it reads and writes the pixels with getPixels/setPixels.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public abstract class PixelSubFilter implements SubFilter {

    private Object tag = "";

    @Override
    public Bitmap process(Bitmap inputImage) {
        Bitmap image = inputImage.isMutable() ? inputImage : inputImage.copy(Bitmap.Config.ARGB_8888, true);
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int[] rgb = {(p >> 16) & 0xFF, (p >> 8) & 0xFF, p & 0xFF};
            apply(rgb);
            pixels[i] = (p & 0xFF000000) | (clamp(rgb[0]) << 16) | (clamp(rgb[1]) << 8) | clamp(rgb[2]);
        }
        image.setPixels(pixels, 0, width, 0, 0, width, height);
        return image;
    }

    /** Changes one pixel's red, green and blue values (0-255) in place; results are clamped. */
    protected abstract void apply(int[] rgb);

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public void setTag(Object tag) {
        this.tag = tag;
    }
}
