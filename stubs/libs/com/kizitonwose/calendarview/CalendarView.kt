// Replacement for the 1.x calendar view library (not served here). A horizontal, paged
// RecyclerView with one page per month between the months given to setup(). A page is the month
// header (layout from the cv_monthHeaderResource attribute, filled by monthHeaderBinder) above
// the month's weeks, 7 day cells a row (layout from cv_dayViewResource, made by dayBinder.create
// once per cell and filled by dayBinder.bind for each day, including the days of the adjacent
// months that pad the first and last week). monthScrollListener is told each time another month
// becomes the first visible one.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var dayViewResource = 0
    private var monthHeaderResource = 0
    private var months: List<CalendarMonth> = emptyList()
    private var pendingIndex = NO_POSITION
    private var lastNotifiedMonth: YearMonth? = null
    private val monthAdapter = MonthAdapter()
    private val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            monthAdapter.notifyDataSetChanged()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            monthAdapter.notifyDataSetChanged()
        }

    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    /** Size of a day cell in pixels; see [Size] for the derived (non-positive) values. */
    var daySize: Size = Size(0, 0)
        set(value) {
            field = value
            monthAdapter.notifyDataSetChanged()
        }

    init {
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                when (attrs.getAttributeName(i)) {
                    "cv_dayViewResource" -> dayViewResource = attrs.getAttributeResourceValue(i, 0)
                    "cv_monthHeaderResource" -> monthHeaderResource = attrs.getAttributeResourceValue(i, 0)
                }
            }
        }
        layoutManager = linearLayoutManager
        adapter = monthAdapter
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyMonthScrollListenerIfNeeded()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (scrollState == SCROLL_STATE_IDLE) notifyMonthScrollListenerIfNeeded()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val list = mutableListOf<CalendarMonth>()
        var month = startMonth
        while (month <= endMonth) {
            list.add(CalendarMonth.of(month, firstDayOfWeek))
            month = month.plusMonths(1)
        }
        months = list
        pendingIndex = if (list.isEmpty()) NO_POSITION else 0
        lastNotifiedMonth = null
        monthAdapter.notifyDataSetChanged()
        post { notifyMonthScrollListenerIfNeeded() }
    }

    fun scrollToMonth(month: YearMonth) {
        val index = indexOf(month)
        if (index == NO_POSITION) return
        pendingIndex = index
        linearLayoutManager.scrollToPositionWithOffset(index, 0)
        post { notifyMonthScrollListenerIfNeeded() }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val index = indexOf(month)
        if (index == NO_POSITION) return
        if (width == 0 || !isAttachedToWindow) {
            scrollToMonth(month)
        } else {
            pendingIndex = index
            smoothScrollToPosition(index)
        }
    }

    fun findFirstVisibleMonth(): CalendarMonth? {
        var index = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        if (index == NO_POSITION) index = linearLayoutManager.findFirstVisibleItemPosition()
        if (index == NO_POSITION || width == 0) index = pendingIndex
        return months.getOrNull(index)
    }

    /** Rebinds every day cell and header. */
    fun notifyCalendarChanged() {
        monthAdapter.notifyDataSetChanged()
    }

    /** Rebinds the months whose grid shows [date]. */
    fun notifyDateChanged(date: LocalDate) {
        months.forEachIndexed { index, month ->
            if (month.weekDays.any { week -> week.any { it.date == date } }) {
                monthAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun indexOf(month: YearMonth) = months.indexOfFirst { it.yearMonth == month }

    private fun notifyMonthScrollListenerIfNeeded() {
        val month = findFirstVisibleMonth() ?: return
        if (scrollState == SCROLL_STATE_IDLE) pendingIndex = months.indexOf(month)
        if (month.yearMonth != lastNotifiedMonth) {
            lastNotifiedMonth = month.yearMonth
            monthScrollListener?.invoke(month)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private inner class MonthHolder(val root: LinearLayout) : ViewHolder(root) {
        var headerView: View? = null
        var headerContainer: ViewContainer? = null
        var headerBinder: MonthHeaderFooterBinder<*>? = null
        val rows = mutableListOf<WeekRow>()

        fun bind(month: CalendarMonth) {
            bindHeader(month)
            while (rows.size < month.weekDays.size) {
                val row = WeekRow(root.context)
                rows.add(row)
                root.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            rows.forEachIndexed { i, row ->
                if (i < month.weekDays.size) {
                    row.visibility = VISIBLE
                    row.bind(month.weekDays[i])
                } else {
                    row.visibility = GONE
                }
            }
        }

        private fun bindHeader(month: CalendarMonth) {
            val binder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
            if (binder == null || monthHeaderResource == 0) {
                headerView?.visibility = GONE
                return
            }
            val view = headerView ?: LayoutInflater.from(root.context).inflate(monthHeaderResource, root, false).also {
                root.addView(it, 0)
                headerView = it
            }
            view.visibility = VISIBLE
            if (headerContainer == null || headerBinder !== binder) {
                headerContainer = binder.create(view)
                headerBinder = binder
            }
            binder.bind(headerContainer!!, month)
        }
    }

    /** One week: 7 day cells side by side, sized from [daySize]. */
    @Suppress("UNCHECKED_CAST")
    private inner class WeekRow(context: Context) : ViewGroup(context) {
        private val containers = arrayOfNulls<ViewContainer>(7)
        private val creators = arrayOfNulls<DayBinder<*>>(7)

        fun bind(days: List<com.kizitonwose.calendarview.model.CalendarDay>) {
            val binder = dayBinder as DayBinder<ViewContainer>?
            check(dayViewResource != 0) { "CalendarView needs the cv_dayViewResource attribute" }
            while (childCount < 7) {
                addView(LayoutInflater.from(context).inflate(dayViewResource, this, false))
            }
            if (binder == null) return
            for (i in 0 until 7) {
                if (containers[i] == null || creators[i] !== binder) {
                    containers[i] = binder.create(getChildAt(i))
                    creators[i] = binder
                }
                binder.bind(containers[i]!!, days[i])
            }
        }

        private fun cellWidth(totalWidth: Int) = if (daySize.width > 0) daySize.width else totalWidth / 7

        private fun cellHeight(cellWidth: Int) = if (daySize.height > 0) daySize.height else cellWidth

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val total = MeasureSpec.getSize(widthMeasureSpec)
            val w = cellWidth(total)
            val h = cellHeight(w)
            for (i in 0 until childCount) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
            }
            setMeasuredDimension(total, h)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            val w = cellWidth(r - l)
            val h = cellHeight(w)
            for (i in 0 until childCount) {
                getChildAt(i).layout(i * w, 0, (i + 1) * w, h)
            }
        }
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val root = LinearLayout(parent.context)
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return MonthHolder(root)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            holder.bind(months[position])
        }
    }
}
