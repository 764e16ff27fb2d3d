/*
 * Day cell for the start-date calendar. It applies the same rules as the end calendar for which
 * days can be picked. A valid click sets activity.dateFrom and redraws only the start calendar.
 */
package com.teltetia.ui.activity.slot.absence

import android.view.View
import android.widget.TextView
import com.teltetia.databinding.CalendarDayLayoutBinding
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek

/** Day cell container for the start calendar. */
class DeclareAbsenceCalendarStartDayViewContainer(activity: DeclareAbsenceActivity, view: View) : ViewContainer(view) {
    val textViewCalendarDay: TextView = CalendarDayLayoutBinding.bind(view).calendarDayText.also {
        view.setOnClickListener {
            val selectedDate = day.date
            if (day.owner != DayOwner.THIS_MONTH || (selectedDate != activity.today && !selectedDate.isAfter(activity.today)) ||
                activity.closingDaysList.contains(selectedDate) || activity.isCloseOnWeekends && (selectedDate.dayOfWeek == DayOfWeek.SATURDAY || selectedDate.dayOfWeek == DayOfWeek.SUNDAY)
            ) {
                return@setOnClickListener
            }

            // Set without comparing against activity.dateTo, so the start may end up after a
            // previously chosen end.
            activity.dateFrom = selectedDate
            activity.calendarViewStartDate?.notifyCalendarChanged()
        }
    }
    /**
     * Must be set by the binder before a click, because the listener reads day.date and day.owner.
     */
    lateinit var day: CalendarDay
}
