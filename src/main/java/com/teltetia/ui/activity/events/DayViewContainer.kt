/*
 * Binds a calendar day cell and handles its click for days of the displayed month. The click
 * filters the fragment's absences by start date and extra days by end date, shows the matches in
 * adapter sections 0 and 2, and stores the day as selectedDate. With no match and
 * EventFragment.isRequests true, both full lists are reloaded, and the calendar is then notified
 * to redraw.
 */
package com.teltetia.ui.activity.events

import android.view.View
import android.widget.TextView
import com.teltetia.data.model.slot.AskSlot
import com.teltetia.databinding.CalendarDayLayoutBinding
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.LocalDate

internal class DayViewContainer(fagment: EventFragment, view: View) : ViewContainer(view) {
    val textViewDay: TextView = CalendarDayLayoutBinding.bind(view).calendarDayText
    /**
     * Must be assigned before the cell is clicked, since the listener reads it.
     */
    lateinit var day: CalendarDay

    init {
        view.setOnClickListener {
            // Days belonging to neighbouring months do nothing when clicked.
            if (day.owner == DayOwner.THIS_MONTH) {
                // Show only the requests of the clicked day; if it has none, reload the full lists
                fagment.selectedDate = null
                val date: LocalDate = day.date
                val absenceList: List<AskSlot> = fagment.absenceList.filter { absence -> absence.localDateFrom == day.date }
                val extraDayList  = fagment.extraDayList.filter { extra -> extra.localDateTo == day.date }
                if (absenceList.isNotEmpty()) {
                    // Both sections are cleared here; the extra days branch below keeps the
                    // absences added just above when the day has both kinds.
                    fagment.slotAdapter.clearSection(0)
                    fagment.slotAdapter.clearSection(2)
                    fagment.slotAdapter.addAbsences(0, absenceList)
                    fagment.selectedDate = date
                }

                if (extraDayList.isNotEmpty()) {
                    if (absenceList.isEmpty()) fagment.slotAdapter.clearSection(0)
                    fagment.slotAdapter.clearSection(2)
                    fagment.slotAdapter.addExtraDay(2, extraDayList)
                    fagment.selectedDate = date
                }
                // For example, a day with no absences and no extra days leaves selectedDate null,
                // so the full lists are loaded again.
                if (fagment.selectedDate==null&&(EventFragment.isRequests)){
                        fagment.loadExtraDay()
                        fagment.loadAbsences()
                }
                fagment.binding.calendarView.notifyCalendarChanged()
            }
        }
    }
}
