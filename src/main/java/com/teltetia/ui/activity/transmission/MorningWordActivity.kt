package com.teltetia.ui.activity.transmission

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.google.android.material.card.MaterialCardView
import com.teltetia.R
import com.teltetia.databinding.ActivityMorningWordBinding
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.newsfeed.NewsFeedViewModel
import java.util.Locale

/**
 * The morning word (check-in) a guardian gives for today: arrival and departure times, how the
 * child ate, slept and feels (0 good, 1 medium, 2 bad, as the transmission screen reads them),
 * whether the child is sick, and a note. Opened from the main screen's morning-word button; sends
 * through MorningViewModel and closes once the server has stored it.
 */
class MorningWordActivity : BaseActivity() {

    private val viewModel by viewModels<MorningViewModel>()
    private lateinit var binding: ActivityMorningWordBinding
    private var arrival: String? = null
    private var departure: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMorningWordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")

        // Today's check-in, when the feed has read one, fills the form again.
        NewsFeedViewModel.morningWord?.let {
            arrival = it.arrival?.take(5)
            departure = it.departure?.take(5)
            viewModel.foodValue.value = it.food ?: 0
            viewModel.nightValue.value = it.sleep ?: 0
            viewModel.moodValue.value = it.mood ?: 0
            binding.switch2.isChecked = it.hasMedical == true
            if (!it.comment.isNullOrEmpty()) binding.noteEdit.setText(it.comment)
        }
        showTimes()
        binding.arrivalLayout.setOnClickListener { pickTime(true) }
        binding.departureLayout.setOnClickListener { pickTime(false) }

        choice(viewModel.foodValue, binding.food0Card, binding.food1Card, binding.food2Card)
        choice(viewModel.nightValue, binding.sleep0Card, binding.sleep1Card, binding.sleep2Card)
        choice(viewModel.moodValue, binding.mood0Card as MaterialCardView, binding.mood1Card, binding.mood2Card)

        binding.progress.visibility = View.GONE
        binding.pointage.setOnClickListener {
            binding.progress.visibility = View.VISIBLE
            binding.pointage.isEnabled = false
            viewModel.postMorningWord(
                viewModel.foodValue.value ?: 0,
                viewModel.nightValue.value ?: 0,
                viewModel.moodValue.value ?: 0,
                binding.switch2.isChecked,
                binding.noteEdit.text.toString(),
                arrival,
                departure
            )
        }
        viewModel.success.observe(this) { ok ->
            binding.progress.visibility = View.GONE
            binding.pointage.isEnabled = true
            if (ok) {
                finish()
            } else {
                Toast.makeText(this, getString(R.string.error_E500), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Three cards for one value: the tapped card's index becomes the value and shows checked. */
    private fun choice(value: MutableLiveData<Int>, vararg cards: MaterialCardView) {
        cards.forEachIndexed { index, card ->
            card.isCheckable = true
            card.setOnClickListener { value.value = index }
        }
        value.observe(this) { v -> cards.forEachIndexed { index, card -> card.isChecked = index == v } }
    }

    private fun pickTime(isArrival: Boolean) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.time_picker_hour)
        val picker = dialog.findViewById<TimePicker>(R.id.timePicker)
        picker.setIs24HourView(true)
        dialog.findViewById<TextView>(R.id.arrival_title).text =
            getString(if (isArrival) R.string.morningWord_arrivalTitle else R.string.morningWord_departureTitle)
        dialog.findViewById<TextView>(R.id.validate).setOnClickListener {
            val time = String.format(Locale.US, "%02d:%02d", picker.hour, picker.minute)
            if (isArrival) arrival = time else departure = time
            showTimes()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showTimes() {
        binding.arrival.text = getString(R.string.daily_morningWord_arrival, arrival ?: "--:--")
        binding.departure.text = getString(R.string.daily_morningWord_departure, departure ?: "--:--")
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
