/*
 * Shows a month calendar and a sectioned list for the current user: events for every profile, plus
 * absence and extra-day requests for guardians, who switch between the two with a two-button
 * toggle. Scrolling the calendar stores the visible month and year. The load functions pass them
 * to EventViewModel and SlotViewModel, whose LiveData results come back through observers that
 * refill this fragment's date sets and the sections of SlotAdapter. The day binders read those
 * sets on every redraw, so each observer rebuilds its sets and then calls notifyCalendarChanged.
 * Mode flags, partly in the companion object, carry the selected tab across lifecycle callbacks,
 * and popups launch the declare screens.
 */
package com.teltetia.ui.activity.events

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.teltetia.R
import com.teltetia.data.model.Child
import com.teltetia.data.model.slot.AskSlot
import com.teltetia.data.model.slot.SlotStatus
import com.teltetia.data.model.slot.SlotType
import com.teltetia.databinding.FragmentEventsBinding
import com.teltetia.global.Global
import com.teltetia.ui.activity.MainActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.cgu.UserData
import com.teltetia.ui.activity.events.detail.EditEventActivity
import com.teltetia.ui.activity.events.detail.EventActivity
import com.teltetia.ui.activity.events.model.EventObject
import com.teltetia.ui.activity.slot.SlotViewModel
import com.teltetia.ui.activity.slot.absence.AbsenceRepository
import com.teltetia.ui.activity.slot.absence.DeclareAbsenceActivity
import com.teltetia.ui.activity.slot.absence.EditAbsenceActivity
import com.teltetia.ui.activity.slot.extraDay.DeclareExtraDayActivity
import com.teltetia.ui.activity.slot.extraDay.EditExtraDayActivity
import com.teltetia.ui.activity.slot.extraDay.ExtraDayRepository
import com.teltetia.ui.adapter.section.RecyclerViewPaginator
import com.teltetia.ui.adapter.slot.SlotAdapter
import com.teltetia.ui.adapter.slot.SlotAdapter.AbsenceHolder
import com.teltetia.ui.adapter.slot.SlotAdapter.EventHolder
import com.teltetia.ui.adapter.slot.SlotAdapter.ExtraDayHolder
import com.teltetia.ui.fragment.BaseFragment
import com.teltetia.ui.fragment.Reloadable
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.utils.Size
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.stream.Collectors
import java.util.stream.IntStream

/**
 * Acts as its own LiveData observer for the event list through onChanged, and as the click
 * delegate for all three SlotAdapter holder types. That is why setupItems passes this fragment to
 * SlotAdapter three times.
 */
class EventFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    Reloadable, Observer<List<EventObject>>, AbsenceHolder.Delegate,
    EventHolder.Delegate, ExtraDayHolder.Delegate {

    private var _binding: FragmentEventsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!

    /**
     * The day picked on the calendar, compared by equality with each bound day in the guardian day
     * binder to choose the blue selection drawables. Inside this class it is only ever reset to
     * null: on switching to events, and when the visible month changes in request mode.
     */
    var selectedDate: LocalDate? = null

    lateinit var daysOfWeek : Array<DayOfWeek>

    lateinit var eventViewModel: EventViewModel

    lateinit var slotAdapter: SlotAdapter

    lateinit var userData: UserData

    /**
     * Stays 0 until onViewCreated resolves it from the current child for guardians; other profiles
     * keep 0. It is sent with every absence, extra-day, contractual-day and closing-day request
     * and with both declare intents.
     */
    var childId = 0

    val date: Calendar = Calendar.getInstance()

    /**
     * Set true by checking the events button and false by unchecking it. onResume and onStart also
     * force it to true when neither absences nor extra days are enabled. Month scrolls and
     * pull-to-refresh reload events only while it is true.
     */
    private var isEvents = true

    /**
     * Dates of absences whose start equals their end. Longer absences are split into the period
     * start, middle and end sets below, so a single absence puts a given date into only one of
     * these four sets.
     */
    var singleAbsenceList = mutableSetOf<LocalDate>()

    /**
     * Extra-day sets hold each request's start date, one set per status. The day binders test them
     * in the order accepted, pending, refused, canceled, so a date present in two sets is drawn
     * with the first match.
     */
    var extraDayValidate = mutableSetOf<LocalDate>()

    var extraDayPending = mutableSetOf<LocalDate>()

    var extraDayRefused = mutableSetOf<LocalDate>()

    var extraDayCanceled = mutableSetOf<LocalDate>()

    /**
     * Filled by the absence observer: start gets localDateFrom, end gets localDateTo, and middle
     * gets the days strictly between them. Together they let the day binder draw one continuous
     * band across the period.
     */
    var periodStartList = mutableSetOf<LocalDate>()

    var periodMiddleList = mutableSetOf<LocalDate>()

    var periodEndList = mutableSetOf<LocalDate>()

    /**
     * Upper-case day-of-week names such as MONDAY, kept as strings. This lets them match
     * DayOfWeek.toString() in the day binder and the literal names in the month header binder.
     */
    var contractualDaysList = mutableSetOf<String>()

    /**
     * Specific closed dates parsed from the closing-days response. Together with isCloseOnWeekends
     * they decide which days get the work_day text colour.
     */
    var closingDaysList = mutableSetOf<LocalDate>()

    /**
     * Hold the last absence and extra-day responses. removeAllAbsence and removeAllExtraDay empty
     * them together with the matching date sets.
     */
    var absenceList = mutableSetOf<AskSlot>()

    var extraDayList = mutableSetOf<AskSlot>()

    /**
     * Defaults to true, so Saturdays and Sundays are greyed before any closing-days response
     * arrives. The closing-days observer then sets it to the negation of the response's weekend
     * flag.
     */
    var isCloseOnWeekends = true

    private lateinit var slotViewModel: SlotViewModel

    /**
     * Both feature flags are read from the current account for guardians only, in onViewCreated
     * and again on every onResume. When both are false the events/requests toggle is hidden and
     * the fragment stays in events mode.
     */
    private var isExtraDayEnabled = false

    private var isAbsenceEnabled = false

    /**
     * Supplied by the host through animateFAB. It stays null until then, and onStart only touches
     * it through a safe call.
     */
    private var floatingActionButton: FloatingActionButton? = null

    /**
     * Month and year of the first visible calendar month, written by the month scroll listener.
     * Every load function skips its request while either value is still 0, so nothing is fetched
     * until that listener has run at least once.
     */
    private var currentMonth = 0

    private var currentYear = 0

    /**
     * True only when the user's referentStatus entry for the current child is true. It gates the
     * request button and the new-request FAB in onResume and onStart.
     */
    private var isAuthorizationGuardian = false

    companion object {
        var needReload = false
        /**
         * When true in onViewCreated or onResume for a guardian, the requests tab is preselected.
         * onResume sets it back to false after using it, so it takes effect once.
         */
        var isBackRequests = false
        /**
         * Because this lives in the companion object, it outlives any single fragment instance. A
         * recreated EventFragment therefore starts in request mode if an earlier one left it set.
         * checkRedirection also sets it.
         */
        var isRequests = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching to the container, because the fragment host attaches the
        // returned root itself.
        _binding = FragmentEventsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy. Code that runs after this must not
        // read binding, because the non-null assertion in its getter would throw.
        _binding = null
    }

    /**
     * Scope sent with event requests: the current child's id for a guardian, and the current
     * school id for every other profile.
     */
    private val scope: Int
        get() {
            if (Global.getInstance().userManager.currentAccount.user.getProfile() == Role.GUARDIAN) {
                return Global.getInstance().userManager.getCurrentChildInstance(activity).id.toInt()
            }
            return Global.getInstance().userManager.getCurrentSchoolId(context)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupCalendar and the month header binder, which both index this array.
        daysOfWeek = daysOfWeekFromLocale()

        // Observed with viewLifecycleOwner, so event results reach onChanged only while the view,
        // and with it binding, exists.
        eventViewModel = EventViewModel(EventRepository())
        eventViewModel.events.observe(viewLifecycleOwner, this)

        userData = Global.getInstance().userManager.getCurrentAccount().getUserData()
        // Created before setupItems, which hands this view model to SlotAdapter.
        slotViewModel = SlotViewModel(AbsenceRepository(), ExtraDayRepository())
        if (currentUser.profile == Role.GUARDIAN) {
            isAbsenceEnabled = Global.getInstance().userManager.currentAccount.isAbsenceEnabled
            isExtraDayEnabled = Global.getInstance().userManager.currentAccount.isExtraDayEnabled
            // Falls back to 0 when the guardian has no child or the child lookup returns null.
            childId = currentChild?.id?.toInt() ?: 0
            // referentStatus is keyed by child id. A child with no entry counts as not referent.
            if (!userData.referentStatus.isEmpty()) {
                isAuthorizationGuardian = userData.referentStatus.get(childId) == true
            }
            // The toggle group's checked listener is only attached further down, so checking the
            // buttons here just sets their state and the flags. onResume, which follows, sees
            // isRequests and loads the request data.
            if (isBackRequests) {
                binding.requestMaterialButton.isChecked = true
                binding.eventMaterialButton.isChecked = false
                isRequests = true
                isEvents = false
            }
        }

        // Order matters. setupItems creates slotAdapter, which the tab listener and observers
        // below use, and setupCalendar needs daysOfWeek. reload is empty, so the first data
        // actually comes from the month scroll listener and onResume.
        setupItems()
        setupCalendar()
        reload()
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        // The request button and the FAB open the same popup, which lists only the request kinds
        // that are enabled.
        binding.requestButton.setOnClickListener {
            doRequestGesture()
        }

        binding.newRequestFAB.setOnClickListener {
            doRequestGesture()
        }

        // The arrows move relative to the first visible month. If no month is visible yet, the
        // click does nothing.
        binding.nextMonthTextView.setOnClickListener {
            binding.calendarView.findFirstVisibleMonth()?.let {
                binding.calendarView.smoothScrollToMonth(it.yearMonth.next)
            }
        }

        binding.previousMonthTextView.setOnClickListener {
            binding.calendarView.findFirstVisibleMonth()?.let {
                binding.calendarView.smoothScrollToMonth(it.yearMonth.previous)
            }
        }

        // When a button is unchecked, this only clears its mode flag. All loading and view changes
        // happen when a button is checked.
        binding.calendarMaterialButtonGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                if (checkedId == R.id.eventMaterialButton) {

                    binding.eventMaterialButton.typeface =
                        ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
                    binding.requestMaterialButton.typeface =
                        ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)
                    (activity as AppCompatActivity?)?.run {
                        supportActionBar?.show()
                    }
                    // Switching to events drops the request data. Sections 0 (absences) and 2
                    // (extra days) are cleared and the date sets emptied so the day binder stops
                    // painting them. Events for the stored month are then fetched.
                    isEvents = true
                    slotAdapter.clearSection(0)
                    slotAdapter.clearSection(2)
                    removeAllAbsence()
                    removeContractualDay()
                    removeAllExtraDay()
                    loadEvents()
                    binding.toolbarLayout.visibility = GONE
                    contractualDaysList.clear()
                    binding.newRequestFAB.visibility = INVISIBLE
                    selectedDate = null
                }

                if (checkedId == R.id.requestMaterialButton) {
                    // If neither request kind is enabled, checking the requests button changes
                    // nothing here and isRequests keeps its previous value.
                    if (isAbsenceEnabled || isExtraDayEnabled) {
                        binding.eventMaterialButton.typeface =
                            ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)
                        binding.requestMaterialButton.typeface =
                            ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
                        // Section 1 holds events. Clearing it and the view model's events leaves
                        // only request data on screen while absences, extra days, contractual days
                        // and closing days are fetched.
                        isRequests = true
                        slotAdapter.clearSection(1)
                        eventViewModel.removeAllEvents()
                        loadAbsences()
                        loadExtraDay()
                        (activity as AppCompatActivity?)?.run {
                            supportActionBar?.hide()
                        }
                        binding.toolbar.title = getString(R.string.title_request)
                        binding.toolbarLayout.visibility = VISIBLE
                        loadContractualDays()
                        loadClosingDays()
                        // The FAB needs both referent status for the current child and a non-null
                        // externalUid.
                        if (isAuthorizationGuardian
                                && currentUser.externalUid != null
                        ) {
                            binding.newRequestFAB.visibility = VISIBLE
                        }
                    }
                }

            } else {
                if (checkedId == R.id.eventMaterialButton) {
                    isEvents = false
                }
                if (checkedId == R.id.requestMaterialButton) {
                    isRequests = false
                }
            }
        }

        // There are two day binders. This one, for guardians, paints contractual days, absences,
        // selection, closing days, events and extra days. The one below, for other profiles,
        // paints events only.
        if (currentUser.profile == Role.GUARDIAN) {
            binding.calendarView.dayBinder = object : DayBinder<DayViewContainer> {
                override fun create(view: View) = DayViewContainer(this@EventFragment, view)

                @SuppressLint(
                    "ResourceType",
                    "DefaultLocale",
                    "NotifyDataSetChanged",
                    "RestrictedApi"
                )
                // Every bind resets the text and background first, because day containers are
                // reused across days and months. Without the reset, a previous day's circle would
                // stay on the recycled view.
                override fun bind(container: DayViewContainer, day: CalendarDay) {
                    container.day = day
                    val textView = container.textViewDay
                    // The selected date is read once per bind, and all comparisons below use this
                    // local copy.
                    val date = this@EventFragment.selectedDate
                    textView.text = day.day.toString()
                    textView.background = null

                    when (day.owner) {
                        DayOwner.THIS_MONTH -> {

                            // Past days and today-or-later days follow almost the same rules. In
                            // both, contractual-day backgrounds are set by independent ifs, so the
                            // last matching block wins. The else-if chain after them handles days
                            // that are not contractual days, plus events and extra days on any
                            // day.
                            if (day.date.isBefore(LocalDate.now())) {
                                textView.setTextColor(
                                    ContextCompat.getColor(context!!, R.color.black)
                                )

                                // Example: with MONDAY in the list, every Monday first gets the
                                // contractual_days background. If that Monday is also a single
                                // absence, the next block replaces it with the
                                // absence-on-contractual-day drawable and white text. A selected
                                // or period day then overrides that in turn, with period end
                                // winning last.
                                if (contractualDaysList.contains(day.date.dayOfWeek.toString())) {
                                    textView.setBackgroundResource(R.drawable.contractual_days)
                                }

                                if (contractualDaysList.contains(day.date.dayOfWeek.toString())
                                    && singleAbsenceList.contains(day.date)
                                ) {
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                    textView.setBackgroundResource(R.drawable.circle_absence_with_contractual_days)
                                }
                                if (contractualDaysList.contains(day.date.dayOfWeek.toString())
                                    && date == day.date
                                ) {
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                    textView.setBackgroundResource(R.drawable.circle_blue_with_contractual_days)
                                }
                                if (contractualDaysList.contains(day.date.dayOfWeek.toString())
                                    && periodStartList.contains(day.date)
                                ) {
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                    textView.setBackgroundResource(R.drawable.start_absence_with_contractual_days)
                                }
                                if (contractualDaysList.contains(day.date.dayOfWeek.toString())
                                    && periodMiddleList.contains(day.date)
                                ) {
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                    textView.setBackgroundResource(R.drawable.middle_absence_with_contractual_days)
                                }
                                if (contractualDaysList.contains(day.date.dayOfWeek.toString())
                                    && periodEndList.contains(day.date)
                                ) {
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                    textView.setBackgroundResource(R.drawable.end_absence_with_contratual_days)
                                }

                                // Operator precedence reads this as closing date OR (weekend AND
                                // isCloseOnWeekends). A listed closing date is always greyed; a
                                // weekend is greyed only while isCloseOnWeekends is true. Because
                                // this runs after the contractual blocks, it also turns their
                                // white text back to work_day.
                                if (closingDaysList.contains(day.date) || (day.date.dayOfWeek == DayOfWeek.SATURDAY
                                        || day.date.dayOfWeek == DayOfWeek.SUNDAY) && isCloseOnWeekends
                                ) {
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.work_day
                                        )
                                    )
                                }

                                // The first five branches need a day that is not a contractual
                                // day, since contractual days were drawn above. The event and
                                // extra-day branches have no such condition, so an event on a
                                // contractual day replaces its contractual background with
                                // circle_active_smaller.
                                if (date == day.date
                                    && !contractualDaysList.contains(day.date.dayOfWeek.toString())
                                ) {
                                    textView.setBackgroundResource(R.drawable.circle_blue_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (singleAbsenceList.contains(day.date)
                                    && !contractualDaysList.contains(day.date.dayOfWeek.toString())
                                ) {
                                    textView.setBackgroundResource(R.drawable.circle_absence_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (periodStartList.contains(day.date)
                                    && !contractualDaysList.contains(day.date.dayOfWeek.toString())
                                ) {
                                    textView.setBackgroundResource(R.drawable.start_absence_without)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (periodMiddleList.contains(day.date)
                                    && !contractualDaysList.contains(day.date.dayOfWeek.toString())
                                ) {
                                    textView.setBackgroundResource(R.drawable.middle_absence_without)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (periodEndList.contains(day.date)
                                    && !contractualDaysList.contains(day.date.dayOfWeek.toString())
                                ) {
                                    textView.setBackgroundResource(R.drawable.end_absence_without)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (eventViewModel.myeventAllday.contains(day.date)) {
                                    // All four event sets from EventViewModel share one drawable.
                                    // Keeping them as separate branches only places events ahead
                                    // of the extra-day markers on the same date.
                                    textView.setBackgroundResource(R.drawable.circle_active_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (eventViewModel.myeventSingleDay.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_active_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (eventViewModel.myeventStart.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_active_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (eventViewModel.myeventEnd.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_active_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (extraDayValidate.contains(day.date)) {
                                    // Extra-day markers come last in the chain. On a date that
                                    // also has an absence, a selection or an event, the extra-day
                                    // status is not shown.
                                    textView.setBackgroundResource(R.drawable.circle_extra_days_validate_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (extraDayPending.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_extra_days_pending_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (extraDayRefused.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_extra_days_refused_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (extraDayCanceled.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_extra_days_canceled)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                }
                            } else {
                                // Today and later use the same rules as past days. The only
                                // difference is that the closing/weekend test is repeated as the
                                // final branch of the chain below.
                                textView.setTextColor(
                                    ContextCompat.getColor(context!!, R.color.black)
                                )

                                if (contractualDaysList.contains(day.date.dayOfWeek.toString())) {
                                    textView.setBackgroundResource(R.drawable.contractual_days)
                                }

                                if (contractualDaysList.contains(day.date.dayOfWeek.toString())
                                    && singleAbsenceList.contains(day.date)
                                ) {
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                    textView.setBackgroundResource(R.drawable.circle_absence_with_contractual_days)
                                }
                                if (contractualDaysList.contains(day.date.dayOfWeek.toString())
                                    && date == day.date
                                ) {
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                    textView.setBackgroundResource(R.drawable.circle_blue_with_contractual_days)
                                }
                                if (contractualDaysList.contains(day.date.dayOfWeek.toString())
                                    && periodStartList.contains(day.date)
                                ) {
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                    textView.setBackgroundResource(R.drawable.start_absence_with_contractual_days)
                                }
                                if (contractualDaysList.contains(day.date.dayOfWeek.toString())
                                    && periodMiddleList.contains(day.date)
                                ) {
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                    textView.setBackgroundResource(R.drawable.middle_absence_with_contractual_days)
                                }
                                if (contractualDaysList.contains(day.date.dayOfWeek.toString())
                                    && periodEndList.contains(day.date)
                                ) {
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                    textView.setBackgroundResource(R.drawable.end_absence_with_contratual_days)
                                }

                                if (closingDaysList.contains(day.date) || (day.date.dayOfWeek == DayOfWeek.SATURDAY
                                        || day.date.dayOfWeek == DayOfWeek.SUNDAY) && isCloseOnWeekends
                                ) {
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.work_day
                                        )
                                    )
                                }

                                // This chain mirrors the past-day chain, so the contractual-day
                                // exclusions and the priority of events over extra days are the
                                // same.
                                if (date == day.date
                                    && !contractualDaysList.contains(day.date.dayOfWeek.toString())
                                ) {
                                    textView.setBackgroundResource(R.drawable.circle_blue_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (singleAbsenceList.contains(day.date)
                                    && !contractualDaysList.contains(day.date.dayOfWeek.toString())
                                ) {
                                    textView.setBackgroundResource(R.drawable.circle_absence_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (periodStartList.contains(day.date)
                                    && !contractualDaysList.contains(day.date.dayOfWeek.toString())
                                ) {
                                    textView.setBackgroundResource(R.drawable.start_absence_without)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (periodMiddleList.contains(day.date)
                                    && !contractualDaysList.contains(day.date.dayOfWeek.toString())
                                ) {
                                    textView.setBackgroundResource(R.drawable.middle_absence_without)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (periodEndList.contains(day.date)
                                    && !contractualDaysList.contains(day.date.dayOfWeek.toString())
                                ) {
                                    textView.setBackgroundResource(R.drawable.end_absence_without)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (eventViewModel.myeventAllday.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_active_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (eventViewModel.myeventSingleDay.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_active_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (eventViewModel.myeventStart.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_active_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (eventViewModel.myeventEnd.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_active_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (extraDayValidate.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_extra_days_validate_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (extraDayPending.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_extra_days_pending_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (extraDayRefused.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_extra_days_refused_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (extraDayCanceled.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_extra_days_canceled)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (closingDaysList.contains(day.date) || (day.date.dayOfWeek == DayOfWeek.SATURDAY
                                        || day.date.dayOfWeek == DayOfWeek.SUNDAY) && isCloseOnWeekends
                                ) {
                                    // Reached only when no marker above matched. It repeats the
                                    // greying already applied before the chain for plain closed or
                                    // weekend days.
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.work_day
                                        )
                                    )
                                }
                            }
                        }
                        else -> {
                            // Leading and trailing days from neighbouring months get only the
                            // day_out_month colour and no markers.
                            textView.setTextColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.day_out_month
                                )
                            )
                        }
                    }
                }
            }
        }

        if (currentUser.profile != Role.GUARDIAN) {
            // For profiles other than guardian, the calendar marks events only; request markers,
            // contractual days and closing days are never drawn.
            binding.calendarView.dayBinder = object : DayBinder<DayViewContainer> {
                override fun create(view: View) = DayViewContainer(this@EventFragment, view)

                @SuppressLint(
                    "ResourceType",
                    "DefaultLocale",
                    "NotifyDataSetChanged",
                    "RestrictedApi"
                )
                override fun bind(container: DayViewContainer, day: CalendarDay) {
                    container.day = day
                    val textView = container.textViewDay
                    textView.text = day.day.toString()
                    textView.background = null

                    when (day.owner) {
                        DayOwner.THIS_MONTH -> {

                            // Text starts black and switches to white only when an event falls on
                            // the date. Past and future days follow the same rules here.
                            textView.setTextColor(
                                ContextCompat.getColor(context!!, R.color.black)
                            )

                            if (day.date.isBefore(LocalDate.now())) {
                                textView.setTextColor(
                                    ContextCompat.getColor(context!!, R.color.black)
                                )

                                if (eventViewModel.myeventAllday.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_active_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (eventViewModel.myeventSingleDay.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_active_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (eventViewModel.myeventStart.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_active_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (eventViewModel.myeventEnd.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_active_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                }
                            }else {
                                textView.setTextColor(
                                    ContextCompat.getColor(context!!, R.color.black)
                                )

                                if (eventViewModel.myeventAllday.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_active_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (eventViewModel.myeventSingleDay.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_active_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (eventViewModel.myeventStart.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_active_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else if (eventViewModel.myeventEnd.contains(day.date)) {
                                    textView.setBackgroundResource(R.drawable.circle_active_smaller)
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.white
                                        )
                                    )
                                } else {
                                    textView.setTextColor(
                                        ContextCompat.getColor(context!!, R.color.black)
                                    )
                                }
                            }
                        }
                        else -> {
                            textView.setTextColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.day_out_month
                                )
                            )
                        }
                    }
                }
            }
            // Non-guardians never see the events/requests toggle or the request toolbar.
            binding.calendarChoiceLayout.visibility = GONE
            binding.toolbarLayout.visibility = GONE
        }

        // Fills the weekday legend once per header container. On every bind it re-bolds the
        // weekday labels that are contractual days, so the bold follows the current contractual
        // list.
        binding.calendarView.monthHeaderBinder = object :
            MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)

            @SuppressLint("ResourceType", "DefaultLocale")
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                // The tag marks a container whose legend is already filled, so names are written
                // only on its first bind. Labels follow daysOfWeek, so index 0 is the locale's
                // first day of the week.
                if (container.legendLayout.tag == null) {
                    container.legendLayout.tag = month.yearMonth
                    container.legendLayout.children.map { it as TextView }
                        .forEachIndexed { index, textView ->

                            textView.text = daysOfWeek[index].getDisplayName(
                                TextStyle.SHORT, resources.configuration.locale
                            )

                            // A plain float here sets the size in scaled pixels.
                            textView.textSize = 15f
                        }
                    month.yearMonth
                }

                // Spannable copies of each weekday label, so spans can be removed and added before
                // the text is put back.
                val textViewMonday = SpannableString(container.textViewMonday.text)

                val textViewTuesday = SpannableString(container.textViewTuesday.text)

                val textViewWednesday = SpannableString(container.textViewWednesday.text)

                val textViewThursday = SpannableString(container.textViewThursday.text)

                val textViewFriday = SpannableString(container.textViewFriday.text)

                val textViewSaturday = SpannableString(container.textViewSaturday.text)

                val textViewSunday = SpannableString(container.textViewSunday.text)

                // Bold spans from a previous bind are stripped first. Containers are reused, so
                // without this a weekday bolded under an old contractual list would stay bold
                // after the list changes or is cleared.
                for (styleSpan in textViewMonday.getSpans(
                    0, textViewMonday.length, StyleSpan::class.java
                )) {
                    if (styleSpan.style == Typeface.BOLD) {
                        textViewMonday.removeSpan(styleSpan)
                    }
                }
                container.textViewMonday.text = textViewMonday

                for (styleSpan in textViewTuesday.getSpans(
                    0, textViewTuesday.length, StyleSpan::class.java
                )) {
                    if (styleSpan.style == Typeface.BOLD) {
                        textViewTuesday.removeSpan(styleSpan)
                    }
                }
                container.textViewTuesday.text = textViewTuesday

                for (styleSpan in textViewWednesday.getSpans(
                    0, textViewWednesday.length, StyleSpan::class.java
                )
                ) {
                    if (styleSpan.style == Typeface.BOLD) {
                        textViewWednesday.removeSpan(styleSpan)
                    }
                }
                container.textViewWednesday.text = textViewWednesday

                for (styleSpan in textViewThursday.getSpans(
                    0, textViewThursday.length, StyleSpan::class.java
                )
                ) {
                    if (styleSpan.style == Typeface.BOLD) {
                        textViewThursday.removeSpan(styleSpan)
                    }
                }
                container.textViewThursday.text = textViewThursday

                for (styleSpan in textViewFriday.getSpans(
                    0, textViewFriday.length, StyleSpan::class.java
                )) {
                    if (styleSpan.style == Typeface.BOLD) {
                        textViewFriday.removeSpan(styleSpan)
                    }
                }
                container.textViewFriday.text = textViewFriday

                for (styleSpan in textViewSaturday.getSpans(
                    0, textViewSaturday.length, StyleSpan::class.java
                )) {
                    if (styleSpan.style == Typeface.BOLD) {
                        textViewSaturday.removeSpan(styleSpan)
                    }
                }
                container.textViewSaturday.text = textViewSaturday

                for (styleSpan in textViewSunday.getSpans(
                    0, textViewSunday.length, StyleSpan::class.java
                )) {
                    if (styleSpan.style == Typeface.BOLD) {
                        textViewSunday.removeSpan(styleSpan)
                    }
                }
                container.textViewSunday.text = textViewSunday

                // The keys are the upper-case DayOfWeek names stored by the contractual-days
                // observer. A label is bolded only when the latest response named that day.
                if (contractualDaysList.contains("MONDAY")) {
                    textViewMonday.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        textViewMonday.length,
                        0
                    )
                    container.textViewMonday.text = textViewMonday
                }

                if (contractualDaysList.contains("TUESDAY")) {
                    textViewTuesday.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        textViewTuesday.length,
                        0
                    )
                    container.textViewTuesday.text = textViewTuesday
                }

                if (contractualDaysList.contains("WEDNESDAY")) {
                    textViewWednesday.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        textViewWednesday.length,
                        0
                    )
                    container.textViewWednesday.text = textViewWednesday
                }

                if (contractualDaysList.contains("THURSDAY")) {
                    textViewThursday.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        textViewThursday.length,
                        0
                    )
                    container.textViewThursday.text = textViewThursday
                }

                if (contractualDaysList.contains("FRIDAY")) {
                    textViewFriday.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        textViewFriday.length,
                        0
                    )

                    container.textViewFriday.text = textViewFriday
                }

                if (contractualDaysList.contains("SATURDAY")) {
                    textViewSaturday.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        textViewSaturday.length,
                        0
                    )
                    container.textViewSaturday.text = textViewSaturday
                }

                if (contractualDaysList.contains("SUNDAY")) {
                    textViewSunday.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        textViewSunday.length,
                        0
                    )
                    container.textViewSunday.text = textViewSunday
                }
            }
        }


        // Runs whenever the first visible month changes. For a March header, the title shows the
        // full month name and the year, and the arrows show the short names of February and April.
        binding.calendarView.monthScrollListener = { month ->
            val defaultLocale = resources.configuration.locale
            val titleSameYearFormatter =
                DateTimeFormatter.ofPattern("MMM", defaultLocale)
            val formatter = DateTimeFormatter.ofPattern("MMMM", defaultLocale)
            val monthTitle = formatter.format(month.yearMonth) + " " + month.yearMonth.year
            currentMonth = month.month
            currentYear = month.year
            binding.actualMonthTextView.text = monthTitle
            binding.previousMonthTextView.text =
                titleSameYearFormatter.format(month.yearMonth.previous)
            binding.nextMonthTextView.text = titleSameYearFormatter.format(month.yearMonth.next)

            if (currentUser.profile == Role.GUARDIAN) {
                // In request mode the new month's absences and extra days are fetched and any day
                // selection is cleared. In events mode only events are fetched.
                if (isRequests) {
                    loadAbsences()
                    loadExtraDay()
                    selectedDate = null
                }
                if (isEvents) {
                    loadEvents()
                }
            }else {
                // Other profiles only ever show events.
                loadEvents()
            }
        }

        // Each observer below is tied to viewLifecycleOwner, so its callbacks arrive only while
        // the view exists and binding is set.
        val getAbsencesData = slotViewModel.absencesList
        getAbsencesData.observe(viewLifecycleOwner) { absenceList ->

            removeAllAbsence()

            // A one-day absence goes to singleAbsenceList; a longer one is split. For an absence
            // from the 3rd to the 6th, start gets the 3rd and end gets the 6th. getDaysBetween
            // returns the 3rd to the 5th, the 3rd is then removed, and the middle set keeps the
            // 4th and 5th.
            for (i in absenceList) {
                if (i.localDateFrom == i.localDateTo) {
                    singleAbsenceList.add(i.localDateFrom)
                } else {
                    val startDate = i.localDateFrom
                    val endDate = i.localDateTo

                    periodStartList.add(startDate)
                    periodEndList.add(endDate)
                    periodMiddleList.addAll(getDaysBetween(startDate, endDate))
                    // getDaysBetween always includes the start date, so this removal keeps the
                    // start out of the middle set. The end date is never returned by it.
                    if (periodMiddleList.contains(startDate)) {
                        periodMiddleList.remove(startDate)
                    }
                }
            }
            // Section 0 is refilled with the full response, then the list and the calendar are
            // redrawn from the rebuilt sets.
            binding.swipeRefreshLayout.isRefreshing = false
            slotAdapter.clearSection(0)
            slotAdapter.addAbsences(0, absenceList)
            slotAdapter.notifyDataSetChanged()
            binding.calendarView.notifyCalendarChanged()
            this.absenceList = absenceList.toMutableSet()
        }

        val getExtraData = slotViewModel.extraDaysList
        getExtraData.observe(viewLifecycleOwner) { extraList ->

            removeAllExtraDay()

            binding.swipeRefreshLayout.isRefreshing = false
            // Accepted extra days are shown whoever asked for them. Pending, refused and canceled
            // ones are shown only when the current user is the requestor, so a pending request
            // from another requestor appears neither in the list nor on the calendar. Other
            // statuses are skipped.
            for (i in extraList) {
                when (i.status) {
                    SlotStatus.ACCEPTED -> {
                        extraDayValidate.add(i.localDateFrom)
                        extraDayList.add(i)
                    }

                    SlotStatus.PENDING -> {
                        if (i.requestorId == this.currentUser.id.toInt()) {
                            extraDayList.add(i)
                            extraDayPending.add(i.localDateFrom)
                        }
                    }

                    SlotStatus.REFUSED -> {
                        if (i.requestorId == this.currentUser.id.toInt()) {
                            extraDayList.add(i)
                            extraDayRefused.add(i.localDateFrom)
                        }
                    }

                    SlotStatus.CANCELED -> {
                        if (i.requestorId == this.currentUser.id.toInt()) {
                            extraDayList.add(i)
                            extraDayCanceled.add(i.localDateFrom)
                        }
                    }

                    else -> {}
                }
            }

            // Section 2 receives only the requests kept by the filter above.
            slotAdapter.clearSection(2)
            slotAdapter.addExtraDay(2, extraDayList.toList())
            slotAdapter.notifyDataSetChanged()
            binding.calendarView.notifyCalendarChanged()
            this.extraDayList = extraList.toMutableSet()
        }

        val getDeleteAbsence = slotViewModel.deleteAbsenceMutable
        getDeleteAbsence.observe(viewLifecycleOwner) {

            // After a deletion succeeds, the confirmation popup is shown and both request lists
            // are fetched again for the stored month.
            validateGesture()

            removeAllAbsence()
            loadAbsences()

            loadExtraDay()

            slotAdapter.notifyDataSetChanged()
            binding.calendarView.notifyCalendarChanged()
        }

        val getDeleteExtraDay = slotViewModel.deleteExtraDayMutable
        getDeleteExtraDay.observe(viewLifecycleOwner) {

            validateGesture()

            removeAllExtraDay()
            loadAbsences()
            loadExtraDay()

            slotAdapter.notifyDataSetChanged()
            binding.calendarView.notifyCalendarChanged()
        }

        val getContractualAttendanceDaySuccess =
            slotViewModel.getContractualAttendanceDaysSuccessMutable

        getContractualAttendanceDaySuccess.observe(viewLifecycleOwner) { contractualDays ->

            removeContractualDay()

            // This local list shadows the field. Names are upper-cased, so an entry such as monday
            // becomes MONDAY and matches DayOfWeek.toString().
            val contractualDaysList = ArrayList<String>()

            for (i in 0 until contractualDays.length()) {
                val day: String = contractualDays.getString(i)
                contractualDaysList.add(day.uppercase())
            }

            // The field was just emptied by removeContractualDay, so afterwards it holds exactly
            // this response's days. Being a set, it ignores repeated names.
            this.contractualDaysList.addAll(contractualDaysList.toTypedArray())
            slotAdapter.notifyDataSetChanged()
            binding.calendarView.notifyCalendarChanged()
        }

        val getClosingDaysSuccess = slotViewModel.getClosingDaysSuccessMutable

        getClosingDaysSuccess.observe(viewLifecycleOwner) { closingDays ->
            removeClosingDays()
            // Weekend greying is turned off when the response's weekend flag is true and on when
            // it is false.
            isCloseOnWeekends = !closingDays.weekend
            closingDays.days.forEach {
                // Each entry must be an ISO date string. A malformed one makes LocalDate.parse
                // throw DateTimeParseException, and dates parsed before it stay in the set.
                val localDate = LocalDate.parse(it, DateTimeFormatter.ISO_DATE)
                closingDaysList.add(localDate)
            }
            binding.calendarView.notifyCalendarChanged()
        }

        val getErrorResponse = slotViewModel.errorResponse

        getErrorResponse.observe(viewLifecycleOwner){
            // Only responses carrying an errorCode are handled. The spinner stops, and five known
            // codes map to string resources shown as long toasts. Any other code just stops the
            // spinner with no message.
            if (it != null && it.has("errorCode")){
                binding.swipeRefreshLayout.isRefreshing = false
                val errorCode = it.getString("errorCode")
                if (errorCode == "S404") {
                    Toast.makeText(context, R.string.error_S404, Toast.LENGTH_LONG).show()
                }
                if (errorCode == "S500") {
                    Toast.makeText(context, R.string.error_S500, Toast.LENGTH_LONG).show()
                }
                if (errorCode == "S423") {
                    Toast.makeText(context, R.string.error_S423, Toast.LENGTH_LONG).show()
                }
                if (errorCode == "E500") {
                    Toast.makeText(context, R.string.error_E500, Toast.LENGTH_LONG).show()
                }
                if (errorCode == "E450") {
                    Toast.makeText(context, R.string.error_E450, Toast.LENGTH_LONG).show()
                }

            }
        }
    }

    /**
     * The calendar spans six months before the current month to twelve after, 19 months in all,
     * with weeks starting on the locale's first day. Only the day height is forced to 90; the
     * width is kept.
     */
    private fun setupCalendar() {
        val currentMonth = YearMonth.now()
        binding.calendarView.daySize = Size(binding.calendarView.daySize.width, 90)
        val startMonth = currentMonth.minusMonths(6)
        val endMonth = currentMonth.plusMonths(12)
        binding.calendarView.setup(startMonth, endMonth, daysOfWeek.first())
        binding.calendarView.scrollToMonth(currentMonth)
    }

    /**
     * Example: for a locale whose week starts on Sunday (ordinal 6), rhs is [SUNDAY] and lhs is
     * MONDAY to SATURDAY, so the result starts with SUNDAY.
     */
    private fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(resources.configuration.locale).firstDayOfWeek
        val daysOfWeek = DayOfWeek.values()
        // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
        // Only necessary if firstDayOfWeek is not DayOfWeek.MONDAY which has ordinal 0.
        if (firstDayOfWeek != DayOfWeek.MONDAY) {
            val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
            val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            return rhs + lhs
        }
        return daysOfWeek
    }

    /**
     * Shows a full-screen popup over the slot list after a deletion. ValidateGestureTimer receives
     * the popup and is started just before the popup is shown.
     */
    private fun validateGesture() {
        //Inflate the view of the popup window
        val inflater = LayoutInflater.from(context)
        val popUpView = inflater.inflate(R.layout.pop_up_validate, null)

        //Specify the length and width through constants
        val width = ConstraintLayout.LayoutParams.MATCH_PARENT
        val height = ConstraintLayout.LayoutParams.MATCH_PARENT

        // Create a window with our parameters
        val validatePopUp = PopupWindow(popUpView, width, height)
        validatePopUp.isOutsideTouchable = true
        validatePopUp.animationStyle = R.style.Animation
        validatePopUp.isFocusable = true

        ValidateGestureTimer(validatePopUp).start()

        validatePopUp.showAsDropDown(binding.slotRecyclerView)
    }

    /**
     * Resolves the child that guardian data refers to. It writes the stored position into
     * currentUser.currentChildPos as a side effect, then returns that child, the first child, or
     * null.
     */
    private val currentChild: Child?
        get() {
            if (currentUser != null) {
                // The position is stored per user: both the preferences file name and the key are
                // child followed by the user id. A missing value reads as 0.
                val preferences = requireActivity().getSharedPreferences("child" + currentUser.id, Context.MODE_PRIVATE)
                if (preferences != null) {
                    val i = preferences.getInt("child" + currentUser.id, 0)
                    if (currentUser != null) {
                        currentUser.currentChildPos = i
                    }
                }
            }
            // The stored position is used only when it is in range. For example, position 2 with
            // two children falls through to the first child, and with no children the getter
            // returns null.
            if (currentUser != null && currentUser.isGuardianAndHasChildren) {
                if (currentUser.children != null) {
                    if (currentUser.children.size > currentUser.currentChildPos) {
                        return currentUser.children[currentUser.currentChildPos]
                    }
                }
            }
            if (currentUser != null) {
                if (currentUser.children != null) {
                    if (currentUser.children.size > 0) {
                        return currentUser.children[0]
                    }
                }
            }
            return null
        }

    /**
     * For guardians this re-reads the feature flags and applies the current mode, reloading its
     * data. Other profiles reload events. Afterwards the request controls are hidden when the user
     * may not make requests.
     */
    override fun onResume() {
        super.onResume()
        if (currentUser.profile == Role.GUARDIAN) {
            isAbsenceEnabled = Global.getInstance().userManager.currentAccount.isAbsenceEnabled
            isExtraDayEnabled = Global.getInstance().userManager.currentAccount.isExtraDayEnabled
            // Called before the mode checks. A pending ask slot sets isRequests, so this same pass
            // also loads request data.
            checkRedirection()
            // Preselects the requests tab once, then clears the flag so later resumes do not force
            // it again.
            if (isBackRequests) {
                binding.requestMaterialButton.isChecked = true
                binding.eventMaterialButton.isChecked = false
                isRequests = true
                isEvents = false
                isBackRequests = false

            }
            if (isEvents) {
                binding.toolbarLayout.visibility = GONE
                (activity as AppCompatActivity?)?.run {
                    supportActionBar?.show()
                }
                loadEvents()
            }
            // Request mode refetches all four request data sets on every resume, which also
            // refreshes them after returning from the declare or edit screens.
            if (isRequests) {
                loadAbsences()
                loadExtraDay()
                loadContractualDays()
                loadClosingDays()

                (activity as AppCompatActivity?)?.run {
                    supportActionBar?.hide()
                }
                binding.toolbarLayout.visibility = VISIBLE
                if (isAuthorizationGuardian && currentUser.externalUid != null) {
                    if(isAbsenceEnabled || isExtraDayEnabled){
                        binding.newRequestFAB.visibility = VISIBLE
                    }
                }
            }
            // When neither feature is enabled, the toggle is hidden and events mode is forced,
            // overriding what the branches above set.
            if (!isAbsenceEnabled && !isExtraDayEnabled) {
                binding.calendarChoiceLayout.visibility = GONE
                binding.toolbarLayout.visibility = GONE
                isEvents = true
                (activity as AppCompatActivity?)?.run {
                    supportActionBar?.show()
                }
            }
        }else {
            loadEvents()
        }

        // Precedence groups this as (guardian AND not referent) OR no externalUid. Any profile
        // without an externalUid therefore loses both request controls.
        if (currentUser.profile == Role.GUARDIAN && !isAuthorizationGuardian || currentUser.externalUid == null
        ) {
            binding.requestButton.visibility = GONE
            binding.newRequestFAB.visibility = GONE
        }
    }

    /**
     * Request mode hides the activity's action bar. Showing it again on pause and stop makes it
     * visible once this fragment is no longer in front.
     */
    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity?)?.run {
            supportActionBar?.show()
        }
    }

    override fun onPause() {
        super.onPause()
        (activity as AppCompatActivity?)?.run {
            supportActionBar?.show()
        }
    }

    /**
     * Clears every absence set the guardian day binder reads. Callers then load again or redraw
     * the calendar.
     */
    private fun removeAllAbsence(){
        singleAbsenceList.clear()
        periodStartList.clear()
        periodMiddleList.clear()
        periodEndList.clear()
        absenceList.clear()
    }

    /**
     * Emptying the contractual days also removes their backgrounds and the bold weekday labels on
     * the next redraw.
     */
    private fun removeContractualDay(){
        contractualDaysList.clear()
    }

    private fun removeClosingDays(){
        closingDaysList.clear()
    }

    /**
     * Clears all four status sets and the stored extra-day list together, so no stale status
     * marker survives a reload.
     */
    private fun removeAllExtraDay(){
        extraDayValidate.clear()
        extraDayRefused.clear()
        extraDayCanceled.clear()
        extraDayPending.clear()
        extraDayList.clear()
    }

    /**
     * Both declare screens receive the child id under the key childId. When no child was resolved,
     * that id is 0.
     */
    private fun declareAbsence(){
        val intent = Intent(requireContext(), DeclareAbsenceActivity::class.java)
        intent.putExtra("childId", childId)
        startActivity(intent)
    }

    private fun declareExtraDay(){
        val intent = Intent(requireContext(), DeclareExtraDayActivity::class.java)
            .apply {
                putExtra("childId", childId)
            }
        startActivity(intent)
    }

    /**
     * Applies mode-dependent visibility before onResume, which runs next and applies its own
     * checks again. Guardians who are referents get the events title and the toolbar that matches
     * their mode.
     */
    override fun onStart() {
        super.onStart()
        if (currentUser.profile == Role.GUARDIAN && isAuthorizationGuardian) {
            (activity as AppCompatActivity?)?.run {
                supportActionBar?.title = this@EventFragment.getString(R.string.events)
            }
            if (isRequests) {
                binding.toolbarLayout.visibility = VISIBLE
                (activity as AppCompatActivity?)?.run {
                    supportActionBar?.hide()
                }
            }

            if (isEvents) {
                binding.toolbarLayout.visibility = GONE
                (activity as AppCompatActivity?)?.run {
                    supportActionBar?.show()
                }
            }
            if (!isAbsenceEnabled && !isExtraDayEnabled) {
                binding.calendarChoiceLayout.visibility = GONE
                binding.toolbarLayout.visibility = GONE
                isEvents = true
                (activity as AppCompatActivity?)?.run {
                    supportActionBar?.show()
                }
            }
        }

        // Guardians who are not referents never get the request controls. The enabled-features
        // check is repeated here for them.
        if (currentUser.profile == Role.GUARDIAN && !isAuthorizationGuardian
        ) {
            binding.requestButton.visibility = GONE
            binding.newRequestFAB.visibility = GONE

            if (!isAbsenceEnabled && !isExtraDayEnabled) {
                binding.calendarChoiceLayout.visibility = GONE
                binding.toolbarLayout.visibility = GONE
                isEvents = true
                (activity as AppCompatActivity?)?.run {
                    supportActionBar?.show()
                }
            }
        }

        // For every guardian in request mode, absences and extra days are fetched here, and
        // onResume fetches them again right after.
        if (currentUser.profile == Role.GUARDIAN) {
            if (isRequests) {
                binding.toolbarLayout.visibility = VISIBLE
                (activity as AppCompatActivity?)?.run {
                    supportActionBar?.hide()
                }

                loadAbsences()
                loadExtraDay()
            }
            if (isEvents) {
                binding.toolbarLayout.visibility = GONE
                (activity as AppCompatActivity?)?.run {
                    supportActionBar?.show()
                }
            }
            if (!isAbsenceEnabled && !isExtraDayEnabled) {
                binding.calendarChoiceLayout.visibility = GONE
                isEvents = true
                (activity as AppCompatActivity?)?.run {
                    supportActionBar?.show()
                }
            }

        }
        // The host FAB is shown only for profiles other than guardian, sponsor and child.
        if (currentUser != null && currentUser.profile != Role.GUARDIAN
            && currentUser.profile != Role.SPONSOR && currentUser.profile != Role.CHILD
        ) {
            floatingActionButton?.run {
                visibility = VISIBLE
            }
        } else {
            floatingActionButton?.run {
                visibility = INVISIBLE
            }
        }
    }

    /**
     * The host hands over its FAB here. The FAB is always stored, but it is configured only while
     * MainActivity reports this fragment as current; otherwise the method returns straight away.
     */
    override fun animateFAB(floatingActionButton: FloatingActionButton?) {
        this.floatingActionButton = floatingActionButton
        if (MainActivity.currentFragment == null
            || MainActivity.currentFragment !is EventFragment
        ) {
            return
        }
        if (currentUser != null && currentUser.profile != Role.GUARDIAN
            && currentUser.profile != Role.SPONSOR && currentUser.profile != Role.CHILD
        ) {
            // For allowed profiles the FAB opens EditEventActivity. The confirm haptic is played
            // only on API level 30 (R) and above, where that constant exists.
            floatingActionButton?.run {
                visibility = VISIBLE
                setOnClickListener { view ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                    }
                    startActivity(
                        Intent(
                            activity,
                            EditEventActivity::class.java
                        )
                    )
                }
            }
        } else {
            floatingActionButton?.run {
                visibility = INVISIBLE
            }
        }
        // A pending event id from MainActivity opens that event once and is then reset to 0, so
        // later calls do not reopen it.
        if (MainActivity.eventId != 0) {
            val i = Intent(context, EventActivity::class.java)
            i.putExtra("id", MainActivity.eventId)
            startActivity(i)
            MainActivity.eventId = 0
        }
    }

    /**
     * Does nothing. Data is loaded by the month scroll listener, onResume, onStart and
     * pull-to-refresh instead.
     */
    override fun reload() {}

    private fun loadEvents() {
        // Skipped until the month scroll listener has stored a month and year. The spinner is
        // turned on only when a request is actually made.
        if (currentMonth != 0 && currentYear != 0) {
            binding.swipeRefreshLayout.isRefreshing = true
            eventViewModel.getEvents(scope, currentMonth, currentYear)
        }
    }

    /**
     * Clears the absence section and redraws first, so old rows disappear even when the month is
     * not known yet and no request is made.
     */
    fun loadAbsences() {
        slotAdapter.clearSection(0)
        slotAdapter.notifyDataSetChanged()
        binding.calendarView.notifyCalendarChanged()
        if (currentMonth != 0 && currentYear != 0) {
            binding.swipeRefreshLayout.isRefreshing = true
            slotViewModel.getAllAbsenceByChildId(childId, currentMonth, currentYear)
        }
    }

    /**
     * Same pattern as loadAbsences, for section 2 and the extra-day request.
     */
    fun loadExtraDay() {
        slotAdapter.clearSection(2)
        slotAdapter.notifyDataSetChanged()
        binding.calendarView.notifyCalendarChanged()
        if (currentMonth != 0 && currentYear != 0) {
            binding.swipeRefreshLayout.isRefreshing = true
            slotViewModel.getAllExtraDayByChildId(childId, currentMonth, currentYear)
        }

    }

    /**
     * Contractual and closing days are requested by child only, not by month. They are fetched on
     * entering request mode and on resume, but not on month scroll.
     */
    private fun loadContractualDays(){
        slotViewModel.getContractualAttendanceDays(childId)
    }

    private fun loadClosingDays(){
        slotViewModel.getClosingDays(childId)
    }

    /**
     * Pull-to-refresh reloads only the data for the active mode. Every path that makes a request
     * also ends with an observer turning the spinner off.
     */
    override fun onRefresh() {
        if (currentUser.profile == Role.GUARDIAN) {
            if (isRequests) {
                loadAbsences()
                loadExtraDay()
            }
            if (isEvents) {
                loadEvents()
            }
        }else {
            loadEvents()
        }
    }

    /**
     * Creates slotAdapter, which must exist before any observer or tab handler runs. It also
     * attaches a paginator that is always on its last page.
     */
    private fun setupItems() {
        slotAdapter = SlotAdapter(slotViewModel, this, this, this)
        val recyclerView = binding.slotRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = slotAdapter

        // All slots for the month arrive in one response, so there is never a next page and the
        // paginator treats the list as finished.
        fun hasNextPage() = false

        // loadMore clears every section rather than appending to them.
        fun onLoadMore(nextPage: Int) = slotAdapter.clearAllSections()

        RecyclerViewPaginator(
            recyclerView = recyclerView,
            isLastPage = { !hasNextPage() },
            loadMore = { onLoadMore(it) }
        )
    }

    /**
     * Refills section 1 with the latest events and redraws the calendar. The calendar's event
     * markers come from EventViewModel's date sets, not from this list.
     */
    override fun onChanged(events: List<EventObject>) {
        binding.swipeRefreshLayout.isRefreshing = false
        events?.let {
            slotAdapter.clearSection(1)
            slotAdapter.addEvents(1, it)
            binding.calendarView.notifyCalendarChanged()
        }
    }

    /**
     * Opens the edit screen that matches the slot type, passing the slot under absence or
     * extraDay. Other slot types are ignored.
     */
    override fun onItemClick(slot: AskSlot) {
        when(slot.type){
            SlotType.ABSENCE -> {
                val intent = Intent(activity, EditAbsenceActivity::class.java)
                intent.putExtra("absence", slot)
                startActivity(intent)
            }

            SlotType.EXTRA_DAY -> {
                val intent = Intent(activity, EditExtraDayActivity::class.java)
                intent.putExtra("extraDay", slot)
                startActivity(intent)
            }

            else -> {}
        }
    }

    /**
     * Passes the event object itself to EventActivity. animateFAB, by contrast, opens the same
     * screen with only an id.
     */
    override fun onItemClick(event: EventObject) {
        val i = Intent(requireActivity(), EventActivity::class.java)
        i.putExtra("event", event)
        requireActivity().startActivity(i)
    }

    /**
     * Returns start plus each following day up to, but not including, end. For the 3rd to the 6th
     * the count is 3, giving the 3rd, 4th and 5th. End must not be before start, because a
     * negative count makes IntStream.limit throw IllegalArgumentException.
     */
    private fun getDaysBetween(start: LocalDate, end: LocalDate): MutableSet<LocalDate> {
        val endInclusive = ChronoUnit.DAYS.between(start, end)
        return IntStream.iterate(0) { i: Int -> i + 1 }
            .limit(endInclusive)
            .mapToObj { x: Int -> start.plusDays(x.toLong()) }
            .collect(Collectors.toList()).toMutableSet()
    }

    /**
     * Shows a full-screen chooser anchored to the request button. Tapping its background, the
     * close area or either card dismisses it, and each card first starts its declare screen.
     */
    private fun doRequestGesture(){
        //Inflate the view of the popup window
        val inflater = LayoutInflater.from(context)
        val popUpView = inflater.inflate(R.layout.popup_do_requests, null)

        //Specify the length and width through constants
        val width = ConstraintLayout.LayoutParams.MATCH_PARENT
        val height = ConstraintLayout.LayoutParams.MATCH_PARENT

        // Create a window with our parameters
        val validatePopUp = PopupWindow(popUpView, width, height)
        validatePopUp.isOutsideTouchable = true
        validatePopUp.animationStyle = R.style.Animation
        validatePopUp.isFocusable = true

        //Handler for clicking on the inactive zone of the window
        popUpView.setOnClickListener {
            // Close the window when clicked
            validatePopUp.dismiss()
        }

        val exrtaDayCard = popUpView.findViewById<CardView>(R.id.cardView_extra_day)
        val absenceCard = popUpView.findViewById<CardView>(R.id.cardView_absence)
        val closeLayout = popUpView.findViewById<RelativeLayout>(R.id.relative_layout_close)

        // Each card is hidden when its feature is off, so with only one feature enabled the
        // chooser offers just that one.
        if (!isAbsenceEnabled) absenceCard.visibility = GONE
        if (!isExtraDayEnabled) exrtaDayCard.visibility = GONE

        exrtaDayCard.setOnClickListener {
            declareExtraDay()
            validatePopUp.dismiss()
        }

        absenceCard.setOnClickListener {
            declareAbsence()
            validatePopUp.dismiss()
        }

        closeLayout.setOnClickListener { validatePopUp.dismiss() }

        validatePopUp.showAsDropDown(binding.requestButton)
    }

    /**
     * A pending ask slot left in MainActivity opens EditExtraDayActivity once and is then cleared.
     * isRequests is set so that onResume, which calls this, loads the request view.
     */
    private fun checkRedirection(){
        val askSlot = MainActivity.askSlot
        if (askSlot != null){
            isRequests = true
            val intent = Intent(activity, EditExtraDayActivity::class.java)
            intent.putExtra("extraDay", askSlot)
            startActivity(intent)
            MainActivity.askSlot = null
        }
    }
}
