// Replacement for the 1.x calendar view library (not served here): month stepping helpers.
package com.kizitonwose.calendarview.utils

import java.time.YearMonth

val YearMonth.next: YearMonth get() = plusMonths(1)

val YearMonth.previous: YearMonth get() = minusMonths(1)
