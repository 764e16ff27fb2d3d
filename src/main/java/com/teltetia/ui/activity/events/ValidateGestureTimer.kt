/*
 * Dismisses the wrapped popup window one second after start(); onTick does nothing.
 */
package com.teltetia.ui.activity.events

import android.os.CountDownTimer
import android.widget.PopupWindow

class ValidateGestureTimer(private val popupWindow: PopupWindow) : CountDownTimer(1000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        popupWindow.dismiss()
    }
}
