// Replacement for the photo editor library (not served here): receives the flattened edit.
package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;

public interface OnSaveBitmap {

    void onBitmapReady(Bitmap saveBitmap);

    void onFailure(Exception e);
}
