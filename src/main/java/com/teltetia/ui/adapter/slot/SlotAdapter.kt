/*
 * Shows a three-section list of a child's absences, calendar events and extra-day requests, each
 * drawn by its own holder class. The adapter creates its sections at construction, picks a layout
 * from the section index, and maps that layout to a holder whose bindData casts the item to the
 * type it expects. Callers must therefore put absences in section 0, events in 1 and extra days in
 * 2, whichever add method they use. Absence and extra-day holders check the start date against
 * today and against limits read from the current account's feature settings before a delete is
 * confirmed, and then pass it to the shared SlotViewModel. A tap on a whole row goes to the
 * delegate supplied for that row kind.
 */
package com.teltetia.ui.adapter.slot

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.res.Resources
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.teltetia.R
import com.teltetia.data.model.Child
import com.teltetia.data.model.slot.AbsenceReasonEnum
import com.teltetia.data.model.slot.AskSlot
import com.teltetia.data.model.slot.SlotStatus
import com.teltetia.databinding.AbsenceCellBinding
import com.teltetia.databinding.EventCellBinding
import com.teltetia.databinding.ExtraDaysCellBinding
import com.teltetia.global.Global
import com.teltetia.ui.activity.events.model.EventObject
import com.teltetia.ui.activity.slot.SlotViewModel
import com.teltetia.ui.adapter.section.BaseSectionAdapter
import com.teltetia.ui.adapter.section.BaseSectionHolder
import com.teltetia.ui.adapter.section.SectionRow
import com.teltetia.util.DateFormats
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Date

class SlotAdapter(
    private val slotViewModel: SlotViewModel,
    private val delegateAbsence: AbsenceHolder.Delegate,
    private val delegateEvent: EventHolder.Delegate,
    private val delegateExtraDay: ExtraDayHolder.Delegate,
) : BaseSectionAdapter() {

    init {
        // Three empty sections are created here so that sections 0, 1 and 2 already exist before
        // any add method puts items into one of them.
        repeat(3) { val list = ArrayList<Any>(); addSection(list) }
    }

    /**
     * The layout depends only on the section index, not on the item's type, so any section above 2
     * falls back to the absence cell.
     */
    override fun layout(sectionRow: SectionRow): Int {
        // Section 0 holds absences, 1 events, 2 extra days
        return when (sectionRow.section) {
            0 -> R.layout.absence_cell
            1 -> R.layout.event_cell
            2 -> R.layout.extra_days_cell
            else -> R.layout.absence_cell
        }
    }

    /**
     * These three add methods do the same thing and differ only in the element type they accept.
     * The section argument, not the method chosen, decides which cell and holder the items get.
     * Each call redraws the whole list.
     */
    fun addEvents(section: Int, items: List<EventObject>) {
        addItemListOnSection(section, items)
        notifyDataSetChanged()
    }

    fun addAbsences(section: Int, items: List<AskSlot>) {
        addItemListOnSection(section, items)
        notifyDataSetChanged()
    }

    fun addExtraDay(section: Int, items: List<AskSlot>) {
        addItemListOnSection(section, items)
        notifyDataSetChanged()
    }

    /**
     * The view argument is used only for its context. Each binding is inflated without a parent.
     * The else branch throws for a layout id that layout() never returns.
     */
    override fun viewHolder(layout: Int, view: View): BaseSectionHolder {
        return when (layout) {
            R.layout.event_cell -> {
                EventHolder(EventCellBinding.inflate(LayoutInflater.from(view.context)), delegateEvent)
            }
            R.layout.absence_cell -> {
                AbsenceHolder(
                    AbsenceCellBinding.inflate(LayoutInflater.from(view.context)),
                    delegateAbsence,
                    slotViewModel
                )
            }
            R.layout.extra_days_cell -> {
                ExtraDayHolder(
                    ExtraDaysCellBinding.inflate(LayoutInflater.from(view.context)),
                    delegateExtraDay,
                    slotViewModel
                )
            }
            else -> throw Resources.NotFoundException("not founded layout")
        }
    }

    /**
     * Draws one absence request: the child's name, the reason and a date range in one of three
     * forms. It also guards the delete button with date rules before it calls deleteAbsence on the
     * view model.
     */
    class AbsenceHolder(
        private val binding: AbsenceCellBinding,
        private val delegate: Delegate,
        private val slotViewModel: SlotViewModel
    ) : BaseSectionHolder(binding.root) {

        interface Delegate {
            fun onItemClick(slot: AskSlot)
        }

        /**
         * This is set by bindData, and both drawItem and onClick read it. A click before the first
         * bind would throw, because the property is lateinit.
         */
        private lateinit var absence: AskSlot

        private fun drawItem() {
            // The result is null when the absence has no childId or when no child of the current
            // account matches it.
            val child = getChildrenForId(absence.childId)

            binding.textViewNameChildren.text =
                java.lang.String.format(
                    "%s %s",
                    context.getString(R.string.title_absence_cell),
                    child?.fullName
                )

            // A reason outside the three known values, or a null reason, leaves the reason text
            // empty.
            val kitaText = when (absence.reason) {
                AbsenceReasonEnum.ILLNESS -> context.getString(R.string.reason_absence_illness)
                AbsenceReasonEnum.VACATION -> context.getString(R.string.reason_absence_vacation)
                AbsenceReasonEnum.OTHERS -> context.getString(R.string.reason_absence_others)
                else -> ""
            }

            binding.textViewReason.text = kitaText

            val monthDisplay1: String?
            val monthDisplay2: String?
            val startDay = absence.localDateFrom.dayOfMonth
            val endDay = absence.localDateTo.dayOfMonth
            // There are three formats. A single day gives "label 5 March". Different month names
            // give both months, for example "start 28 March end 2 April". The same month name
            // gives the month once at the end, for example "start 3 end 7 March".
            if (absence.localDateFrom == absence.localDateTo) {
                val month = absence.localDateFrom.month
                // Month names are spelled out in full in the locale of the device configuration.
                monthDisplay1 = month?.getDisplayName(TextStyle.FULL, context.resources.configuration.locale)

                binding.textViewDate.text =
                    String.format(
                        "%s %s %s",
                        context.getString(R.string.single_period_date),
                        startDay.toString(),
                        monthDisplay1)
            } else {
                monthDisplay1 = absence.localDateFrom.month?.getDisplayName(TextStyle.FULL, context.resources.configuration.locale)
                monthDisplay2 = absence.localDateTo.month?.getDisplayName(TextStyle.FULL, context.resources.configuration.locale)

                if (monthDisplay2 != monthDisplay1) {
                    binding.textViewDate.text =
                        String.format(
                            "%s %s %s %s %s %s",
                            context.getString(R.string.period_start_absence),
                            startDay.toString(),
                            monthDisplay1,
                            context.getString(R.string.period_end_absence),
                            endDay.toString(),
                            monthDisplay2
                        )
                } else {
                    binding.textViewDate.text =
                        String.format(
                            "%s %s %s %s %s",
                            context.getString(R.string.period_start_absence),
                            startDay.toString(),
                            context.getString(R.string.period_end_absence),
                            endDay.toString(),
                            monthDisplay2)
                }
            }

            // The listener is set again on every bind. It reads the absence field when clicked, so
            // it always acts on the item bound last.
            binding.deleteButton.setOnClickListener {
                val currentDate = LocalDate.now()
                val dateUserToCancel = absence.localDateFrom

                val featuresList = Global.getInstance().userManager.currentAccount.modules.featuresList
                // The limit is 15 days whenever any step of the nested feature-settings chain is
                // null.
                val absenceTimeLimit = featuresList?.kitaone_sync?.params?.constraints?.absences?.cancelation?.all?.days ?: 15

                // An absence that started before today can't be deleted, so only an error dialog
                // is shown.
                if (dateUserToCancel.isBefore(currentDate)) {
                    AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.pop_up_delete_absence_error_title))
                        .setMessage(context.getString(R.string.pop_up_delete_absence_past_message))
                        .setNegativeButton(context.getString(R.string.pop_up_delete_validate)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                } else {
                    // Deletion needs the start to be at least the limit's number of days ahead.
                    // With today on 1 June and a limit of 15, the cutoff is 16 June. A start on 10
                    // June is refused with a message showing 15, while a start on 16 June goes on
                    // to confirmation. With a limit of 0, a start of today passes.
                    if (currentDate.plusDays(absenceTimeLimit.toLong()).isAfter(absence.localDateFrom)) {
                        AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.pop_up_delete_absence_error_title))
                            .setMessage(String.format(context.getString(R.string.pop_up_delete_absence_days_before_message), absenceTimeLimit))
                            .setNegativeButton(context.getString(R.string.pop_up_delete_validate)) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                    } else {
                        AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.pop_up_delete_absence_title))
                            .setMessage(context.getString(R.string.pop_up_delete_absence_message))
                            .setCancelable(true)
                            .setNegativeButton(R.string.cancel) { dialog, _ ->
                                dialog.cancel()
                            }
                            .setPositiveButton(R.string.delete) { alert, _ ->
                                alert.dismiss()
                                // The view model is called only after the user confirms. The row
                                // itself is not removed here.
                                slotViewModel.deleteAbsence(absence.id)
                            }
                            .show()
                    }
                }
            }
        }

        override fun bindData(data: Any) {
            absence = data as AskSlot
            drawItem()
        }

        override fun onClick(v: View?) {
            delegate.onItemClick(absence)
        }

        override fun onLongClick(v: View?): Boolean {
            return false
        }

        /**
         * Returns the first child of the current account whose id matches. It returns null for a
         * null id, for a null or empty children list, or when nothing matches.
         */
        private fun getChildrenForId(id: Int?): Child? {
            val absenceIndex =
                id ?: return null

            val user = Global.getInstance().userManager.currentAccount.user

            if (user.children != null && user.children.isNotEmpty()) {
                for (child in user.children) {
                    // Child ids are strings, so the int is compared as text: 42 matches "42" but
                    // not "042".
                    if (child.id == absenceIndex.toString()) return child
                }
            }

            return null
        }
    }

    /**
     * Draws one entry from the events feed. A regular event shows its title and time span, and any
     * other entry shows a birthday icon with the child's name as a whole-day item.
     */
    class EventHolder(
        private val binding: EventCellBinding,
        private val delegate: Delegate
    ) : BaseSectionHolder(binding.root) {

        interface Delegate {
            fun onItemClick(event: EventObject)
        }

        private lateinit var event: EventObject

        @Throws(ParseException::class)
        override fun bindData(data: Any) {
            event = data as EventObject
            drawItem()
        }

        @SuppressLint("SimpleDateFormat")
        private fun sameDay(dateStart: Date, dateEnd: Date): Boolean {
            // Two dates count as the same day when their year-month-day strings are equal in the
            // formatter's default time zone. For example, 09:00 and 18:00 on the same date give
            // true, while 23:00 and 01:00 the next day give false.
            val sdf = SimpleDateFormat("yyyyMMdd")
            val date1 = sdf.format(dateStart)
            val date2 = sdf.format(dateEnd)
            return date1 == date2
        }


        @SuppressLint("SetTextI18n")
        @Throws(ParseException::class)
        private fun drawItem() {
            // A malformed startsAt or endsAt string throws ParseException out through bindData.
            val dateStart = DateFormats.parseNewsFeedDate(event.startsAt)
            val dateEnd = DateFormats.parseNewsFeedDate(event.endsAt)

            // This holds the full weekday name, and only its first three characters are shown, so
            // "Monday" becomes "Mon".
            val monthDate1 = DateFormat.format("EEEE", dateStart) as String
            val dayDate1 = DateFormat.format("dd", dateStart) as String
            val timeDate1 = DateFormat.format("HH:mm", dateStart) as String
            val timeDate2 = DateFormat.format("HH:mm", dateEnd) as String
            val monthDateEvent1 = DateFormat.format("MMM", dateStart) as String
            val dayDateEvent2 = DateFormat.format("dd", dateEnd) as String
            val monthDateEvent2 = DateFormat.format("MMM", dateEnd) as String

            binding.eventDate1.text = monthDateEvent1
            binding.eventDay1.text = dayDate1
            binding.eventDayText.text = monthDate1.substring(0, 3)

            // Only type "event" with a non-null event payload is drawn as an event. Every other
            // entry takes the birthday branch.
            if (event.type == "event" && event.event != null) {
                val eventData = event.event

                binding.content.text = eventData!!.title
                binding.birthdayImageView.visibility = View.GONE

                // all_day is compared with true, so a null value is treated as a timed event.
                if (eventData.all_day == true) {
                    binding.dateTextView.text = binding.dateTextView.context.getString(R.string.whole_day)
                } else {
                    if (sameDay(dateStart, dateEnd)) {

                        if (eventData.all_day == true) {
                            binding.dateTextView.text = binding.dateTextView.context.getString(R.string.whole_day)
                        }

                        binding.dateTextView.text = "$timeDate1 → $timeDate2"
                    } else {
                        // Event over 2 days
                        binding.dateTextView.text = "$dayDate1 $monthDateEvent1 → $dayDateEvent2 $monthDateEvent2"
                    }
                }
            } else {
                // The birthday row takes its label from the child attached to the entry.
                val child = event.child
                if (child != null) {
                    binding.content.text = child.fullName
                }

                binding.birthdayImageView.visibility = View.VISIBLE
                binding.dateTextView.text = binding.dateTextView.context.getString(R.string.whole_day)
            }
        }

        override fun onClick(v: View?) {
            delegate.onItemClick(event)
        }

        override fun onLongClick(v: View?): Boolean {
            return false
        }
    }

    /**
     * Draws one extra-day request: its date, a title built from the half-day flags, and styling by
     * status. It guards the delete button with date and status rules before it calls
     * deleteExtraDay.
     */
    class ExtraDayHolder(
        private val binding: ExtraDaysCellBinding,
        private val delegate: Delegate,
        private val slotViewModel: SlotViewModel
    ) : BaseSectionHolder(binding.root) {

        interface Delegate {
            fun onItemClick(extraDay: AskSlot)
        }

        private lateinit var extraDay: AskSlot

        @SuppressLint("SetTextI18n")
        private fun drawItem() {
            val monthDisplay = extraDay.localDateFrom.month?.getDisplayName(TextStyle.FULL, context.resources.configuration.locale)
            val startDay = extraDay.localDateFrom.dayOfMonth

            // Only the start date is shown, because an extra day is drawn as a single day.
            binding.textViewDate.text = String.format("%s %s %s", context.getString(R.string.single_period_date), startDay.toString(), monthDisplay)

            // Both flags set gives the full-day title, the PM flag alone gives afternoon and the
            // AM flag alone gives morning. When neither flag is set, none of these three writes
            // the title.
            if (extraDay.isAmFrom && extraDay.isPmTo) {
                binding.textViewTitleExtraDay.text = context.getString(R.string.title_extra_day_cell_full_day)
            }

            if (!extraDay.isAmFrom && extraDay.isPmTo) {
                binding.textViewTitleExtraDay.text = context.getString(R.string.title_extra_day_cell_afternoon)
            }

            if (extraDay.isAmFrom && !extraDay.isPmTo) {
                binding.textViewTitleExtraDay.text = context.getString(R.string.title_extra_day_cell_morning)
            }

            // Pending and accepted requests keep the delete button visible. Refused and canceled
            // ones hide it with INVISIBLE, which keeps its space in the layout. Only canceled
            // switches to the grey and white drawables. Any other status leaves the styling as it
            // was.
            when (extraDay.status) {
                SlotStatus.PENDING -> {
                    binding.statusTextView.text = context.getString(R.string.extra_day_status_pending)
                    binding.textViewDateMonth.setBackgroundResource(R.drawable.top_rounded_extra_day)
                    binding.imageView30.setBackgroundResource(R.drawable.rounded_shader_extra_day)
                    binding.statusLayout.setBackgroundResource(R.drawable.rounded_pending)
                    binding.imageView26.setColorFilter(ContextCompat.getColor(context, R.color.extra_days))
                    binding.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wait_smaller))
                    binding.deleteButton.visibility = View.VISIBLE
                }

                SlotStatus.ACCEPTED -> {
                    binding.statusTextView.text = context.getString(R.string.extra_day_status_accepted)
                    binding.textViewDateMonth.setBackgroundResource(R.drawable.top_rounded_extra_day)
                    binding.imageView30.setBackgroundResource(R.drawable.rounded_shader_extra_day)
                    binding.statusLayout.setBackgroundResource(R.drawable.rounded_validate)
                    binding.imageView26.setColorFilter(ContextCompat.getColor(context, R.color.extra_days))
                    binding.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.validate_smaller))
                    binding.deleteButton.visibility = View.VISIBLE

                }

                SlotStatus.REFUSED -> {
                    binding.statusTextView.text = context.getString(R.string.extra_day_status_refused)
                    binding.textViewDateMonth.setBackgroundResource(R.drawable.top_rounded_extra_day)
                    binding.imageView30.setBackgroundResource(R.drawable.rounded_shader_extra_day)
                    binding.statusLayout.setBackgroundResource(R.drawable.rounded_refused)
                    binding.imageView26.setColorFilter(ContextCompat.getColor(context, R.color.extra_days))
                    binding.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.refused_smaller))
                    binding.deleteButton.visibility = View.INVISIBLE
                }

                SlotStatus.CANCELED -> {
                    binding.statusTextView.text = context.getString(R.string.extra_day_status_canceled)
                    binding.textViewDateMonth.setBackgroundResource(R.drawable.top_rounded_extra_day_canceled)
                    binding.imageView30.setBackgroundResource(R.drawable.rounded_shader_extra_day_white)
                    binding.imageView26.setColorFilter(ContextCompat.getColor(context, R.color.gray_extra_days))
                    binding.statusLayout.setBackgroundResource(R.drawable.rounded_canceled)
                    binding.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.delete_smaller))
                    binding.deleteButton.visibility = View.INVISIBLE
                }

                else -> {}
            }

            // The listener reads the extraDay field when clicked, so it acts on the item bound
            // last.
            binding.deleteButton.setOnClickListener {
                val currentDate = LocalDate.now()
                val dateUserToCancel = extraDay.localDateFrom

                // A request whose date is already past can't be canceled, whatever its status.
                if (dateUserToCancel.isBefore(currentDate)) {
                    AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.pop_up_cancel_extra_day_error_title))
                        .setMessage(context.getString(R.string.pop_up_delete_extra_day_past_message))
                        .setNegativeButton(context.getString(R.string.pop_up_delete_validate)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                } else {
                    // Dates from today onward are handled by status: pending asks for a plain
                    // confirmation, accepted also checks the billing window, and refused or
                    // canceled only get an error dialog.
                    when (extraDay.status) {
                        SlotStatus.PENDING -> {
                            AlertDialog.Builder(context)
                                .setTitle(context.getString(R.string.pop_up_cancel_extra_day_title))
                                .setMessage(context.getString(R.string.pop_up_delete_extra_day_message))
                                .setCancelable(true)
                                .setNegativeButton(R.string.cancel) { dialog, _ ->
                                    dialog.cancel()
                                }
                                .setPositiveButton(R.string.validate) { alert, _ ->
                                    alert.dismiss()
                                    val id = extraDay.id
                                    // The delete goes out only when the request has a childId.
                                    // Without one, confirming just closes the dialog.
                                    extraDay.childId?.let { childId ->
                                        slotViewModel.deleteExtraDay(id, childId)
                                    }
                                }
                                .show()
                        }

                        SlotStatus.ACCEPTED -> {
                            val featuresList = Global.getInstance().userManager.currentAccount.modules.featuresList
                            // The billing window is 3 days whenever any step of the nested
                            // feature-settings chain is null.
                            val billingTimeLimit = featuresList?.kitaone_sync?.params?.constraints?.extraDays?.cancelation?.invoided?.beforeDayNbr?.toLong() ?: 3L

                            // With today on 1 June and a window of 3, the cutoff is 4 June. An
                            // accepted day on 2 June gets the billing warning, but confirming
                            // still deletes it. A day on 4 June or later gets the plain message.
                            // Both paths make the same view-model call.
                            if (currentDate.plusDays(billingTimeLimit).isAfter(extraDay.localDateFrom)) {
                                AlertDialog.Builder(context)
                                    .setTitle(context.getString(R.string.pop_up_cancel_extra_day_title))
                                    .setMessage(context.getString(R.string.pop_up_delete_extra_day_billing_message))
                                    .setCancelable(true)
                                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                                        dialog.cancel()
                                    }
                                    .setPositiveButton(R.string.validate) { alert, _ ->
                                        alert.dismiss()
                                        val id = extraDay.id
                                        extraDay.childId?.let { childId ->
                                            slotViewModel.deleteExtraDay(id, childId)
                                        }
                                    }
                                    .show()
                            } else {
                                AlertDialog.Builder(context)
                                    .setTitle(context.getString(R.string.pop_up_cancel_extra_day_title))
                                    .setMessage(context.getString(R.string.pop_up_delete_extra_day_message))
                                    .setCancelable(true)
                                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                                        dialog.cancel()
                                    }
                                    .setPositiveButton(R.string.validate) { alert, _ ->
                                        alert.dismiss()
                                        val id = extraDay.id
                                        extraDay.childId?.let { childId ->
                                            slotViewModel.deleteExtraDay(id, childId)
                                        }
                                    }
                                    .show()
                            }
                        }

                        // These statuses can't be canceled, so the dialog only offers to close.
                        // This also covers clicks that still reach the button, even though these
                        // statuses make it invisible.
                        SlotStatus.REFUSED, SlotStatus.CANCELED -> {
                            AlertDialog.Builder(context)
                                .setTitle(context.getString(R.string.pop_up_cancel_extra_day_title))
                                .setMessage(context.getString(R.string.pop_up_cancel_extra_day_error_message))
                                .setCancelable(true)
                                .setPositiveButton(context.getString(R.string.pop_up_delete_validate)) { alert, _ ->
                                    alert.dismiss()
                                }
                                .show()
                        }

                        else -> {}
                    }
                }
            }
        }

        /**
         * The item is stored before drawing, because drawItem and the click listeners read the
         * field.
         */
        override fun bindData(data: Any) {
            extraDay = data as AskSlot
            drawItem()
        }

        override fun onClick(v: View?) {
            delegate.onItemClick(extraDay)
        }

        override fun onLongClick(v: View?): Boolean {
            return false
        }
    }
}
