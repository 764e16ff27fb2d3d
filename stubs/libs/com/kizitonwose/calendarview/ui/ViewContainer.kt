// Replacement for the 1.x calendar view library (not served here): holds the views of one day
// cell or month header, made once by a binder's create() and handed back to its bind().
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
