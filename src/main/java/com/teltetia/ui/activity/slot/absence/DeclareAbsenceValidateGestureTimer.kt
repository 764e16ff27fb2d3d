/*
 * A one-second countdown whose finish dismisses the popup and then calls activity.openEvent().
 */
package com.teltetia.ui.activity.slot.absence

import android.os.CountDownTimer
import android.widget.PopupWindow

class DeclareAbsenceValidateGestureTimer(
    private val popupWindow: PopupWindow,
    private val activity: DeclareAbsenceActivity
) : CountDownTimer(1000, 1000) {
    /**
     * Left empty because the single interval ends together with onFinish.
     */
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        popupWindow.dismiss()
        activity.openEvent()
    }
}
