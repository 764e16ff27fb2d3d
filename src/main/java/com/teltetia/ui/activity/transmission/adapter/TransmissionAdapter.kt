/*
 * Displays a day's log of childcare entries in a RecyclerView, one row per DailyLogJsonbItem, with
 * a different row layout and binding for each kind of entry. getItemViewType maps each item's type
 * string to an integer constant, onCreateViewHolder inflates a matching layout and holder, and
 * onBindViewHolder binds it in two steps: the shared header from Default.setHeader, then the
 * kind-specific details, which may overwrite the header's views. Entries that carry a list of
 * codes (things to bring, activities, care) fill a nested horizontal RecyclerView through
 * ListAdapter. The companion object holds the view-type constants and the helpers that turn type
 * and value codes into labels, icons and "HH:mm" times.
 */
package com.teltetia.ui.activity.transmission.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltetia.R
import com.teltetia.ui.activity.transmission.model.BottleContent
import com.teltetia.ui.activity.transmission.model.DailyLogJsonbItem
import com.teltetia.ui.activity.transmission.model.Faeces
import com.teltetia.ui.activity.transmission.model.Heal
import com.teltetia.ui.activity.transmission.model.LunchQuantity
import com.teltetia.ui.activity.transmission.model.MoodType
import com.teltetia.ui.activity.transmission.model.ToBringElement
import com.teltetia.ui.activity.transmission.model.TransmissionActivity
import com.teltetia.util.DateFormats
import java.util.Calendar

/**
 * Backed by the mutable list passed to the constructor, which the adapter both reads and replaces
 * in place, so that list and the rows shown always refer to the same object.
 */
class TransmissionAdapter(private val transmissions: MutableList<DailyLogJsonbItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nullable and public; the adapter itself never assigns or reads it, but the adapter instance
     * is handed to every AudioViewHolder both when it is created and when it is bound.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Replaces all rows rather than appending: the backing list is cleared first, then filled with
     * the new items, then every row is redrawn. Because the backing list is the constructor's
     * argument, the caller's list object changes too.
     */
    fun addAll(transmissionList: List<DailyLogJsonbItem>) {
        transmissions.clear()
        transmissions.addAll(transmissionList)
        notifyDataSetChanged()
    }

    /**
     * Maps the item's type string to one of the companion constants. Any string not listed,
     * including an unknown or misspelled one, falls through to on_the_potty (0), so such items
     * render as potty rows. Note that "changes" maps to change and "heals" to heals.
     */
    override fun getItemViewType(position: Int): Int {
        return when (transmissions[position].type) {
            "activities" -> activities
            "incident" -> incident
            "to-bring" -> toBring
            "mood" -> mood
            "temperature" -> temperature
            "nap" -> nap
            "note" -> note
            "drug" -> drug
            "lunch" -> lunch
            "snack" -> snack
            "bottle" -> bottle
            "toilets" -> toilets
            "changes" -> change
            "heals" -> heals
            "audio-message" -> audio
            else -> on_the_potty
        }
    }

    /**
     * Each view type gets a holder class and layout; several holders share a layout (snack, lunch
     * and mood use image_daily_layout; to-bring, activities and heals use list_daily_layout).
     * onBindViewHolder casts every holder to Default, so each holder created here has to extend
     * Default or binding throws a ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // on_the_potty, change and toilets share the plain Regular holder; their header and
            // icon still differ because Default.setHeader reads the holder's own view type.
            on_the_potty, change, toilets -> Regular(LayoutInflater.from(parent.context).inflate(R.layout.regular_daily_layout, parent, false))
            note -> Note(LayoutInflater.from(parent.context).inflate(R.layout.regular_daily_layout, parent, false))
            bottle -> Bottle(LayoutInflater.from(parent.context).inflate(R.layout.regular_daily_layout, parent, false))
            snack -> Snack(LayoutInflater.from(parent.context).inflate(R.layout.image_daily_layout, parent, false))
            lunch -> Lunch(LayoutInflater.from(parent.context).inflate(R.layout.image_daily_layout, parent, false))
            drug -> Drug(LayoutInflater.from(parent.context).inflate(R.layout.regular_daily_layout, parent, false))
            nap -> Nap(LayoutInflater.from(parent.context).inflate(R.layout.nap_daily_layout, parent, false))
            temperature -> Temperature(LayoutInflater.from(parent.context).inflate(R.layout.temperature_daily_layout, parent, false))
            mood -> Mood(LayoutInflater.from(parent.context).inflate(R.layout.image_daily_layout, parent, false))
            toBring -> Reminder(LayoutInflater.from(parent.context).inflate(R.layout.list_daily_layout, parent, false))
            activities -> Pedagogy(LayoutInflater.from(parent.context).inflate(R.layout.list_daily_layout, parent, false))
            incident -> Incident(LayoutInflater.from(parent.context).inflate(R.layout.incident_daily_layout, parent, false))
            heals -> Heals(LayoutInflater.from(parent.context).inflate(R.layout.list_daily_layout, parent, false))
            // The audio holder is the only one given the adapter itself, alongside its view.
            audio -> AudioViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.daily_audio_layout, parent, false), this)
            else -> Regular(LayoutInflater.from(parent.context).inflate(R.layout.regular_daily_layout, parent, false))
        }
    }

    /**
     * The header must be set before the details: setHeader resets the date, type label,
     * observation text and colour and icon, and the detail methods below then overwrite some of
     * those views (Note hides the type label, Reminder moves its label into the date view).
     * Reversing the order would undo those overrides.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Default).setHeader(transmissions[position])

        // Recomputes the view type from the item's type string; it must match the type used to
        // create this holder, otherwise the cast in the chosen branch fails.
        when (getItemViewType(position)) {
            on_the_potty, change, toilets -> {
                (holder as Regular).setRegularDetails(transmissions[position], getItemViewType(position))
            }
            note -> {
                (holder as Note).setRegularDetails(transmissions[position], getItemViewType(position))
            }
            bottle -> {
                (holder as Bottle).setRegularDetails(transmissions[position], getItemViewType(position))
            }
            snack -> {
                (holder as Snack).setSnackDetails(transmissions[position])
            }
            lunch -> {
                (holder as Lunch).setLunchDetails(transmissions[position])
            }
            nap -> {
                (holder as Nap).setNapDetails(transmissions[position])
            }
            temperature -> {
                (holder as Temperature).setRegularDetails(transmissions[position], getItemViewType(position))
            }
            mood -> {
                (holder as Mood).setMoodDetails(transmissions[position])
            }
            toBring -> {
                (holder as Reminder).setList(transmissions[position])
            }
            incident -> {
                (holder as Incident).setRegularDetails(transmissions[position], getItemViewType(position))
            }
            activities -> {
                (holder as Pedagogy).setList(transmissions[position])
            }
            heals -> {
                (holder as Heals).setList(transmissions[position])
            }
            // The adapter and adapter position are passed on, so the audio holder can reach
            // mediaPlayer and know which row it belongs to.
            audio -> {
                (holder as AudioViewHolder).setAudioDetails(transmissions[position], this, position)
            }
            else -> {
                (holder as Regular).setRegularDetails(transmissions[position], getItemViewType(position))
            }
        }
    }

    override fun getItemCount() = transmissions.size

    /**
     * Two label/value pairs under the shared header. Open so Drug, Bottle, Note and Incident can
     * reuse the same four text views and replace the binding; the base version shows the urine
     * flag and the faeces code.
     */
    open class Regular(view: View) : Default(view) {
        val prop1: TextView = view.findViewById(R.id.prop1)
        val value1: TextView = view.findViewById(R.id.value1)
        val prop2: TextView = view.findViewById(R.id.prop2)
        val value2: TextView = view.findViewById(R.id.value2)
        /**
         * The type parameter is not read here; it keeps one signature for every override.
         */
        open fun setRegularDetails(dailyLogJsonbItem: DailyLogJsonbItem, type: Int) {
            // urines is a nullable Boolean: true shows the yes string, false the no string, and
            // null leaves value1 with null text, so the field shows blank.
            value1.text = dailyLogJsonbItem.transmission.urines?.let {
                if (it) {
                    itemView.context.getString(R.string.yes)
                } else {
                    itemView.context.getString(R.string.no)
                }
            }
            // The faeces code is turned into text. Unknown codes read as the
            // None label.
            value2.text = dailyLogJsonbItem.transmission.faeces?.let { getFaecesString(it, itemView.context) }
        }
    }

    /**
     * Shows a food-quantity icon and label; its quantity codes are compared with the LunchQuantity
     * values, as are Snack's.
     */
    class Lunch(view: View) : Default(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        private val stringValue: TextView = view.findViewById(R.id.stringValue)
        fun setLunchDetails(dailyLogJsonbItem: DailyLogJsonbItem) {
            // Matches the quantity code against the three LunchQuantity values, each with its own
            // icon and label.
            when (dailyLogJsonbItem.transmission.quantity) {
                LunchQuantity.Little.value -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.context, R.drawable.daily_lunch_little))
                    stringValue.text = itemView.context.getString(R.string.daily_food_Little)
                }
                LunchQuantity.Good.value -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.context, R.drawable.daily_lunch_good))
                    stringValue.text = itemView.context.getString(R.string.daily_food_Good)
                }
                LunchQuantity.Full.value -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.context, R.drawable.daily_lunch_full))
                    stringValue.text = itemView.context.getString(R.string.daily_food_Full)
                }
                else -> {
                    // An unmatched or null quantity only sets the "good" lunch icon; stringValue
                    // is not written in this branch.
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.context, R.drawable.daily_lunch_good))
                }
            }
        }
    }

    /**
     * Same structure as Lunch, with snack icons in place of lunch icons.
     */
    class Snack(view: View) : Default(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        private val stringValue: TextView = view.findViewById(R.id.stringValue)
        fun setSnackDetails(dailyLogJsonbItem: DailyLogJsonbItem) {
            when (dailyLogJsonbItem.transmission.quantity) {
                LunchQuantity.Little.value -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.context, R.drawable.daily_snack_little))
                    stringValue.text = itemView.context.getString(R.string.daily_food_Little)
                }
                LunchQuantity.Good.value -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.context, R.drawable.daily_snack_good))
                    stringValue.text = itemView.context.getString(R.string.daily_food_Good)
                }
                LunchQuantity.Full.value -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.context, R.drawable.daily_snack_full))
                    stringValue.text = itemView.context.getString(R.string.daily_food_Full)
                }
                else -> {
                    // Unlike Lunch, an unmatched quantity falls back to the "full" snack icon; the
                    // label is not written.
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.context, R.drawable.daily_snack_full))
                }
            }
        }
    }

    /**
     * Reuses Regular's two rows for the medicine name and dosage, replacing the property titles as
     * well as the values.
     */
    class Drug(view: View) : Regular(view) {
        override fun setRegularDetails(dailyLogJsonbItem: DailyLogJsonbItem, type: Int) {
            value1.text = dailyLogJsonbItem.transmission.name
            value2.text = dailyLogJsonbItem.transmission.dosage
            // The titles are set on every bind, since the layout is shared with other Regular
            // rows.
            prop1.text = itemView.context.getString(R.string.daily_drugs_nameTitle)
            prop2.text = itemView.context.getString(R.string.daily_drugs_dosageTitle)
            // Repeats setHeader's handling of a non-empty comment; an empty comment leaves
            // whatever setHeader put in the observation view.
            if (dailyLogJsonbItem.transmission.comment.isNotEmpty()) {
                observations.text = dailyLogJsonbItem.transmission.comment
                observations.setTextColor(Color.BLACK)
            }
        }
    }

    /**
     * Reuses Regular's rows for bottle quantity and content.
     */
    class Bottle(view: View) : Regular(view) {
        override fun setRegularDetails(dailyLogJsonbItem: DailyLogJsonbItem, type: Int) {
            // A null quantity leaves value1 with null text; otherwise the number gets a "ml"
            // suffix, for example 120 shows as "120ml".
            value1.text = dailyLogJsonbItem.transmission.quantity?.let {
                dailyLogJsonbItem.transmission.quantity.toString() + "ml"
            }
            // The content code goes through getBottleContent, where any unknown code is labelled
            // as milk; a null content leaves the field blank.
            value2.text = dailyLogJsonbItem.transmission.content?.let { getBottleContent(it, itemView.context) }
            prop1.text = itemView.context.getString(R.string.daily_bottle_quantityTitle)
            prop2.text = itemView.context.getString(R.string.daily_bottle_contentTitle)
        }
    }

    /**
     * Shows only a temperature value under the shared header, in its own layout.
     */
    class Temperature(view: View) : Default(view) {
        private val valueTextView: TextView = view.findViewById(R.id.stringValue)
        fun setRegularDetails(dailyLogJsonbItem: DailyLogJsonbItem, type: Int) {
            // Sets the same icon setHeader already set, using the type passed in by
            // onBindViewHolder, which is the temperature constant.
            transmissionIcon.setImageDrawable(getDrawable(type, transmissionIcon.context))
            // The value is printed as its plain toString form, with no unit or formatting added
            // here.
            valueTextView.text = dailyLogJsonbItem.transmission.temperature.toString()
            if (dailyLogJsonbItem.transmission.comment.isNotEmpty()) {
                observations.text = dailyLogJsonbItem.transmission.comment
                observations.setTextColor(Color.BLACK)
            }
        }
    }

    /**
     * A note row: the note body is the comment, which setHeader already put in the observation
     * view, so this hides the two label/value pairs.
     */
    class Note(view: View) : Regular(view) {
        override fun setRegularDetails(dailyLogJsonbItem: DailyLogJsonbItem, type: Int) {
            // The date view is reused to show the "note" label, and the type label is made
            // invisible (keeping its space) instead of gone, so the header keeps its shape.
            date.visibility = View.VISIBLE
            this.type.visibility = View.INVISIBLE
            date.text = itemView.context.getString(R.string.daily_type_note)
            value1.visibility = View.GONE
            value2.visibility = View.GONE
            prop2.visibility = View.GONE
            prop1.visibility = View.GONE
        }
    }

    /**
     * Shows when the nap started and how long it lasted.
     */
    class Nap(view: View) : Default(view) {
        private val value1: TextView = view.findViewById(R.id.value1)
        private val value2: TextView = view.findViewById(R.id.value2)
        fun setNapDetails(dailyLogJsonbItem: DailyLogJsonbItem) {
            // The start time is the transmission's date, formatted as "HH:mm", or "-:-" if it
            // cannot be parsed.
            value1.text = getStringTimeFromDate(dailyLogJsonbItem.transmission.date)
            // Duration runs from date to toDate; for example a start at 13:00 and an end at 14:30
            // give "01:30", and an unparsable end or start gives "--:--".
            value2.text = calculateDuration(dailyLogJsonbItem.transmission.toDate, dailyLogJsonbItem.transmission.date)
        }
    }

    /**
     * Shows a mood icon and label, with the date view replaced by the "day" label because mood
     * describes the whole day.
     */
    class Mood(private val view: View) : Default(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        private val stringValue: TextView = view.findViewById(R.id.stringValue)
        fun setMoodDetails(dailyLogJsonbItem: DailyLogJsonbItem) {
            // Forces the date view visible, since setHeader may have hidden it when the date
            // failed to parse.
            date.visibility = View.VISIBLE
            date.text = view.context.getString(R.string.daily_day)
            // Only the four MoodType codes are handled; any other code leaves the icon and label
            // as the layout or an earlier bind left them.
            when (dailyLogJsonbItem.transmission.mood) {
                MoodType.Sick.value -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.context, R.drawable.sick))
                    stringValue.text = itemView.context.getString(R.string.daily_mood_Sick)
                }
                MoodType.Tired.value -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.context, R.drawable.tired))
                    stringValue.text = itemView.context.getString(R.string.daily_mood_Tired)
                }
                MoodType.Joyful.value -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.context, R.drawable.joyfull))
                    stringValue.text = itemView.context.getString(R.string.daily_mood_Joyful)
                }
                MoodType.VeryJoyful.value -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.context, R.drawable.very_joyfull))
                    stringValue.text = itemView.context.getString(R.string.daily_mood_VeryJoyful)
                }
            }
        }
    }

    /**
     * Lists items the parents should bring, as a horizontal list of icons and labels in a nested
     * RecyclerView.
     */
    class Reminder(private val view: View) : Default(view) {
        val recyclerView: RecyclerView = view.findViewById(R.id.listRecyclerView)
        val icon: ImageView = view.findViewById(R.id.icon_transmission)
        fun setList(dailyLogJsonbItem: DailyLogJsonbItem) {
            // The "to bring" label goes in the date view and the type label is hidden, replacing
            // the time that setHeader wrote.
            type.visibility = View.INVISIBLE
            date.visibility = View.VISIBLE
            date.text = itemView.context.getString(R.string.daily_type_toBring)
            // A new horizontal layout manager and a new ListAdapter are created on each bind, so a
            // recycled row shows only the current item's elements.
            val mLayoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = mLayoutManager
            // elements is a list of ToBringElement codes; ListAdapter is told to read them as that
            // code set by passing the toBring constant.
            dailyLogJsonbItem.transmission.elements?.let {
                val mAdapter = ListAdapter(it, toBring, itemView.context)
                recyclerView.adapter = mAdapter
            }
        }
    }

    /**
     * Lists the day's activities; same nested-list setup as Reminder, but the date view shows the
     * "day" label and the type label stays visible.
     */
    class Pedagogy(private val view: View) : Default(view) {
        val recyclerView: RecyclerView = view.findViewById(R.id.listRecyclerView)
        val icon: ImageView = view.findViewById(R.id.icon_transmission)
        fun setList(dailyLogJsonbItem: DailyLogJsonbItem) {
            date.visibility = View.VISIBLE
            date.text = view.context.getString(R.string.daily_day)
            val mLayoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = mLayoutManager
            // activities holds TransmissionActivity codes, so the activities constant selects that
            // code set in ListAdapter.
            dailyLogJsonbItem.transmission.activities?.let {
                val mAdapter = ListAdapter(it, activities, itemView.context)
                recyclerView.adapter = mAdapter
            }
        }
    }

    /**
     * Reuses Regular's rows for the incident's nature and actions, plus a phone icon for whether
     * parents were called.
     */
    class Incident(view: View) : Regular(view) {
        private val phoneImageView: ImageView = view.findViewById(R.id.phoneImageView)
        override fun setRegularDetails(dailyLogJsonbItem: DailyLogJsonbItem, type: Int) {
            prop1.text = itemView.context.getString(R.string.daily_incident_natureTitle)
            prop2.text = itemView.context.getString(R.string.daily_incident_actionsTitle)
            value1.text = dailyLogJsonbItem.transmission.nature
            value2.text = dailyLogJsonbItem.transmission.action
            // Compared with true so that a null callToParents takes the same branch as false: red
            // phone and the "no call needed" text.
            if (dailyLogJsonbItem.transmission.callToParents == true) {
                phoneImageView.setImageDrawable(ContextCompat.getDrawable(phoneImageView.context,
                        R.drawable.green_phone))
                // The observation view gets a fixed call message here, replacing any comment
                // setHeader had written.
                observations.text = itemView.context.getString(R.string.daily_incident_callToParents)
            } else {
                phoneImageView.setImageDrawable(ContextCompat.getDrawable(phoneImageView.context,
                        R.drawable.red_phone))
                observations.text = itemView.context.getString(R.string.daily_incident_noCallNeeded)
            }
        }
    }

    /**
     * Lists care given, using Heal codes in the nested list.
     */
    class Heals(private val view: View) : Default(view) {
        val recyclerView: RecyclerView = view.findViewById(R.id.listRecyclerView)
        val icon: ImageView = view.findViewById(R.id.icon_transmission)
        fun setList(dailyLogJsonbItem: DailyLogJsonbItem) {
            // Writes the same heals label into the type view that setHeader already put there.
            type.text = itemView.context.getString(R.string.daily_type_heals)
            val mLayoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = mLayoutManager
            dailyLogJsonbItem.transmission.heals?.let {
                val mAdapter = ListAdapter(it, heals, itemView.context)
                recyclerView.adapter = mAdapter
            }
        }
    }

    /**
     * Adapter for the nested horizontal lists. items are integer codes, and itemViewType is one of
     * the outer view-type constants and decides which code set the codes belong to; context is
     * used only for strings, while icons come from each cell's own context.
     */
    class ListAdapter(private val items: List<Int>, private val itemViewType: Int, private val context: Context) : RecyclerView.Adapter<ListAdapter.ViewHolder>() {

        /**
         * Holds the label and icon of one cell of list_item_daily_layout.
         */
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val textView: TextView = view.findViewById(R.id.listTextView)
            val icon: ImageView = view.findViewById(R.id.listImageView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_daily_layout, parent, false)
            return ViewHolder(view)
        }

        /**
         * itemViewType is one of the toBring, activities and heals constants. Any other
         * itemViewType leaves the cell unbound.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (itemViewType) {
                toBring -> {
                    // Each known code sets both label and icon. An unknown code only sets the "not
                    // supported" label, so the icon stays as inflated or as left by a previous
                    // binding.
                    when (items[position]) {
                        ToBringElement.Diapers.value -> {
                            holder.textView.text = context.getString(R.string.daily_toBring_Diapers)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.couche))
                        }
                        ToBringElement.MaternalMilk.value -> {
                            holder.textView.text = context.getString(R.string.daily_toBring_Milk)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.laitmater))
                        }
                        ToBringElement.Body.value -> {
                            holder.textView.text = context.getString(R.string.daily_toBring_Body)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.body))
                        }
                        ToBringElement.SleepingBag.value -> {
                            holder.textView.text = context.getString(R.string.daily_toBring_SleepingBag)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.gigoteuse))
                        }
                        ToBringElement.Cream.value -> {
                            holder.textView.text = context.getString(R.string.daily_toBring_Cream)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.cream))
                        }
                        ToBringElement.Slippers.value -> {
                            holder.textView.text = context.getString(R.string.daily_toBring_Slippers)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.slippers))
                        }
                        ToBringElement.Nipple.value -> {
                            holder.textView.text = context.getString(R.string.daily_toBring_Nipple)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.tetine))
                        }
                        ToBringElement.Cup.value -> {
                            holder.textView.text = context.getString(R.string.daily_toBring_Cup)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.gobelet))
                        }
                        ToBringElement.Blankie.value -> {
                            holder.textView.text = context.getString(R.string.daily_toBring_Blankie)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.doudou))
                        }
                        ToBringElement.Wipes.value -> {
                            holder.textView.text = context.getString(R.string.daily_toBring_Wipes)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.lingette))
                        }
                        ToBringElement.Other.value -> {
                            holder.textView.text = context.getString(R.string.daily_toBring_Other)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.autre))
                        }
                        ToBringElement.Cap.value -> {
                            holder.textView.text = context.getString(R.string.daily_toBring_Hat)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_cap))
                        }
                        ToBringElement.Sunglasses.value -> {
                            holder.textView.text = context.getString(R.string.daily_toBring_Sunglasses)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_sun_glasses))
                        }
                        else -> holder.textView.text = context.getString(R.string.daily_notSupported)
                    }
                }
                activities -> {
                    // Same pattern for TransmissionActivity codes: each known code gets a label
                    // and icon, anything else the "not supported" label only.
                    when (items[position]) {
                        TransmissionActivity.History.value -> {
                            holder.textView.text = context.getString(R.string.daily_activities_Stories)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.histoires))
                        }
                        TransmissionActivity.Music.value -> {
                            holder.textView.text = context.getString(R.string.daily_activities_Music)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.music))
                        }
                        TransmissionActivity.Dance.value -> {
                            holder.textView.text = context.getString(R.string.daily_activities_Dance)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.dance))
                        }
                        TransmissionActivity.Motricity.value -> {
                            holder.textView.text = context.getString(R.string.daily_activities_Motricity)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.game))
                        }
                        TransmissionActivity.OutsideGames.value -> {
                            holder.textView.text = context.getString(R.string.daily_activities_OutsideGames)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.outside))
                        }
                        TransmissionActivity.Transvasement.value -> {
                            holder.textView.text = context.getString(R.string.daily_activities_Transvasement)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.cences))
                        }
                        TransmissionActivity.Other.value -> {
                            holder.textView.text = context.getString(R.string.daily_activities_Other)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.autre))
                        }
                        TransmissionActivity.WaterGames.value -> {
                            holder.textView.text = context.getString(R.string.daily_activities_WaterGames)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.water))
                        }
                        TransmissionActivity.Drawing.value -> {
                            holder.textView.text = context.getString(R.string.daily_activities_Drawing)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.dessin))
                        }
                        TransmissionActivity.Building.value -> {
                            holder.textView.text = context.getString(R.string.daily_activities_Building)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.building))
                        }
                        TransmissionActivity.FreeGames.value -> {
                            holder.textView.text = context.getString(R.string.daily_activities_FreeGames)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.freegames))
                        }
                        TransmissionActivity.Outings.value -> {
                            holder.textView.text = context.getString(R.string.daily_activities_Outings)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.outings))
                        }
                        TransmissionActivity.Cooking.value -> {
                            holder.textView.text = context.getString(R.string.daily_activities_Cooking)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.cooking))
                        }
                        else -> holder.textView.text = context.getString(R.string.daily_notSupported)
                    }
                }
                heals -> {
                    // Only four Heal codes are recognised; others get the "not supported" label.
                    when (items[position]) {
                        Heal.Cream.value -> {
                            holder.textView.text = context.getString(R.string.daily_heals_Cream)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.cream))
                        }
                        Heal.Drp.value -> {
                            holder.textView.text = context.getString(R.string.daily_heals_Drp)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.drp))
                        }
                        Heal.Ears.value -> {
                            holder.textView.text = context.getString(R.string.daily_heals_Ears)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ears))
                        }
                        Heal.Eyes.value -> {
                            holder.textView.text = context.getString(R.string.daily_heals_Eyes)
                            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.eyes))
                        }
                        else -> holder.textView.text = context.getString(R.string.daily_notSupported)
                    }
                }
            }
        }

        /**
         * One cell per code; duplicate codes give duplicate cells.
         */
        override fun getItemCount() = items.size
    }

    /**
     * Base holder for every row: the time, type label, observation text and type icon shared by
     * all layouts. Each layout inflated by the outer adapter must contain these four ids, since
     * they are looked up when the holder is built.
     */
    open class Default(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.date_transmission)
        val type: TextView = view.findViewById(R.id.type)
        val observations: TextView = view.findViewById(R.id.observation)
        /**
         * Captured once, when the holder is built, from the inflated layout, so a recycled holder
         * can be put back to the layout's own placeholder text and colours when the new item has
         * no comment.
         */
        private val defaultObservationText = observations.text
        private val defaultObservationColors = observations.textColors
        val transmissionIcon: ImageView = view.findViewById(R.id.icon_transmission)
        /**
         * Called first on every bind. It reads itemViewType, which RecyclerView has set for this
         * holder by then, so the label and icon follow the view type the holder was created for.
         */
        fun setHeader(dailyLogJsonbItem: DailyLogJsonbItem) {

            // The date is parsed here only to test that it is valid; any Throwable from the parser
            // turns into null instead of being thrown.
            val calendar = try {
                Calendar.getInstance().apply {
                    time = DateFormats.parseNewsFeedDate(dailyLogJsonbItem.transmission.date)
                }
            } catch (t: Throwable) {
                null
            }
            // A valid date shows as "HH:mm", parsed a second time by getStringTimeFromDate; an
            // invalid one hides the date view but keeps its space.
            calendar?.let {
                date.text = getStringTimeFromDate(dailyLogJsonbItem.transmission.date)
            } ?: run {
                date.visibility = View.INVISIBLE
            }
            // Unknown view types get the potty label, matching the fallback in getItemViewType.
            type.text = getTypeString(itemViewType, type.context)
            // A non-empty comment is shown in black; otherwise the placeholder text and colours
            // saved at construction are restored, which clears the previous item's comment from a
            // recycled holder.
            if (dailyLogJsonbItem.transmission.comment.isNotEmpty()) {
                observations.text = dailyLogJsonbItem.transmission.comment
                observations.setTextColor(Color.BLACK)
            } else {
                observations.text = defaultObservationText
                observations.setTextColor(defaultObservationColors)
            }
            // Audio rows hide the observation view entirely; every other row makes it visible
            // again, which matters because holders are recycled.
            if (dailyLogJsonbItem.type == "audio-message") {
                observations.visibility = View.GONE
            } else {
                observations.visibility = View.VISIBLE
            }
            transmissionIcon.setImageDrawable(getDrawable(itemViewType, transmissionIcon.context))
        }
    }

    /**
     * View type constants. ListAdapter also uses toBring, activities and heals to pick the code
     * set of its items.
     */
    companion object {
        /**
         * View-type constants, used as RecyclerView view types, as keys for labels and icons, and
         * by ListAdapter to pick a code set. They are private but still visible to the nested
         * classes, and each must stay unique or two kinds of row would share a holder.
         */
        private const val change = 1
        private const val toilets = 2
        private const val bottle = 3
        private const val snack = 4
        private const val lunch = 5
        private const val drug = 6
        private const val note = 7
        private const val nap = 8
        private const val temperature = 9
        private const val mood = 10
        private const val toBring = 11
        private const val activities = 12
        private const val incident = 13
        private const val heals = 14
        private const val audio = 15
        /**
         * on_the_potty is also the fallback for unknown type strings and unknown constants in the
         * helpers below.
         */
        private const val on_the_potty = 0
        /**
         * Turns a view-type constant into its display label; any value not listed gets the potty
         * label.
         */
        fun getTypeString(type: Int, context: Context): String {
            return when (type) {
                on_the_potty -> context.getString(R.string.daily_type_onThePotty)
                change -> context.getString(R.string.daily_type_changes)
                toilets -> context.getString(R.string.daily_type_toilets)
                bottle -> context.getString(R.string.daily_type_bottle)
                snack -> context.getString(R.string.daily_type_snack)
                lunch -> context.getString(R.string.daily_type_lunch)
                drug -> context.getString(R.string.daily_type_drug)
                note -> context.getString(R.string.daily_type_note)
                nap -> context.getString(R.string.daily_type_nap)
                temperature -> context.getString(R.string.daily_type_temperature)
                mood -> context.getString(R.string.daily_type_mood)
                toBring -> context.getString(R.string.daily_type_toBring)
                activities -> context.getString(R.string.daily_type_activities)
                incident -> context.getString(R.string.daily_type_incident)
                heals -> context.getString(R.string.daily_type_heals)
                audio -> context.getString(R.string.daily_type_audioMessage)
                else -> context.getString(R.string.daily_type_onThePotty)
            }
        }

        // Elapsed time between the two dates as "HH:mm"
        fun calculateDuration(toDate: String?, fromDate: String?): String {
            // Both dates are parsed independently; a parser Throwable on either one yields null
            // and the result becomes "--:--".
            val to = try {
                DateFormats.parseNewsFeedDate(toDate)
            } catch (t: Throwable) {
                null
            }
            val from = try {
                DateFormats.parseNewsFeedDate(fromDate)
            } catch (t: Throwable) {
                null
            }
            var hour = ""
            var minute = ""

            // The difference is computed in whole seconds, minutes and hours by integer division,
            // so leftover seconds are dropped, never rounded.
            if (to != null && from != null) {
                // Date.time is in milliseconds; for example a 5,400,000 ms gap gives 5400 seconds,
                // 90 minutes and 1 hour.
                val seconds = (to.time - from.time) / 1000
                val minutes = seconds / 60
                val hours = minutes / 60
                // Removes the whole hours from the minutes: 90 minutes with 1 hour leaves 30, so
                // the example reads "01:30". With 0 hours the minutes are kept as they are, for
                // example 45 gives "00:45".
                minute = (if (hours >= 1) minutes - 60 * hours else minutes).toString()
                hour = hours.toString()
                // Pads to two digits only when shorter; an hour count of 100 or more is printed in
                // full, for example "100:05".
                if (minute.length < 2) minute = "0$minute"
                if (hour.length < 2) hour = "0$hour"
            } else {
                hour = "--"
                minute = "--"
            }
            return "$hour:$minute"
        }

        /**
         * Formats a date string as a 24-hour "HH:mm" time in the Calendar's default time zone, or
         * "-:-" when parsing throws.
         */
        fun getStringTimeFromDate(date: String?): String {
            val calendar = try {
                Calendar.getInstance().apply {
                    time = DateFormats.parseNewsFeedDate(date)
                }
            } catch (t: Throwable) {
                null
            }
            var hour = ""
            var minute = ""
            if (calendar != null) {
                // HOUR_OF_DAY gives 0 to 23, so 9:05 in the evening shows as "21:05" and 9:05 in
                // the morning as "09:05".
                hour = calendar.get(Calendar.HOUR_OF_DAY).toString()
                if (hour.length == 1) hour = "0$hour"
                minute = calendar.get(Calendar.MINUTE).toString()
                if (minute.length == 1) minute = "0$minute"
            } else {
                hour = "-"
                minute = "-"
            }
            return "$hour:$minute"
        }

        /**
         * Picks the header icon for a view-type constant; any other value gets the potty icon,
         * matching getTypeString's fallback.
         */
        fun getDrawable(type: Int, context: Context): Drawable? {
            return when (type) {
                on_the_potty -> ContextCompat.getDrawable(context, R.drawable.pot)
                change -> ContextCompat.getDrawable(context, R.drawable.bebe)
                toilets -> ContextCompat.getDrawable(context, R.drawable.toilette)
                bottle -> ContextCompat.getDrawable(context, R.drawable.biberons)
                snack -> ContextCompat.getDrawable(context, R.drawable.gouter)
                lunch -> ContextCompat.getDrawable(context, R.drawable.dejeuner)
                drug -> ContextCompat.getDrawable(context, R.drawable.medicament)
                note -> ContextCompat.getDrawable(context, R.drawable.note)
                nap -> ContextCompat.getDrawable(context, R.drawable.night)
                temperature -> ContextCompat.getDrawable(context, R.drawable.temperature)
                mood -> ContextCompat.getDrawable(context, R.drawable.mood)
                toBring -> ContextCompat.getDrawable(context, R.drawable.to_bring)
                activities -> ContextCompat.getDrawable(context, R.drawable.activities)
                incident -> ContextCompat.getDrawable(context, R.drawable.incident)
                heals -> ContextCompat.getDrawable(context, R.drawable.hand)
                audio -> ContextCompat.getDrawable(context, R.drawable.audio)
                else -> ContextCompat.getDrawable(context, R.drawable.pot)
            }
        }

        /**
         * Labels a BottleContent code; an unknown code reads as plain milk, the same as
         * BottleContent.Milk.
         */
        fun getBottleContent(type: Int, context: Context): String {
            return when (type) {
                BottleContent.Milk.value -> {
                    context.getString(R.string.daily_bottle_Milk)
                }
                BottleContent.MaternalMilk.value -> {
                    context.getString(R.string.daily_bottle_MaternalMilk)
                }
                BottleContent.MilkAndCereal.value -> {
                    context.getString(R.string.daily_bottle_MilkAndCereal)
                }
                else -> context.getString(R.string.daily_bottle_Milk)
            }
        }

        /**
         * Labels a Faeces code for Regular rows; an unknown code reads as the None label.
         */
        fun getFaecesString(type: Int, context: Context): String {
            return when (type) {
                Faeces.None.value -> {
                    context.getString(R.string.daily_faeces_None)
                }
                Faeces.Liquid.value -> {
                    context.getString(R.string.daily_faeces_Liquid)
                }
                Faeces.Normal.value -> {
                    context.getString(R.string.daily_faeces_Normal)
                }
                Faeces.Soft.value -> {
                    context.getString(R.string.daily_faeces_Soft)
                }
                Faeces.Tough.value -> {
                    context.getString(R.string.daily_faeces_Tough)
                }
                else -> context.getString(R.string.daily_faeces_None)
            }
        }
    }
}
