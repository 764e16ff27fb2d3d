package com.teltetia.ui.activity.slot.absence

import android.view.View
import android.widget.LinearLayout
import com.teltetia.databinding.CalendarHeaderBinding
import com.kizitonwose.calendarview.ui.ViewContainer

/** Month container for the start calendar — exposes the legend LinearLayout. */
class DeclareAbsenceCalendarStartMonthViewContainer(view: View) : ViewContainer(view) {
    /**
     * Holds the weekday legend row from the header layout, so the binder can fill it in.
     */
    val legendLayout: LinearLayout = CalendarHeaderBinding.bind(view).legendLayout.root
}
