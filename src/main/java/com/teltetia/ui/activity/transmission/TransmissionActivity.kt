/*
 * Shows one day's check-in summary and transmission entries, and lets the user pick another day
 * from a calendar in a bottom sheet. The selected day lives in TransmissionViewModel.dateSelected,
 * a companion property shared beyond this screen; it is seeded from the launching intent before
 * the header is drawn. loadTransmission asks the view model for that day's feed and for the list
 * of days that have data. The feed comes back through onChanged into fillView, and the day list
 * comes back through initCalendar, which marks those days on the calendar. Picking a marked day
 * updates dateSelected and reloads.
 */
package com.teltetia.ui.activity.transmission

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltetia.R
import com.teltetia.data.model.DateState
import com.teltetia.databinding.ActivityTransmissionBinding
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.transmission.TransmissionViewModel.Companion.dateSelected
import com.teltetia.ui.activity.transmission.adapter.TransmissionAdapter
import com.teltetia.ui.activity.transmission.model.DailyLogJsonbItem
import com.teltetia.util.DateFormats
import com.teltetia.util.EventGesture
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Calendar.getInstance
import java.util.Locale

/**
 * This class is used to show transmission
 * adapter contains list of transmissions
 * calendar pop-up is shown when you tap on the time layout and its inflated in BottomSheetDialog
 */
class TransmissionActivity : BaseActivity(), Observer<NewsFeed> {
    private val viewModel by viewModels<TransmissionViewModel>()
    private var adapter = TransmissionAdapter(arrayListOf())

    private lateinit var binding: ActivityTransmissionBinding

    /**
     * Raw "date" extra from the intent; kept only so it can be parsed into the shared selected
     * day.
     */
    private var date: String? = null
    /**
     * Holds CalendarDay.toString() keys for days that have transmissions. It is filled by
     * initCalendar and used to decide whether a tapped calendar day may be selected. Entries are
     * only ever added, never removed.
     */
    private val setOfDates = mutableSetOf<String>()
    /**
     * Assigned on the first tap of the time layout. initCalendar checks isInitialized so that date
     * updates arriving earlier only fill setOfDates.
     */
    private lateinit var calendarView: MaterialCalendarView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransmissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle("")

        date = intent.getStringExtra("date")
        // If the extra is missing or fails to parse, dateSelected keeps whatever value it already
        // had.
        date?.let {
            DateFormats.parseNewsFeedDate(it)?.let { it1 -> TransmissionViewModel.dateSelected = it1 }
        }

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter

        // Must run after dateSelected is seeded, because the header text is formatted from it
        // immediately.
        initHeader()

        loadTransmission()

        viewModel.currentTransmission.observe(this, this)

        // Each emission re-marks the calendar if it is open; otherwise it only records the
        // available days.
        viewModel.availableDates.observe(this) {
            initCalendar(it)
        }
    }

    /**
     * initCalendar is used to mark the available dates
     */
    private fun initCalendar(list: List<String>) {
        Log.d("TRANSMISSION", "Dates list : $list")
        list.forEach {
            // Each entry must be yyyy-MM-dd. MM is one-based in the string but zero-based in
            // Calendar, so "03" becomes MONTH 2.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = format.parse(it)
            val calendar = getInstance()
            date?.let { it1 -> calendar.time = it1 }
            // Built from raw Calendar fields in the same way as in the date-change listener, so
            // the toString keys in setOfDates match the ones checked there.
            val transmissionDay =
                CalendarDay(
                    calendar[YEAR], calendar[MONTH], calendar[DATE]
                )
            setOfDates.add(transmissionDay.toString())
        }
        if (::calendarView.isInitialized) {
            // Clears the old decorators before adding the new one, so repeated calls do not stack
            // markings.
            calendarView.removeDecorators()
            calendarView.addDecorator(EventGesture(this, setOfDates, DateState.One_Day))
            calendarView.refreshDrawableState()
        }
    }

    private fun initHeader() {
        val t = findViewById<Toolbar>(R.id.toolbar)
        val timeLayout = t.findViewById<View>(R.id.timeLayout)
        val dateNew = t.findViewById<TextView>(R.id.date)
        dateNew.text = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(dateSelected)
        timeLayout.setOnClickListener {
            // A new dialog and calendar are created on every tap, and calendarView is repointed to
            // the latest one.
            val dialog = BottomSheetDialog(this)
            dialog.setContentView(R.layout.time_picker)
            calendarView = dialog.findViewById(R.id.calendarView)!!
            // Marks the available days at once from the last cached value, without waiting for a
            // new emission.
            viewModel.availableDates.value?.let { it1 ->
                initCalendar(
                    it1
                )
            }
            val cal = getInstance()
            cal.add(Calendar.DATE, 2)
            calendarView.setSelectedDate(dateSelected)
            calendarView.setOnDateChangedListener { _, date, _ ->
                val myCal = getInstance()
                myCal[YEAR] = date.year
                myCal[MONTH] = date.month
                myCal[DATE] = date.day
                val transmissionDay =
                    CalendarDay(
                        myCal[YEAR], myCal[MONTH], myCal[DATE]
                    )
                // A day with no transmissions shows a toast and leaves the dialog open. Nothing is
                // reloaded.
                if (!setOfDates.contains(transmissionDay.toString())) {
                    Toast.makeText(
                        this,
                        getString(R.string.daily_noTransmission),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    dateSelected = myCal.time
                    // Today gets the daily_today label only when chosen here. On first display the
                    // header always shows the formatted date.
                    if (date == CalendarDay.today()) {
                        dateNew.text = getString(R.string.daily_today)
                    } else {
                        dateNew.text =
                            SimpleDateFormat("dd MMMM", Locale.getDefault()).format(dateSelected)
                    }
                    // The dialog is dismissed before reloading, so the new fetch starts with the
                    // sheet already closed.
                    dialog.dismiss()
                    loadTransmission()
                }
            }
            dialog.show()
        }
        setSupportActionBar(t)
    }

    private fun loadTransmission() {
        // Turns the spinner on here; onChanged turns it off when a feed arrives.
        binding.swipeRefresh.isRefreshing = true
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = df.format(dateSelected)
        viewModel.loadTransmission(date)
        // Available dates are fetched again on every load, and each result feeds initCalendar
        // through the observer.
        viewModel.loadAvailableTransmissions()
    }

    /**
     * fill the transmission details in the view
     */
    override fun onChanged(t: NewsFeed) {
        // The empty state is hidden first, then shown again only when the feed has no items.
        binding.emptystate.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
        // Only the first NewsObject in the list is displayed.
        if (t?.newsList != null && t.newsList!!.isNotEmpty()) {
            fillView(t.newsList!![0])
        } else {
            adapter.addAll(listOf())
            binding.checkin.visibility = View.GONE
            binding.emptystate.visibility = View.VISIBLE
        }
    }

    /**
     * The check-in block is shown or hidden depending on dailyCheckIn. The adapter is filled from
     * reference.jsonb, independently of the check-in block.
     */
    private fun fillView(news: NewsObject) {
        binding.swipeRefresh.isRefreshing = false
        news.dailyCheckIn?.let {
            binding.checkin.visibility = View.VISIBLE
            if (it.arrival != null) {
                // Keeps the first five characters, e.g. "08:30:00" becomes "08:30". The value must
                // have at least five characters.
                binding.arrival.text =
                    getString(
                        R.string.daily_morningWord_arrival,
                        it.arrival?.substring(0, 5)
                    )
                binding.arrival.visibility = View.VISIBLE
            } else {
                binding.arrival.visibility = View.GONE
            }

            if (it.departure != null) {
                binding.departure.text = getString(
                    R.string.daily_morningWord_departure,
                    it.departure?.substring(0, 5)
                )
                binding.departure.visibility = View.VISIBLE
            } else {
                binding.departure.visibility = View.GONE
            }

            // A comment made of a single "." is treated as empty.
            if (!it.comment.isNullOrEmpty() && it.comment != ".") {
                binding.comment.visibility = View.VISIBLE
                binding.comment.text = it.comment
            } else {
                binding.comment.visibility = View.GONE
            }

            // Value 1 uses the medium string and tint, and 2 uses the bad one. Any other value,
            // including null, falls through to the good string and tint. Food and sleep below
            // follow the same mapping.
            when (it.mood) {
                1 -> {
                    binding.mood.text = getString(R.string.daily_morningWord_moodStatus_medium)
                    binding.mood.background.setTint(Color.parseColor("#FFEED5"))
                }
                2 -> {
                    binding.mood.text = getString(R.string.daily_morningWord_moodStatus_bad)
                    binding.mood.background.setTint(Color.parseColor("#FDE0DE"))
                }
                else -> {
                    binding.mood.text = getString(R.string.daily_morningWord_moodStatus_good)
                    binding.mood.background.setTint(Color.parseColor("#E2F2E2"))
                }
            }

            when (it.food) {
                1 -> {
                    binding.food.text = getString(R.string.daily_morningWord_foodStatus_medium)
                    binding.food.background.setTint(Color.parseColor("#FFEED5"))
                }
                2 -> {
                    binding.food.text = getString(R.string.daily_morningWord_foodStatus_bad)
                    binding.food.background.setTint(Color.parseColor("#FDE0DE"))
                }
                else -> {
                    binding.food.text = getString(R.string.daily_morningWord_foodStatus_good)
                    binding.food.background.setTint(Color.parseColor("#E2F2E2"))
                }
            }

            when (it.sleep) {
                1 -> {
                    binding.sleep.text = getString(R.string.daily_morningWord_sleepStatus_medium)
                    binding.sleep.background.setTint(Color.parseColor("#FFEED5"))

                    // sleep2 receives the same text and tint as sleep. The medical flags below
                    // decide which of the two is visible.
                    binding.sleep2.text = getString(R.string.daily_morningWord_sleepStatus_medium)
                    binding.sleep2.background.setTint(Color.parseColor("#FFEED5"))
                }
                2 -> {
                    binding.sleep.text = getString(R.string.daily_morningWord_sleepStatus_bad)
                    binding.sleep.background.setTint(Color.parseColor("#FDE0DE"))

                    binding.sleep2.text = getString(R.string.daily_morningWord_sleepStatus_bad)
                    binding.sleep2.background.setTint(Color.parseColor("#FDE0DE"))
                }
                else -> {
                    binding.sleep.text = getString(R.string.daily_morningWord_sleepStatus_good)
                    binding.sleep.background.setTint(Color.parseColor("#E2F2E2"))

                    binding.sleep2.text = getString(R.string.daily_morningWord_sleepStatus_good)
                    binding.sleep2.background.setTint(Color.parseColor("#E2F2E2"))
                }
            }

            // If either medical flag is true, the medical view and sleep2 are shown in place of
            // sleep.
            if (it.hasMedical == true || it.hasMedical2 == true) {
                binding.sleep.visibility = View.GONE
                binding.sleep2.visibility = View.VISIBLE
                binding.medical.visibility = View.VISIBLE
            } else {
                binding.sleep.visibility = View.VISIBLE
                binding.sleep2.visibility = View.GONE
                binding.medical.visibility = View.GONE
            }
        } ?: kotlin.run {
            // Without a check-in, the whole check-in block is hidden. The transmission list below
            // is still processed.
            binding.checkin.visibility = View.GONE
        }
        // reference must be non-null here or this throws; an empty jsonb clears the adapter and a
        // null jsonb leaves the adapter contents untouched.
        news.reference!!.jsonb?.also { it1 ->
            if (it1.isNotEmpty()) {
                val listAnswers = arrayListOf<DailyLogJsonbItem>()
                // Only items marked showToParents reach the adapter.
                it1.forEach { item ->
                    if (item.transmission.showToParents) {
                        listAnswers.add(item)
                    }
                }
                adapter.addAll(listAnswers)
            } else {
                adapter.addAll(listOf())
            }
        }
    }

    override fun onPause() {
        // Stops and releases the adapter's player so audio ends when the screen leaves the
        // foreground. It is nulled so a later call skips the release.
        adapter.mediaPlayer?.let {
            it.stop()
            it.release()
            adapter.mediaPlayer = null
        }
        super.onPause()
    }

    override fun onDestroy() {
        // The same release as in onPause. It normally finds null here, because onPause already
        // ran, and only acts if a player exists at this point.
        adapter.mediaPlayer?.let {
            it.stop()
            it.release()
            adapter.mediaPlayer = null
        }
        super.onDestroy()
    }
}
