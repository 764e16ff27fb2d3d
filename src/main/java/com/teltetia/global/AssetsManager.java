/*
 * Holds one lazily built, process-wide instance that loads the icon font from the app's assets on
 * first request and returns the same Typeface afterwards.
 */
package com.teltetia.global;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Manager for the project assets.
 * */
public class AssetsManager {

    private static AssetsManager instance;

    private final Typeface iconTypeface;

    public static AssetsManager getInstance(final Context context) {
        AssetsManager instance = AssetsManager.instance;

        if (instance == null) {
            instance = new AssetsManager(context);
        }

        AssetsManager.instance = instance;

        return instance;
    }

    private AssetsManager(final Context context) {
        // createFromAsset throws if the font file cannot be loaded, so the first getInstance call
        // fails then.
        this.iconTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/icomoon.ttf");
    }

    public Typeface getIconTypeface() {
        return iconTypeface;
    }
}
