// Replacement for the file picker library (not served here). Collects the picker options and
// starts PhotoPickerActivity (declared in the app manifest) for a result; the result intent
// carries the chosen file paths under "SELECTED_PHOTOS" (getStringArrayListExtra).
package droidninja.filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FilePickerBuilder {

    private int maxCount = 9;
    private final ArrayList<String> selectedFiles = new ArrayList<>();
    private boolean imagePicker = true;
    private boolean videoPicker;
    private boolean cameraSupport = true;
    private int cameraPlaceholder;
    private int theme;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Files shown as already chosen: paths, or Uris (file Uris are turned into paths). */
    public FilePickerBuilder setSelectedFiles(ArrayList<?> files) {
        selectedFiles.clear();
        for (Object file : files) {
            if (file instanceof Uri && "file".equals(((Uri) file).getScheme())) {
                selectedFiles.add(((Uri) file).getPath());
            } else if (file != null) {
                selectedFiles.add(file.toString());
            }
        }
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        this.imagePicker = enable;
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        this.videoPicker = enable;
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean enable) {
        this.cameraSupport = enable;
        return this;
    }

    public FilePickerBuilder setCameraPlaceholder(int drawableRes) {
        this.cameraPlaceholder = drawableRes;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public void pickPhoto(Activity context, int requestCode) {
        context.startActivityForResult(intent(context), requestCode);
    }

    public void pickPhoto(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(fragment.requireContext()), requestCode);
    }

    private Intent intent(Context context) {
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putStringArrayListExtra(PhotoPickerActivity.EXTRA_SELECTED, selectedFiles);
        intent.putExtra(PhotoPickerActivity.EXTRA_IMAGES, imagePicker);
        intent.putExtra(PhotoPickerActivity.EXTRA_VIDEOS, videoPicker);
        intent.putExtra(PhotoPickerActivity.EXTRA_CAMERA, cameraSupport);
        intent.putExtra(PhotoPickerActivity.EXTRA_CAMERA_PLACEHOLDER, cameraPlaceholder);
        intent.putExtra(PhotoPickerActivity.EXTRA_THEME, theme);
        return intent;
    }
}
