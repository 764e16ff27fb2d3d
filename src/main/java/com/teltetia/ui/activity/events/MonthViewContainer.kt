/*
 * Holds the views of a calendar month header: the weekday legend layout and one TextView for each
 * day from Monday to Sunday. Every field is read from a binding of the same header view.
 */
package com.teltetia.ui.activity.events

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teltetia.databinding.CalendarHeaderBinding
import com.kizitonwose.calendarview.ui.ViewContainer

internal class MonthViewContainer(view: View) : ViewContainer(view) {
    val legendLayout: LinearLayout = CalendarHeaderBinding.bind(view).legendLayout.root
    /**
     * Each field calls bind again on the same view; each call looks the views up afresh, so every
     * field still points at a widget inside this one header.
     */
    val textViewMonday: TextView = CalendarHeaderBinding.bind(view).legendLayout.textViewMonday
    val textViewTuesday: TextView = CalendarHeaderBinding.bind(view).legendLayout.textViewTuesday
    val textViewWednesday: TextView = CalendarHeaderBinding.bind(view).legendLayout.textViewWednesday
    val textViewThursday: TextView = CalendarHeaderBinding.bind(view).legendLayout.textViewThursday
    val textViewFriday: TextView = CalendarHeaderBinding.bind(view).legendLayout.textViewFriday
    val textViewSaturday: TextView = CalendarHeaderBinding.bind(view).legendLayout.textViewSaturday
    val textViewSunday: TextView = CalendarHeaderBinding.bind(view).legendLayout.textViewSunday

}
