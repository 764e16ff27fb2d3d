package com.teltetia.ui.activity.events.detail

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.teltetia.R
import com.teltetia.databinding.ActivityEditEventBinding
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.events.EventFragment
import com.teltetia.ui.activity.events.model.Alert
import com.teltetia.ui.activity.events.model.CreateEventDto
import com.teltetia.ui.activity.events.model.EAlertUnit
import com.teltetia.ui.activity.events.model.EEventSchedule
import com.teltetia.ui.activity.events.model.EventObject
import com.teltetia.ui.activity.sharings.SharingActivity
import com.teltetia.util.DateFormats
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Creates an event, or edits the one passed as the "event" extra: title, description, start and
 * end (or the whole day), a recurrence schedule, an optional alert and the sharing targets, chosen
 * in SharingActivity. Sends it through EditEventActivityViewModel and closes once it is saved.
 */
class EditEventActivity : BaseActivity() {
    private lateinit var binding: ActivityEditEventBinding
    /**
     * Built directly rather than through a ViewModelProvider, so its state, sharings included,
     * lasts only as long as this activity instance.
     */
    private val viewModel = EditEventActivityViewModel()
    private var eventToEdit: EventObject? = null
    private val start: Calendar = Calendar.getInstance()
    private val end: Calendar = Calendar.getInstance()

    /**
     * Registered while the activity is being constructed, since results must be registered before
     * it starts.
     */
    private val sharingCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == RESULT_OK && data != null) {
                val sharing = viewModel.sharingEvent
                // A result replaces every earlier choice. The integer lists and the string ids in
                // sharingEvent are kept in step, and an absent extra leaves that kind empty.
                viewModel.sectionsSharings.clear()
                viewModel.usersSharings.clear()
                sharing.sectionIds.clear()
                sharing.childIds.clear()
                data.getIntegerArrayListExtra(SharingActivity.sectionsIdsKey)?.let { ids ->
                    viewModel.sectionsSharings.addAll(ids)
                    ids.forEach { id -> sharing.sectionIds.add(id.toString()) }
                }
                data.getIntegerArrayListExtra(SharingActivity.childrenIdsKey)?.let { ids ->
                    viewModel.usersSharings.addAll(ids)
                    ids.forEach { id -> sharing.childIds.add(id.toString()) }
                }
                showSharingCount()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditEventBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.spinnerRecurrence.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item, EEventSchedule.values().map { it.name })
        binding.spinnerTimeUnit.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item, EAlertUnit.values().map { it.name })

        // New events default to the next full hour for one hour: opened at 14:37, they run from
        // 15:00 to 16:00. Seconds are not reset.
        start.set(Calendar.MINUTE, 0)
        start.add(Calendar.HOUR_OF_DAY, 1)
        end.timeInMillis = start.timeInMillis
        end.add(Calendar.HOUR_OF_DAY, 1)

        eventToEdit = intent.getParcelableExtra("event")
        eventToEdit?.let { fillForm(it) }
        viewModel.livesharingString.observe(this) { binding.shareDetails.text = it }
        viewModel.getEventMeta(eventToEdit)

        binding.checkAllDay.setOnCheckedChangeListener { _, allDay -> showTimes(!allDay) }
        binding.startDay.setOnClickListener { pickDay(start) }
        binding.endDay.setOnClickListener { pickDay(end) }
        binding.startTime.setOnClickListener { pickTime(start) }
        binding.endTime.setOnClickListener { pickTime(end) }
        binding.sharedListBar.setOnClickListener {
            val intent = Intent(this, SharingActivity::class.java)
            intent.putIntegerArrayListExtra(SharingActivity.sectionsIdsKey, ArrayList(viewModel.sectionsSharings))
            intent.putIntegerArrayListExtra(SharingActivity.childrenIdsKey, ArrayList(viewModel.usersSharings))
            sharingCallback.launch(intent)
        }
        viewModel.eventCreated.observe(this) { saved ->
            if (saved) {
                // Tells the event list to reload when it shows again.
                EventFragment.needReload = true
                finish()
            } else {
                Toast.makeText(this, R.string.event_not_saved, Toast.LENGTH_LONG).show()
            }
        }
        showDates()
    }

    private fun fillForm(eventObject: EventObject) {
        val event = eventObject.event ?: return
        binding.titleField.setText(event.title)
        binding.contentField.setText(event.description)
        // The event's own dates take precedence over the wrapper's startsAt and endsAt.
        start.time = DateFormats.parseNewsFeedDate(event.starts_at ?: eventObject.startsAt)
        end.time = DateFormats.parseNewsFeedDate(event.ends_at ?: eventObject.endsAt)
        binding.checkAllDay.isChecked = event.all_day == true
        showTimes(event.all_day != true)
        // A schedule name unknown to EEventSchedule leaves the spinner on its first entry, and
        // that entry is what gets saved.
        EEventSchedule.values().indexOfFirst { it.name == event.schedule }.takeIf { it >= 0 }
            ?.let { binding.spinnerRecurrence.setSelection(it) }
        event.alert_number?.let { binding.numberEditText.setText(it.toString()) }
        EAlertUnit.values().indexOfFirst { it.name == event.alert_unit }.takeIf { it >= 0 }
            ?.let { binding.spinnerTimeUnit.setSelection(it) }
    }

    private fun showTimes(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.startTime.visibility = visibility
        binding.endTime.visibility = visibility
    }

    private fun showSharingCount() {
        binding.shareDetails.text = resources.getQuantityString(
            R.plurals.event_sharing_count, viewModel.sectionsSharings.size + viewModel.usersSharings.size,
            viewModel.sectionsSharings.size + viewModel.usersSharings.size)
    }

    private fun showDates() {
        val day = SimpleDateFormat("EEE dd MMM yyyy", Locale.getDefault())
        val time = SimpleDateFormat("HH:mm", Locale.getDefault())
        binding.startDay.text = day.format(start.time)
        binding.endDay.text = day.format(end.time)
        binding.startTime.text = time.format(start.time)
        binding.endTime.text = time.format(end.time)
    }

    private fun pickDay(calendar: Calendar) {
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            showDates()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun pickTime(calendar: Calendar) {
        TimePickerDialog(this, { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            showDates()
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
    }

    private fun save() {
        val title = binding.titleField.text.toString().trim()
        if (title.isEmpty()) {
            binding.titleField.error = getString(R.string.event_title_required)
            return
        }
        // Equal start and end pass this check. All-day events still compare the hidden times.
        if (end.before(start)) {
            Toast.makeText(this, R.string.event_end_before_start, Toast.LENGTH_LONG).show()
            return
        }
        // Sent in UTC with a literal Z, so 15:00 at UTC+2 becomes "…T13:00:00.000Z". Locale.US
        // keeps the digits ASCII.
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        iso.timeZone = TimeZone.getTimeZone("UTC")
        // An empty or non-numeric count sends no alert, whatever unit is chosen.
        val alertNumber = binding.numberEditText.text.toString().toIntOrNull()
        val dto = CreateEventDto(
            title,
            binding.contentField.text.toString(),
            iso.format(start.time),
            iso.format(end.time),
            binding.checkAllDay.isChecked,
            binding.spinnerRecurrence.selectedItem.toString(),
            Gson().toJsonTree(viewModel.sharingEvent).asJsonObject,
            0,
            alertNumber?.let { Alert(it, binding.spinnerTimeUnit.selectedItem.toString()) }
        )
        val id = eventToEdit?.event?.id
        // An existing event with an id is updated; otherwise a new event is created.
        if (id != null) viewModel.updateEvent(dto, id) else viewModel.createEvent(dto)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.confirm, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.confirm -> save()
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
