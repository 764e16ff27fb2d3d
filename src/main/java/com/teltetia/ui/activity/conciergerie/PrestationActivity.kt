/*
 * Lets the user book a prestation by choosing one from the current account's list, a date and time
 * limited by the first school's opening days and hours, and a contact phone, then sends the
 * request through ConciergerieViewModel. onCreate registers the result observer, reads account
 * data in setup, then runs initDialogs, which seeds the selected Calendars and wires the clicks.
 * The picker callbacks update selectedDate and selectedTime and their labels. onSendClick merges
 * the two into one UTC timestamp, and the observer either finishes with RESULT_OK or shows a
 * toast.
 */
package com.teltetia.ui.activity.conciergerie

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.Observer
import com.teltetia.R
import com.teltetia.databinding.ActivityPrestationBinding
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.modules.Prestation
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.regex.Pattern

class PrestationActivity: BaseActivity(), DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {

    /**
     * Opening and closing times are read as "HH:mm" text: they are split on ':' and both parts go
     * through toInt, so "08:30" gives hour 8 and minute 30.
     */
    private var openingTime: String? = null
    private var closingTime: String? = null
    /**
     * One character per weekday, Monday at index 0 through Sunday at index 6, where 'Y' marks an
     * open day; it needs at least seven characters.
     */
    private var openingDays: String? = null
    /**
     * Only the year, month and day of selectedDate are used when sending.
     */
    private lateinit var selectedDate: Calendar
    /**
     * Only the hour and minute of selectedTime are used when sending.
     */
    private lateinit var selectedTime: Calendar
    private lateinit var binding: ActivityPrestationBinding
    /**
     * Spinner positions index this list directly, so it must keep the same order as the adapter
     * built in setup.
     */
    private lateinit var prestations: ArrayList<Prestation>
    var viewModel: ConciergerieViewModel = ConciergerieViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrestationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The dialogs are set up after setup, so the default time can follow the school's opening
        // hours that it reads.
        initObserver()
        setup()
        initDialogs()
    }

    /**
     * Fills the spinner from the account's prestations, caches the first school's hours and days,
     * and prefills the phone field.
     */
    private fun setup() {

        // prestation list
        prestations = Global.getInstance().userManager.currentAccount.modules.featuresList?.prestationWelfare?.params?.prestations ?: ArrayList()
        // With no prestations the spinner stays empty, so sending is disabled because onSendClick
        // could not look up a prestation.
        if(prestations.isNotEmpty()) {
            val prestationsName: ArrayList<String> = ArrayList()
            for (prestation in prestations) {
                binding.prestationSpinner.adapter
                // Each spinner label is "type / name", added in list order so that a position maps
                // back to prestations.
                prestationsName.add(prestation.type + " / " + prestation.name)
            }
            val listAdapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_item,
                prestationsName
            )
            listAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.prestationSpinner.adapter = listAdapter
        } else {
            Toast.makeText(this, "Aucune prestation n'a été trouvée", Toast.LENGTH_LONG).show()
            binding.sendButton.isEnabled = false
        }


        // Only the first school of the account constrains the pickers.
        openingTime = Global.getInstance().userManager.currentAccount.userData.schools[0].openingTime
        closingTime = Global.getInstance().userManager.currentAccount.userData.schools[0].closingTime
        openingDays = Global.getInstance().userManager.currentAccount.userData.schools[0].openingDays
        val phoneNumber1 = Global.getInstance().userManager.currentAccount.user.phoneNumber1
        phoneNumber1?.let { binding.phoneEditText.setText(phoneNumber1) }
    }

    private fun initDialogs() {
        selectedDate = Calendar.getInstance()
        // Defaults to tomorrow, which matches the date picker's minimum.
        selectedDate.add(Calendar.DATE, 1)
        selectedTime = Calendar.getInstance()
        showDate()
        showCurrentTime()
        binding.selectedDateLayout.setOnClickListener { showDatePicker() }
        binding.timeButton.setOnClickListener { showTimePicker() }
        binding.sendButton.setOnClickListener  { onSendClick() }
    }

    /**
     * Left-pads one-digit numbers, so "7" becomes "07"; longer strings are returned unchanged.
     */
    private fun addZeroFirst(string: String): String {
        var string = string
        if (string.length == 1) {
            string = "0$string"
        }
        return string
    }

    private fun showDate() {
        // Calendar.MONTH is zero-based, hence the +1: day 5 with month index 2 shows as "05/03/"
        // followed by the year.
        val monthStr = (selectedDate.get(Calendar.MONTH) + 1).toString()
        val dayStr = addZeroFirst(selectedDate.get(Calendar.DAY_OF_MONTH).toString())
        val monthStrOk = addZeroFirst(monthStr)
        binding.dateTextView.text = "$dayStr/$monthStrOk/" + selectedDate.get(Calendar.YEAR)
    }

    private fun showTimePicker() {
        val timePickerDialog: TimePickerDialog = TimePickerDialog.newInstance(
            this,
            selectedTime.get(Calendar.HOUR_OF_DAY), selectedTime.get(Calendar.MINUTE), true
        )
        // Limits the picker to opening hours only when both bounds are known; with "08:30" and
        // "18:00" the choices run from 8:30 to 18:00.
        if (openingTime != null && closingTime != null) {
            val opTimeTab = openingTime!!.split(":")
            val clTimeTab = closingTime!!.split(":")
            timePickerDialog.setMaxTime(clTimeTab[0].toInt(), clTimeTab[1].toInt(), 0)
            timePickerDialog.setMinTime(opTimeTab[0].toInt(), opTimeTab[1].toInt(), 0)
        }
        timePickerDialog.accentColor = R.color.primary
        // Offers whole hours and 5-minute steps.
        timePickerDialog.setTimeInterval(1, 5)
        timePickerDialog.show(supportFragmentManager, "timePickerDialog")
    }

    private fun showDatePicker() {
        val endDate = Calendar.getInstance()
        val datePickerDialog: DatePickerDialog = DatePickerDialog.newInstance(
            this,
            selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
            selectedDate.get(Calendar.DAY_OF_MONTH)
        )
        // The window opens tomorrow; adding 89 more days puts the last selectable day 90 days from
        // today.
        endDate.add(Calendar.DATE, 1)
        datePickerDialog.setMinDate(endDate)
        endDate.add(Calendar.DATE, 89) // max 3 months
        datePickerDialog.setMaxDate(endDate)
        // Without openingDays every day in the window stays selectable.
        if (openingDays != null) {
            val daysMap: MutableMap<Int, Boolean> = java.util.HashMap()
            // Calendar's weekday constants are used as keys, so DAY_OF_WEEK lookups below read the
            // matching character.
            daysMap[Calendar.MONDAY] = openingDays!![0].toString() == "Y"
            daysMap[Calendar.TUESDAY] = openingDays!![1].toString() == "Y"
            daysMap[Calendar.WEDNESDAY] = openingDays!![2].toString() == "Y"
            daysMap[Calendar.THURSDAY] = openingDays!![3].toString() == "Y"
            daysMap[Calendar.FRIDAY] = openingDays!![4].toString() == "Y"
            daysMap[Calendar.SATURDAY] = openingDays!![5].toString() == "Y"
            daysMap[Calendar.SUNDAY] = openingDays!![6].toString() == "Y"

            val calendar: Calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, 1)
            val calendarList = ArrayList<Calendar>()

            // Walks each day from tomorrow up to the maximum date and collects closed days; with
            // "YYYYYNN" every Saturday and Sunday in the window is disabled.
            while (calendar.before(datePickerDialog.maxDate)) {
                // A missing or false entry counts as closed.
                if (daysMap[calendar.get(Calendar.DAY_OF_WEEK)] != true) {
                    calendarList.add(calendar.clone() as Calendar)
                }
                calendar.add(Calendar.DATE, 1)
            }
            val disableDaysCalendar = calendarList.toTypedArray()
            datePickerDialog.disabledDays = disableDaysCalendar
        }
        datePickerDialog.accentColor = R.color.primary
        datePickerDialog.show(supportFragmentManager, "datePickerDialog")
    }

    /**
     * Sets the initial time label and selectedTime: the current time when no hours are known,
     * otherwise a time just inside the school's hours.
     */
    private fun showCurrentTime() {
        val currTime: Calendar = Calendar.getInstance()
        var hours: String = currTime.get(Calendar.HOUR_OF_DAY).toString()
        var min: String = currTime.get(Calendar.MINUTE).toString()
        if (hours.length == 1) {
            hours = "0$hours"
        }
        if (min.length == 1) {
            min = "0$min"
        }
        // This branch is taken only when both bounds are null; if just one is null, the !! below
        // throws and the catch swallows it.
        if (openingTime == null && closingTime == null) {
            binding.timeButton.text = "$hours:$min"
            selectedTime.set(Calendar.HOUR_OF_DAY, currTime.get(Calendar.HOUR_OF_DAY))
            selectedTime.set(Calendar.MINUTE, currTime.get(Calendar.MINUTE))
        } else {
            try {
                val openingTimeCal = Calendar.getInstance()
                val opTimeTab: List<String> = openingTime!!.split(":")
                openingTimeCal.set(Calendar.MINUTE, opTimeTab[1].toInt())
                openingTimeCal.set(Calendar.HOUR_OF_DAY, opTimeTab[0].toInt())
                val closingTimeCal = Calendar.getInstance()
                val clTimeTab: List<String> = closingTime!!.split(":")
                closingTimeCal.set(Calendar.MINUTE, clTimeTab[1].toInt())
                closingTimeCal.set(Calendar.HOUR_OF_DAY, clTimeTab[0].toInt())
                // Before opening, one minute after opening time is used: with opening at 08:30,
                // selectedTime becomes 8:31 and the label reads "8:31".
                if (currTime.before(openingTimeCal)) {
                    val timeText: String =
                        (openingTimeCal.get(Calendar.HOUR_OF_DAY)).toString() + ":" + (openingTimeCal.get(
                            Calendar.MINUTE
                        ) + 1).toString()
                    binding.timeButton.setText(timeText)
                    selectedTime.set(Calendar.HOUR_OF_DAY, openingTimeCal.get(Calendar.HOUR_OF_DAY))
                    selectedTime.set(Calendar.MINUTE, openingTimeCal.get(Calendar.MINUTE) + 1)
                } else if (currTime.after(closingTimeCal)) {
                    val timeText: String =
                        (closingTimeCal.get(Calendar.HOUR_OF_DAY)).toString() + ":" + (closingTimeCal.get(
                            Calendar.MINUTE
                        ) - 1).toString()
                    binding.timeButton.setText(timeText)
                    selectedTime.set(Calendar.HOUR_OF_DAY, closingTimeCal.get(Calendar.HOUR_OF_DAY))
                    selectedTime.set(Calendar.MINUTE, closingTimeCal.get(Calendar.MINUTE) - 1)
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Each result hides the progress bar; success returns RESULT_OK to the caller and closes the
     * screen, and failure leaves the form open for another try.
     */
    private fun initObserver() {
        viewModel.prestationSuccess.observe(this, Observer {
            binding.progressSending.visibility = View.GONE
            if(it) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                Toast.makeText(this, "La réservation de prestation a échoué", Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun onSendClick() {
        // Accepts several digit groupings with an optional "+" country code; for example
        // "0612345678" matches the first form as 3+3+4 digits.
        val patternPhone = Pattern.compile("^(\\+\\d{1,3}( )?)?((\\(\\d{3}\\))|\\d{3})[- .]?\\d{3}[- .]?\\d{4}$|^(\\+\\d{1,3}( )?)?(\\d{3}[ ]?){2}\\d{3}$|^(\\+\\d{1,3}( )?)?(\\d{3}[ ]?)(\\d{2}[ ]?){2}\\d{2}$")
        val isPhoneNumCorrect = patternPhone.matcher(binding.phoneEditText.text.toString()).matches()

        // The length check counts the raw text, spaces and separators included, so it must be at
        // least 10 characters.
        if(isPhoneNumCorrect && binding.phoneEditText.text.length >= 10) {
            binding.progressSending.visibility = View.VISIBLE
            val prestationPosition = binding.prestationSpinner.selectedItemPosition
            // The spinner position indexes the prestations list directly.
            val prestation: Prestation = prestations[prestationPosition]

            // The date and time live in separate Calendars and are merged into a fresh one here,
            // in the device's time zone, with seconds zeroed.
            val day: Calendar =  Calendar.getInstance()
            day.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR))
            day.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH))
            day.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH))

            day.set(Calendar.HOUR_OF_DAY, selectedTime.get(Calendar.HOUR_OF_DAY))
            day.set(Calendar.MINUTE, selectedTime.get(Calendar.MINUTE))
            day.set(Calendar.SECOND, 0)

            // The formatter converts the local time to UTC and appends a literal 'Z': 14:30 local
            // in UTC+2 is sent as "T12:30:00Z", and milliseconds are dropped.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val dateToSend = sdf.format(day.time)
            val prestationName = prestation.name
            val prestationType = prestation.type
            val phoneNum = binding.phoneEditText.text.toString()

            // The name and type are asserted non-null here; the result arrives through
            // prestationSuccess, observed in initObserver.
            viewModel.makePrestationReservation(dateToSend, prestationName!!, prestationType!!, phoneNum, binding.commentEditText.text.toString(), "FR")
        } else {
            Toast.makeText(this, "Numéro de téléphone incorrect", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The picker's month is zero-based like Calendar.MONTH, so it is stored as is and the label is
     * refreshed.
     */
    override fun onDateSet(
        view: DatePickerDialog?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        selectedDate.set(Calendar.YEAR, year)
        selectedDate.set(Calendar.MONTH, monthOfYear)
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        showDate()
    }

    /**
     * Refreshes the zero-padded "HH:mm" label and replaces selectedTime with a new Calendar
     * holding the chosen hour and minute; seconds are ignored.
     */
    override fun onTimeSet(
        view: TimePickerDialog?,
        hourOfDay: Int,
        minute: Int,
        second: Int
    ) {
        var hours: String = hourOfDay.toString()
        var min: String = minute.toString()
        if (hours.length == 1) {
            hours = "0$hours"
        }
        if (min.length == 1) {
            min = "0$min"
        }
        binding.timeButton.text = "$hours:$min"
        // A fresh instance is used, but only its hour and minute are read later, so the date part
        // it carries does not matter.
        selectedTime = Calendar.getInstance()
        selectedTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
        selectedTime.set(Calendar.MINUTE, minute)
    }
}
