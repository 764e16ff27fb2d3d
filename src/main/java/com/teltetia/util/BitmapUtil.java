/*
 * Static helpers for Android bitmaps: shrinking a bitmap to fit bounds, decoding a stream with a
 * sample size, saving into the shared media store, encoding as base64 text and fitting a bitmap to
 * an ImageView's measured size. Sampled decoding takes two passes: findScaleFactor reads only the
 * image header from one stream, then scaleBitmap(int, InputStream) decodes the pixels from a
 * second stream opened on the same image, because the first stream has already been consumed.
 */
package com.teltetia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class BitmapUtil {
    // read max limit 1MB per image
    private static final int MAX_READ_LIMIT_PER_IMG = 1048576;

    /**
     * Only shrinks, never enlarges, using the smaller of the two scale factors and no filtering.
     * For example, 4000x3000 into 1000x1000 gives factors 0.25 and 0.333, so the ratio is 0.25 and
     * the result is 1000x750.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int maxWidth, int maxHeight) {
        if (bm.getWidth() <= maxWidth && bm.getHeight() <= maxHeight) return bm;

        double widthScale = (double) maxWidth / (double) bm.getWidth();
        double heightScale = (double) maxHeight / (double) bm.getHeight();
        double ratio = Math.min(widthScale, heightScale);

        int newWidth = (int) (bm.getWidth() * ratio);
        int newHeight = (int) (bm.getHeight() * ratio);

        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, false);
    }

    // keeps the aspect ratio within the given bounds
    public static Bitmap resize(Bitmap bm, int maxWidth, int maxHeight) {
        if (maxHeight > 0 && maxWidth > 0) {
            float ratioBitmap = (float) bm.getWidth() / (float) bm.getHeight();
            float ratioMax = (float) maxWidth / (float) maxHeight;

            int finalWidth = maxWidth;
            int finalHeight = maxHeight;
            // Unlike scaleBitmap, this also enlarges. For example, with a 400x200 bitmap (ratio
            // 2.0) and 300x300 bounds (ratio 1.0), the else branch runs and the height becomes 300
            // / 2 = 150, giving 300x150; a non-positive bound returns the bitmap unchanged.
            if (ratioMax > ratioBitmap) {
                finalWidth = (int) ((float)maxHeight * ratioBitmap);
            } else {
                finalHeight = (int) ((float)maxWidth / ratioBitmap);
            }

            bm = Bitmap.createScaledBitmap(bm, finalWidth, finalHeight, true);
        }

        return bm;
    }

    public static Bitmap scaleBitmap(int scaleFactor, InputStream in) {
        // Decode the image stream into a Bitmap with the given sample size
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = false;
        // BitmapFactory treats values below 1 as 1 and rounds other values down to a power of two.
        bmOptions.inSampleSize = scaleFactor;

        return BitmapFactory.decodeStream(in, null, bmOptions);
    }

    public static int findScaleFactor(int wantedWidth, int wantedHeight, InputStream in) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);

        int photoW = options.outWidth;
        int photoH = options.outHeight;

        // Integer division, so for a 4000x3000 photo and 1000x1000 wanted the result is min(4, 3)
        // = 3, which the decoder then uses as 2. A photo smaller than wanted gives 0, and a zero
        // wanted size throws ArithmeticException.
        return Math.min(photoW / wantedWidth, photoH / wantedHeight);
    }

    public static Uri getImageUri(Context inContext, Bitmap inImage, String title) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The image goes into MediaStore with the given title and no description, and the returned
        // content path is parsed into a Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, title, null);
        return Uri.parse(path);
    }

    public static String base64(Bitmap bm) {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] mCurrentByteArray = baos.toByteArray();

        // The bitmap is compressed as lossless PNG, then encoded with the URL-safe alphabet and no
        // line breaks.
        return Base64.encodeToString(mCurrentByteArray, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    public static void setImageViewBitmap(Bitmap originalBitmap, ImageView imageView) {
        // The view must already be laid out with a positive size, since its measured width and
        // height are the bounds.
        DebugUtil.assertFalse(imageView.getWidth() <= 0 || imageView.getHeight() <= 0);

        Bitmap resizedBitmap = scaleBitmap(originalBitmap, imageView.getWidth(), imageView.getHeight());
        imageView.setImageBitmap(resizedBitmap);
    }
}
