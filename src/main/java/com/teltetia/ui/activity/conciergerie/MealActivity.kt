/*
 * Books a meal for several people on a chosen date, with a menu type and a contact phone number,
 * by passing the form values to ConciergerieViewModel.makeReservation. Two bottom sheets hold a
 * date picker and a menu picker, and the send handler reads their state later. menuselected is the
 * state shared between the menu checkbox listeners and the send handler. The outcome comes back
 * through mealSuccess: success returns RESULT_OK and closes the screen, and failure leaves the
 * form open with a toast.
 */
package com.teltetia.ui.activity.conciergerie

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltetia.R
import com.teltetia.databinding.ActivityMealBinding
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import droidninja.filepicker.views.SmoothCheckBox
import java.util.Calendar
import java.util.Date

class MealActivity : BaseActivity() {
    private lateinit var binding: ActivityMealBinding
    lateinit var dialogMenu: BottomSheetDialog
    lateinit var dialog: BottomSheetDialog
    lateinit var validate: TextView
    lateinit var datePicker1: DatePicker
    lateinit var normal: TextView
    lateinit var normalLayout: RelativeLayout
    lateinit var specialLayout: RelativeLayout
    lateinit var special: TextView
    lateinit var checkNormal: SmoothCheckBox
    lateinit var checkSpecial: SmoothCheckBox
    /**
     * 0 means the daily menu and 1 means the special menu; only the checkbox listeners change it,
     * and the send handler maps it to "normal" or "special".
     */
    var menuselected: Int = 0

    var viewModel: ConciergerieViewModel = ConciergerieViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMealBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Builds the sheets first, because the lateinit picker and checkbox fields are only
        // assigned in initDialogs and the handlers set in initInterface read them.
        initDialogs()
        initInterface()
        initObserver()
    }

    private fun initObserver() {
        // On false the activity stays open, so the user can change the form and send again.
        viewModel.mealSuccess.observe(this, androidx.lifecycle.Observer {
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                Toast.makeText(this, "La réservation a échoué", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Numbers starting with 0 need exactly 10 characters, and any other number needs at least 11;
     * both must also match Patterns.PHONE. For example, "0612345678" passes the length test with
     * 10, while "612345678" fails with 9.
     */
    private fun checkPhoneNumber(): Boolean {
        return if (!binding.phone.text.toString().startsWith("0")) {
            if (binding.phone.text!!.length >= 11) {
                !TextUtils.isEmpty(binding.phone.text) && android.util.Patterns.PHONE.matcher(binding.phone.text!!).matches()
            } else {
               false
            }
        } else {
            binding.phone.text!!.length == 10 && android.util.Patterns.PHONE.matcher(binding.phone.text!!).matches()
        }
    }

    private fun initInterface() {
        binding.sendButton.setOnClickListener {

            if (checkPhoneNumber()) {
                // DatePicker months are zero-based, so index 2 becomes "3" and is padded to "03";
                // with day 5 the result is "<year>-03-05".
                var month = (datePicker1.month + 1).toString()
                var day = addZeroFirst(datePicker1.dayOfMonth.toString())
                month = addZeroFirst(month)
                val dateSelected = datePicker1.year.toString() + "-" + month + "-" + day
                var meal = "normal"
                if (menuselected == 1)
                    meal = "special"

                // This parses the counter text as an Int; the less and plus buttons keep it within
                // 1..12 whenever they change it.
                var number = binding.number.text.toString().toInt()
                viewModel.makeReservation(
                    number,
                    dateSelected,
                    meal,
                    binding.phone.text.toString(),
                    Global.getInstance()!!.userManager!!.getCurrentChildInstance(this).id.toInt(),
                    null
                )
            } else {
                // A failed check only shows the error view; nothing in this handler hides it again
                // after a later valid attempt.
                binding.phoneErrorTextView.visibility = View.VISIBLE
            }
        }

        binding.less.setOnClickListener {
            var i = binding.number.text.toString().toInt()
            // The count never goes below 1 through this button.
            if (i > 1) {
               i -= 1
                binding.number.setText("$i")
            }
        }
        binding.plus.setOnClickListener {
            val i = binding.number.text.toString().toInt()
            // The count never goes above 12 through this button; at 12 the user sees a toast
            // instead.
            if (i < 12) {
                binding.number.setText("${(i + 1)}")
            } else {
                Toast.makeText(this, "Vous nous pouvez pas réserver pour davantage de personnes", Toast.LENGTH_LONG).show()
            }
        }

        binding.menu.setOnClickListener {
            dialogMenu.show()
        }
    }

    /**
     * Pads only one-character strings, so "7" becomes "07" and "12" stays unchanged.
     */
    private fun addZeroFirst(string: String): String {
        var string1 = string
        if (string1.length == 1) {
            string1 = "0$string1"
        }
        return string1
    }

    @SuppressLint("SetTextI18n")
    private fun initDialogs() {

        val view1: View = layoutInflater.inflate(R.layout.date_picker_bottom, null)
        dialog = BottomSheetDialog(this)
        validate = view1.findViewById(R.id.validate)
        datePicker1 = view1.findViewById(R.id.datePicker1)

        dialog.setContentView(view1)

        //set limit
        val now = Date()
        // The earliest selectable date is this moment plus one day.
        val c = Calendar.getInstance()
        c.time = now
        c.add(Calendar.DATE, 1) // minimum: tomorrow
        val sd = c.time
        datePicker1.minDate = sd.time

        // The latest date is 90 days after that minimum, which is 91 days from now.
        val c1 = Calendar.getInstance()
        c1.time = sd
        c1.add(Calendar.DATE, 90) // Number of Days to add
        val sd1 = c1.time // Date 90 days after tomorrow
        datePicker1.maxDate = sd1.time // set the maximum date to 90 days after tomorrow

        // Before any choice is made, the label shows the date the picker currently holds after the
        // limits were set.
        var month = (datePicker1.month + 1).toString()

        var day = addZeroFirst(datePicker1.dayOfMonth.toString())
        month = addZeroFirst(month)
        binding.dateTextView.text = "le $day/$month/${datePicker1.year}"

        validate.setOnClickListener { showDate() }
        // This call makes the label visible at start-up and dismisses a sheet that has not been
        // shown yet.
        showDate()
        binding.selectedDateLayout.setOnClickListener { dialog.show() }

        val view: View = layoutInflater.inflate(R.layout.menu_picker_bottom, null)
        dialogMenu = BottomSheetDialog(this)
        normal = view.findViewById(R.id.normal)
        special = view.findViewById(R.id.special)
        checkNormal = view.findViewById(R.id.selectionnormal)
        // Starts with the normal box checked without animation, which matches menuselected
        // starting at 0.
        checkNormal.setChecked(true, false)
        checkSpecial = view.findViewById(R.id.selectionspectial)
        normalLayout = view.findViewById(R.id.normalLayout)
        specialLayout = view.findViewById(R.id.specialLayout)
        dialogMenu.setContentView(view)

        // The sheet is dismissed on every change, including the uncheck caused by the other
        // listener. Only a check sets menuselected and the label and unchecks the other box, which
        // keeps the two choices exclusive.
        checkSpecial.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean) {
                dialogMenu.dismiss()
                if (isChecked) {
                    checkNormal.setChecked(false)
                    menuselected = 1
                    binding.menuTextView.text = "Menu spécial"
                }
            }
        })
        checkNormal.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean) {

                dialogMenu.dismiss()
                if (isChecked) {
                    checkSpecial.setChecked(false)
                    menuselected = 0
                    binding.menuTextView.text = "Menu du jour"
                }
            }
        })

        // Tapping a row checks its box with animation, which runs the matching listener above.
        normalLayout.setOnClickListener { checkNormal.setChecked(true, true) }
        specialLayout.setOnClickListener { checkSpecial.setChecked(true, true) }
    }

    /**
     * Reads the picker's current date, writes it as a dd/MM/yyyy label and closes the date sheet;
     * the validate button and start-up both call it.
     */
    @SuppressLint("SetTextI18n")
    private fun showDate() {
        binding.dateTextView.visibility = View.VISIBLE
        val month = addZeroFirst((datePicker1.month + 1).toString())
        val day = addZeroFirst(datePicker1.dayOfMonth.toString())

        binding.dateTextView.text = "le $day/$month/${datePicker1.year}"
        dialog.dismiss()
    }
}
