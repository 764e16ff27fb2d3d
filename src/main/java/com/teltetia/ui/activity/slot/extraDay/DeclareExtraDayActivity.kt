/*
 * Lets a guardian declare an extra day for one of their children. The guardian picks a date in a
 * two-month popup calendar, can narrow it to a morning or an afternoon, and sends it through
 * SlotViewModel.createExtraDay. onCreate computes the earliest allowed day from a time-of-day
 * cutoff, asks the view model for the child's closing days, and observes the replies for closing
 * days, possible extra days, creation success and errors. The calendar's day binder reads the
 * shared fields (today, closingDaysList, possibleExtraDayList, isCloseOnWeekends,
 * maxDeclareExtraDay, dateFrom) each time cells are drawn, so every reply that changes them asks
 * the calendar to redraw. Scrolling to a month loads that month's possible days, and choosing
 * another child resets the lists and the chosen date; success shows a confirmation for about one
 * second and then opens MainActivity.
 */
package com.teltetia.ui.activity.slot.extraDay

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.teltetia.R
import com.teltetia.data.model.Child
import com.teltetia.data.model.User
import com.teltetia.databinding.ActivityDeclareExtraDayBinding
import com.teltetia.databinding.CalendarDayLayoutBinding
import com.teltetia.databinding.CalendarHeaderBinding
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.MainActivity
import com.teltetia.ui.activity.helper.loadAvatar
import com.teltetia.ui.activity.modules.ExtraDays
import com.teltetia.ui.activity.newsfeed.NewsFeedViewModel
import com.teltetia.ui.activity.slot.SlotViewModel
import com.teltetia.ui.activity.slot.absence.AbsenceRepository
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Calendar

/**
 * Holds all form state in plain fields that are shared by the observers, the picker popup and the
 * child popup; savedInstanceState is not read, so none of it survives recreation.
 */
class DeclareExtraDayActivity : BaseActivity() {

    private lateinit var binding: ActivityDeclareExtraDayBinding
    /**
     * Month (1 to 12) and year of the month the picker last scrolled to; both stay 0 until the
     * first scroll event, and loadPossibleExtraDays requests nothing while either is 0.
     */
    private var currentMonth:Int = 0
    private var currentYear : Int = 0
    private var selectedDate: LocalDate? = null
    private lateinit var monthTitleFormatter: DateTimeFormatter
    /**
     * Date shown on the date button and in the picker header. It is set in onCreate from the
     * cutoff rule, replaced by the chosen day when that day's cell is bound, and reset to today
     * when another child is picked.
     */
    private var startDate: LocalDate ?= null
    /**
     * Points at whichever cell the day binder touched last; it is reassigned on every bind, so it
     * only means something inside bind.
     */
    private var textViewCalendarDay: TextView? = null
    private var buttonOk: Button? = null
    private var buttonCancel:Button? = null
    private lateinit var  slotViewModel: SlotViewModel
    private var guardianId:Int = 0
    private var textViewDateToday: TextView? = null
    private var textViewYear: TextView? = null
    private var textViewDay: TextView? = null
    lateinit var daysOfWeek: Array<DayOfWeek>
    private var imageViewNextMonth: ImageView? = null
    private var imageViewPreviousMonth: ImageView? = null
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Current local time built from Calendar fields; Calendar.MONTH counts from 0, hence the + 1.
     * Only its hour and minute are read, for the cutoff test.
     */
    val current: LocalDateTime = LocalDateTime.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND))
    /**
     * Earliest day that may be chosen. onCreate moves it one day forward when the cutoff has
     * passed, so every later comparison with today uses the shifted day.
     */
    var today = LocalDate.now()
    private var isSwitchStart: Boolean = true
    /**
     * Half-day flags passed to createExtraDay; both true means a full day.
     */
    var isMorning: Boolean = true
    private var isAfternoon: Boolean = true
    var childId : Int = 0
    var child: Child? = null
    var currentUser: User? = null
    var calendarViewStartDate: CalendarView? = null
    var day:Int = 0
    /**
     * Possible days of the month loaded last, kept as ISO yyyy-MM-dd strings so they match
     * LocalDate.toString() in the day binder; each reply replaces the whole set.
     */
    var possibleExtraDayList: MutableSet<String> = mutableSetOf()
    /**
     * Days the child's group is closed. Every closing-days reply adds to this set, and it is
     * emptied only when another child is picked.
     */
    var closingDaysList: MutableSet<LocalDate> = mutableSetOf()
    /**
     * True when weekends are blocked. It is set from the negated weekend flag of the closing-days
     * reply and stays true until that reply arrives.
     */
    var isCloseOnWeekends: Boolean = true
    /**
     * Last day the binder will mark as possible: the end of the month after today.
     */
    var maxDeclareExtraDay: LocalDate? = null
    /**
     * The day the validate button actually sends; it is set by a tap in the picker or reset to
     * today when another child is picked.
     */
    var dateFrom: LocalDate? = null

    /**
     * Computes the earliest selectable day, starts the closing-days request, resolves the child,
     * and wires the buttons, the switch and the view-model observers. The observers use this
     * activity as their lifecycle owner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityDeclareExtraDayBinding.inflate(layoutInflater)
        // The view model is constructed here with new repositories, so its data lives only as long
        // as this activity instance.
        slotViewModel = SlotViewModel(AbsenceRepository(), ExtraDayRepository())
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra keeps the default 0. getChildrenForId then finds a child only if one has
        // id "0"; otherwise childGesture falls back to the user's current child.
        childId = intent.getIntExtra("childId", childId)
        child = this.getChildrenForId(childId)

        // Cutoff settings from the account's sync module; if any link in the chain is null, the
        // result is null and the defaults below apply.
        val extraDays:ExtraDays? = Global.getInstance().userManager.currentAccount.modules.featuresList?.kitaone_sync?.params?.constraints?.extraDays

        monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM", resources.configuration.locale)

        // Always true here, because startDate starts out null and onCreate is where it is first
        // set.
        if (startDate == null) {
            // Today can be asked until the day's cutoff (9:30 by default), that minute included.
            val isToday = current.hour * 60 + current.minute <= (extraDays?.pending?.today?.hour ?: 9) * 60 + (extraDays?.pending?.today?.minute ?: 30)
            // Past the cutoff, today itself moves to tomorrow, so the picker's lower bound, the
            // binder and maxDeclareExtraDay all start one day later. Example: at 9:31 with the
            // default cutoff, 571 minutes exceeds 570, so tomorrow becomes both today and
            // startDate.
            startDate = if (isToday) today else today?.plusDays(1).also { today = it }
        }
        daysOfWeek = daysOfWeekFromLocale()
        // Any day of one month gives the last day of the following month, which matches the
        // two-month range the calendar is set up with.
        maxDeclareExtraDay = today.plusMonths(1).with(TemporalAdjusters.lastDayOfMonth())
        dateFrom = startDate
        // The half-day buttons stay hidden until the full-day switch is turned off.
        binding.buttonMorning.visibility = View.INVISIBLE
        binding.buttonAfternoon.visibility = View.INVISIBLE
        guardianId = Integer.parseInt(Global.getInstance().userManager.currentAccount.user.id)
        // Each reply adds its days to closingDaysList without clearing it first.
        slotViewModel.getClosingDaysSuccessMutable.observe(this){
            isCloseOnWeekends = !it.weekend
            it.days.forEach{ date ->
                val dateLocal1: LocalDate = LocalDate.parse(date, DateTimeFormatter.ISO_DATE)
                closingDaysList.add(dateLocal1)
            }

            // The calendar is null until the picker has been opened once; the redraw gives newly
            // closed days the work_day colour.
            calendarViewStartDate?.notifyCalendarChanged()
        }
        // The closing days are fetched for the child given at start; picking another child in
        // the child popup fetches them again.
        slotViewModel.getClosingDays(childId)
        currentUser = Global.getInstance().userManager.currentAccount.user
        childGesture()
        initDate()

        // Requests possible days for the month scrolled to last before the popup opens. On the
        // first opening the month is still 0, so only the scroll listener's request applies.
        binding.buttonDateStart.setOnClickListener {
            loadPossibleExtraDays()
            datePickerCalendarStart()
        }

        // Checked means full day: both flags are true and the half-day buttons are hidden.
        binding.switchFullDayDateStart.setOnCheckedChangeListener { _, checked ->
            if(checked){
                isSwitchStart = true
                isMorning = true
                isAfternoon = true
                binding.buttonMorning.visibility = View.INVISIBLE
                binding.buttonAfternoon.visibility = View.INVISIBLE
                binding.textViewFullDay.visibility = View.VISIBLE
            }else{
                isSwitchStart = false
                // Half-day mode starts with only the morning selected, on the screen and in the flags.
                isAfternoon = false
                binding.buttonMorning.isChecked = true
                binding.buttonMorning.visibility = View.VISIBLE
                binding.buttonAfternoon.visibility = View.VISIBLE
                binding.textViewFullDay.visibility = View.INVISIBLE
            }

            // Keeps isMorning and isAfternoon in step with the toggle buttons. The listener is
            // attached from inside the switch callback, so it exists only after the switch has
            // changed state at least once.
            binding.toogleGroupStart.addOnButtonCheckedListener { _, checkedId, isChecked ->
                when(checkedId){
                    R.id.button_morning -> isMorning = isChecked
                    R.id.button_afternoon -> isAfternoon = isChecked
                }
                if(checkedId == R.id.button_morning){
                    binding.buttonMorning.isChecked = isChecked
                }
                if(checkedId == R.id.button_afternoon){
                    binding.buttonAfternoon.isChecked = isChecked
                }
            }
        }

        binding.buttonValidate.setOnClickListener {
            // Sends dateFrom, the half-day flags and the current childId, with an empty string as
            // the last argument; the result arrives through createExtraDaySuccessMutable or
            // errorResponse.
            slotViewModel.createExtraDay(dateFrom, isMorning, isAfternoon, childId, "")
        }

        // Any success value shows the confirmation popup, which then leads to MainActivity.
        slotViewModel.createExtraDaySuccessMutable.observe(this){
            validateGesture()
        }

        // The reply is read with length() and getString(), as a JSON array of date strings. The
        // old set is emptied first, so only the newly loaded month's days stay marked.
        slotViewModel.getPossibleExtraDaysSuccessMutable.observe(this){
            removePossibleExtraDays()
            val possibleExtraDayListLocal = ArrayList<String>()
            for(index in 0 until it.length()){
                val extraDay = it.getString(index)
                possibleExtraDayListLocal.add(extraDay)
            }
            possibleExtraDayList.addAll(possibleExtraDayListLocal)
            calendarViewStartDate?.notifyCalendarChanged()

        }

        // Each known errorCode has its own message, though E401 shows the error_S401 text. Any
        // other code shows error_E500, and a reply with no errorCode shows error_not_authorized.
        // Every dialog offers only a button that dismisses it.
        slotViewModel.errorResponse.observe(this){errorResponse ->
            if(errorResponse.has("errorCode")){

                 when(errorResponse.getString("errorCode")){
                    "E100" ->{
                        AlertDialog.Builder(this)
                            .setTitle(R.string.pop_up_declare_extra_day_error_title)
                            .setMessage(R.string.error_E100)
                            .setNegativeButton(R.string.pop_up_delete_validate) { dialog, _ ->
                                dialog.dismiss()

                            }
                            .show()

                    }
                     "E122" ->{
                         AlertDialog.Builder(this)
                             .setTitle(R.string.pop_up_declare_extra_day_error_title)
                             .setMessage(R.string.error_E122)
                             .setNegativeButton(R.string.pop_up_delete_validate) { dialog, _ ->
                                 dialog.dismiss()
                             }
                             .show()
                     }
                     "E123" ->{
                         AlertDialog.Builder(this)
                             .setTitle(R.string.pop_up_declare_extra_day_error_title)
                             .setMessage(R.string.error_E123)
                             .setNegativeButton(R.string.pop_up_delete_validate) { dialog, _ ->
                                 dialog.dismiss()
                             }
                             .show()
                     }
                     "E125" ->{
                         AlertDialog.Builder(this)
                             .setTitle(R.string.pop_up_declare_extra_day_error_title)
                             .setMessage(R.string.error_E125)
                             .setNegativeButton(R.string.pop_up_delete_validate) { dialog, _ ->
                                 dialog.dismiss()
                             }
                             .show()
                     }
                     "E222" ->{
                         AlertDialog.Builder(this)
                             .setTitle(R.string.pop_up_declare_extra_day_error_title)
                             .setMessage(R.string.error_E222)
                             .setNegativeButton(R.string.pop_up_delete_validate) { dialog, _ ->
                                 dialog.dismiss()
                             }
                             .show()
                     }
                     "E401" ->{
                         AlertDialog.Builder(this)
                             .setTitle(R.string.pop_up_declare_extra_day_error_title)
                             .setMessage(R.string.error_S401)
                             .setNegativeButton(R.string.pop_up_delete_validate) { dialog, _ ->
                                 dialog.dismiss()
                             }
                             .show()
                     }
                     else -> {
                         AlertDialog.Builder(this)
                             .setTitle(getString(R.string.pop_up_declare_extra_day_error_title))
                             .setMessage(R.string.error_E500)
                             .setNegativeButton(getString(R.string.pop_up_delete_validate)) { dialog, _ ->
                                 dialog.dismiss()
                             }
                             .show()
                     }
                } // end when
            }else{
                 AlertDialog.Builder(this)
                     .setTitle(getString(R.string.pop_up_declare_extra_day_error_title))
                     .setMessage(R.string.error_not_authorized)
                     .setNegativeButton(getString(R.string.pop_up_delete_validate)) { dialog, _ ->
                         dialog.dismiss()
                     }
                     .show()
             }
        }
    }

    /**
     * Returns the flags to full day and writes startDate on the date button as day, short month
     * name and four-digit year. It leaves the switch alone; childGesture checks the switch itself
     * before calling this.
     */
    private fun initDate(){
        isMorning = true
        isAfternoon = true
        val dateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", resources.configuration.locale)

        binding.buttonDateStart.text = startDate?.format(dateTimeFormatter).toString()
    }

    /**
     * Opens MainActivity in a new task after setting MainActivity's static backRequests flag. The
     * back button and the success timer both leave this way, and this method does not finish the
     * current activity.
     */
    fun openEvent() {
        val intentEvent = Intent(this, MainActivity::class.java)
        intentEvent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK)
        MainActivity.backRequests = true
        startActivity(intentEvent)
    }

    /**
     * Builds and shows the full-screen date picker popup. A tap only stores the day in dateFrom
     * and asks for a redraw; the binder then draws the selection and updates startDate, the header
     * and the date button. OK and Cancel both just dismiss, because the choice is already stored.
     */
    private fun datePickerCalendarStart() {
        // Holder for one day cell; its click handler reads the shared fields at tap time.
        class DayViewContainer(view: View) : ViewContainer(view) {
            lateinit var day: CalendarDay // Will be set when this container is bound.
            val textView = CalendarDayLayoutBinding.bind(view).calendarDayText
            init {
                view.setOnClickListener {
                    // A tap is accepted only for a day of the shown month that is not before
                    // today, not a closing day and, when weekends are closed, not a Saturday or
                    // Sunday. possibleExtraDayList is not checked here, but the binder draws the
                    // selection only for days in that list.
                    if (day.owner == DayOwner.THIS_MONTH
                        ) {
                        if(day.date == today || day.date.isAfter(today)) {
                            if(!closingDaysList.contains(day.date)){
                                if (!isCloseOnWeekends || (day.date.dayOfWeek != DayOfWeek.SATURDAY && day.date.dayOfWeek != DayOfWeek.SUNDAY))
                                {
                                    dateFrom = day.date
                                    calendarViewStartDate?.notifyCalendarChanged()
                                }
                            }
                        }
                    }
                }
            }
        }

        class MonthViewContainer(view: View) : ViewContainer(view) {
            val legendLayout = CalendarHeaderBinding.bind(view).legendLayout.root
        }

        val inflater = LayoutInflater.from(this).inflate(R.layout.calendar_picker, null)

        val popupWindow = PopupWindow(
            inflater,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            isOutsideTouchable = true
            animationStyle = R.style.Animation
            isFocusable = true
        }

        // Tapping the popup's background dismisses it; the calendar, texts and buttons below are
        // looked up by id in the same layout.
        inflater.setOnClickListener { popupWindow.dismiss() }
        calendarViewStartDate = inflater.findViewById(R.id.calendarView_absence)
        imageViewPreviousMonth = inflater.findViewById(R.id.imageView_previous_month)
        imageViewNextMonth = inflater.findViewById(R.id.imageView_next_month)
        textViewDateToday = inflater.findViewById(R.id.textView_date_today)
        textViewYear = inflater.findViewById(R.id.textView_year)
        textViewDay = inflater.findViewById(R.id.textView_day)
        buttonCancel = inflater.findViewById(R.id.button_cancel)
        buttonOk = inflater.findViewById(R.id.button_ok)
        buttonCancel?.setOnClickListener { popupWindow.dismiss() }
        buttonOk?.setOnClickListener { popupWindow.dismiss() }
        // First month to show. It comes from startDate, so it can be the next month when the
        // cutoff moved today past a month end.
        val startMonth = YearMonth.from(startDate)
        // The calendar range is anchored on the real current month, not on the shifted today.
        val currentDateTime = YearMonth.now()
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy", resources.configuration.locale)
        textViewYear?.text = startDate?.format(dateTimeFormatter).toString()
        val dateTimeFormatter2 = DateTimeFormatter.ofPattern("EEE d MMM", resources.configuration.locale)
        // init  text view of day in pop up
        textViewDay?.text = startDate?.format(dateTimeFormatter2).toString()
        // init  calendar in pop up


        calendarViewStartDate?.apply {
            // Two months can be scrolled: the current one and the next, since minusMonths(0)
            // leaves the start unchanged. The first column is the locale's first weekday.
            setup(
                currentDateTime.minusMonths(0),
                currentDateTime.plusMonths(1),
                daysOfWeek.first()
            )
        }
        calendarViewStartDate?.scrollToMonth(startMonth)
        // The arrows step one month from the first visible month.
        imageViewNextMonth?.setOnClickListener {
            calendarViewStartDate?.findFirstVisibleMonth()?.let {
                calendarViewStartDate?.smoothScrollToMonth(it.yearMonth.next)
            }
        }
        imageViewPreviousMonth?.setOnClickListener {
            calendarViewStartDate?.findFirstVisibleMonth()?.let {
                calendarViewStartDate?.smoothScrollToMonth(it.yearMonth.previous)
            }
        }


        calendarViewStartDate?.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            // Cells are recycled, so text and background are cleared first. Colours are then set
            // in order, and closing days and closed weekends override any colour set before.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                textViewCalendarDay = container.textView
                textViewCalendarDay?.text = null
                textViewCalendarDay?.background = null
                // Days of neighbouring months keep an empty label but still go through the
                // closing-day and weekend colour checks below.
                if (day.owner == DayOwner.THIS_MONTH) {
                    textViewCalendarDay?.text = day.day.toString()
                    // A day counts as possible when it is today or later, listed in
                    // possibleExtraDayList and no later than maxDeclareExtraDay.
                    if(!day.date.isBefore(today)
                        && possibleExtraDayList.contains(day.date.toString())
                        && !possibleExtraDayList.isEmpty() && !day.date.isAfter(maxDeclareExtraDay)
                    ) {
                        // Binding the chosen day publishes the choice: startDate, the picker
                        // header, the date button and the full-day switch all follow from it.
                        // Every redraw of this cell, including redraws after later replies, sets
                        // the switch back to full day.
                        if(dateFrom == day.date) {
                            startDate = dateFrom
                            textViewYear?.text = day.date.format(dateTimeFormatter)
                                .toString()
                            // init  text view of day
                            textViewDay?.text = day.date.format(dateTimeFormatter2).toString()

                            binding.switchFullDayDateStart.isChecked = true

                            textViewCalendarDay?.setBackgroundResource(R.drawable.circle_blue)
                            textViewCalendarDay?.setTextColor(
                                ContextCompat.getColor(
                                    this@DeclareExtraDayActivity,
                                    R.color.white
                                )
                            )
                            val dateTimeFormatter = DateTimeFormatter.ofPattern(
                                "dd MMM yyyy",
                                resources.configuration.locale
                            )
                            binding.buttonDateStart.text = day.date.format(dateTimeFormatter).toString()
                            isMorning = true
                            binding.switchFullDayDateStart.isChecked = true

                        }
                        else {
                            // Possible days that are not chosen are shown black and bold.
                            textViewCalendarDay?.setTextColor(
                                ContextCompat.getColor(
                                    this@DeclareExtraDayActivity,
                                    R.color.black
                                )
                            )
                            textViewCalendarDay?.setTypeface(textViewCalendarDay?.typeface,Typeface.BOLD)

                        }

                    }else{
                        // Days that are past, not listed or beyond the limit use the work_day
                        // colour and are never drawn as chosen.
                        textViewCalendarDay?.setTextColor(
                            ContextCompat.getColor(
                                this@DeclareExtraDayActivity,
                                R.color.work_day
                            )
                        )
                    }
                }

                if (closingDaysList.contains(day.date)) {
                    textViewCalendarDay?.setTextColor(
                        ContextCompat.getColor(
                            this@DeclareExtraDayActivity,
                            R.color.work_day
                        )
                    )
                }

                // Weekend colouring follows the closing-days reply; until that reply arrives,
                // weekends are treated as closed.
                if (isCloseOnWeekends) {
                    if (day.date.dayOfWeek == DayOfWeek.SATURDAY || day.date.dayOfWeek == DayOfWeek.SUNDAY) {
                        textViewCalendarDay?.setTextColor(
                            ContextCompat.getColor(
                                this@DeclareExtraDayActivity,
                                R.color.work_day
                            )
                        )
                    }
                }
            }
        }

        // Header labels are written once per recycled container, and the tag marks a container
        // that is already set up. The i-th TextView gets daysOfWeek[i], so the labels line up with
        // columns that start at daysOfWeek.first(); the header layout must hold exactly seven
        // TextViews.
        calendarViewStartDate?.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                // Setup each header day text if we have not done that already.
                if (container.legendLayout.tag == null) {
                    container.legendLayout.tag = month.yearMonth
                    container.legendLayout.children.map { it as TextView }
                        .forEachIndexed { index, tv ->
                            tv.text = daysOfWeek[index].getDisplayName(
                                TextStyle.SHORT,
                                resources.configuration.locale
                            )
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        }
                    month.yearMonth
                }
            }
        }

        // Runs for the first month shown and after each scroll. It updates the title, records the
        // month and year, and requests that month's possible days, which replace the previous
        // month's set.
        calendarViewStartDate?.monthScrollListener = { month ->
            val title = "${monthTitleFormatter.format(month.yearMonth)} ${month.yearMonth.year}"
            currentMonth = month.month
            currentYear = month.year
            textViewDateToday?.text = title

            selectedDate?.let {
                // Clear selection if we scroll to a new month.
                selectedDate = null
                calendarViewStartDate?.notifyDateChanged(it)
            }
            loadPossibleExtraDays()
        }

        // Anchored under the date button, although the popup fills the screen.
        popupWindow.showAsDropDown(binding.buttonDateStart)
    }

    /**
     * Shows the confirmation popup over the toolbar; when the timer ends, it closes the popup and
     * calls openEvent.
     */
    private fun validateGesture() {
        val inflater2 = LayoutInflater.from(this)
            .inflate(R.layout.pop_up_validate, null)
        val popupWindow2 = PopupWindow(
            inflater2,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            isOutsideTouchable = true
            animationStyle = R.style.Animation
            isFocusable = true
        }

        // 2000 / 2 gives a 1000 ms countdown with a 1000 ms tick, so onFinish runs after about one
        // second and onTick does nothing.
        object : CountDownTimer(2000 / 2, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                popupWindow2.dismiss()
                openEvent()
            }
        }.start()
        popupWindow2.showAsDropDown(binding.toolbar)
    }

    /**
     * Example: for a Sunday-first locale, ordinal 6 gives rhs [SUNDAY] and lhs [MONDAY..SATURDAY],
     * so the result runs from Sunday to Saturday.
     */
    private fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(resources.configuration.locale).firstDayOfWeek
        var daysOfWeek = DayOfWeek.values()
        // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
        // Only necessary if firstDayOfWeek != DayOfWeek.MONDAY which has ordinal 0.
        if (firstDayOfWeek != DayOfWeek.MONDAY) {
            val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
            val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            daysOfWeek = rhs + lhs
        }
        return daysOfWeek
    }

    /**
     * Month and year are 0 only before the picker's first scroll event, since real months run from
     * 1 to 12; the reply arrives in getPossibleExtraDaysSuccessMutable.
     */
    private fun loadPossibleExtraDays(){
        if(currentMonth != 0 && currentYear != 0){
            slotViewModel.getPossibleExtraDays(childId, currentMonth, currentYear)
        }
    }

    /**
     * Called before each reply is copied in and when another child is picked.
     */
    private fun removePossibleExtraDays(){
        possibleExtraDayList.clear()
    }

    /**
     * Sets up the child selector: a tap opens a popup listing the user's children, and the header
     * shows either the child given at start or the user's current child, setting childId from it.
     */
    private fun childGesture(){
        binding.childLayout.setOnClickListener{
            val inflater = LayoutInflater.from(this)
                .inflate(R.layout.popup_child_view, null)
            // currentUser is read again from the account each time the popup opens.
            if (Global.getInstance().userManager.currentAccount != null && Global.getInstance().userManager.currentAccount.user != null) {
                currentUser = Global.getInstance().userManager.currentAccount.user
            }
            // The add entry of the child popup layout is hidden on this screen.
            inflater.findViewById<RelativeLayout>(R.id.add).visibility = View.GONE
            val linearLayout = inflater.findViewById<LinearLayout>(R.id.linear)
            val popupWindow = PopupWindow(
                inflater,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            popupWindow.isOutsideTouchable = true
            popupWindow.animationStyle = R.style.Animation
            popupWindow.isFocusable = true
            inflater.setOnClickListener { popupWindow.dismiss() }
            if (Global.getInstance().userManager.currentAccount.user != null && Global.getInstance().userManager.currentAccount.user.children != null) {
                // referentStatus is keyed by numeric child id. A child with no entry or with true
                // is listed; only an explicit false hides it.
                val referentStatus = userManager.currentAccount.userData.referentStatus
                val filteredChildren = userManager.currentAccount.user.children.filter { child ->
                    val status = referentStatus[Integer.parseInt(child.id)]
                    status == null || status == true
                }

                for (i in filteredChildren.indices) {
                    val view = LayoutInflater.from(this).inflate(R.layout.child_item, binding.root, false)
                    val avatarImageView = view.findViewById<ImageView>(R.id.avatar)
                    val textViewName = view.findViewById<TextView>(R.id.name)
                    val textViewSchool = view.findViewById<TextView>(R.id.school)

                    val child = filteredChildren[i]
                    avatarImageView.loadAvatar(
                        child.mediaAttachmentAvatarId,
                        Integer.parseInt(child.id),
                        child.firstname.toString(),
                        child.lastname.toString(),
                        this.resources.obtainTypedArray(R.array.colorsArray)
                    )
                    textViewName.text = child.firstname + " " + child.lastname
                    textViewSchool.text = child.sectionName

                    // Choosing a child also writes the account's schoolId and the static
                    // NewsFeedViewModel.userScopeId before resetting this screen's state.
                    view.setOnClickListener {
                        userManager.currentAccount.user.schoolId = child.schoolId
                        NewsFeedViewModel.userScopeId = (Integer.parseInt(child.id))
                        binding.childNameTextView.text = child.firstname
                        // The new childId is used for the next possible-day request and the final
                        // creation, and the closing days, possible days and chosen date are reloaded.
                        childId = Integer.parseInt(child.id)
                        closingDaysList.clear()
                        slotViewModel.getClosingDays(childId)
                        removePossibleExtraDays()
                        // Loads for the month scrolled to last in the picker; nothing is requested
                        // if the picker was never opened.
                        loadPossibleExtraDays()
                        // Both dates go back to today, which is already tomorrow if the cutoff had
                        // passed when the screen started.
                        startDate = today
                        dateFrom = today
                        binding.switchFullDayDateStart.isChecked = true
                        initDate()
                        binding.childAvatarImageView.loadAvatar(
                            child.mediaAttachmentAvatarId,
                            childId,
                            child.firstname.toString(),
                            child.lastname.toString(),
                            this.resources.obtainTypedArray(R.array.colorsArray)
                        )
                        popupWindow.dismiss()
                    }
                    linearLayout.addView(view, i)
                }
            }
            popupWindow.showAsDropDown(binding.childLayout)
        }

        // The child given at start takes precedence; otherwise the user's child at currentChildPos
        // is shown and its id becomes childId.
        if(child != null){
            // This is the same id the child was looked up by, or 0 if the child has no id.
            childId = child?.id?.let { Integer.parseInt(it) } ?: 0
            binding.childAvatarImageView.loadAvatar(
                child!!.mediaAttachmentAvatarId,
                Integer.parseInt(child!!.id),
                child!!.firstname.toString(),
                child!!.lastname.toString(),
                this.resources.obtainTypedArray(R.array.colorsArray)
            )
            binding.childNameTextView.text = child?.firstname
            binding.childLayout.visibility = View.VISIBLE
        }else{
            val child = currentUser!!.children[currentUser!!.currentChildPos]
            binding.childAvatarImageView.loadAvatar(
                child.mediaAttachmentAvatarId,
                Integer.parseInt(child.id),
                child.firstname.toString(),
                child.lastname.toString(),
                this.resources.obtainTypedArray(R.array.colorsArray)
            )
            childId = child.id?.let { Integer.parseInt(it) }!!
            binding.childNameTextView.text = child.firstname
            binding.childLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Back always goes to MainActivity through openEvent, and the default back handling is not
     * called.
     */
    override fun onBackPressed() {
        openEvent()
    }

    /**
     * Linear search comparing each child's string id with the number's string form. It returns
     * null when the list is null or empty or holds no match; for example, 12 matches id "12" but
     * not "012".
     */
    private fun getChildrenForId(childrenId: Int?): Child? {
        if (childrenId == null) {
            return null
        }
        // Get the current user from the global instance
        val currentUser = Global.getInstance().userManager.currentAccount.user

        // Check if we have children
        if (currentUser.children != null && currentUser.children.size > 0) {
            // Loop through the list of children and check if there's a match by ID
            for (child in currentUser.children) {
                // Compare the child's ID with the provided childId

                if (child.id == childrenId.toString()) {
                    return child // Return the child if found
                }
            }
        }
        return null // Return null if no child with matching ID is found
    }
}
