// Replacement for the photo editor library (not served here). Adds text, images and emoji as
// views over a PhotoEditorView's picture; each can be dragged with one finger, and pinched to
// scale (text only when pinch scaling of text is enabled). undo() removes the last added view
// and redo() puts it back; saveAsBitmap draws the whole view (picture and added views) into a
// bitmap.
package ja.burhanrashid52.photoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PhotoEditor {

    /** Unicode code points of the emoji offered by getEmojis. */
    private static final int[] EMOJI_CODE_POINTS = {
            0x1F600, 0x1F602, 0x1F60A, 0x1F60D, 0x1F618, 0x1F60E, 0x1F914, 0x1F622,
            0x1F62E, 0x1F621, 0x1F44D, 0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F496,
            0x1F31F, 0x1F389, 0x1F382, 0x1F381, 0x1F388, 0x1F3A8, 0x1F3B5, 0x1F4F7,
            0x1F436, 0x1F431, 0x1F43B, 0x1F98B, 0x1F33B, 0x1F308, 0x2600, 0x1F319,
    };

    private final Context context;
    private final PhotoEditorView parentView;
    private final boolean pinchTextScalable;
    private final List<View> addedViews = new ArrayList<>();
    private final List<View> redoViews = new ArrayList<>();

    private PhotoEditor(Builder builder) {
        this.context = builder.context;
        this.parentView = builder.parentView;
        this.pinchTextScalable = builder.pinchTextScalable;
    }

    public static ArrayList<String> getEmojis(Context context) {
        ArrayList<String> emojis = new ArrayList<>();
        for (int codePoint : EMOJI_CODE_POINTS) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        return emojis;
    }

    public void addText(String text, int colorCode) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(colorCode);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        addOverlay(textView, pinchTextScalable);
    }

    public void addEmoji(String emojiName) {
        TextView textView = new TextView(context);
        textView.setText(emojiName);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
        addOverlay(textView, true);
    }

    public void addImage(Bitmap desiredImage) {
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(desiredImage);
        addOverlay(imageView, true);
    }

    private void addOverlay(View view, boolean scalable) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        view.setOnTouchListener(new MoveListener(scalable));
        parentView.addView(view, lp);
        addedViews.add(view);
        redoViews.clear();
    }

    /** Removes the last added view; false when there is none. */
    public boolean undo() {
        if (addedViews.isEmpty()) {
            return false;
        }
        View view = addedViews.remove(addedViews.size() - 1);
        parentView.removeView(view);
        redoViews.add(view);
        return true;
    }

    /** Puts back the last view that undo removed; false when there is none. */
    public boolean redo() {
        if (redoViews.isEmpty()) {
            return false;
        }
        View view = redoViews.remove(redoViews.size() - 1);
        parentView.addView(view);
        addedViews.add(view);
        return true;
    }

    public void clearAllViews() {
        for (View view : addedViews) {
            parentView.removeView(view);
        }
        addedViews.clear();
        redoViews.clear();
    }

    public void saveAsBitmap(OnSaveBitmap onSaveBitmap) {
        saveAsBitmap(new SaveSettings.Builder().build(), onSaveBitmap);
    }

    public void saveAsBitmap(SaveSettings saveSettings, OnSaveBitmap onSaveBitmap) {
        int width = parentView.getWidth();
        int height = parentView.getHeight();
        if (width <= 0 || height <= 0) {
            onSaveBitmap.onFailure(new IllegalStateException("The editor view has not been laid out"));
            return;
        }
        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (!saveSettings.isTransparencyEnabled()) {
                canvas.drawColor(Color.WHITE);
            }
            parentView.draw(canvas);
        } catch (RuntimeException | OutOfMemoryError e) {
            onSaveBitmap.onFailure(e instanceof Exception ? (Exception) e : new RuntimeException(e));
            return;
        }
        if (saveSettings.isClearViewsEnabled()) {
            clearAllViews();
        }
        onSaveBitmap.onBitmapReady(bitmap);
    }

    /** Drags the touched view with one finger and, when scalable, scales it with two. */
    private class MoveListener implements View.OnTouchListener {
        private final boolean scalable;
        private float lastX;
        private float lastY;
        private ScaleGestureDetector scaleDetector;

        MoveListener(boolean scalable) {
            this.scalable = scalable;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (scalable) {
                if (scaleDetector == null) {
                    scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            float scale = Math.max(0.3f, Math.min(5f, view.getScaleX() * detector.getScaleFactor()));
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            return true;
                        }
                    });
                }
                scaleDetector.onTouchEvent(event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    view.bringToFront();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() == 1) {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    return true;
                default:
                    return true;
            }
        }
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;
        private boolean pinchTextScalable = true;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }

        public Builder setPinchTextScalable(boolean pinchTextScalable) {
            this.pinchTextScalable = pinchTextScalable;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
