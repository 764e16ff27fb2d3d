package com.teltetia.ui.activity.slot.absence

import android.view.View
import android.widget.TextView

/** Casts a view of the end calendar to a TextView. */
internal object DeclareAbsenceCalendarEndTextBind : (View) -> TextView {
    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    override fun invoke(it: View): TextView = it as TextView
}
