/*
 * Stand-in for Google's SafetyNet reCAPTCHA client, a Google service that can't be had here. It
 * lets the app's code run: verifyWithRecaptcha answers at once with a fresh token, which the
 * stand-in server accepts.
 */
package com.google.android.gms.safetynet;

import android.app.Activity;
import android.content.Context;

public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient();
    }
}
