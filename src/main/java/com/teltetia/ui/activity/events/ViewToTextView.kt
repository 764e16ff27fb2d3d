/*
 * Function object casting a View to TextView; any other view throws ClassCastException.
 */
package com.teltetia.ui.activity.events

import android.view.View
import android.widget.TextView

internal object ViewToTextView : (View) -> TextView {
    override fun invoke(view: View) = view as TextView
}
