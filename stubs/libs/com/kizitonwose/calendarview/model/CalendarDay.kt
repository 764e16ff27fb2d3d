// Replacement for the 1.x calendar view library (not served here): one cell of a month grid.
// owner tells whether the date belongs to the month shown or pads its first or last week.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

enum class DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH,
}

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}
