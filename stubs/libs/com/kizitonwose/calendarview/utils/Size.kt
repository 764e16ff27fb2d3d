// Replacement for the 1.x calendar view library (not served here): the size of a day cell in
// pixels. A width or height that is not positive means "derive it": the width is the calendar's
// width divided by 7, and the height is then equal to the width (square cells).
package com.kizitonwose.calendarview.utils

data class Size(val width: Int, val height: Int)
