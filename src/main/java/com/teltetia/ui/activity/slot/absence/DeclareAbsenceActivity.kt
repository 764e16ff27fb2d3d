/*
 * Lets a guardian declare an absence for one of their children: the screen picks a child, a start
 * and end day through two popup calendars, full-day or half-day parts for each end, and a reason,
 * then submits the request through SlotViewModel. The selection lives in mutable fields (dateFrom,
 * dateTo, isMorning, isEvening, childId, reason) that the switch, toggle and calendar callbacks
 * rewrite and that getNumberDayAbsenceFromK1 sends to the view model, whose LiveData answer
 * updates the duration text. On validate the reason and the maximum length are checked first, then
 * a count request decides whether confirmation dialogs appear before createAbsence. A successful
 * creation shows a popup that ValidateGesture closes, together with the activity, after a short
 * delay.
 */
package com.teltetia.ui.activity.slot.absence

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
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
import com.teltetia.data.model.slot.AbsenceReasonEnum
import com.teltetia.databinding.ActivityDeclareAbsenceBinding
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.MainActivity
import com.teltetia.ui.activity.helper.loadAvatar
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import com.teltetia.ui.activity.newsfeed.NewsFeedViewModel
import com.teltetia.ui.activity.slot.SlotViewModel
import com.teltetia.ui.activity.slot.absence.DeclareAbsenceCalendarEndDayViewContainer as EndDayViewContainer
import com.teltetia.ui.activity.slot.absence.DeclareAbsenceCalendarEndMonthViewContainer as EndMonthViewContainer
import com.teltetia.ui.activity.slot.absence.DeclareAbsenceCalendarStartDayViewContainer as StartDayViewContainer
import com.teltetia.ui.activity.slot.absence.DeclareAbsenceCalendarStartMonthViewContainer as StartMonthViewContainer
import com.teltetia.ui.activity.slot.extraDay.ExtraDayRepository
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * The form state is kept in plain fields that the listener lambdas, calendar binders and LiveData
 * observers read and write directly, so a change made in one callback is seen by the next request
 * any of them sends.
 */
class DeclareAbsenceActivity : BaseActivity() {

    /**
     * Set in onCreate and refreshed whenever the child popup opens; childGesture dereferences it
     * with !! when no child was found for the intent id.
     */
    var currentUser: User? = null
    /**
     * Sent as isPmTo with every count and create request; true means the last day of the range
     * includes its later half.
     */
    var isEvening = false
    /**
     * Built directly in onCreate with fresh repositories, so every onCreate gets a new instance
     * and registers its observers on it.
     */
    private lateinit var slotViewModel: SlotViewModel
    private lateinit var binding: ActivityDeclareAbsenceBinding
    /**
     * Filled by daysOfWeekFromLocale, so index 0 is the locale's first day of the week; both
     * pickers pass daysOfWeek.first() to setup and label their header cells by index.
     */
    lateinit var daysOfWeek: Array<DayOfWeek>
    private var selectedDate: LocalDate? = null
    /**
     * Starts at 0 and is replaced by the "childId" extra, then by childGesture (header child or
     * fallback child) and by a tap in the child popup; every view model call reads the value
     * current at call time.
     */
    var childId: Int = 0
    private lateinit var monthTitleFormatter: DateTimeFormatter
    /**
     * Only the day pickers use startDate and endDate: each picker scrolls to the month of its
     * field with !!, so both must be set before a picker opens, which onCreate guarantees.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    /**
     * Set once in onCreate to today plus 364 days; both day binders grey out any day after it.
     */
    var maxDeclareAbsence: LocalDate? = null

    /**
     * Null until a button in the reason popup sets it to the lowercased enum name; validation
     * refuses to continue while it is null.
     */
    private var reason: String? = null
    /**
     * dateFrom and dateTo are the range actually sent to the server; they start equal, and the day
     * binders compare against them to decide which cell is the selected one.
     */
    var dateFrom: LocalDate? = null
    var dateTo: LocalDate? = null
    var child: Child? = null

    /**
     * Calendar months are zero-based while LocalDateTime expects 1 to 12, hence the + 1 on the
     * month below; seconds are copied but the cutoff check only looks at hour and minute.
     */
    val calendar = Calendar.getInstance()
    val current =
        LocalDateTime.of(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND),
        )
    /**
     * A var because onCreate moves it one day forward once the cutoff has passed; from then on it
     * is the earliest day the start picker allows and the base of maxDeclareAbsence.
     */
    var today: LocalDate = LocalDate.now()
    /**
     * isSwitchStart and isSwitchEnd mirror the last value each full-day switch listener received;
     * the start listener reads isSwitchEnd to tell whether both ends are now half-day.
     */
    var isSwitchStart: Boolean = true
    var isSwitchEnd: Boolean = true

    /**
     * isMorning is sent as isAmFrom; isNoon is only written and read inside the end toggle
     * listener, where it decides whether isEvening is cleared.
     */
    var isMorning: Boolean = true
    var isNoon: Boolean = true
    var day = 0
    private var guardianId = 0

    /**
     * Recreated each time a picker popup opens; kept as fields so the closing-days observer and
     * onStart can ask them to redraw with the latest closing days.
     */
    var calendarViewStartDate: CalendarView? = null
    var calendarViewEndDate: CalendarView? = null
    /**
     * These view references are shared by both pickers: each opening rebinds them to the views of
     * the popup just inflated, so after the end picker opens they point at its views, not the
     * start picker's.
     */
    private var buttonOk: Button? = null
    private var buttonCancel: Button? = null
    private var textViewCalendarDay: TextView? = null
    private var textViewDateToday: TextView? = null
    private var textViewYear: TextView? = null
    private var textViewDay: TextView? = null
    private var imageViewPreviousMonth: ImageView? = null
    private var imageViewNextMonth: ImageView? = null
    /**
     * Updated by whichever picker's month scroll listener ran last.
     */
    private var currentMonth = 0
    private var currentYear = 0
    /**
     * Filled by the closing-days observer; being a set, a day listed twice is stored once. Both
     * binders colour any contained day as a non-working day.
     */
    var closingDaysList: MutableSet<LocalDate> = mutableSetOf()
    /**
     * Defaults to true, so weekends are greyed until the closing-days response arrives and sets it
     * to the inverse of its weekend flag.
     */
    var isCloseOnWeekends: Boolean = true

    /**
     * Order matters here: observers are registered before the requests they answer, the default
     * dates are computed before initDate and childGesture reads them, and childGesture resolves
     * childId before initDate sends the first count request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeclareAbsenceBinding.inflate(layoutInflater)
        slotViewModel = SlotViewModel(AbsenceRepository(), ExtraDayRepository())

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The current childId (0) is the fallback when the extra is absent.
        childId = intent.getIntExtra("childId", childId)
        // Null when the id matches none of the user's children; childGesture then falls back to
        // the user's current child.
        child = getChildrenForId(childId)
        daysOfWeek = daysOfWeekFromLocale()
        monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM", resources.configuration.locale)

        // Each response adds its days to closingDaysList; LocalDate.parse with ISO_DATE throws on
        // a string that is not an ISO date. The picker views are null until a picker has been
        // opened, so the redraw calls are skipped before that.
        slotViewModel.getClosingDaysSuccessMutable.observe(this) {
            isCloseOnWeekends = !it.weekend
            for (day in it.days) {
                val dateFormatted = LocalDate.parse(day, DateTimeFormatter.ISO_DATE)
                closingDaysList.add(dateFormatted)
            }
            calendarViewStartDate?.notifyCalendarChanged()
            calendarViewEndDate?.notifyCalendarChanged()
        }
        // Sent after the observer above is attached, so the answer is not missed.
        slotViewModel.getClosingDays(this.childId)

        // Stays hidden until a count response carries isFromKone set to true.
        binding.textViewContrat.visibility = View.INVISIBLE
        // Any link of this chain may be null; each limit read from it below has its own default.
        val absences = Global.getInstance().userManager.currentAccount.modules.featuresList?.kitaone_sync?.params?.constraints?.absences

        // The run block lets return@run skip the next-day branch. With the default cutoff of 9:30,
        // at 09:30 the minute test 30 <= 30 holds and the absence starts today; at 09:31, or at
        // 10:00 since 10 > 9, it starts tomorrow. Seconds are ignored, so 09:30:59 still counts as
        // today.
        run {
            if (startDate == null && endDate == null) {
                val limitHour = absences?.new?.today?.hour ?: 9
                val limitMinute = absences?.new?.today?.minute ?: 30
                if (current.hour < limitHour || (current.hour == limitHour && current.minute <= limitMinute)) {
                    // Les vacances seront valider pour le temps Jour actuel
                    startDate = today
                    endDate = today
                    return@run
                }
                // today itself moves forward, so the start picker greys out the real current day
                // and maxDeclareAbsence is counted from tomorrow.
                today = today.plusDays(1)
                startDate = today
                endDate = today
            }
        }
        // Both ends start on the same day, so the screen opens in single-day mode.
        dateFrom = startDate
        dateTo = endDate
        // Example: when the cutoff has passed, today is already tomorrow, so the last selectable
        // day is 365 days after the real current day.
        maxDeclareAbsence = today.plusDays(364)

        // The half-day buttons are shown only when the matching full-day switch is turned off.
        binding.buttonMorning.visibility = View.INVISIBLE
        binding.buttonAfternoon.visibility = View.INVISIBLE
        binding.buttonEndMorning.visibility = View.INVISIBLE
        binding.buttonEndEvening.visibility = View.INVISIBLE
        // The end toggle labels depend on the range: morning_absence and afternoon_absence for
        // several days, noon and evening (set by the binders) for one day. With equal default
        // dates this branch does not run at startup.
        if (dateFrom != dateTo) {
            binding.buttonEndMorning.text = getString(R.string.morning_absence)
            binding.buttonEndEvening.text = getString(R.string.afternoon_absence)
        }
        guardianId = Global.getInstance().userManager.currentAccount.user.id.toInt()
        currentUser = Global.getInstance().userManager.currentAccount.user

        // childGesture must run before initDate because it may replace childId with the fallback
        // child, and initDate sends the first count request with that id.
        childGesture()
        initDate()
        binding.buttonReason.setOnClickListener { reasonGesture() }
        binding.buttonDateStart.setOnClickListener { datePickerCalendarStart() }
        binding.buttonDateEnd.setOnClickListener { datePickerCalendarEnd() }

        // Android calls this listener only when the checked state really changes, which keeps the
        // start and end switches from echoing each other forever when they are mirrored below.
        binding.switchFullDayDateStart.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                isSwitchStart = true
                binding.buttonMorning.visibility = View.INVISIBLE
                binding.buttonAfternoon.visibility = View.INVISIBLE
                binding.textViewFullDayDateStart.visibility = View.VISIBLE
            } else {
                isSwitchStart = false
                binding.buttonMorning.visibility = View.VISIBLE
                binding.buttonAfternoon.visibility = View.VISIBLE
                binding.textViewFullDayDateStart.visibility = View.INVISIBLE
            }
            // On a single day the end switch follows this one; that runs the end listener
            // synchronously, so isSwitchEnd already holds the new state when the next line tests
            // it.
            if (dateTo == dateFrom) {
                binding.switchFullDayDateEnd.isChecked = isChecked
                // Both ends half-day on one day: the morning buttons are checked and the request
                // is sent with isAmFrom true and isPmTo false; otherwise the whole day is
                // requested.
                if (!isSwitchStart && !isSwitchEnd) {
                    binding.buttonMorning.isChecked = true
                    binding.buttonEndMorning.isChecked = true

                    // IsFromKone must be Morning
                    isMorning = true
                    isEvening = false
                    getNumberDayAbsenceFromK1()
                } else {
                    // IsFromKone must be Morning and Noon
                    isMorning = true
                    isEvening = true
                    getNumberDayAbsenceFromK1()
                }
            } else {
                // With several days, both paths send isAmFrom true; turning full day off
                // additionally checks the start morning button.
                if (isSwitchStart) {
                    // IsFromKone must be Morning
                    isMorning = true
                    getNumberDayAbsenceFromK1()
                } else {
                    binding.buttonMorning.isChecked = true
                    // IsFromKone must be Morning
                    isMorning = true
                    getNumberDayAbsenceFromK1()
                }
            }
        }

        // Mirrors the start switch listener for the last day; isEvening tracks whether the last
        // day includes its later half.
        binding.switchFullDayDateEnd.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                isSwitchEnd = true
                binding.buttonEndMorning.visibility = View.INVISIBLE
                binding.buttonEndEvening.visibility = View.INVISIBLE
                binding.textViewFullDayDateEnd.visibility = View.VISIBLE
            } else {
                isSwitchEnd = false
                binding.buttonEndMorning.visibility = View.VISIBLE
                binding.buttonEndEvening.visibility = View.VISIBLE
                binding.textViewFullDayDateEnd.visibility = View.INVISIBLE
            }
            // With several days, full day on sends isPmTo true; full day off sends isPmTo false
            // and checks the end morning button.
            if (dateTo != dateFrom) {
                if (isSwitchEnd) {
                    isEvening = true
                    getNumberDayAbsenceFromK1()
                } else {
                    isEvening = false
                    binding.buttonEndMorning.isChecked = true
                    getNumberDayAbsenceFromK1()
                }
            }
            // Assigning the same value the start switch already has triggers no further callback,
            // so the mutual mirroring stops here.
            if (dateTo == dateFrom) {
                binding.switchFullDayDateStart.isChecked = isChecked
            }
        }
        // Tracks which start half is chosen in isMorning and isAfternoon; isAfternoon is a field
        // declared further down in the class.
        binding.toogleGroupStart.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                if (checkedId == R.id.button_morning) isMorning = true
                if (checkedId == R.id.button_afternoon) isAfternoon = true
            } else {
                if (checkedId == R.id.button_morning) isMorning = false
                if (checkedId == R.id.button_afternoon) isAfternoon = false
            }
            // On a single day the button's twin in the end group follows it; that fires the
            // end-group listener, which sets this button to the state it already has.
            if (dateTo == dateFrom) {
                if (checkedId == R.id.button_morning) binding.buttonEndMorning.isChecked = isChecked
                if (checkedId == R.id.button_afternoon) binding.buttonEndEvening.isChecked = isChecked
            } else {
                // With several days, each true flag sends its own request. Example: with both
                // flags true, a request goes out with isMorning true, then isMorning is set to
                // false and a second one is sent, so isMorning ends false.
                if (isMorning) {
                    // IsFromKone must be Morning
                    isMorning = true
                    getNumberDayAbsenceFromK1()
                }
                if (isAfternoon) {
                    // IsFromKone must be Noon
                    isMorning = false
                    getNumberDayAbsenceFromK1()
                }
            }
        }

        // Same scheme for the last day: isNoon marks the first end button, isEvening the second;
        // on a single day each button is mirrored to its twin in the start group.
        binding.toogleGroupEnd.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                if (checkedId == R.id.button_end_morning) isNoon = true
                if (checkedId == R.id.button_end_evening) isEvening = true
            } else {
                if (checkedId == R.id.button_end_morning) isNoon = false
                if (checkedId == R.id.button_end_evening) isEvening = false
            }
            if (dateTo == dateFrom) {
                if (checkedId == R.id.button_end_morning) binding.buttonMorning.isChecked = isChecked
                if (checkedId == R.id.button_end_evening) binding.buttonAfternoon.isChecked = isChecked
            } else {
                // With several days, isNoon forces isEvening to false before the request; if
                // isEvening is true it is sent as it is.
                if (isNoon) {
                    // IsFromKone must be Morning
                    isEvening = false
                    getNumberDayAbsenceFromK1()
                }
                if (isEvening) {
                    // IsFromKone must be Noon
                    isEvening = true
                    getNumberDayAbsenceFromK1()
                }
            }
        }

        // On a single day with both full-day switches on, the request covers the whole day
        // whatever the toggles left in the flags.
        binding.buttonValidate.setOnClickListener {
            if (dateFrom == dateTo) {
                if (binding.switchFullDayDateStart.isChecked) {
                    if (binding.switchFullDayDateEnd.isChecked) {
                        isMorning = true
                        isEvening = true
                    }
                }
            }
            if (reason != null) {
                // The maximum length in months defaults to 2. Example: starting on the 10th of a
                // month, an end on the 10th two months later passes (isAfter is false), the 11th
                // is refused; plusMonths clamps to the month's last day, so a start on the 31st
                // gives a limit at the end of a shorter month.
                val localMaxDuration = absences?.new?.maxDuration?.months ?: 2
                if (dateTo?.isAfter(dateFrom?.plusMonths(localMaxDuration.toLong())) == true) {
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.pop_up_declare_absence_error_title))
                        .setMessage(
                            getString(
                                R.string.pop_up_declare_absence_more_2_month_error_message,
                                localMaxDuration,
                            ),
                        )
                        .setNegativeButton(getString(R.string.pop_up_delete_validate)) { dialog, _ -> dialog.dismiss() }
                        .show()
                } else {
                    // Creation does not happen here: the count answer handled by the observer
                    // below decides whether to confirm first or create at once.
                    slotViewModel.numberDaysExtraDaysValidate(dateFrom, dateTo, childId)
                }
            } else {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.pop_up_declare_absence_error_title))
                    .setMessage(getString(R.string.pop_up_declare_absence_no_reason_error_message))
                    .setNegativeButton(getString(R.string.pop_up_delete_validate)) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }

        // Only a successful creation shows the closing popup; failures reach the errorResponse
        // observer instead.
        slotViewModel.createAbsenceSuccessMutable.observe(this) {
            validateGesture()
        }

        // The payload is converted through toString into a JSONObject. Without a "count" key
        // nothing on screen changes. The count is read as a double and given to the days_impacted
        // or day_impacted format, chosen by whether the range spans several days.
        slotViewModel.numberDaysFromK1SuccessMutable.observe(this) {
            val responseJson = JSONObject(it.toString())
            if (responseJson.has("count")) {
                val count = responseJson.getDouble("count")
                if (responseJson.has("isFromKone")) {
                    if (!responseJson.getBoolean("isFromKone")) {
                        binding.textViewContrat.visibility = View.INVISIBLE
                    } else {
                        binding.textViewContrat.visibility = View.VISIBLE
                    }
                }
                if (dateTo != dateFrom) {
                    binding.textViewDuration.text =
                        String.format(
                            Locale.getDefault(),
                            getString(R.string.days_impacted),
                            count,
                        )
                }
                if (dateTo == dateFrom) {
                    binding.textViewDuration.text =
                        String.format(
                            Locale.getDefault(),
                            getString(R.string.day_impacted),
                            count,
                        )
                }
            }
        }

        // Each positive count shows a dialog whose validate button calls createAbsence, and refuse
        // only cancels the dialog. If both counts are above zero, both dialogs appear, each with
        // its own validate button.
        slotViewModel.numberDaysExtraDaysValidateSuccessMutable.observe(this) {
            val responseJson = JSONObject(it.toString())
            if (responseJson.has("invoicedCount")) {
                if (responseJson.getInt("invoicedCount") > 0) {
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.pop_up_declare_absence_title))
                        .setMessage(getString(R.string.pop_up_declare_absence_extra_day_validate_with_billing_message))
                        .setNegativeButton(R.string.refuse) { di, _ -> di.cancel() }
                        .setPositiveButton(R.string.validate) { di, _ ->
                            di.dismiss()
                            createAbsence()
                        }
                        .show()
                }
            }

            if (responseJson.has("notInvoicedCount")) {
                if (responseJson.getInt("notInvoicedCount") > 0) {
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.pop_up_declare_absence_title))
                        .setMessage(getString(R.string.pop_up_declare_absence_extra_day_validate_message))
                        .setNegativeButton(R.string.refuse) { di, _ -> di.cancel() }
                        .setPositiveButton(R.string.validate) { di, _ ->
                            di.dismiss()
                            createAbsence()
                        }
                        .show()
                }
            }

            // Only when both counts are zero is the absence created without a confirmation dialog.
            if (responseJson.has("notInvoicedCount") || responseJson.has("invoicedCount")) {
                val notInvoicedCount = responseJson.getInt("notInvoicedCount")
                val invoicedCount = responseJson.getInt("invoicedCount")
                if (invoicedCount == 0 && notInvoicedCount == 0) {
                    createAbsence()
                }
            }
        }

        // Each known errorCode maps to its own message string; any other code gets error_E500, and
        // a response with no errorCode at all gets error_not_authorized. Every case only shows a
        // dismissable dialog and leaves the form as it is.
        slotViewModel.errorResponse.observe(this) { errorResponse ->
            if (errorResponse.has("errorCode")) {
                val errorCode = errorResponse.getString("errorCode")
                when (errorCode) {
                    "S100" -> {
                        AlertDialog.Builder(this)
                            .setTitle(getString(R.string.pop_up_declare_absence_error_title))
                            .setMessage(R.string.error_S100)
                            .setNegativeButton(getString(R.string.pop_up_delete_validate)) { di, _ -> di.dismiss() }
                            .show()
                    }
                    "S222" -> {
                        AlertDialog.Builder(this)
                            .setTitle(getString(R.string.pop_up_declare_absence_error_title))
                            .setMessage(R.string.error_S222)
                            .setNegativeButton(getString(R.string.pop_up_delete_validate)) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                    "S401" -> {
                        AlertDialog.Builder(this)
                            .setTitle(getString(R.string.pop_up_declare_absence_error_title))
                            .setMessage(R.string.error_S401)
                            .setNegativeButton(getString(R.string.pop_up_delete_validate)) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                    "S423" -> {
                        AlertDialog.Builder(this)
                            .setTitle(getString(R.string.pop_up_declare_absence_error_title))
                            .setMessage(R.string.error_S423)
                            .setNegativeButton(getString(R.string.pop_up_delete_validate)) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                    "S424" -> {
                        AlertDialog.Builder(this)
                            .setTitle(getString(R.string.pop_up_declare_absence_error_title))
                            .setMessage(R.string.error_S424)
                            .setNegativeButton(getString(R.string.pop_up_delete_validate)) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                    "S500" -> {
                        AlertDialog.Builder(this)
                            .setTitle(getString(R.string.pop_up_declare_absence_error_title))
                            .setMessage(R.string.error_S500)
                            .setNegativeButton(getString(R.string.pop_up_delete_validate)) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                    else -> {
                        AlertDialog.Builder(this)
                            .setTitle(getString(R.string.pop_up_declare_absence_error_title))
                            .setMessage(R.string.error_E500)
                            .setNegativeButton(getString(R.string.pop_up_delete_validate)) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                }
            } else {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.pop_up_declare_absence_error_title))
                    .setMessage(R.string.error_not_authorized)
                    .setNegativeButton(getString(R.string.pop_up_delete_validate)) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
    }

    /**
     * Sends the current range, half-day flags and childId; callers must update those fields before
     * calling. The answer arrives asynchronously through numberDaysFromK1SuccessMutable, where the
     * duration text is set.
     */
    fun getNumberDayAbsenceFromK1() {
        slotViewModel.numberDaysFromK1(
            dateFrom = dateFrom,
            dateTo = dateTo,
            isAmFrom = isMorning,
            isPmTo = isEvening,
            childId = childId,
        )
    }

    /**
     * Reads every field at call time, including the comment text, so whatever the form shows when
     * the user confirms is what gets sent.
     */
    private fun createAbsence() = slotViewModel.createAbsence(
        dateFrom = dateFrom,
        dateTo = dateTo,
        isAmFrom = isMorning,
        isPmTo = isEvening,
        type = "absence",
        comment = binding.editTextComment.text.toString(),
        reason = reason,
        childId = childId,
        uidExternal = "",
    )

    /**
     * The static backRequests flag is set before startActivity so MainActivity can read it when it
     * starts; this activity is not finished here.
     */
    fun openEvent() {
        val goBack = Intent(this, MainActivity::class.java)
        goBack.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        MainActivity.backRequests = true
        startActivity(goBack)
    }

    /**
     * Each call inflates a new popup and calendar, so a previous picker's listeners and state are
     * not reused; startDate must be non-null because of the !! below.
     */
    private fun datePickerCalendarStart() {
        val layoutInflater = LayoutInflater.from(this)
        val populStart = layoutInflater.inflate(R.layout.calendar_picker, null)
        val popUpWindow = PopupWindow(populStart, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        popUpWindow.isOutsideTouchable = true
        popUpWindow.animationStyle = R.style.Animation
        popUpWindow.isFocusable = true
        populStart.setOnClickListener {
            popUpWindow.dismiss()
        }
        calendarViewStartDate = populStart.findViewById(R.id.calendarView_absence)
        imageViewPreviousMonth = populStart.findViewById(R.id.imageView_previous_month)
        imageViewNextMonth = populStart.findViewById(R.id.imageView_next_month)
        textViewDateToday = populStart.findViewById(R.id.textView_date_today)
        textViewYear = populStart.findViewById(R.id.textView_year)
        textViewDay = populStart.findViewById(R.id.textView_day)
        buttonCancel = populStart.findViewById(R.id.button_cancel)
        buttonOk = populStart.findViewById(R.id.button_ok)
        buttonCancel?.setOnClickListener { popUpWindow.dismiss() }
        buttonOk?.setOnClickListener { popUpWindow.dismiss() }

        val currentMonth = YearMonth.from(startDate!!)
        val firstMonth = YearMonth.now()
        // The calendar spans from the real current month through 12 months later, 13 months in
        // all; minusMonths(0) leaves the first month unchanged. Days outside the allowed range are
        // only greyed, not removed.
        calendarViewStartDate?.setup(firstMonth.minusMonths(0), firstMonth.plusMonths(12), daysOfWeek.first())
        val scrollMonth = currentMonth
        calendarViewStartDate?.scrollToMonth(scrollMonth)

        // Both arrows step one month from the first visible month, so they keep working after a
        // manual scroll.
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

        // Day binder
        calendarViewStartDate?.dayBinder = object : DayBinder<StartDayViewContainer> {
            override fun create(view: View) = StartDayViewContainer(this@DeclareAbsenceActivity, view)
            override fun bind(
                container: StartDayViewContainer,
                day: CalendarDay,
            ) {
                container.day = day
                val textView = container.textViewCalendarDay
                // Overwritten by every bound cell, so after a redraw it refers to the last cell
                // bound.
                textViewCalendarDay = textView
                textViewCalendarDay?.text = null
                textViewCalendarDay?.background = null
                val start = dateFrom
                when (day.owner) {
                    DayOwner.THIS_MONTH -> {
                        textViewCalendarDay?.text = day.day.toString()
                        when {
                            // Days before today or after maxDeclareAbsence are drawn in the
                            // work_day colour; this branch comes first, so such a day is never
                            // drawn as selected.
                            day.date.isBefore(today) || day.date.isAfter(maxDeclareAbsence) -> {
                                textViewCalendarDay?.setTextColor(
                                    ContextCompat.getColor(
                                        this@DeclareAbsenceActivity,
                                        R.color.work_day,
                                    ),
                                )
                            }
                            // Binding the selected day resets the range to that single day and
                            // turns both full-day switches on, which runs their listeners. Because
                            // it lives in bind, every redraw of that cell repeats these steps and
                            // sends another count request.
                            start == day.date -> {
                                dateTo = start
                                startDate = start
                                endDate = start
                                binding.switchFullDayDateStart.isChecked = true
                                binding.switchFullDayDateEnd.isChecked = true
                                textViewCalendarDay?.setBackgroundResource(R.drawable.circle_blue)
                                textViewCalendarDay?.setTextColor(
                                    ContextCompat.getColor(
                                        this@DeclareAbsenceActivity,
                                        R.color.white,
                                    ),
                                )
                                val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", resources.configuration.locale)
                                binding.buttonDateStart.text = day.date.format(dateFormatter)
                                binding.buttonDateEnd.text = day.date.format(dateFormatter)
                                var dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy", resources.configuration.locale)
                                textViewYear?.text = day.date.format(dateTimeFormatter)
                                dateTimeFormatter = DateTimeFormatter.ofPattern("EEE d MMM", resources.configuration.locale)
                                textViewDay?.text = day.date.format(dateTimeFormatter)
                                if (dateTo != null && start != null && dateTo!!.isBefore(start)) {
                                    dateTo = start
                                    binding.switchFullDayDateEnd.isChecked
                                    binding.buttonDateStart.text = "${dateTo?.format(dateFormatter)}"
                                    binding.buttonDateEnd.text = start.format(dateFormatter)
                                }
                                if (start == dateTo) {
                                    @Suppress("RedundantIf") // IsFromKone must be Morning and evening
                                    if (binding.switchFullDayDateEnd.isChecked) {
                                        isMorning = true
                                        isEvening = true
                                    } else {
                                        isMorning = true
                                        isEvening = true
                                    }
                                    // Single-day labels for the end toggle; the end binder
                                    // switches back to morning_absence and afternoon_absence for a
                                    // multi-day range.
                                    binding.buttonEndMorning.text = getString(R.string.noon)
                                    binding.buttonEndEvening.text = getString(R.string.evening)
                                    getNumberDayAbsenceFromK1()
                                } else {
                                    // IsFromKone must be Morning
                                    isMorning = true
                                    binding.switchFullDayDateStart.isChecked = true
                                    getNumberDayAbsenceFromK1()
                                }
                            }
                            day.date == today -> textViewCalendarDay?.setTextColor(
                                ContextCompat.getColor(
                                    this@DeclareAbsenceActivity,
                                    R.color.black,
                                ),
                            )
                            else -> textViewCalendarDay?.setTextColor(
                                ContextCompat.getColor(
                                    this@DeclareAbsenceActivity,
                                    R.color.black,
                                ),
                            )
                        }
                    }
                    else -> {}
                }
                // Applied after the when block, so it overrides any colour chosen above, including
                // the white of a selected day.
                if (closingDaysList.contains(day.date)) {
                    textViewCalendarDay?.setTextColor(
                        ContextCompat.getColor(
                            this@DeclareAbsenceActivity,
                            R.color.work_day,
                        ),
                    )
                }

                // Weekends are greyed only while isCloseOnWeekends is true, which the closing-days
                // response can turn off.
                if (isCloseOnWeekends &&
                    (
                        day.date.dayOfWeek == DayOfWeek.SATURDAY ||
                            day.date.dayOfWeek === DayOfWeek.SUNDAY
                        )
                ) {
                    textViewCalendarDay?.setTextColor(
                        ContextCompat.getColor(
                            this@DeclareAbsenceActivity,
                            R.color.work_day,
                        ),
                    )
                }
            }
        }

        /* Month header binder */
        calendarViewStartDate?.monthHeaderBinder = object : MonthHeaderFooterBinder<StartMonthViewContainer> {
            override fun create(view: View) = StartMonthViewContainer(view)
            override fun bind(
                container: StartMonthViewContainer,
                month: CalendarMonth,
            ) {
                // Setup each header day text if we have not done that already.
                if (container.legendLayout.tag == null) {
                    container.legendLayout.tag = month.yearMonth
                    container.legendLayout.children.map { it as TextView }.forEachIndexed { index, tv ->
                        tv.text = daysOfWeek[index]
                            .getDisplayName(TextStyle.SHORT, resources.configuration.locale)
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    }
                    month.yearMonth
                }
            }
        }
        // Shows the scrolled-to month as the formatted month name followed by the year, and
        // records the month and year.
        calendarViewStartDate?.monthScrollListener = {
            val dateTimeFormatter = monthTitleFormatter
            val historyDate = "${dateTimeFormatter.format(it.yearMonth)} ${it.yearMonth.year}"
            this.currentMonth = it.month
            currentYear = it.year
            textViewDateToday?.text = historyDate
            selectedDate?.let { date ->
                selectedDate = null
                calendarViewStartDate?.notifyDateChanged(date)
            }
        }
        // Anchored under the start date button but sized to fill the parent, so a tap outside the
        // calendar content dismisses it through the root click listener.
        popUpWindow.showAsDropDown(binding.buttonDateStart)
    }

    /**
     * Mirrors the start picker, with three differences: days before dateFrom are greyed instead of
     * days before today, the selected cell is the one equal to dateTo, and binding it updates
     * endDate and the end labels instead of resetting the range.
     */
    private fun datePickerCalendarEnd() {
        val layoutInflater = LayoutInflater.from(this)
        val populEnd = layoutInflater.inflate(R.layout.calendar_picker, null)
        val popUpWindow = PopupWindow(populEnd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popUpWindow.isOutsideTouchable = true
        popUpWindow.animationStyle = R.style.Animation
        popUpWindow.isFocusable = true
        populEnd.setOnClickListener {
            popUpWindow.dismiss()
        }
        calendarViewEndDate = populEnd.findViewById(R.id.calendarView_absence)
        imageViewPreviousMonth = populEnd.findViewById(R.id.imageView_previous_month)
        imageViewNextMonth = populEnd.findViewById(R.id.imageView_next_month)
        textViewDateToday = populEnd.findViewById(R.id.textView_date_today)
        textViewYear = populEnd.findViewById(R.id.textView_year)
        textViewDay = populEnd.findViewById(R.id.textView_day)
        buttonCancel = populEnd.findViewById(R.id.button_cancel)
        buttonOk = populEnd.findViewById(R.id.button_ok)
        buttonCancel?.setOnClickListener { popUpWindow.dismiss() }
        buttonOk?.setOnClickListener { popUpWindow.dismiss() }
        // endDate must be non-null because of the !!; onCreate sets it before any picker can open.
        val currentMonth = YearMonth.from(endDate!!)
        val firstMonth = YearMonth.now()
        // Same 13-month span as the start picker, starting at the real current month.
        calendarViewEndDate?.setup(firstMonth.minusMonths(0), firstMonth.plusMonths(12), daysOfWeek.first())
        val scrollMonth = currentMonth
        calendarViewEndDate?.scrollToMonth(scrollMonth)

        imageViewNextMonth?.setOnClickListener {
            calendarViewEndDate?.findFirstVisibleMonth()?.let {
                calendarViewEndDate?.smoothScrollToMonth(it.yearMonth.next)
            }
        }

        imageViewPreviousMonth?.setOnClickListener {
            calendarViewEndDate?.findFirstVisibleMonth()?.let {
                calendarViewEndDate?.smoothScrollToMonth(it.yearMonth.previous)
            }
        }

        /* Day binder */
        calendarViewEndDate?.dayBinder = object : DayBinder<EndDayViewContainer> {
            override fun create(view: View) = EndDayViewContainer(this@DeclareAbsenceActivity, view)
            override fun bind(
                container: EndDayViewContainer,
                day: CalendarDay,
            ) {
                container.day = day
                val textView = container.textView
                textViewCalendarDay = textView
                textViewCalendarDay?.text = null
                textViewCalendarDay?.background = null
                val end = dateTo
                when (day.owner) {
                    DayOwner.THIS_MONTH -> {
                        textViewCalendarDay?.text = day.day.toString()
                        when {
                            // dateFrom must be non-null here, since isBefore rejects a null
                            // argument.
                            day.date.isBefore(dateFrom) || day.date.isAfter(maxDeclareAbsence) -> {
                                textViewCalendarDay?.setTextColor(
                                    ContextCompat.getColor(
                                        this@DeclareAbsenceActivity,
                                        R.color.work_day,
                                    ),
                                )
                            }
                            // As in the start binder, every redraw of the selected end cell
                            // repeats these steps, including the count request.
                            end == day.date -> {
                                endDate = end
                                var dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy", resources.configuration.locale)
                                textViewYear?.text = day.date.format(dateTimeFormatter)
                                dateTimeFormatter = DateTimeFormatter.ofPattern("EEE d MMM", resources.configuration.locale)
                                textViewDay?.text = day.date.format(dateTimeFormatter)
                                textViewCalendarDay?.setBackgroundResource(R.drawable.circle_blue)
                                textViewCalendarDay?.setTextColor(
                                    ContextCompat.getColor(
                                        this@DeclareAbsenceActivity,
                                        R.color.white,
                                    ),
                                )
                                // Example: from the 3rd to the 5th the end toggle reads
                                // morning_absence and afternoon_absence; when the end equals the
                                // start it reads noon and evening. Both paths send isPmTo true.
                                if (dateFrom != end) {
                                    binding.buttonEndMorning.text = getString(R.string.morning_absence)
                                    binding.buttonEndEvening.text = getString(R.string.afternoon_absence)
                                    dateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", resources.configuration.locale)
                                    binding.buttonDateEnd.text = day.date.format(dateTimeFormatter)
                                    isEvening = true
                                    getNumberDayAbsenceFromK1()
                                }
                                if (dateFrom == end) {
                                    binding.buttonEndMorning.text = getString(R.string.noon)
                                    binding.buttonEndEvening.text = getString(R.string.evening)
                                    dateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", resources.configuration.locale)
                                    binding.buttonDateEnd.text = day.date.format(dateTimeFormatter)
                                    isEvening = true
                                    getNumberDayAbsenceFromK1()
                                }
                            }
                            day.date == today -> textViewCalendarDay?.setTextColor(
                                ContextCompat.getColor(
                                    this@DeclareAbsenceActivity,
                                    R.color.black,
                                ),
                            )
                            else -> textViewCalendarDay?.setTextColor(
                                ContextCompat.getColor(
                                    this@DeclareAbsenceActivity,
                                    R.color.black,
                                ),
                            )
                        }
                    }
                    else -> {}
                }

                // Applied after the when block, overriding any colour chosen above, as in the
                // start picker.
                if (closingDaysList.contains(day.date)) {
                    textViewCalendarDay?.setTextColor(
                        ContextCompat.getColor(
                            this@DeclareAbsenceActivity,
                            R.color.work_day,
                        ),
                    )
                }

                if (isCloseOnWeekends &&
                    (
                        day.date.dayOfWeek == DayOfWeek.SATURDAY ||
                            day.date.dayOfWeek === DayOfWeek.SUNDAY
                        )
                ) {
                    textViewCalendarDay?.setTextColor(
                        ContextCompat.getColor(
                            this@DeclareAbsenceActivity,
                            R.color.work_day,
                        ),
                    )
                }
            }
        }

        /* Month header binder */
        calendarViewEndDate?.monthHeaderBinder = object : MonthHeaderFooterBinder<EndMonthViewContainer> {
            override fun create(view: View) = EndMonthViewContainer(view)
            override fun bind(
                container: EndMonthViewContainer,
                month: CalendarMonth,
            ) {
                // Setup each header day text if we have not done that already.
                if (container.legendLayout.tag == null) {
                    container.legendLayout.tag = month.yearMonth
                    container.legendLayout.children.map { it as TextView }.forEachIndexed { index, tv ->
                        tv.text = daysOfWeek[index]
                            .getDisplayName(TextStyle.SHORT, resources.configuration.locale)
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    }
                    month.yearMonth
                }
            }
        }
        // Same title update as the start picker, applied to the end calendar.
        calendarViewEndDate?.monthScrollListener = {
            val dateTimeFormatter = monthTitleFormatter
            val historyDate = "${dateTimeFormatter.format(it.yearMonth)} ${it.yearMonth.year}"
            this.currentMonth = it.month
            currentYear = it.year
            textViewDateToday?.text = historyDate
            selectedDate?.let { date ->
                selectedDate = null
                calendarViewEndDate?.notifyDateChanged(date)
            }
        }
        // Anchored under the end date button and sized to fill the parent.
        popUpWindow.showAsDropDown(binding.buttonDateEnd)
    }

    /**
     * Read and written only by the start toggle listener; it starts false.
     */
    private var isAfternoon: Boolean = false

    /**
     * Builds a new popup each time. The stored reason is uppercased with the configuration locale
     * and compared with each enum name to pre-mark the current choice.
     */
    private fun reasonGesture() {
        val layoutInflater = LayoutInflater.from(this)
        val populReason = layoutInflater.inflate(R.layout.popup_reason, null)
        val popUpWindow = PopupWindow(populReason, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popUpWindow.isOutsideTouchable = true
        popUpWindow.animationStyle = R.style.Animation
        popUpWindow.isFocusable = true
        populReason.setOnClickListener {
            popUpWindow.dismiss()
        }
        val buttonIllness: Button = populReason.findViewById(R.id.button_illness)
        val buttonVacation: Button = populReason.findViewById(R.id.button_vacation)
        val buttonOthers: Button = populReason.findViewById(R.id.button_others)
        // The check icons are cleared first so that at most one button shows the check before the
        // current reason is marked.
        buttonIllness.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        buttonVacation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        buttonOthers.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        if (reason != null) {
            if (reason!!.uppercase(resources.configuration.locale) == AbsenceReasonEnum.ILLNESS.toString()
            ) {
                buttonIllness.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.reason_check, 0)
                val spannable = SpannableString(buttonIllness.text)
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, 0)
                buttonIllness.text = spannable
            }
            if (reason!!.uppercase(resources.configuration.locale) ==
                AbsenceReasonEnum.VACATION.toString()
            ) {
                buttonVacation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.reason_check, 0)
                val spannable = SpannableString(
                    buttonVacation.text,
                )
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, 0)
                buttonVacation.text = spannable
            }
            if (reason!!.uppercase(resources.configuration.locale) ==
                AbsenceReasonEnum.OTHERS.toString()
            ) {
                buttonOthers.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.reason_check, 0)
                val spannable = SpannableString(buttonOthers.text)
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, 0)
                buttonOthers.text = spannable
            }
        }
        // Each reason button follows the same steps: bold and check itself, clear the others'
        // checks and bold, store its lowercased enum name in reason, then copy its label to
        // buttonReason with the bold span removed, so the form shows plain text.
        buttonIllness.setOnClickListener {
            var spannable = SpannableString(buttonIllness.text)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, 0)
            buttonIllness.text = spannable
            buttonIllness.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.reason_check, 0)
            buttonVacation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            buttonOthers.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            spannable = SpannableString(buttonOthers.text)
            val showSpan = spannable.getSpans(0, spannable.length, StyleSpan::class.java)
            for (span in showSpan) {
                if (span.style == Typeface.BOLD) spannable.removeSpan(span)
            }
            buttonOthers.text = spannable
            spannable = SpannableString(buttonVacation.text)
            val vacationSpan = spannable.getSpans(0, spannable.length, StyleSpan::class.java)
            for (span in vacationSpan) {
                if (span.style == Typeface.BOLD) spannable.removeSpan(span)
            }
            buttonVacation.text = spannable
            // Stored lowercased with the configuration locale; this is the value sent as reason in
            // createAbsence.
            reason = AbsenceReasonEnum.ILLNESS.toString().lowercase(resources.configuration.locale)
            spannable = SpannableString(buttonIllness.text)
            val textSpan = spannable.getSpans(0, spannable.length, StyleSpan::class.java)
            for (span in textSpan) {
                if (span.style == Typeface.BOLD) spannable.removeSpan(span)
            }
            binding.buttonReason.text = spannable

            popUpWindow.dismiss()
        }

        // Same steps as the illness button, for VACATION.
        buttonVacation.setOnClickListener {
            var spannable = SpannableString(buttonVacation.text)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, 0)
            buttonVacation.text = spannable
            buttonVacation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.reason_check, 0)
            buttonIllness.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            buttonOthers.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            spannable = SpannableString(buttonIllness.text)
            val showSpan = spannable.getSpans(0, spannable.length, StyleSpan::class.java)
            for (span in showSpan) {
                if (span.style == Typeface.BOLD) spannable.removeSpan(span)
            }
            buttonIllness.text = spannable
            spannable = SpannableString(buttonOthers.text)
            val vacationSpan = spannable.getSpans(0, spannable.length, StyleSpan::class.java)
            for (span in vacationSpan) {
                if (span.style == Typeface.BOLD) spannable.removeSpan(span)
            }
            buttonOthers.text = spannable
            reason = AbsenceReasonEnum.VACATION.toString().lowercase(resources.configuration.locale)
            spannable = SpannableString(buttonVacation.text)
            val textSpan = spannable.getSpans(0, spannable.length, StyleSpan::class.java)
            for (span in textSpan) {
                if (span.style == Typeface.BOLD) spannable.removeSpan(span)
            }
            binding.buttonReason.text = spannable

            popUpWindow.dismiss()
        }

        // Same steps as the illness button, for OTHERS.
        buttonOthers.setOnClickListener {
            var spannable = SpannableString(buttonOthers.text)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, 0)
            buttonOthers.text = spannable
            buttonOthers.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.reason_check, 0)
            buttonIllness.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            buttonVacation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            spannable = SpannableString(buttonIllness.text)
            val showSpan = spannable.getSpans(0, spannable.length, StyleSpan::class.java)
            for (span in showSpan) {
                if (span.style == Typeface.BOLD) spannable.removeSpan(span)
            }
            buttonIllness.text = spannable
            spannable = SpannableString(buttonVacation.text)
            val vacationSpan = spannable.getSpans(0, spannable.length, StyleSpan::class.java)
            for (span in vacationSpan) {
                if (span.style == Typeface.BOLD) spannable.removeSpan(span)
            }
            buttonVacation.text = spannable
            reason = AbsenceReasonEnum.OTHERS.toString().lowercase(resources.configuration.locale)
            spannable = SpannableString(buttonOthers.text)
            val textSpan = spannable.getSpans(0, spannable.length, StyleSpan::class.java)
            for (span in textSpan) {
                if (span.style == Typeface.BOLD) spannable.removeSpan(span)
            }
            binding.buttonReason.text = spannable

            popUpWindow.dismiss()
        }

        // Anchored under the duration text and sized to fill the parent.
        popUpWindow.showAsDropDown(binding.textViewDuration)
    }

    /**
     * The thread starts before the popup is shown, but it waits 150 ms and then does its work
     * through runOnUiThread, so the dismissal comes after showAsDropDown.
     */
    private fun validateGesture() {
        val layoutInflater = LayoutInflater.from(this)
        val populValidate = layoutInflater.inflate(R.layout.pop_up_validate, null)
        val popUpWindow = PopupWindow(populValidate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popUpWindow.isOutsideTouchable = true
        popUpWindow.animationStyle = R.style.Animation
        popUpWindow.isFocusable = true
        ValidateGesture(popUpWindow, this).start()
        popUpWindow.showAsDropDown(binding.toolbar)
    }

    /**
     * Requests a full day for the default range, then writes the default dates onto the two date
     * buttons; startDate and endDate are non-null here because onCreate sets them first.
     */
    private fun initDate() {
        isMorning = true
        isEvening = true

        getNumberDayAbsenceFromK1()

        val dateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", resources.configuration.locale)
        val startDateFormat = startDate?.format(dateTimeFormatter)
        val endDateFormat = endDate?.format(dateTimeFormatter)

        binding.buttonDateStart.text = "$startDateFormat"
        binding.buttonDateEnd.text = "$endDateFormat"
    }

    /**
     * Two parts: a click listener that builds the child popup on demand, and the immediate header
     * setup that also settles childId.
     */
    private fun childGesture() {
        binding.childLayout.setOnClickListener {
            val layoutInflater = LayoutInflater.from(this)
            val populChild = layoutInflater.inflate(R.layout.popup_child_view, null)
            val popUpWindow = PopupWindow(populChild, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The popup is rebuilt on every click, so it reflects the account's current children.
            if (Global.getInstance().userManager.currentAccount != null && Global.getInstance().userManager.currentAccount.user != null) {
                currentUser = Global.getInstance().userManager.currentAccount.user
            }
            // Hides the popup's add row, so the list offers selection only.
            populChild.findViewById<RelativeLayout>(R.id.add).visibility = View.GONE
            val layout: LinearLayout = populChild.findViewById(R.id.linear)
            popUpWindow.isOutsideTouchable = true
            popUpWindow.animationStyle = R.style.Animation
            popUpWindow.isFocusable = true
            populChild.setOnClickListener {
                popUpWindow.dismiss()
            }
            if (Global.getInstance().userManager.currentAccount.user != null && Global.getInstance().userManager.currentAccount.user.children != null) {
                val userReferent = userManager.currentAccount.userData.referentStatus
                val children = userManager.currentAccount.user.children
                // A child is kept when its referent status is missing or true. Example: with
                // statuses {5: false}, child 5 is hidden while child 6, which has no entry, is
                // shown.
                val childrenFiltered = children.filter {
                    (userReferent[it.id.toInt()] == null || userReferent[it.id.toInt()] == true)
                }
                // Each row captures its own j, so a tap reads back the right entry of
                // childrenFiltered.
                for ((j, child) in childrenFiltered.withIndex()) {
                    val smsLayout = LayoutInflater.from(this).inflate(R.layout.child_item, null, false)
                    smsLayout.findViewById<ImageView>(R.id.avatar).loadAvatar(
                        mediaAttachmentAvatarId = child.mediaAttachmentAvatarId,
                        id = child.id.toInt(),
                        firstname = "${child.firstname}",
                        lastname = "${child.lastname}",
                        typedArray = resources.obtainTypedArray(R.array.colorsArray),
                    )
                    smsLayout.findViewById<TextView>(R.id.name).text = "${child.firstname} ${child.lastname}"
                    smsLayout.findViewById<TextView>(R.id.school).text = child.sectionName
                    // A tap writes the child's school id into the current user and the static
                    // NewsFeedViewModel.userScopeId, updates the header and sets childId. No
                    // request is sent from here; the next count or create request is the first to
                    // carry the new id.
                    smsLayout.setOnClickListener {
                        userManager.currentAccount.user.schoolId = childrenFiltered[j].schoolId
                        NewsFeedViewModel.userScopeId = childrenFiltered[j].id.toInt()
                        binding.childNameTextView.text = "${child.firstname}"
                        binding.childAvatarImageView.loadAvatar(
                            mediaAttachmentAvatarId = childrenFiltered[j].mediaAttachmentAvatarId,
                            id = childrenFiltered[j].id.toInt(),
                            firstname = "${childrenFiltered[j].firstname}",
                            lastname = "${childrenFiltered[j].lastname}",
                            typedArray = resources.obtainTypedArray(R.array.colorsArray),
                        )
                        childId = childrenFiltered[j].id.toInt()
                        popUpWindow.dismiss()
                    }
                    layout.addView(smsLayout, j)
                }
            }
            popUpWindow.showAsDropDown(binding.childLayout)
        }
        // With a child matching the intent id, it becomes the header and childId; otherwise the
        // user's child at currentChildPos is used, which requires currentUser to be non-null and
        // that position to exist in children.
        if (child != null) {
            childId = child?.id?.toInt() ?: 0
            binding.childAvatarImageView.loadAvatar(
                mediaAttachmentAvatarId = child!!.mediaAttachmentAvatarId,
                id = child!!.id.toInt(),
                firstname = "${child!!.firstname}",
                lastname = "${child!!.lastname}",
                typedArray = resources.obtainTypedArray(R.array.colorsArray),
            )
            binding.childNameTextView.text = child?.firstname
            binding.childLayout.visibility = View.VISIBLE
        } else {
            val currentChild = currentUser!!.children[currentUser!!.currentChildPos]
            binding.childAvatarImageView.loadAvatar(
                mediaAttachmentAvatarId = currentChild.mediaAttachmentAvatarId,
                id = currentChild.id.toInt(),
                firstname = "${currentChild.firstname}",
                lastname = "${currentChild.lastname}",
                typedArray = resources.obtainTypedArray(R.array.colorsArray),
            )
            childId = currentChild.id.toInt()
            binding.childNameTextView.text = currentChild.firstname
            binding.childLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Rotates the Monday-first enum order so the locale's first day leads. Example: for a
     * Sunday-first locale, SUNDAY has ordinal 6, so slices 6..6 and 0 until 6 give SUNDAY, MONDAY,
     * and so on through SATURDAY.
     */
    private fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(resources.configuration.locale).firstDayOfWeek
        val daysOfWeek = DayOfWeek.values()
        return if (firstDayOfWeek != DayOfWeek.MONDAY) {
            daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last) +
                daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
        } else {
            daysOfWeek
        }
    }

    /**
     * Ids are compared as strings: 42 matches a child whose id is "42" but not "042". Returns null
     * when the user has no children or none matches.
     */
    private fun getChildrenForId(id: Int?): Child? {
        if (id == null) return null
        val currentUser = Global.getInstance().userManager.currentAccount.user
        if (currentUser.children == null || currentUser.children.size <= 0) return null
        for (child in currentUser.children) {
            if (child.id == id.toString()) {
                return child
            }
        }
        return null
    }

    /**
     * super is not called, so back only starts MainActivity through openEvent and does not finish
     * this activity itself.
     */
    override fun onBackPressed() {
        openEvent()
    }

    /**
     * Redraws both calendars only after each picker has been opened at least once, so their
     * binders pick up any closing days received meanwhile.
     */
    override fun onStart() {
        super.onStart()
        if (calendarViewStartDate != null && calendarViewEndDate != null) {
            calendarViewStartDate?.notifyCalendarChanged()
            calendarViewEndDate?.notifyCalendarChanged()
        }
    }
}

// Closes the confirmation popup and the activity after a short delay.
class ValidateGesture(
    private var popUpWindow: PopupWindow,
    private var activity: Activity,
) : Thread() {
    /**
     * The 150 ms wait runs on this worker thread, so the UI is not blocked. If the sleep is
     * interrupted the popup is still dismissed, but the activity is not finished.
     */
    override fun run() {
        val completed = try {
            sleep(150)
            true
        } catch (e: InterruptedException) {
            false
        }
        // The popup and the activity are touched through runOnUiThread because Android views may
        // only be changed from the main thread.
        activity.runOnUiThread {
            popUpWindow.dismiss()
            if (completed) {
                activity.finish()
            }
        }
    }
}
