package com.teltetia.util;

import android.content.Context;
import android.content.Intent;

import com.teltetia.ui.activity.MainActivity;

/**
 * Opens the main screen on a tab, as a fresh task, after a screen has published or switched
 * context.
 */
public class UtilRedirectNewsfeed {

    public static void goToMainActivity(Context context, MainActivity.MenuSection section) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_SECTION, section);
        // CLEAR_TASK acts only with NEW_TASK: together they drop every screen below, and any
        // Context, not only an activity, may start this.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
