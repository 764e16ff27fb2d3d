/*
 * Lets the user pick a day and an hour slot for a "conviviality" booking and send it. onCreate
 * shows the current date, asks the view model for slots and observes two results: slotsResult
 * fills the hour grid from a map keyed "dd/MM/yyyy", and convivialitySuccess either closes the
 * screen with RESULT_OK or reloads the slots after a refusal. The date picker changes selectedDate
 * through loadSlots. Both observers and the send step read that shared selectedDate. Requests
 * carry the date as "dd-MM-yy".
 */
package com.teltetia.ui.activity.conciergerie

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.teltetia.data.model.User
import com.teltetia.data.model.schedule.Schedule
import com.teltetia.databinding.ActivityConvivialityBinding
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.adapter.GridHour
import java.text.SimpleDateFormat
import java.util.Calendar

class ConvivialityActivity: BaseActivity() {

    private lateinit var binding: ActivityConvivialityBinding
    var viewModel = ConciergerieViewModel()
    private var adapter: GridHour? = null
    /**
     * Assigned in onCreate before any use and replaced by loadSlots; it also keeps the time of day
     * taken from Calendar.getInstance().
     */
    lateinit var selectedDate : Calendar
    // Available hours keyed by "dd/MM/yyyy"
    var loadedSchedule: Map<String, java.util.ArrayList<String>> = emptyMap()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConvivialityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        selectedDate = Calendar.getInstance()
        showDate()
        // The adapter is only created further down in onCreate, so the observers reach it through
        // safe calls.
        loadSlots(selectedDate)
        binding.selectedDateLayout.setOnClickListener  {
            showDatePicker()
        }

        viewModel.slotsResult.observe(this) { result: Schedule? ->

            binding.progressSending?.visibility = View.GONE
            if (result != null) {
                loadedSchedule = result.slots

                val day = selectedDate.get(Calendar.DAY_OF_MONTH)
                val month = (selectedDate.get(Calendar.MONTH)  + 1)
                val year = selectedDate.get(Calendar.YEAR)
                // Builds the lookup key in the same shape as the map keys, for example day 5 with
                // MONTH 2 gives "05/03/" followed by the year.
                val dateStr = "${addZeroFirst(day.toString())}/${addZeroFirst(month.toString())}/$year"
                val hours = loadedSchedule[dateStr]

                adapter?.setToday(selectedDate == Calendar.getInstance())
                adapter?.setHours(hours)
                // Runs after setHours so that the adapter's count reflects the new day's hours.
                emptyGesture()
                setContentView(binding.root)
                adapter?.notifyDataSetChanged()
            } else {
                // A null result clears both the map and the grid, so the previous day's hours are
                // no longer shown.
                loadedSchedule = emptyMap()
                adapter?.setHours(null)
                emptyGesture()
                adapter?.notifyDataSetChanged()
            }

        }

        viewModel.convivialitySuccess.observe(
            this
        ) { result: Boolean ->
            binding.progressSending?.visibility = View.GONE

            if (result){
                setResult(RESULT_OK)
                finish()
            } else {
                Toast.makeText(this, "Ce créneau n'est pas disponible", Toast.LENGTH_LONG).show()
                // Reloading the same day refreshes the grid after the server refuses the slot.
                loadSlots(selectedDate)
            }
        }

        binding.sendButton.setOnClickListener {
            onSendClick()
        }

        // Created only once, so the same adapter instance keeps receiving setHours calls.
        if (adapter == null) {
            adapter = GridHour(ArrayList(), this)
        }

        binding.grid.minimumHeight = 200
        binding.grid.adapter = adapter
    }

    /**
     * Shows the empty view when the grid has no items and hides it otherwise; with a null adapter
     * the view is left untouched.
     */
    private fun emptyGesture() {
        if (adapter != null) {
            if (adapter!!.count == 0) {
                binding.empty.visibility = View.VISIBLE
            } else {
                binding.empty.visibility = View.GONE
            }
        }
    }

    /**
     * Pads a one-character number to two characters: "7" becomes "07", while "12" is returned
     * unchanged.
     */
    private fun addZeroFirst(number: String): String {
        return if (number.length == 1) "0${number}" else number
    }


    private fun showDatePicker() {
        val datePickerDialog = DatePickerDialog(
            this,
            dateSetListener,
            selectedDate.get(Calendar.YEAR),
            selectedDate.get(Calendar.MONTH),
            selectedDate.get(Calendar.DAY_OF_MONTH)
        )

        // A minimum of the current instant stops days before today from being picked.
        datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
        datePickerDialog.show()

    }

    private fun showDate() {
        val month = (selectedDate.get(Calendar.MONTH) +  1).toString()
        val day = addZeroFirst(selectedDate.get(Calendar.DAY_OF_MONTH).toString())
        // Despite its name, dayOfMonth holds the padded month, so the text reads day/month/year.
        val dayOfMonth = addZeroFirst(month)

        binding.dateTextView.text = "$day/$dayOfMonth/${selectedDate.get(Calendar.YEAR)}"
    }

    /**
     * Starts from the current time and sets only year, month and day. loadSlots must run before
     * showDate because it assigns selectedDate, which showDate reads.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            loadSlots(cal)
            showDate()
    }

    /**
     * A null calendar keeps the current selectedDate and reloads its slots.
     */
    private fun loadSlots(cal: Calendar?) {

        if (cal != null) {
            selectedDate = cal
        }

        binding.progressSending?.visibility = View.VISIBLE
        val user: User = Global.getInstance().userManager.getCurrentAccount().user
        // Formats day 5 of March as "05-03-" followed by the two-digit year, which is the format
        // the view model receives.
        val dateFormat = SimpleDateFormat("dd-MM-yy")
        val dateString: String = dateFormat.format(selectedDate.time)

        viewModel.getAvailableSlots(
            "conviviality",
            user.schoolId,
            dateString,
            user.id
        )
    }

    private fun onSendClick() {

        // The local copy lets the nullable field be used without further null checks.
        val adapter = adapter ?: return
        // An empty string, or an hour the grid no longer shows (another day's), means no slot has
        // been chosen; the request is not sent.
        if (adapter.selected == "" || adapter.hours?.contains(adapter.selected) != true) {
            Toast.makeText(this, "Veuillez séléctionner un créneau", Toast.LENGTH_LONG).show()
            return
        }

        binding.progressSending?.visibility = View.VISIBLE

        val dateFormat = SimpleDateFormat("dd-MM-yy")
        val user: User = Global.getInstance().userManager.currentAccount.user
        val commentaire = binding.commentEditText.text.toString()
        val dateString: String = dateFormat.format(selectedDate.time)

        // The user id is converted with toInt() here, whereas loadSlots passes it unchanged.
        viewModel.makeConvivialityReservation(dateString, adapter.selected, user.schoolId, user.id.toInt(), commentaire)
    }

}
