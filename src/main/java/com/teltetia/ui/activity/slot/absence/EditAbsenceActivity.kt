package com.teltetia.ui.activity.slot.absence

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.teltetia.R
import com.teltetia.data.model.slot.AskSlot
import com.teltetia.databinding.ActivityEditAbsenceBinding
import com.teltetia.ui.BaseActivity
import com.teltetia.util.CalendarGesture
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date

/**
 * One declared absence, passed as the "absence" extra (from the requests list or a push): its
 * dates, reason, comment and when it was registered, with a button that copies it to the phone's
 * calendar.
 */
class EditAbsenceActivity : BaseActivity() {
    private lateinit var binding: ActivityEditAbsenceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditAbsenceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.progressBar.visibility = View.GONE

        val absence = intent.getParcelableExtra<AskSlot>("absence") ?: return finish()
        val format = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        binding.textViewTitleAbsence.text = getString(R.string.title_absence_cell)
        binding.eventDate1MonthTextView.text = absence.localDateFrom.month.toString()
        binding.textViewDate.text = if (absence.localDateFrom == absence.localDateTo) {
            format.format(absence.localDateFrom)
        } else {
            "${format.format(absence.localDateFrom)} \u2192 ${format.format(absence.localDateTo)}"
        }
        binding.textViewReason.text = absence.reason.name
        binding.textViewComment.text = absence.comment
        binding.textViewDateRegistered.text = format.format(absence.localCreatedAt)
        binding.addAbsenceButton.setOnClickListener {
            val zone = ZoneId.systemDefault()
            CalendarGesture.saveToPersonnalCalendar(
                this, getString(R.string.title_absence_cell), absence.comment,
                Date.from(absence.localDateFrom.atStartOfDay(zone).toInstant()),
                Date.from(absence.localDateTo.atStartOfDay(zone).toInstant()), true
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
