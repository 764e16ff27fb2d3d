/*
 * Hosts a full-screen photo editor that takes an image path or web address from the launching
 * intent, lets the user rotate, crop, filter, tune brightness, contrast and saturation, and add
 * coloured text or emoji, then writes the result as a JPEG and returns its path. Two bitmaps carry
 * the state: bitmapMutable holds the image as first loaded, and workingBitmap holds the current
 * base after rotations and crops. Filters and slider sub-filters are always rendered from copies
 * of workingBitmap, and the result is shown in the editor view. The tools adapter drives filter
 * and emoji lists and keeps the selected filter that the sliders modify. Visibility toggles
 * between the main toolbar, the sub-tool strip, the text palette and the crop view act as the
 * screen's mode, and the back and save handlers read that mode to decide what to do.
 */
package com.teltetia.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltetia.R;
import com.teltetia.ui.adapter.ImageEditionToolsAdapter;
import com.teltetia.util.BitmapUtil;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import ja.burhanrashid52.photoeditor.OnSaveBitmap;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.SaveSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.steamcrafted.loadtoast.LoadToast;

public class ImageEditionActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    static {
        // Loads the native library once, when the class is first initialized, so it is in place
        // before any filter work in this activity runs.
        System.loadLibrary("NativeImageProcessor");
    }

    RecyclerView recycler;
    PhotoEditorView mPhotoEditorView;
    ImageView crop, fade, rotate, undo, redo, text, emoji, filter, send, clearBright, clearContr, clearSatu;
    ImageView save, back;

    PhotoEditor photoEditor;
    /**
     * The image as first decoded, kept unchanged so the erase action in crop mode can restore it
     * as the working bitmap.
     */
    Bitmap bitmapMutable;

    LinearLayout tools, palette;
    RelativeLayout editLayout;

    String image;
    TextView erase;
    /**
     * Current base image, a mutable copy that rotate and crop replace; every filter or slider
     * render starts from a fresh copy of it.
     */
    Bitmap workingBitmap;
    /**
     * Filter previews built on the first filter tap and reused on every later tap, so the filter
     * pack runs over the thumbnail only once.
     */
    List<ThumbnailItem> thumbs;

    ArrayList<String> imagePath;
    ImageEditionToolsAdapter adapter;
    /**
     * Holds a colour resource id, not a colour value; it is resolved through
     * getResources().getColor when text is coloured or added. It starts as white.
     */
    static Integer colorselected;
    EditText editText;
    RadioButton radioBlue, radioPink, radioIndigo, radioTeal, radioWhite, radioBlack;
    /**
     * Created anew for each real save and read later by the save callbacks and the inner save
     * task.
     */
    LoadToast loadToast;
    /**
     * Set to true when a real save starts; while true, further save taps only restore the main
     * toolbar.
     */
    Boolean isSaving;
    RelativeLayout seekbar;
    SeekBar seekBarBrightness;
    SeekBar seekBarContrast;
    SeekBar seekBarSaturation;
    CropImageView cropImageView;
    ProgressBar progressBar11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edition);
        bindViews();
        isSaving = false;
        colorselected = R.color.white;
        imagePath = new ArrayList<>();
        photoEditor = new PhotoEditor.Builder(this, mPhotoEditorView).setPinchTextScalable(true).build();
        // The "image" extra decides the source: a value starting with "http" is downloaded on a
        // background task, any other value is read as a local file path, and a missing value
        // closes the screen.
        image = getIntent().getStringExtra("image");
        if (image == null) {
            finish();
        } else {
            if (image.startsWith("http")) {
                try {
                    // The adapter is built in DownloadImage.onPostExecute once the bitmap arrives,
                    // not here.
                    new DownloadImage().execute(image);
                } catch (Exception e) {
                    Log.e("error", "Error " + e);
                    finish();
                }
            } else {
                try {
                    File file = new File(image);
                    // decodeFile returns null for an unreadable or non-image file. The copy call
                    // then throws, and the catch logs it and closes the screen.
                    bitmapMutable = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // The decoded bitmap is copied with mutable set to true, so later edits work
                    // on this copy while bitmapMutable keeps the original pixels.
                    workingBitmap = bitmapMutable.copy(bitmapMutable.getConfig(), true);
                    initAdapter();
                    if (workingBitmap == null) {
                        finish();
                    }
                } catch (Exception e) {
                    Log.e("error", "Error " + e);
                    finish();
                }
            }
        }
        cropImageView.setImageBitmap(workingBitmap);
        clickGesture();
    }

    /**
     * Renders the editor's current content, including added text and emoji, into a bitmap on the
     * editor's own callback and loads it into the crop view. The editor view is hidden and the
     * crop view shown only when that bitmap is ready; the toolbar is hidden at once.
     */
    public void showCrop() {
        progressBar11.setVisibility(View.VISIBLE);
        tools.setVisibility(View.INVISIBLE);
        photoEditor.saveAsBitmap(new OnSaveBitmap() {
            @Override
            public void onBitmapReady(Bitmap saveBitmap) {
                cropImageView.setVisibility(View.VISIBLE);
                progressBar11.setVisibility(View.VISIBLE);
                mPhotoEditorView.setVisibility(View.GONE);
                progressBar11.setVisibility(View.INVISIBLE);
                cropImageView.setImageBitmap(saveBitmap);
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Looks up every view and sets the slider ranges. Brightness runs 0 to 200 and starts at 100,
     * its neutral point; contrast runs 0 to 10 from 0; saturation runs 0 to 30 from 10. These
     * starting values must match the reset values in resetControls and the formulas in the apply
     * methods.
     */
    public void bindViews() {
        fade = findViewById(R.id.fade);
        rotate = findViewById(R.id.rotate);
        crop = findViewById(R.id.crop);
        cropImageView = findViewById(R.id.cropImageView);
        undo = findViewById(R.id.undo);
        redo = findViewById(R.id.redo);
        recycler = findViewById(R.id.recyclerView);
        text = findViewById(R.id.text);
        emoji = findViewById(R.id.emoji);
        filter = findViewById(R.id.filter);
        palette = findViewById(R.id.palette);
        editText = findViewById(R.id.edit);
        mPhotoEditorView = findViewById(R.id.photoEditorView);
        editLayout = findViewById(R.id.editLayout);
        send = findViewById(R.id.send);
        progressBar11 = findViewById(R.id.progressBar11);
        progressBar11.getIndeterminateDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
        erase = findViewById(R.id.erase);
        radioBlue = findViewById(R.id.radioButton1);
        radioPink = findViewById(R.id.radioButton2);
        radioIndigo = findViewById(R.id.radioButton3);
        radioTeal = findViewById(R.id.radioButton4);
        radioWhite = findViewById(R.id.radioButton5);
        radioBlack = findViewById(R.id.radioButton6);
        save = findViewById(R.id.save);
        back = findViewById(R.id.back);
        tools = findViewById(R.id.tools);
        back = findViewById(R.id.back);
        seekbar = findViewById(R.id.seekbar);
        seekBarBrightness = findViewById(R.id.seekbar_brightness);
        seekBarContrast = findViewById(R.id.seekbar_contrast);
        seekBarSaturation = findViewById(R.id.seekbar_saturation);
        seekBarBrightness.setMax(200);
        seekBarBrightness.setProgress(100);
        seekBarContrast.setMax(10);
        seekBarContrast.setProgress(0);
        seekBarSaturation.setMax(30);
        seekBarSaturation.setProgress(10);
        seekBarBrightness.setOnSeekBarChangeListener(this);
        seekBarContrast.setOnSeekBarChangeListener(this);
        seekBarSaturation.setOnSeekBarChangeListener(this);
        seekBarSaturation.getProgressDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
        seekBarContrast.getProgressDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
        seekBarBrightness.getProgressDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
        clearBright = findViewById(R.id.clearBright);
        clearContr = findViewById(R.id.clearContrast);
        clearSatu = findViewById(R.id.clearSatu);
    }

    /**
     * Must run after workingBitmap is set, because the editor source and the adapter both receive
     * that bitmap here. It is called from onCreate for a local file and from DownloadImage for a
     * downloaded one.
     */
    public void initAdapter() {
        mPhotoEditorView.getSource().setImageBitmap(workingBitmap);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ImageEditionToolsAdapter(this, workingBitmap, photoEditor, mPhotoEditorView, progressBar11, seekbar);
        recycler.setAdapter(adapter);
    }

    /**
     * Wires all click, check and editor listeners; it only registers them, and each handler reads
     * the current mode from view visibility when it fires.
     */
    public void clickGesture() {
        undo.setOnClickListener(view -> {
            photoEditor.undo();
        });
        redo.setOnClickListener(view -> {
            photoEditor.redo();
        });
        crop.setOnClickListener(view -> {
            // clear_bottom switches to sub-tool mode, then the strip is hidden again because crop
            // uses the crop view instead of the tool list.
            clear_bottom();
            recycler.setVisibility(View.INVISIBLE);
            showCrop();
        });
        rotate.setOnClickListener(view -> {
            // Each tap builds a new bitmap turned 90° clockwise from the current one. The editor
            // source and the adapter are updated here, not the crop view.
            workingBitmap = rotate(workingBitmap, 90);
            adapter.updateDrawable(workingBitmap);
            mPhotoEditorView.getSource().setImageBitmap(workingBitmap);
        });
        // The six colour buttons follow one pattern: on check, store the colour resource, tint the
        // input text and uncheck the other five through clearRadio with this button's index, 1 for
        // blue through 6 for black.
        radioBlue.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                colorselected = R.color.md_blue_500;
                editText.setTextColor(getResources().getColor(colorselected));
                clearRadio(1);
            }
        });
        // Pressing Done on the keyboard adds the typed text in the chosen colour; empty input adds
        // nothing. Returning false lets the framework also run its default action for the key.
        editText.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE) {
                if (editText.getText().toString().length() > 0) {
                    photoEditor.addText(editText.getText().toString(), getResources().getColor(colorselected));
                }
            }
            return false;
        });
        // The send button hides the keyboard first, then adds the same text as the Done key would.
        send.setOnClickListener(view -> {
            hideSoftKeyboard(this);
            if (editText.getText().toString().length() > 0) {
                photoEditor.addText(editText.getText().toString(), getResources().getColor(colorselected));
            }
        });
        radioPink.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                colorselected = R.color.md_pink_500;
                editText.setTextColor(getResources().getColor(colorselected));
                clearRadio(2);
            }
        });
        radioIndigo.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                colorselected = R.color.md_indigo_500;
                editText.setTextColor(getResources().getColor(colorselected));
                clearRadio(3);
            }
        });
        radioTeal.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                colorselected = R.color.md_teal_500;
                editText.setTextColor(getResources().getColor(colorselected));
                clearRadio(4);
            }
        });
        radioWhite.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                colorselected = R.color.white;
                editText.setTextColor(getResources().getColor(colorselected));
                clearRadio(5);
            }
        });
        radioBlack.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                colorselected = R.color.black;
                editText.setTextColor(getResources().getColor(colorselected));
                clearRadio(6);
            }
        });
        back.setOnClickListener(view -> backPressed());
        save.setOnClickListener(view -> save());
        filter.setOnClickListener(view -> {
            clear_bottom();
            addFilter();
        });
        // Puts the adapter in "text" mode, runs clear_bottom, and then overrides it to show the
        // input row and colour palette in place of the tool strip.
        text.setOnClickListener(view -> {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            adapter.setType("text");
            clear_bottom();
            editLayout.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            palette.setVisibility(View.VISIBLE);
        });
        emoji.setOnClickListener(view -> {
            clear_bottom();
            addImage();
        });

        clearBright.setOnClickListener(view -> resetControls("bright"));
        clearContr.setOnClickListener(view -> resetControls("contr"));
        clearSatu.setOnClickListener(view -> resetControls("sat"));
        // Erase clears every added text and emoji. In crop mode it also drops all rotations and
        // crops by restoring the original bitmap everywhere. In filter mode it shows the
        // unfiltered working bitmap and resets the sliders and sub-filters without re-rendering.
        erase.setOnClickListener(view -> {
            if (photoEditor != null) {
                photoEditor.clearAllViews();
            }
            if (cropImageView.getVisibility() == View.VISIBLE) {
                workingBitmap = bitmapMutable;
                adapter.updateDrawable(workingBitmap);
                mPhotoEditorView.getSource().setImageBitmap(workingBitmap);
                cropImageView.setImageBitmap(workingBitmap);
            }
            if (adapter != null && adapter.getType().equals("filter")) {
                if (photoEditor != null) {
                    mPhotoEditorView.getSource().setImageBitmap(workingBitmap);
                }
                resetControls("all-private");
            }
        });
    }

    /**
     * Hides the keyboard only when some view holds focus, since the window token is taken from
     * that view; with no focused view it does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * The crop view is always closed first. If the main toolbar is showing and the palette is not,
     * the screen is at its top level and the call leaves the activity; otherwise it returns to the
     * main toolbar.
     */
    public void backPressed() {
        cropImageView.setVisibility(View.GONE);
        mPhotoEditorView.setVisibility(View.VISIBLE);
        if (tools.getVisibility() == View.VISIBLE && palette.getVisibility() != View.VISIBLE) {
            onBackPressed();
        } else {
            tools.setVisibility(View.VISIBLE);
            erase.setVisibility(View.INVISIBLE);
            redo.setVisibility(View.INVISIBLE);
            undo.setVisibility(View.INVISIBLE);
            recycler.setVisibility(View.GONE);
            palette.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
            seekbar.setVisibility(View.GONE);
            // Leaving filter mode discards the filter preview and slider sub-filters by showing
            // workingBitmap again; leaving any other sub-tool removes all added text and emoji.
            if (adapter.getType().equals("filter")) {
                resetControls("all-private");
                if (photoEditor != null) {
                    mPhotoEditorView.getSource().setImageBitmap(workingBitmap);
                }
            } else {
                photoEditor.clearAllViews();
            }
        }
    }

    /**
     * Emulates a radio group across separate buttons: every button except the given index is
     * unchecked. Unchecking fires their listeners with false, which do nothing, so there is no
     * loop.
     */
    public void clearRadio(int radio) {
        if (radio != 1) {
            radioBlue.setChecked(false);
        }
        if (radio != 2) {
            radioPink.setChecked(false);
        }
        if (radio != 3) {
            radioIndigo.setChecked(false);
        }
        if (radio != 4) {
            radioTeal.setChecked(false);
        }
        if (radio != 5) {
            radioWhite.setChecked(false);
        }
        if (radio != 6) {
            radioBlack.setChecked(false);
        }
    }

    /**
     * Switches the bottom area from the main toolbar to a sub-tool: editor shown, crop view
     * closed, tool strip and erase, undo and redo visible, palette and text input hidden.
     */
    public void clear_bottom() {
        mPhotoEditorView.setVisibility(View.VISIBLE);
        cropImageView.setVisibility(View.GONE);
        tools.setVisibility(View.GONE);
        palette.setVisibility(View.GONE);
        editLayout.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        erase.setVisibility(View.VISIBLE);
        redo.setVisibility(View.VISIBLE);
        undo.setVisibility(View.VISIBLE);
    }

    /**
     * Save acts on the current mode. Without write-storage permission it returns and nothing
     * happens. In crop mode it applies the crop; with the tool strip shown it returns to the main
     * toolbar; only at the top level, with no save already running, does it write the file.
     */
    public void save() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (cropImageView.getVisibility() == View.VISIBLE) {
            // The cropped image becomes the new working bitmap for the editor, the adapter and the
            // crop view, and backPressed then returns to the main toolbar.
            workingBitmap = cropImageView.getCroppedImage().copy(cropImageView.getCroppedImage().getConfig(), true);
            adapter.updateDrawable(workingBitmap);
            mPhotoEditorView.getSource().setImageBitmap(workingBitmap);
            cropImageView.setImageBitmap(workingBitmap);
            backPressed();
        } else if (recycler.getVisibility() == View.VISIBLE) {
            tools.setVisibility(View.VISIBLE);
            erase.setVisibility(View.INVISIBLE);
            redo.setVisibility(View.INVISIBLE);
            undo.setVisibility(View.INVISIBLE);
            recycler.setVisibility(View.GONE);
            palette.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
            seekbar.setVisibility(View.GONE);
        } else if (Uri.fromFile(new File(image)) == null || Uri.fromFile(new File(image)).getPath() == null || tools.getVisibility() != View.VISIBLE || isSaving) {
            tools.setVisibility(View.VISIBLE);
            erase.setVisibility(View.INVISIBLE);
            redo.setVisibility(View.INVISIBLE);
            undo.setVisibility(View.INVISIBLE);
            recycler.setVisibility(View.GONE);
            palette.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
            seekbar.setVisibility(View.GONE);
        } else {
            isSaving = true;
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // The editor keeps its added views after rendering, and the output bitmap keeps
            // transparency; the inner save task writes it as JPEG afterwards.
            SaveSettings saveSettings = new SaveSettings.Builder()
                    .setClearViewsEnabled(false)
                    .setTransparencyEnabled(true)
                    .build();

            loadToast = new LoadToast(this);
            loadToast.setTranslationY(100);
            loadToast.setText("Sauvegarde...");
            loadToast.show();
            // Dims the screen through the fade overlay while saving; every outcome fades it back
            // to zero after one second.
            fade.animate().setDuration(400).alpha(0.7f).start();

            photoEditor.saveAsBitmap(saveSettings, new OnSaveBitmap() {

                @Override
                public void onBitmapReady(Bitmap saveBitmap) {
                    // The rendered bitmap is handed to the background task, which writes it,
                    // recycles it and closes the screen with the result.
                    save progress = new save(saveBitmap, ImageEditionActivity.this);
                    progress.execute();
                }

                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(ImageEditionActivity.this, "La création du fichier a échoué", Toast.LENGTH_LONG).show();
                    progressBar11.setVisibility(View.INVISIBLE);
                    loadToast.error();
                    new Handler().postDelayed(() -> {
                        fade.animate().setDuration(400).alpha(0).start();
                    }, 1000);

                }
            });
        }
    }

    /**
     * Fills the adapter with one entry per filter, each a map with key "filter" holding a preview
     * item. On the first call a copy of the working bitmap is resized to 400 by 320 and every
     * filter in the pack is run on its own copy of that thumbnail; later calls reuse those cached
     * items.
     */
    public void addFilter() {
        adapter.clear();
        adapter.notifyDataSetChanged();
        if (thumbs == null) {
            Bitmap listImage = BitmapUtil.resize(workingBitmap.copy(workingBitmap.getConfig(), true), 400, 320);
            ThumbnailsManager.clearThumbs();
            List<Filter> filters = FilterPack.getFilterPack(this.getApplicationContext());
            thumbs = new ArrayList<>();
            for (Filter filter : filters) {
                ThumbnailItem tI = new ThumbnailItem();
                tI.filter = filter;
                tI.image = tI.filter.processFilter(listImage.copy(listImage.getConfig(), true));
                thumbs.add(tI);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("filter", tI);
                adapter.add(map);
            }
        } else {
            for (ThumbnailItem item : thumbs) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("filter", item);
                adapter.add(map);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the adapter's list with one entry per emoji from the editor library, each a map
     * under the key "emoji".
     */
    public void addImage() {
        adapter.clear();
        List<String> emojis = PhotoEditor.getEmojis(this);
        for (int i = 0; i < emojis.size(); i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("emoji", emojis.get(i));
            adapter.add(map);
        }
    }


    /**
     * The home button leaves through the normal back path; every other menu item triggers save,
     * and the event is always reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            save();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a successful result is handled; the first path in
        // "SELECTED_PHOTOS" is shown as the editor source. workingBitmap keeps its previous value,
        // so only the displayed image changes.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                imagePath = data.getStringArrayListExtra("SELECTED_PHOTOS");
                Drawable d = Drawable.createFromPath(imagePath.get(0));
                mPhotoEditorView.getSource().setImageDrawable(d);
            }
        }
    }


    /**
     * Writes the rendered bitmap on a background thread, then reports on the UI thread. The file
     * goes into the app's internal files folder, named from the current date's text plus ".jpg".
     */
    public class save extends AsyncTask<Void, Void, Void> {

        File outputFile;
        Context context;
        Bitmap bitmap;

        public save(Bitmap bitmap, Context context) {
            this.context = context;
            this.bitmap = bitmap;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            File outputDir = context.getFilesDir();
            outputFile = new File(outputDir, (new Date()) + ".jpg");
            try {
                FileOutputStream fos = new FileOutputStream(outputFile);
                // JPEG at quality 90, so transparent pixels from the editor render do not survive
                // in the file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.close();

            } catch (Exception e) {
                // A failed write is logged and outputFile is cleared, so onPostExecute reports
                // the failure.
                e.printStackTrace();
                outputFile = null;

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The bitmap is recycled whether or not the write worked; it must not be used after
            // this.
            bitmap.recycle();
            if (outputFile == null) {
                Toast.makeText(context, "La création du fichier a échoué", Toast.LENGTH_LONG).show();
                loadToast.error();
                new Handler().postDelayed(() -> {
                    fade.animate().setDuration(400).alpha(0).start();
                }, 1000);
            } else {
                loadToast.success();
                new Handler().postDelayed(() -> {
                    fade.animate().setDuration(400).alpha(0).start();
                }, 1000);
                // On success the file path is returned to the caller under the "path" extra and
                // the screen closes after 1.5 seconds, leaving time for the success toast and the
                // fade-out that starts at one second.
                new Handler().postDelayed(() -> {
                    progressBar11.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent();
                    intent.putExtra("path", outputFile.getPath());
                    setResult(RESULT_OK, intent);
                    finish();
                }, 1500);
            }
        }
    }

    /**
     * Returns a new bitmap turned by the given degrees with filtering for smoother edges. With 90
     * degrees a 400x300 image becomes 300x400, and four taps of the rotate button bring back the
     * starting orientation.
     */
    public static Bitmap rotate(Bitmap src, float degree) {

        // create new matrix object
        Matrix matrix = new Matrix();
        // setup rotation degree
        matrix.postRotate(degree);

        // return new bitmap rotated using matrix
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Handles five reset modes. "all" returns the sliders to their starting points, removes the
     * three tagged sub-filters and re-renders the selected filter. "all-private" does the same
     * without re-rendering. "bright", "contr" and "sat" reset one slider and re-apply it, which
     * swaps that sub-filter for a neutral one.
     */
    public void resetControls(String type) {
        if ("all".equals(type)) {
            seekBarBrightness.setProgress(100);
            seekBarContrast.setProgress(0);
            seekBarSaturation.setProgress(10);

            if (adapter.getSelectedFilter() != null) {
                adapter.getSelectedFilter().removeSubFilterWithTag("bright");
                adapter.getSelectedFilter().removeSubFilterWithTag("contrast");
                adapter.getSelectedFilter().removeSubFilterWithTag("saturation");

                adapter.executeFilter(adapter.getSelectedFilter(),
                        mPhotoEditorView.getSource(),
                        (BitmapUtil.resize(
                                workingBitmap.copy(workingBitmap.getConfig(), true),
                                workingBitmap.getWidth() / 1,
                                workingBitmap.getHeight() / 1
                        ))
                );
            }
        }
        if ("all-private".equals(type)) {
            // setProgress here does not call onStopTrackingTouch, so no filter render is started
            // by these three lines.
            seekBarBrightness.setProgress(100);
            seekBarContrast.setProgress(0);
            seekBarSaturation.setProgress(10);
            if (adapter.getSelectedFilter() != null) {
                adapter.getSelectedFilter().removeSubFilterWithTag("bright");
                adapter.getSelectedFilter().removeSubFilterWithTag("contrast");
                adapter.getSelectedFilter().removeSubFilterWithTag("saturation");
            }
        }
        if ("bright".equals(type)) {
            seekBarBrightness.setProgress(100);
            // The apply call is needed because moving the slider from code does not fire the
            // stop-tracking callback; it replaces the brightness sub-filter with value 0.
            applyBrightChange();
        }
        if ("contr".equals(type)) {
            seekBarContrast.setProgress(0);
            applyContrastChange();
        }
        if ("sat".equals(type)) {
            seekBarSaturation.setProgress(10);
            applySatuChange();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Runs the matching apply method for the slider that was released, picked by view id.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.seekbar_brightness) {
            applyBrightChange();
        }
        if (seekBar.getId() == R.id.seekbar_contrast) {
            applyContrastChange();
        }
        if (seekBar.getId() == R.id.seekbar_saturation) {
            applySatuChange();
        }
    }

    /**
     * Brightness maps the slider so its midpoint is neutral: progress 100 gives 0, progress 150
     * gives 50, and the ends give -100 and 100. Any earlier "bright" sub-filter is removed first,
     * so only one exists at a time. If the adapter reports it is still working the change is
     * dropped and not retried.
     */
    public void applyBrightChange() {
        adapter.updateDrawable(workingBitmap);
        if (!adapter.isIsworking()) {
            adapter.getSelectedFilter().removeSubFilterWithTag("bright");
            float value = seekBarBrightness.getProgress() - 100;
            BrightnessSubFilter brightSubFilter = new BrightnessSubFilter(value);
            brightSubFilter.setTag("bright");
            adapter.getSelectedFilter().addSubFilter(brightSubFilter);
            // The filter runs on a fresh copy of workingBitmap resized to its own size, so the
            // base image itself is never modified by filtering.
            adapter.executeFilter(adapter.getSelectedFilter(),
                    mPhotoEditorView.getSource(),
                    (BitmapUtil.resize(
                            workingBitmap.copy(workingBitmap.getConfig(), true),
                            workingBitmap.getWidth() / 1,
                            workingBitmap.getHeight() / 1
                    ))
            );
        }

    }

    /**
     * Contrast maps progress 0 to 10 onto 1.0 to 2.0, so the starting value 0 gives 1.0 and
     * progress 5 gives 1.5. The "contrast" tag must match the one removed in resetControls.
     */
    public void applyContrastChange() {
        adapter.updateDrawable(workingBitmap);
        if (!adapter.isIsworking()) {
            adapter.getSelectedFilter().removeSubFilterWithTag("contrast");
            float value = (seekBarContrast.getProgress() + 10) * 0.1f;
            ContrastSubFilter contrastSubFilter = new ContrastSubFilter(value);
            contrastSubFilter.setTag("contrast");
            adapter.getSelectedFilter().addSubFilter(contrastSubFilter);
            adapter.executeFilter(adapter.getSelectedFilter(),
                    mPhotoEditorView.getSource(),
                    (BitmapUtil.resize(
                            workingBitmap.copy(workingBitmap.getConfig(), true),
                            workingBitmap.getWidth() / 1,
                            workingBitmap.getHeight() / 1
                    ))
            );
        }
    }

    /**
     * Saturation maps progress 0 to 30 onto 0.0 to 3.0; the starting value 10 gives 1.0, and 0
     * gives 0.0. It follows the same remove, add and render order as the other sliders.
     */
    public void applySatuChange() {
        adapter.updateDrawable(workingBitmap);
        if (!adapter.isIsworking()) {
            adapter.getSelectedFilter().removeSubFilterWithTag("saturation");
            float value = seekBarSaturation.getProgress() * 0.1f;
            SaturationSubfilter satuSubFilter = new SaturationSubfilter(value);
            satuSubFilter.setTag("saturation");
            adapter.getSelectedFilter().addSubFilter(satuSubFilter);
            adapter.executeFilter(adapter.getSelectedFilter(),
                    mPhotoEditorView.getSource(),
                    (BitmapUtil.resize(
                            workingBitmap.copy(workingBitmap.getConfig(), true),
                            workingBitmap.getWidth() / 1,
                            workingBitmap.getHeight() / 1
                    ))
            );
        }
    }

    /**
     * Fetches a remote image off the UI thread and then loads it as both the original and the
     * working bitmap.
     */
    private class DownloadImage extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... URL) {
            String imageURL = URL[0];
            Bitmap bitmap = null;
            try {
                // Any failure to open or decode the stream is caught and the task yields null.
                InputStream input = new URL(imageURL).openStream();
                bitmap = BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            try {
                bitmapMutable = result;
                // A null result makes this copy throw, and the catch closes the screen, so a
                // failed download ends the edit.
                workingBitmap = bitmapMutable.copy(bitmapMutable.getConfig(), true);
                initAdapter();
            } catch (Exception e) {
                finish();
            }
        }
    }
}
