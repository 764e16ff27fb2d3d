/*
 * Lays out one photo cell for a new post: after its XML children are inflated it looks them up by
 * id and exposes the photo editor view and the remove button as public fields for callers to bind.
 */
package com.teltetia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teltetia.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class NewPostPhotoCell extends RelativeLayout {

    public PhotoEditorView imageView;
    public ImageView removeButton;

    public NewPostPhotoCell(Context context) {
        super(context);
    }

    public NewPostPhotoCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewPostPhotoCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Both fields stay null until XML inflation finishes and this runs, so a cell built in code
     * with the one-argument constructor never has them set.
     */
    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = findViewById(R.id.imageView);
        removeButton = findViewById(R.id.removeButton);
    }
}
