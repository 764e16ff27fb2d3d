// Replacement for the 1.x calendar view library (not served here): one month of the calendar,
// with its weeks of days (each week 7 days, padded with days of the adjacent months).
package com.kizitonwose.calendarview.model

import java.time.DayOfWeek
import java.time.YearMonth

data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue

    companion object {
        /** The weeks of [yearMonth], each starting on [firstDayOfWeek]. */
        fun of(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
            val first = yearMonth.atDay(1)
            val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
            var date = first.minusDays(lead.toLong())
            val weeks = mutableListOf<List<CalendarDay>>()
            while (weeks.isEmpty() || YearMonth.from(date) == yearMonth) {
                val week = (0 until 7).map {
                    val d = date.plusDays(it.toLong())
                    val owner = when (YearMonth.from(d).compareTo(yearMonth)) {
                        0 -> DayOwner.THIS_MONTH
                        in Int.MIN_VALUE..-1 -> DayOwner.PREVIOUS_MONTH
                        else -> DayOwner.NEXT_MONTH
                    }
                    CalendarDay(d, owner)
                }
                weeks.add(week)
                date = date.plusDays(7)
            }
            return CalendarMonth(yearMonth, weeks)
        }
    }
}
