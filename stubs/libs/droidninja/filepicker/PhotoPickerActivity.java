// Replacement for the file picker library's picker screen (not served here); the app manifest
// must declare droidninja.filepicker.PhotoPickerActivity. It lists the device's image files (and
// video files when asked) from the media store and the public Pictures, DCIM, Download (and
// Movies) folders, newest first, with a check mark per file. OK returns the checked paths under
// "SELECTED_PHOTOS"; with a limit of one file a tap returns it at once. With camera support, a
// camera button takes a picture, saves it in the app's files and returns its path.
package droidninja.filepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PhotoPickerActivity extends Activity {

    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "droidninja.filepicker.MAX_COUNT";
    static final String EXTRA_SELECTED = "droidninja.filepicker.SELECTED";
    static final String EXTRA_IMAGES = "droidninja.filepicker.IMAGES";
    static final String EXTRA_VIDEOS = "droidninja.filepicker.VIDEOS";
    static final String EXTRA_CAMERA = "droidninja.filepicker.CAMERA";
    static final String EXTRA_CAMERA_PLACEHOLDER = "droidninja.filepicker.CAMERA_PLACEHOLDER";
    static final String EXTRA_THEME = "droidninja.filepicker.THEME";

    private static final int REQUEST_CAMERA = 1;
    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp", ".heic"};
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".mkv", ".webm", ".mov"};

    private final List<String> files = new ArrayList<>();
    private ListView listView;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_COUNT, 9));
        boolean images = intent.getBooleanExtra(EXTRA_IMAGES, true);
        boolean videos = intent.getBooleanExtra(EXTRA_VIDEOS, false);
        ArrayList<String> preselected = intent.getStringArrayListExtra(EXTRA_SELECTED);

        files.addAll(findFiles(images, videos));
        if (preselected != null) {
            for (String path : preselected) {
                if (!files.contains(path)) {
                    files.add(0, path);
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (intent.getBooleanExtra(EXTRA_CAMERA, false)) {
            Button camera = new Button(this);
            camera.setText("Appareil photo");
            int placeholder = intent.getIntExtra(EXTRA_CAMERA_PLACEHOLDER, 0);
            if (placeholder != 0) {
                camera.setCompoundDrawablesWithIntrinsicBounds(placeholder, 0, 0, 0);
            }
            camera.setOnClickListener(v -> openCamera());
            root.addView(camera, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        listView = new ListView(this);
        List<String> names = new ArrayList<>();
        for (String path : files) {
            names.add(new File(path).getName());
        }
        boolean single = maxCount == 1;
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this,
                single ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_multiple_choice,
                names));
        if (preselected != null) {
            for (String path : preselected) {
                listView.setItemChecked(files.indexOf(path), true);
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (single) {
                ArrayList<String> chosen = new ArrayList<>();
                chosen.add(files.get(position));
                finishWith(chosen);
            } else if (listView.getCheckedItemCount() > maxCount) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "Maximum " + maxCount, Toast.LENGTH_SHORT).show();
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWith(checkedFiles()));
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private ArrayList<String> checkedFiles() {
        ArrayList<String> chosen = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            if (checked != null && checked.get(i)) {
                chosen.add(files.get(i));
            }
        }
        return chosen;
    }

    private void finishWith(ArrayList<String> chosen) {
        Intent result = new Intent();
        result.putStringArrayListExtra(KEY_SELECTED_PHOTOS, chosen);
        setResult(RESULT_OK, result);
        finish();
    }

    /** Image (and video) files known to the media store or found in the public folders, newest first. */
    private List<String> findFiles(boolean images, boolean videos) {
        Set<String> found = new LinkedHashSet<>();
        if (images) {
            queryMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, found);
        }
        if (videos) {
            queryMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, found);
        }
        List<String> dirs = new ArrayList<>();
        dirs.add(Environment.DIRECTORY_PICTURES);
        dirs.add(Environment.DIRECTORY_DCIM);
        dirs.add(Environment.DIRECTORY_DOWNLOADS);
        if (videos) {
            dirs.add(Environment.DIRECTORY_MOVIES);
        }
        for (String dir : dirs) {
            scan(Environment.getExternalStoragePublicDirectory(dir), images, videos, found, 3);
        }
        List<String> list = new ArrayList<>();
        for (String path : found) {
            if (new File(path).isFile()) {
                list.add(path);
            }
        }
        list.sort((a, b) -> Long.compare(new File(b).lastModified(), new File(a).lastModified()));
        return list;
    }

    @SuppressWarnings("deprecation")
    private void queryMediaStore(Uri uri, Set<String> found) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    found.add(path);
                }
            }
        } catch (RuntimeException e) {
            // No media store access (permission refused or no provider): the folder scan remains.
        }
    }

    private static void scan(File dir, boolean images, boolean videos, Set<String> found, int depth) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (depth > 0 && !child.getName().startsWith(".")) {
                    scan(child, images, videos, found, depth - 1);
                }
            } else {
                String name = child.getName().toLowerCase(Locale.ROOT);
                if ((images && endsWithAny(name, IMAGE_EXTENSIONS)) || (videos && endsWithAny(name, VIDEO_EXTENSIONS))) {
                    found.add(child.getAbsolutePath());
                }
            }
        }
    }

    private static boolean endsWithAny(String name, String[] extensions) {
        for (String extension : extensions) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    private void openCamera() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Aucun appareil photo", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap picture = data.getParcelableExtra("data");
        if (picture == null) {
            return;
        }
        File file = new File(getFilesDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "La photo n'a pas pu être enregistrée", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> chosen = maxCount == 1 ? new ArrayList<>() : checkedFiles();
        if (chosen.size() >= maxCount) {
            chosen.remove(chosen.size() - 1);
        }
        chosen.add(file.getAbsolutePath());
        finishWith(chosen);
    }
}
