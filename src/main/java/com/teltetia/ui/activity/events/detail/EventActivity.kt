/*
 * Shows one calendar event and offers to edit or delete it. onCreate takes the event from the
 * intent, or loads it by id through EventActivityViewModel. The view model's event LiveData then
 * drives fillView and rebuilds the options menu. onCreateOptionsMenu adds the edit/delete menu
 * only when the user's role or ownership allows it, checked against the shared
 * EventViewModel.users map. Deleting shows a progress dialog and calls the view model; the deleted
 * LiveData then either closes the screen or shows a toast.
 */
package com.teltetia.ui.activity.events.detail

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.teltetia.R
import com.teltetia.databinding.ActivityEventBinding
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.events.EventFragment
import com.teltetia.ui.activity.events.EventRepository
import com.teltetia.ui.activity.events.EventViewModel
import com.teltetia.ui.activity.events.model.EventObject
import com.teltetia.util.CalendarGesture
import com.teltetia.util.DateFormats
import java.text.SimpleDateFormat
import java.util.Date

class EventActivity : BaseActivity() {
    private lateinit var binding: ActivityEventBinding
    lateinit var viewModel: EventActivityViewModel
    /**
     * Assigned only when a delete is confirmed, and dismissed by the deleted observer, so deleted
     * is expected to emit only after one of those assignments.
     */
    lateinit var spinner: ProgressDialog
    /**
     * Set only when no event parcelable came with the intent.
     */
    var id: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = EventActivityViewModel(
            EventRepository()
        )

        viewModel.event.observe(this, Observer {
            // Reads the LiveData value rather than the observer argument; fillView returns Unit,
            // so the progress bar is hidden whenever the value is non-null, even if fillView
            // closed the screen.
            viewModel.event.value?.let { fillView(it) }
                ?.let { binding.progressBar?.visibility = View.GONE }
            // The menu depends on the event's owner, so it is made again once the event is here.
            invalidateOptionsMenu()
        })

        if (intent.getParcelableExtra<EventObject>("event") != null) {
            // postValue delivers later on the main thread, and the observer registered above
            // handles it once the activity is started.
            viewModel.event.postValue(intent.getParcelableExtra<EventObject>("event")!!)
        } else {
            // A missing "id" extra becomes 0, which is still passed to getEvent.
            id = intent.getIntExtra("id", 0)
            viewModel.getEvent(id!!)
            binding.progressBar?.visibility = View.VISIBLE
        }

        viewModel.deleted.observe(this, Observer { deleted ->
            spinner.dismiss()
            // On success the flag on EventFragment is raised and the screen closes; on failure it
            // stays open with a long toast.
            if (deleted) {
                EventFragment.needReload = true
                finish()
            } else {
                Toast.makeText(
                    this@EventActivity,
                    "Error${getString(R.string.deleting_event)}",
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    private fun sameDay(startsAt: Date, endsAt: Date): Boolean {
        // Comparing yyyyMMdd strings compares calendar days, not times: 23:30 on one day and 00:15
        // on the next give different strings, so this returns false.
        val sdf = SimpleDateFormat("yyyyMMdd", resources.configuration.locale)
        return sdf.format(startsAt) == sdf.format(endsAt)
    }

    private fun fillView(it: EventObject) {
        // An EventObject without its event detail closes the screen through onBackPressed in the
        // run branch.
        it.event?.let { eventDetail ->
            val d1 = DateFormats.parseNewsFeedDate(it.startsAt)
            val d2 = DateFormats.parseNewsFeedDate(it.endsAt)

            val weekDayD1 = DateFormat.format("EEEE", d1) as String
            val dayD1 = DateFormat.format("dd", d1) as String
            val hourD1 = DateFormat.format("HH:mm", d1) as String
            val hourD2 = DateFormat.format("HH:mm", d2) as String
            val monthD1 = DateFormat.format("MMM", d1) as String

            val dayD2 = DateFormat.format("dd", d2) as String
            val monthD2 = DateFormat.format("MMM", d2) as String
            val weekDayD2 = DateFormat.format("EEEE", d2) as String


            binding.eventTitleTextView.text = eventDetail.title
            binding.eventDescriptionTextView.text = eventDetail.description
            binding.eventDate1MonthTextView.text = monthD1
            binding.eventDate1NumberTextView.text = dayD1
            // The short weekday is the first three characters of the full name, for example
            // "Wednesday" gives "Wed"; a name shorter than three characters would throw.
            binding.eventDate1DayTextView.text = weekDayD1.substring(0, 3)

            // The alert row appears only for a non-empty alert_at; INVISIBLE keeps its space in
            // the layout, unlike GONE.
            if (eventDetail.alert_at != null && eventDetail.alert_at?.isEmpty() == false) {
                binding.alertEventLayout.visibility = View.VISIBLE
                val alert = DateFormats.parseNewsFeedDate(it.event?.alert_at)
                binding.alertEventTextView.text = DateFormats.format24H(
                    alert, true, resources.configuration.locale
                )
            } else {
                binding.alertEventLayout.visibility = View.INVISIBLE
            }

            // The second date block and arrow appear only for events spanning several days that
            // are not all-day; every other case shows a single duration line.
            if (!sameDay(d1, d2) && eventDetail.all_day != true) {

                binding.durationTextView.visibility = View.GONE
                binding.eventD2Layout.visibility = View.VISIBLE
                binding.eventArrowImageView.visibility = View.VISIBLE
                binding.eventDate2MonthTextView.text = monthD2
                binding.eventDate2NumberTextView.text = dayD2
                binding.eventDate2DayTextView.text = weekDayD2.substring(0, 3)

            } else {
                binding.eventD2Layout.visibility = View.GONE
                binding.eventArrowImageView.visibility = View.GONE
                binding.durationTextView.visibility = View.VISIBLE

                if (eventDetail.all_day == true) {
                    binding.durationTextView.text = getString(R.string.whole_day)
                } else {
                    // Both times use 24-hour HH:mm, for example "09:00 → 10:30".
                    binding.durationTextView.text = "$hourD1 \u2192 $hourD2"
                }
            }

            // The listener captures the parsed d1 and d2, so saving uses the dates shown on
            // screen.
            binding.addEventButton.setOnClickListener {
                CalendarGesture.saveToPersonnalCalendar(
                    this@EventActivity,
                    eventDetail.title,
                    eventDetail.description,
                    d1,
                    d2,
                    eventDetail.all_day
                )
            }
        } ?: run {
            onBackPressed()

        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        Global.getInstance().userManager?.currentAccount?.user?.let { user ->
            if (user.profile != Role.GUARDIAN) {
                try {
                    // Throws if the event has not loaded yet or its owner is not in the cached
                    // users map; the catch then leaves the menu empty until the event arrives.
                    val owner =
                        EventViewModel.users[viewModel.event.value?.event!!.owner_id!!]!!
                    // A coordinator with a school always gets the menu, and a director gets it
                    // unless the owner is a coordinator. Anyone else gets it only if the owner_id,
                    // as a string, equals their user id.
                    if (user.isCoordinatorAndHasSchool() || (user.profile == Role.DIRECTOR && owner.role != Role.COORDINATOR)) {
                        menuInflater.inflate(R.menu.event_detail, menu)
                    } else if (viewModel.event.value?.event!!.owner_id!!.toString() == user.id) {
                        menuInflater.inflate(R.menu.event_detail, menu)
                    }
                } catch (ex: Throwable) {
                    // missing event or owner data: no edit/delete menu
                }

            }
        }
        // Any menu inflated above is already in the menu when the super call runs.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit -> {
                val editEvent =
                    Intent(this@EventActivity, EditEventActivity::class.java)
                // The whole EventObject goes under the "event" key, the same key onCreate reads.
                editEvent.putExtra("event", viewModel.event.value as Parcelable?)
                startActivity(editEvent)
            }
            R.id.delete -> {
                // A single confirmation is shown when the event is not a recurrence and has no
                // schedule. Otherwise the positive button calls deleteEvent and the negative
                // button calls deleteRecurrence.
                if (!viewModel.event.value!!.isRecurrence && (viewModel.event.value?.event == null || viewModel.event.value?.event?.schedule.isNullOrEmpty())) {
                    noticeDialogBuilder(R.string.delete_event)
                        .setPositiveButton(R.string.confirm_delete_con_delete) { dialog, _ ->
                            dialog.dismiss()
                            // The dialog is created only now, so the deleted observer has
                            // something to dismiss.
                            spinner = spinner(R.string.deleting_event)
                            spinner.show()
                            viewModel.deleteEvent(viewModel.event.value!!)
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                } else {
                    noticeDialogBuilder(R.string.delete_event)
                        .setMessage(getString(R.string.delete_all_occurence_or_this_one))
                        .setPositiveButton(getString(R.string.delete_occurences)) { dialog, _ ->
                            dialog.dismiss()
                            spinner = spinner(R.string.deleting_event)
                            spinner.show()
                            viewModel.deleteEvent(viewModel.event.value!!)
                        }
                        .setNegativeButton(getString(R.string.delete_only_this_occurence)) { dialog, _ ->
                            dialog.dismiss()
                            spinner = spinner(R.string.deleting_event)
                            spinner.show()
                            viewModel.deleteRecurrence(viewModel.event.value!!)
                        }
                        .setNeutralButton(R.string.cancel, null)
                        .show()
                }
            }
            // The toolbar's up arrow acts like the back button.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Every item, handled or not, still falls through to the superclass.
        return super.onOptionsItemSelected(item)
    }

}
