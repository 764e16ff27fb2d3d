/*
 * Day cell for the end-date calendar. It binds the day's text view and, on click, stores an
 * allowed day in activity.dateTo, then redraws the end calendar. The listener reads the lateinit
 * day, so the day binder must set it before the cell can be clicked.
 */
package com.teltetia.ui.activity.slot.absence

import android.view.View
import android.widget.TextView
import com.teltetia.databinding.CalendarDayLayoutBinding
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek

/** Day cell container for the end calendar. */
class DeclareAbsenceCalendarEndDayViewContainer(activity: DeclareAbsenceActivity, view: View) : ViewContainer(view) {
    val textView: TextView = CalendarDayLayoutBinding.bind(view).calendarDayText.also {
        view.setOnClickListener { _
            ->
            val selectedDate = day.date
            // A click is ignored for a day outside the shown month, a day before today, a closing
            // day, or a Saturday or Sunday when isCloseOnWeekends is set; today itself passes.
            if (day.owner != DayOwner.THIS_MONTH || (selectedDate != activity.today && !selectedDate.isAfter(activity.today)) ||
                activity.closingDaysList.contains(selectedDate) || activity.isCloseOnWeekends && (selectedDate.dayOfWeek == DayOfWeek.SATURDAY || selectedDate.dayOfWeek == DayOfWeek.SUNDAY)
            ) {
                return@setOnClickListener
            }

            if (activity.dateTo != null) {
                if (selectedDate.compareTo(activity.dateTo!!) >= 0 && activity.dateTo == null) {
                    if (selectedDate != activity.dateTo) {
                        activity.dateTo = selectedDate
                    }
                } else {
                    activity.dateTo = selectedDate
                }
            } else {
                activity.dateTo = selectedDate
            }
            // Redraws the end calendar so the chosen dateTo is shown. dateFrom is not touched
            // here.
            activity.calendarViewEndDate?.notifyCalendarChanged()
        }
    }
    /**
     * Must be assigned before any click, since the listener reads it; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var day: CalendarDay
}
