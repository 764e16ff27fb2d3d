package com.teltetia.ui.activity.slot.extraDay

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.teltetia.R
import com.teltetia.data.model.slot.AskSlot
import com.teltetia.databinding.ActivityEditExtraDayBinding
import com.teltetia.ui.BaseActivity
import com.teltetia.util.CalendarGesture
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date

/**
 * One extra day request, passed as the "extraDay" extra (from the requests list or a push): its
 * day, status and when it was asked, with a button that copies it to the phone's calendar.
 */
class EditExtraDayActivity : BaseActivity() {
    private lateinit var binding: ActivityEditExtraDayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditExtraDayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.progressBar.visibility = View.GONE

        val extraDay = intent.getParcelableExtra<AskSlot>("extraDay") ?: return finish()
        val format = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        binding.textViewTitleExtraDay.text = getString(R.string.title_extra_day_cell)
        binding.eventDate1MonthTextView.text = extraDay.localDateFrom.month.toString()
        binding.textViewDate.text = format.format(extraDay.localDateFrom)
        binding.buttonStatus.text = extraDay.status.name
        binding.textViewDateRegistered.text = format.format(extraDay.localCreatedAt)
        binding.addExtraDayButton.setOnClickListener {
            val zone = ZoneId.systemDefault()
            CalendarGesture.saveToPersonnalCalendar(
                this, getString(R.string.title_extra_day_cell), extraDay.comment,
                Date.from(extraDay.localDateFrom.atStartOfDay(zone).toInstant()),
                Date.from(extraDay.localDateTo.atStartOfDay(zone).toInstant()), true
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
