package com.teltetia.util

import android.view.HapticFeedbackConstants
import android.view.View

/** Haptic feedback the lists give on user gestures. */
object VibratorStyle {

    /** A short vibration when a pull to refresh starts. */
    @JvmStatic
    fun refreshVibration(view: View) {
        // Goes through the view's haptic feedback, so no vibrate permission is needed.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
