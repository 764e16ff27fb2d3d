/*
 * Shows a feed of polls in a RecyclerView, one row per poll, and lets the viewer either manage
 * polls or vote on them, depending on the guardian flag. setSondage loads a NewsFeed into two
 * lists and into user, school and section maps keyed by id. getFilter narrows the shown list by
 * question text, and binding, item ids, the item count and removal by position all index that
 * shown list. A row click either opens a detail screen, passing data through shared preferences
 * and an intent extra, or sends a vote through SondageAccessor with the shared callback. The vote
 * answer is applied through the companion position, so that value has to be written before each
 * vote request goes out.
 */
package com.teltetia.ui.adapter.sondage

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.widget.Filter
import android.widget.Filterable
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.teltetia.R
import com.teltetia.accesor.SondageAccessor
import com.teltetia.data.model.news.poll.OptionList
import com.teltetia.databinding.PpwEditSondageBinding
import com.teltetia.databinding.SondageItemListBinding
import com.teltetia.global.Global
import com.teltetia.service.PushNotificationsService
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.newsfeed.model.NewsSchool
import com.teltetia.ui.activity.newsfeed.model.NewsSection
import com.teltetia.ui.activity.newsfeed.model.NewsUser
import com.teltetia.ui.activity.newsfeed.util.ParseSharingString
import com.teltetia.ui.activity.post.NewPostActivity
import com.teltetia.ui.activity.sondage.view.SondageDetailActivity
import com.teltetia.ui.adapter.Interface.AdapterInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Holds a full list and a filtered list of NewsObject polls. Both are filled with the same
 * objects, so a change made to a poll through one list shows through the other, but entries have
 * to be added or removed in both. The adapter reports stable ids taken from each poll's id, so
 * those ids have to be distinct within the shown list. context inflates rows and reads strings,
 * and activity starts screens and dims its window.
 */
class SondageAdapter(
    private var context: Context,
    private var activity: Activity,
    private var isGuardian: Boolean,
) : RecyclerView.Adapter<SondageAdapter.ViewHolder>(), AdapterInterface, Filterable {
    /**
     * Overwritten on every bind with the sharing text of the row being bound. After a scroll it
     * holds the text of whichever row was bound last, not that of any fixed poll.
     */
    private var sharingstring: String = ""
    /**
     * All polls loaded by setSondage. The filter always starts from this list, and an empty query
     * copies it whole into sondagesFiltered.
     */
    private var sondages: ArrayList<NewsObject> = ArrayList()
    /**
     * The polls actually shown. getItemCount, getItemId, onBindViewHolder and remove(position) all
     * index this list, so positions that come from the RecyclerView refer to it and not to
     * sondages.
     */
    private var sondagesFiltered: ArrayList<NewsObject> = ArrayList()
    /**
     * Feed last loaded by setSondage. It is serialized to JSON next to the poll when a
     * non-guardian opens the detail screen.
     */
    private var newsFeedObject: NewsFeed? = null
    /**
     * Lookup maps keyed by the id of each user, section and school in the feed. Binding requires
     * the poll owner's id to be a key of users, and it passes all three maps to ParseSharingString
     * to build the sharing text.
     */
    private var users: HashMap<Int, NewsUser> = HashMap()
    private var sections: HashMap<Int, NewsSection> = HashMap()
    private var schools: HashMap<Int, NewsSchool> = HashMap()
    /**
     * Set during binding to the current child's id when the signed-in profile is a guardian.
     * Otherwise it stays null, and vote and state requests send 0 in its place.
     */
    private var id: Int? = null
    /**
     * Shared by every vote request. On a successful response with a body, it posts a local
     * notification, reads the chosen option id from the body's optionId field, and marks the
     * options of the poll at the companion position. For example, with optionId 7 and option ids
     * "5" and "7", the answers become 0 and 1. The comparison is done on strings because option
     * ids are held as text.
     */
    private var callback: Callback<JsonObject> = object : Callback<JsonObject> {
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

            if (response.isSuccessful && response.body() != null) {
                // Each symbol is built from a hexadecimal code point. parseInt with radix 16 gives
                // the integer, and Character.toChars turns it into the UTF-16 chars of the String.
                val downPointingBackHandSign: String =
                    String(Character.toChars(Integer.parseInt("1F603", 16)))
                val party: String = String(Character.toChars(Integer.parseInt("1F389", 16)))

                PushNotificationsService().offlineNotification(
                    context,
                    context.resources.getString(R.string.poll),
                    "$party ${context.resources.getString(R.string.poll_thanks)} $downPointingBackHandSign"
                )
                // The companion position is checked against the current size of the shown list,
                // which filtering or removal can change between sending the vote and receiving its
                // answer.
                if (position >= 0 && position < sondagesFiltered.size) {
                    val activePoll: NewsObject = sondagesFiltered[position]
                    val `object`: JsonObject = response.body()!!
                    val responseOption: Int = `object`["optionId"].asInt

                    // Every option is reset to 0 before the chosen one is set to 1, so at most one
                    // option of this poll ends with answers 1.
                    for (option in activePoll.poll!!.optionList!!) {
                        option.answers = 0
                        if (option.id == responseOption.toString()) {
                            option.answers = 1
                        }
                    }
                }
            }
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {

        }
    }

    fun getActivity(): Activity {
        return activity
    }

    fun getContext(): Context {
        return context
    }

    fun isGuardian(): Boolean {
        return isGuardian
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * The new flag only affects rows bound afterwards, because no redraw is requested here.
     */
    fun setGuardian(guardian: Boolean) {
        isGuardian = guardian
    }

    fun getNewsFeedObject(): NewsFeed? {
        return newsFeedObject
    }

    fun setNewsFeedObject(newsFeedObject: NewsFeed?) {
        this.newsFeedObject = newsFeedObject
    }

    fun getSharingstring(): String {
        return sharingstring
    }

    fun setSharingstring(sharingstring: String) {
        this.sharingstring = sharingstring
    }

    fun getSondages(): ArrayList<NewsObject> {
        return sondages
    }

    /**
     * Replaces the full-list reference without touching sondagesFiltered and without notifying the
     * RecyclerView. The caller has to keep both lists in step and trigger a redraw.
     */
    fun setSondages(sondages: ArrayList<NewsObject>) {
        this.sondages = sondages
    }

    fun getSondagesFiltered(): ArrayList<NewsObject> {
        return sondagesFiltered
    }

    /**
     * Swaps the shown list without any notify call, so the RecyclerView keeps its old item count
     * until a notify method runs.
     */
    fun setSondagesFiltered(sondagesFiltered: ArrayList<NewsObject>) {
        this.sondagesFiltered = sondagesFiltered
    }

    fun getUsers(): HashMap<Int, NewsUser> {
        return users
    }

    fun setUsers(users: HashMap<Int, NewsUser>) {
        this.users = users
    }

    fun getSections(): HashMap<Int, NewsSection> {
        return sections
    }

    fun setSections(sections: HashMap<Int, NewsSection>) {
        this.sections = sections
    }

    fun getSchools(): HashMap<Int, NewsSchool> {
        return schools
    }

    fun setSchools(schools: HashMap<Int, NewsSchool>) {
        this.schools = schools
    }

    /**
     * Holds only the generated binding for one row. Every view lookup in the adapter goes through
     * holder.binding.
     */
    inner class ViewHolder(val binding: SondageItemListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Stable ids let the RecyclerView match rows across notifyDataSetChanged calls through
     * getItemId. setHasStableIds has to be called before the adapter gets observers, which is why
     * the call sits in init.
     */
    init {
        sondagesFiltered = ArrayList()
        setHasStableIds(true)
    }

    fun getCallback(): Callback<JsonObject> {
        return callback
    }

    /**
     * Each vote click listener reads the callback field at click time, so replacing it changes the
     * handler for every later vote, including votes from rows that are already bound.
     */
    fun setCallback(callback: Callback<JsonObject>) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates a row with attachToParent false, because RecyclerView adds the view to its
        // parent itself.
        return ViewHolder(SondageItemListBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    /**
     * Returns a new Filter on each call. The match is a substring test on the poll question, with
     * both the question and the query lowercased in the default locale. For example, the query
     * "Sortie" matches the question "La sortie scolaire". Every entry in sondages needs a non-null
     * poll, or the matching loop throws.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's worker thread and only reads sondages. It builds a new list, so
             * the shown list is never touched off the main thread.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filteredList: MutableList<NewsObject> = ArrayList()
                if (charString.isEmpty()) {
                    filteredList.addAll(sondages)
                } else {
                    for (row in sondages) {
                        if (row.poll!!.question.lowercase(Locale.getDefault()).contains(
                                charString.lowercase(Locale.getDefault()),
                                ignoreCase = false
                            )
                        ) {
                            filteredList.add(row)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            /**
             * Runs on the main thread. The shown list is cleared and refilled in place, so callers
             * of getSondagesFiltered keep the same instance. The whole list is then redrawn,
             * because rows may have been added or removed anywhere.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                sondagesFiltered.clear()
                sondagesFiltered.addAll(filterResults.values as List<NewsObject>)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Rebinds every part of a recycled row: visibility, texts, backgrounds, listeners and vote
     * bars, because the holder may still carry state from another poll. Preconditions are that
     * createdAt, reference, poll and optionList are non-null, that the list has at least two
     * options, and that the owner's id is a key of users. For a guardian profile it first stores
     * the current child's id, so requests sent from this row carry it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (Global.getInstance().userManager.currentAccount.user.getProfile() === Role.GUARDIAN) {
            // The child id comes back as text and is parsed to Int. A non-numeric id throws
            // NumberFormatException.
            val student = Global.getInstance().userManager.getCurrentChildInstance(context)
            val idStudent: String = student.getId()
            id = idStudent.toInt()
        }
        // The date keeps only the part of createdAt before the first "T". A value shaped like
        // "YYYY-MM-DDThh:mm:ss" is shown as "YYYY-MM-DD".
        val sondage: NewsObject = sondagesFiltered[position]
        // date
        holder.binding.date.text = sondage.createdAt!!.split("T").toTypedArray()[0]

        // show delete and edit menu

        if (sondage.reference?.owner_id.toString() == Global.getInstance()
                .userManager.currentAccount.user.id.toString()
        ) {
            holder.binding.edit.visibility = View.VISIBLE //si le sondage appartient à l'utilisateur
            holder.binding.etat.visibility = View.VISIBLE
        } else when (users[sondage.reference!!.owner_id]!!.getRole()) {
            // Not the viewer's own poll: the owner's role, looked up in users, decides whether the
            // edit button and the switch appear, and the two always change together. Owners with
            // the SPONSOR or COORDINATOR role hide both. DIRECTOR owners show them only to a
            // COORDINATOR viewer. TEACHER owners show them to a DIRECTOR or COORDINATOR viewer.
            // Owner ids are compared as strings.
            Role.SPONSOR -> {
                holder.binding.edit.visibility = View.GONE
                holder.binding.etat.visibility = View.GONE
            }
            Role.COORDINATOR -> {
                holder.binding.edit.visibility = View.GONE
                holder.binding.etat.visibility = View.GONE
            }
            Role.DIRECTOR -> {
                if (Global.getInstance()
                        .userManager.currentAccount.user.getProfile() == Role.COORDINATOR
                ) {
                    holder.binding.edit.visibility = View.VISIBLE
                    holder.binding.etat.visibility = View.VISIBLE
                } else {
                    holder.binding.edit.visibility = View.GONE
                    holder.binding.etat.visibility = View.GONE
                }
            }
            Role.TEACHER -> if (Global.getInstance()
                    .userManager.currentAccount.user.getProfile() == Role.DIRECTOR ||
                Global.getInstance()
                    .userManager.currentAccount.user.getProfile() == Role.COORDINATOR
            ) {
                holder.binding.edit.visibility = View.VISIBLE
                holder.binding.etat.visibility = View.VISIBLE
            } else {
                holder.binding.edit.visibility = View.GONE
                holder.binding.etat.visibility = View.GONE
            }
            else -> {
                // Any other owner role makes both views INVISIBLE, which still reserves their
                // space in the layout, unlike GONE in the branches above.
                holder.binding.edit.visibility = View.INVISIBLE
                holder.binding.etat.visibility = View.INVISIBLE
            }
        }

        //Share string from  reference
        sharingstring = ParseSharingString.parseSharing(sondage.sharings,
            users, schools, sections, sondage.reference?.owner_id!!
        )

        // sharing short description
        holder.binding.share.text = sharingstring

        // The sharing text set above comes from the poll's sharings and the three maps. The edit
        // click captures this poll object and the bind-time position; deletion later finds the row
        // again with indexOf on the poll.
        holder.binding.edit.setOnClickListener {
            showPopupMenu(
                it,
                sondage,
                position
            )
        }

        // active
        if (sondage.reference?.enabled!!) {
            // Active polls get green borders, full opacity and the switch on. Inactive polls get
            // red borders, 0.4 alpha and the switch off. Both branches set every one of these
            // properties, so a recycled row never keeps the other state.
            holder.binding.sondageheader.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.rounded_border_green)
            holder.binding.constraintLayout
                .background = ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.border_light_empty_green
            )
            holder.binding.etat.text = context.resources.getString(R.string.pool_active)
            holder.binding.constraintLayout.alpha = 1f
            holder.binding.etat.isChecked = true
        } else {
            holder.binding.constraintLayout.alpha = 0.4f
            holder.binding.sondageheader.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.rounded_border_red)
            holder.binding.constraintLayout.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.border_light_empty_red)
            holder.binding.etat.isChecked = false
            holder.binding.etat.text = context.resources.getString(R.string.pool_inactive)
        }

        // The guardian flag overrides the borders set just above and picks the block to show.
        // Guardians see the votable choice cards in parentlayout, and everyone else sees the
        // results block, sondagepro.
        if (isGuardian) {
            holder.binding.sondageheader.background = ContextCompat.getDrawable(
                holder.itemView.context, R.drawable.rounded_border_primary_active
            )
            holder.binding.constraintLayout.background = ContextCompat.getDrawable(
                holder.itemView.context, R.drawable.border_light_empty_active
            )
            holder.binding.parentlayout.visibility = View.VISIBLE
            holder.binding.sondagepro.visibility = View.GONE
        } else {
            holder.binding.parentlayout.visibility = View.GONE
            holder.binding.sondagepro.visibility = View.VISIBLE
        }

        // The isPressed check lets only a user tap send a request. Setting isChecked earlier in
        // this bind can fire a listener left on a recycled row, and without the check that would
        // toggle the poll on the server. The reference id is sent as text, along with the child id
        // or 0.
        holder.binding.etat.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                SondageAccessor.changeSondageState(
                    sondage.reference!!.id.toString() + "", id ?: 0, isChecked,
                    object : Callback<Void> {
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            // On success, the toggled poll, shared by both lists, is updated,
                            // then only its current row is redrawn.
                            sondage.reference!!.enabled = isChecked
                            val index: Int = getSondagesFiltered().indexOf(sondage)
                            if (index >= 0) {
                                notifyItemChanged(index)
                            }
                        }

                        override fun onFailure(call: Call<Void?>, t: Throwable) {

                        }
                    })
            }
        }

        // Non-guardians open the detail screen. The poll and the feed are written as JSON to
        // default shared preferences under "sondage" and "newsFeed", and the options also travel
        // as a Parcelable list extra. apply writes to disk asynchronously but updates the
        // in-memory preferences at once, so the next screen reads the new values. The cast
        // requires optionList to be an ArrayList at runtime.
        if (!isGuardian) {
            holder.binding.constraintLayout.setOnClickListener { // ouvrir page Sondage detail
                val sondageDetailfActivity = Intent(context, SondageDetailActivity::class.java)
                val editor =
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                val gson = Gson()
                val json: String = gson.toJson(sondage)
                val newsFeedJson: String = gson.toJson(newsFeedObject)
                editor.putString("sondage", json)
                editor.putString("newsFeed", newsFeedJson)
                editor.apply()
                val sondageOptions: List<OptionList> = sondage.poll!!.optionList!!
                // The options extra is put before startActivity is called with this intent.
                sondageDetailfActivity.putParcelableArrayListExtra(
                    "sondageoptions",
                    sondageOptions as ArrayList<out Parcelable?>?
                )
                activity.startActivity(sondageDetailfActivity)
            }
        } else {
            // valider le choix de l'option en cliquant sur le cadre correspondant
            holder.binding.parentCardChoice1.setOnClickListener { view: View? ->
                init(holder)
                // Choosing a card follows fixed steps. init resets every card and gives each the
                // primary border. This card's check box is then shown and checked, and the other
                // four cards get a plain white background, so only the chosen card keeps the
                // border. Next the companion position is set to this row, and a vote is sent for
                // the option at the same index. The position has to be set before the request so
                // the shared callback updates this poll.
                holder.binding.checkBox1.visibility = View.VISIBLE
                holder.binding.checkBox1.setChecked(true, true)
                holder.binding.parentCardChoice2
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice3
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice4
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice5
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                // adapterPosition is read at click time, so it follows moves made since binding.
                // While the row is being removed it is -1, and the callback's range check then
                // skips the update.
                SondageAdapter.position = holder.adapterPosition
                // The option id is converted to Int for the request. A non-numeric id throws
                // NumberFormatException before anything is sent.
                SondageAccessor.vote(
                    sondage.reference!!.id.toString(),
                    id ?: 0,
                    sondage.poll!!.optionList!![0].id!!.toInt(),
                    callback
                )
            }
            // Same steps for the second option, at index 1. Every poll has at least two options,
            // so this card always has an option behind it.
            holder.binding.parentCardChoice2.setOnClickListener { view: View? ->
                init(holder)
                holder.binding.checkBox2.visibility = View.VISIBLE
                holder.binding.checkBox2.setChecked(true, true)
                holder.binding.parentCardChoice1
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice3
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice4
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice5
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                SondageAdapter.position = holder.adapterPosition
                SondageAccessor.vote(
                    sondage.reference!!.id.toString(),
                    id ?: 0,
                    sondage.poll!!.optionList!![1].id!!.toInt(),
                    callback
                )
            }
            // Same steps for the third option, at index 2. When the poll has fewer than three
            // named options, binding hides this card.
            holder.binding.parentCardChoice3.setOnClickListener { view: View? ->
                init(holder)
                holder.binding.checkBox3.visibility = View.VISIBLE
                holder.binding.checkBox3.setChecked(true, true)
                holder.binding.parentCardChoice1
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice2
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice4
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice5
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                SondageAdapter.position = holder.adapterPosition
                SondageAccessor.vote(
                    sondage.reference!!.id.toString(),
                    id ?: 0,
                    sondage.poll!!.optionList!![2].id!!.toInt(),
                    callback
                )
            }
            // Same steps for the fourth option, at index 3. When the poll has fewer than four
            // named options, binding hides this card.
            holder.binding.parentCardChoice4.setOnClickListener { view: View? ->
                init(holder)
                holder.binding.checkBox4.visibility = View.VISIBLE
                holder.binding.checkBox4.setChecked(true, true)
                holder.binding.parentCardChoice1
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice2
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice3
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice5
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                SondageAdapter.position = holder.adapterPosition
                SondageAccessor.vote(
                    sondage.reference!!.id.toString(),
                    id ?: 0,
                    sondage.poll!!.optionList!![3].id!!.toInt(),
                    callback
                )
            }
            // Same steps for the fifth option, at index 4. When the poll has fewer than five named
            // options, binding hides this card.
            holder.binding.parentCardChoice5.setOnClickListener { view: View? ->
                init(holder)
                holder.binding.checkBox5.visibility = View.VISIBLE
                holder.binding.checkBox5.setChecked(true, true)
                holder.binding.parentCardChoice1
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice2
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice3
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice4
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                SondageAdapter.position = holder.adapterPosition
                SondageAccessor.vote(
                    sondage.reference!!.id.toString(),
                    id ?: 0,
                    sondage.poll!!.optionList!![4].id!!.toInt(),
                    callback
                )
            }
        }

        // remplissage des options des sondages
        val optionlist1: OptionList = sondage.poll!!.optionList!![0]
        // The first two options are read without a size check, so every poll needs at least two.
        // Each name fills both the results label (option) and the choice card label (prop).
        val optionlist2: OptionList = sondage.poll!!.optionList!![1]
        holder.binding.titlep.text = sondage.poll!!.question

        holder.binding.option1.text = optionlist1.name
        holder.binding.option2.text = optionlist2.name
        holder.binding.prop1.text = optionlist1.name
        holder.binding.prop2.text = optionlist2.name
        // All check boxes are hidden first. The lookups below show the one that matches a vote
        // already recorded.
        holder.binding.checkBox5.visibility = View.INVISIBLE
        holder.binding.checkBox4.visibility = View.INVISIBLE
        holder.binding.checkBox3.visibility = View.INVISIBLE
        holder.binding.checkBox2.visibility = View.INVISIBLE
        holder.binding.checkBox1.visibility = View.INVISIBLE
        // For guardians, a previous vote is shown by finding the option whose key "OPTION-" + id
        // in optionOwnerIds maps to a non-empty collection. An option with id "12", for instance,
        // is looked up as "OPTION-12". init runs first, so a recycled row starts with no
        // selection.
        if (isGuardian) {
            init(holder)
            if (sondage.poll?.optionOwnerIds!!.get("OPTION-" + sondage.poll?.optionList!![0].id)
                    ?.isNotEmpty() == true
            ) {
                holder.binding.checkBox1.visibility = View.VISIBLE
                holder.binding.checkBox1.setChecked(true, true)
                holder.binding.parentCardChoice2
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice3
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice4
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice5
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
            }
            if (sondage.poll?.optionOwnerIds!!.get("OPTION-" + sondage.poll?.optionList!![1].id)
                    ?.isNotEmpty() == true
            ) {
                holder.binding.checkBox2.visibility = View.VISIBLE
                holder.binding.checkBox2.setChecked(true, true)
                holder.binding.parentCardChoice1
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice3
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice4
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
                holder.binding.parentCardChoice5
                    .setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.white_rounded_10dp
                        )
                    )
            }
        }
        var optionList3: OptionList? = null
        var optionList4: OptionList? = null
        var optionList5: OptionList? = null
        // Options three to five are optional. Each is shown only if the list is long enough and
        // the option's name is non-empty; otherwise both its results row and its choice card are
        // GONE. A poll with three named options shows option 3, and the size checks hide options 4
        // and 5. These blocks also mark an earlier vote on their option, using the same key lookup
        // as above.
        if (sondage.poll!!.optionList!!.size > 2) {
            optionList3 = sondage.poll!!.optionList!![2]
            if (optionList3.name != null && optionList3.name!!.isNotEmpty()) {
                holder.binding.parentCardChoice3.visibility = View.VISIBLE
                holder.binding.prop3.text = optionList3.name
                holder.binding.option3layout.visibility = View.VISIBLE
                holder.binding.option3.text = optionList3.name
                if (sondage.poll?.optionOwnerIds!!.get("OPTION-" + sondage.poll?.optionList!![2].id)
                        ?.isNotEmpty() == true
                ) {
                    holder.binding.checkBox3.visibility = View.VISIBLE
                    holder.binding.checkBox3.setChecked(true, true)
                    holder.binding.parentCardChoice1
                        .setBackground(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.white_rounded_10dp
                            )
                        )
                    holder.binding.parentCardChoice2
                        .setBackground(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.white_rounded_10dp
                            )
                        )
                    holder.binding.parentCardChoice4
                        .setBackground(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.white_rounded_10dp
                            )
                        )
                    holder.binding.parentCardChoice5
                        .setBackground(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.white_rounded_10dp
                            )
                        )
                }
            } else {
                holder.binding.option3layout.visibility = View.GONE
                holder.binding.parentCardChoice3.visibility = View.GONE
            }
            if (sondage.poll!!.optionList!!.size > 3) {
                optionList4 = sondage.poll!!.optionList!![3]
                if (optionList4.name != null && optionList4.name!!.isNotEmpty()) {
                    holder.binding.option4layout.visibility = View.VISIBLE
                    holder.binding.option44.text = optionList4.name
                    holder.binding.parentCardChoice4.visibility = View.VISIBLE
                    holder.binding.prop4.text = optionList4.name
                    if (sondage.poll?.optionOwnerIds!!.get("OPTION-" + sondage.poll?.optionList?.get(3)?.id)
                            ?.isNotEmpty() == true
                    ) {
                        holder.binding.checkBox4.visibility = View.VISIBLE
                        holder.binding.checkBox4.setChecked(true, true)
                        // A recorded vote on option 4 or 5 also dims the other cards to 0.3 alpha.
                        // init, which runs on each guardian bind and each card click, resets the
                        // alpha to 1.
                        holder.binding.parentCardChoice1.alpha = .3f
                        holder.binding.parentCardChoice2.alpha = .3f
                        holder.binding.parentCardChoice3.alpha = .3f
                        holder.binding.parentCardChoice5.alpha = .3f
                        holder.binding.parentCardChoice1
                            .setBackground(
                                ContextCompat.getDrawable(
                                    holder.itemView.context,
                                    R.drawable.white_rounded_10dp
                                )
                            )
                        holder.binding.parentCardChoice2
                            .setBackground(
                                ContextCompat.getDrawable(
                                    holder.itemView.context,
                                    R.drawable.white_rounded_10dp
                                )
                            )
                        holder.binding.parentCardChoice3
                            .setBackground(
                                ContextCompat.getDrawable(
                                    holder.itemView.context,
                                    R.drawable.white_rounded_10dp
                                )
                            )
                        holder.binding.parentCardChoice5
                            .setBackground(
                                ContextCompat.getDrawable(
                                    holder.itemView.context,
                                    R.drawable.white_rounded_10dp
                                )
                            )
                    }
                } else {
                    holder.binding.option4layout.visibility = View.GONE
                    holder.binding.parentCardChoice4.visibility = View.GONE
                }
            } else {
                holder.binding.option4layout.visibility = View.GONE
                holder.binding.parentCardChoice4.visibility = View.GONE
                optionList4 = null
            }
            if (sondage.poll!!.optionList!!.size > 4) {
                optionList5 = sondage.poll!!.optionList!![4]
                if (optionList5.name != null && optionList5.name!!.isNotEmpty()) {
                    holder.binding.option5layout.visibility = View.VISIBLE
                    holder.binding.option5.text = optionList5.name
                    holder.binding.parentCardChoice5.visibility = View.VISIBLE
                    holder.binding.prop5.text = optionList5.name
                    if (sondage.poll?.optionOwnerIds!!.get("OPTION-" + sondage.poll?.optionList?.get(
                            4
                        )?.id)?.isNotEmpty() == true
                    ) {
                        holder.binding.checkBox5.visibility = View.VISIBLE
                        holder.binding.checkBox5.setChecked(true, true)
                        holder.binding.parentCardChoice1.alpha = .3f
                        holder.binding.parentCardChoice2.alpha = .3f
                        holder.binding.parentCardChoice3.alpha = .3f
                        holder.binding.parentCardChoice4.alpha = .3f
                        holder.binding.parentCardChoice1
                            .setBackground(
                                ContextCompat.getDrawable(
                                    holder.itemView.context,
                                    R.drawable.white_rounded_10dp
                                )
                            )
                        holder.binding.parentCardChoice2
                            .setBackground(
                                ContextCompat.getDrawable(
                                    holder.itemView.context,
                                    R.drawable.white_rounded_10dp
                                )
                            )
                        holder.binding.parentCardChoice3
                            .setBackground(
                                ContextCompat.getDrawable(
                                    holder.itemView.context,
                                    R.drawable.white_rounded_10dp
                                )
                            )
                        holder.binding.parentCardChoice4
                            .setBackground(
                                ContextCompat.getDrawable(
                                    holder.itemView.context,
                                    R.drawable.white_rounded_10dp
                                )
                            )
                    }
                } else {
                    holder.binding.option5layout.visibility = View.GONE
                    holder.binding.parentCardChoice5.visibility = View.GONE
                }
            } else {
                holder.binding.option5layout.visibility = View.GONE
                holder.binding.parentCardChoice5.visibility = View.GONE
                optionList5 = null
            }
        } else {
            holder.binding.option3layout.visibility = View.GONE
            holder.binding.parentCardChoice3.visibility = View.GONE
            holder.binding.option4layout.visibility = View.GONE
            holder.binding.parentCardChoice4.visibility = View.GONE
            holder.binding.option5layout.visibility = View.GONE
            holder.binding.parentCardChoice5.visibility = View.GONE
            optionList3 = null
            optionList4 = null
            optionList5 = null
        }

        // reinit view
        holder.binding.pourcent1.visibility = View.VISIBLE
        // Percentage labels for all five options are made visible on each bind, so a recycled row
        // starts from the same state.
        holder.binding.pourcent2.visibility = View.VISIBLE
        holder.binding.pourcent3.visibility = View.VISIBLE
        holder.binding.pourcent4.visibility = View.VISIBLE
        holder.binding.pourcent5.visibility = View.VISIBLE

        // progress bars and % of voters for each option
        val progressBar1: ProgressBar = holder.binding.progressBar1
        val progressBar2: ProgressBar = holder.binding.progressBar2
        val progressBar3: ProgressBar = holder.binding.progressBar3
        val progressBar4: ProgressBar = holder.binding.progressBar4
        val progressBar5: ProgressBar = holder.binding.progressBar5

        // number of voters per option
        var vu1 = 0
        // The vote count of each option is the size of its owner collection in optionOwnerIds,
        // under "OPTION-" + option id. A missing key, or an option beyond the list's size, counts
        // 0. An empty map skips every lookup and leaves all counts at 0.
        var vu2 = 0
        var vu3 = 0
        var vu4 = 0
        var vu5 = 0
        if (sondage.poll?.optionOwnerIds!!.isNotEmpty()) {
            if (sondage.poll?.optionOwnerIds!!.get("OPTION-" + sondage.poll?.optionList!![0].id) != null) {
                vu1 =
                    sondage.poll?.optionOwnerIds!!.get("OPTION-" + sondage.poll?.optionList!![0].id)!!.size
            }
            if (sondage.poll?.optionOwnerIds!!.get("OPTION-" + sondage.poll?.optionList!![1].id) != null) {
                vu2 =
                    sondage.poll?.optionOwnerIds!!.get("OPTION-" + sondage.poll?.optionList!![1].id)!!.size
            }
            if (sondage.poll!!.optionList!!.size > 2) {
                if (sondage.poll?.optionOwnerIds!!.get("OPTION-" + sondage.poll?.optionList!![2].id) != null) {
                    vu3 =
                        sondage.poll?.optionOwnerIds!!.get("OPTION-" + sondage.poll?.optionList!![2].id)!!.size
                }
            }
            if (sondage.poll!!.optionList!!.size > 3) {
                if (sondage.poll?.optionOwnerIds!!.get("OPTION-" + sondage.poll?.optionList!![3].id) != null) {
                    vu4 =
                        sondage.poll?.optionOwnerIds!!.get("OPTION-" + sondage.poll?.optionList!![3].id)!!.size
                }
            }
            if (sondage.poll!!.optionList!!.size > 4) {
                if (sondage.poll?.optionOwnerIds!!.get("OPTION-" + sondage.poll?.optionList!![4].id) != null) {
                    vu5 =
                        sondage.poll?.optionOwnerIds!!.get("OPTION-" + sondage.poll?.optionList!![4].id)!!.size
                }
            }
        }
        // The total is the sum of the owner counts of every option.
        var totalVoters: Int = vu1 + vu2 + vu3 + vu4 + vu5
        // With at least one vote, every option whose count equals the maximum is highlighted. It
        // gets a bold label and percentage, card elevation 10, and the 30 drawable at 0.3 alpha.
        // The other options get normal weight, no elevation, and the 20 drawable at 0.2. Ties
        // highlight every tied option: counts 2, 2, 1 highlight the first two. Because the maximum
        // is then at least 1, an option with 0 votes is never highlighted.
        if (totalVoters > 0) {
            val winnerPoll: Int =
                mutableListOf(vu1, vu2, vu3, vu4, vu5).maxOrNull()!!
            if (vu1 == winnerPoll) {
                holder.binding.option1.setTypeface(null, Typeface.BOLD)
                holder.binding.pourcent1.setTypeface(null, Typeface.BOLD)
                holder.binding.proCardChoice1.setCardElevation(10f)
                holder.binding.progressBar1.progressDrawable = ContextCompat
                    .getDrawable(context, R.drawable.progress_sondage_30)
                holder.binding.progressBar1.alpha = 0.3f
            } else {
                holder.binding.option1.setTypeface(null, Typeface.NORMAL)
                holder.binding.pourcent1.setTypeface(null, Typeface.NORMAL)
                holder.binding.proCardChoice1.setCardElevation(0f)
                holder.binding.progressBar1.progressDrawable = ContextCompat
                    .getDrawable(context, R.drawable.progress_sondage_20)
                holder.binding.progressBar1.alpha = 0.2f
            }
            if (vu2 == winnerPoll) {
                holder.binding.option2.setTypeface(null, Typeface.BOLD)
                holder.binding.pourcent2.setTypeface(null, Typeface.BOLD)
                holder.binding.proCardChoice2.setCardElevation(10f)
                holder.binding.progressBar2.progressDrawable = ContextCompat
                    .getDrawable(context, R.drawable.progress_sondage_30)
                holder.binding.progressBar2.alpha = 0.3f
            } else {
                holder.binding.option2.setTypeface(null, Typeface.NORMAL)
                holder.binding.pourcent2.setTypeface(null, Typeface.NORMAL)
                holder.binding.proCardChoice2.setCardElevation(0f)
                holder.binding.progressBar2.progressDrawable = ContextCompat
                    .getDrawable(context, R.drawable.progress_sondage_20)
                holder.binding.progressBar2.alpha = 0.2f
            }
            if (vu3 == winnerPoll) {
                holder.binding.option3.setTypeface(null, Typeface.BOLD)
                holder.binding.pourcent3.setTypeface(null, Typeface.BOLD)
                holder.binding.proCardChoice3.setCardElevation(10f)
                holder.binding.progressBar3.progressDrawable = ContextCompat
                    .getDrawable(context, R.drawable.progress_sondage_30)
                holder.binding.progressBar3.alpha = 0.3f
            } else {
                holder.binding.option3.setTypeface(null, Typeface.NORMAL)
                holder.binding.pourcent3.setTypeface(null, Typeface.NORMAL)
                holder.binding.proCardChoice3.setCardElevation(0f)
                holder.binding.progressBar3.progressDrawable = ContextCompat
                    .getDrawable(context, R.drawable.progress_sondage_20)
                holder.binding.progressBar3.alpha = 0.2f
            }
            if (vu4 == winnerPoll) {
                holder.binding.option44.setTypeface(null, Typeface.BOLD)
                holder.binding.pourcent4.setTypeface(null, Typeface.BOLD)
                holder.binding.proCardChoice4.setCardElevation(10f)
                holder.binding.progressBar4.progressDrawable = ContextCompat
                    .getDrawable(context, R.drawable.progress_sondage_30)
                holder.binding.progressBar4.alpha = 0.3f
            } else {
                holder.binding.option44.setTypeface(null, Typeface.NORMAL)
                holder.binding.pourcent4.setTypeface(null, Typeface.NORMAL)
                holder.binding.proCardChoice4.setCardElevation(0f)
                holder.binding.progressBar4.progressDrawable = ContextCompat
                    .getDrawable(context, R.drawable.progress_sondage_20)
                holder.binding.progressBar4.alpha = 0.2f
            }
            if (vu5 == winnerPoll) {
                holder.binding.option5.setTypeface(null, Typeface.BOLD)
                holder.binding.pourcent5.setTypeface(null, Typeface.BOLD)
                holder.binding.proCardChoice5.setCardElevation(10f)
                holder.binding.progressBar5.progressDrawable = ContextCompat
                    .getDrawable(context, R.drawable.progress_sondage_30)
                holder.binding.progressBar5.alpha = 0.3f
            } else {
                holder.binding.option5.setTypeface(null, Typeface.NORMAL)
                holder.binding.pourcent5.setTypeface(null, Typeface.NORMAL)
                holder.binding.proCardChoice5.setCardElevation(0f)
                holder.binding.progressBar5.progressDrawable = ContextCompat
                    .getDrawable(context, R.drawable.progress_sondage_20)
                holder.binding.progressBar5.alpha = 0.2f
            }
            // Percentages use integer division, so they round down and may not add up to 100.
            // Counts 2 and 1 give 200/3 = 66 and 100/3 = 33, a total of 99. totalVoters is above 0
            // in this branch, so there is no division by zero.
            val percent1: Int = (vu1 * 100) / totalVoters
            val percent2: Int = (vu2 * 100) / totalVoters
            val percent3: Int = (vu3 * 100) / totalVoters
            val percent4: Int = (vu4 * 100) / totalVoters
            val percent5: Int = (vu5 * 100) / totalVoters
            progressBar1.progress = percent1
            progressBar2.progress = percent2
            progressBar3.progress = percent3
            progressBar4.progress = percent4
            progressBar5.progress = percent5
            holder.binding.pourcent1.text = "$percent1%"
            holder.binding.pourcent2.text = "$percent2%"
            holder.binding.pourcent3.text = "$percent3%"
            holder.binding.pourcent4.text = "$percent4%"
            holder.binding.pourcent5.text = "$percent5%"
        } else {
            // No votes: all five bars and labels show 0 without any division.
            progressBar1.progress = 0
            progressBar2.progress = 0
            progressBar3.progress = 0
            progressBar4.progress = 0
            progressBar5.progress = 0
            holder.binding.pourcent1.text = "0%"
            holder.binding.pourcent2.text = "0%"
            holder.binding.pourcent3.text = "0%"
            holder.binding.pourcent4.text = "0%"
            holder.binding.pourcent5.text = "0%"
        }

        //nbvote
        if (totalVoters > 1) {
            // The plural string is used only when there is more than one vote. A count of 0 or 1
            // uses pool_vote_1, for example "1" followed by that string.
            holder.binding.nbvote.text =
                totalVoters.toString() + " " + context.resources.getString(R.string.pool_vote_2)
        } else {
            holder.binding.nbvote.text =
                totalVoters.toString() + " " + context.resources.getString(R.string.pool_vote_1)
        }
        if (Global.getInstance().userManager.currentAccount.user.isPro()) {
            holder.binding.pollDetail.visibility = View.VISIBLE
        }
    }

    /**
     * Returns all five choice cards to the unselected look: full alpha, hidden check boxes and the
     * primary empty border. Callers then give one card the selected look. Calling init first is
     * what clears a selection left by a recycled row or an earlier click.
     */
    private fun init(holder: ViewHolder) {
        holder.binding.parentCardChoice1.alpha = 1f
        holder.binding.parentCardChoice2.alpha = 1f
        holder.binding.parentCardChoice3.alpha = 1f
        holder.binding.parentCardChoice4.alpha = 1f
        holder.binding.parentCardChoice5.alpha = 1f
        holder.binding.checkBox1.visibility = View.INVISIBLE
        holder.binding.checkBox2.visibility = View.INVISIBLE
        holder.binding.checkBox3.visibility = View.INVISIBLE
        holder.binding.checkBox4.visibility = View.INVISIBLE
        holder.binding.checkBox5.visibility = View.INVISIBLE
        holder.binding.parentCardChoice1
            .setBackground(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.rounded_border_primary_empty
                )
            )
        holder.binding.parentCardChoice2
            .setBackground(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.rounded_border_primary_empty
                )
            )
        holder.binding.parentCardChoice3
            .setBackground(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.rounded_border_primary_empty
                )
            )
        holder.binding.parentCardChoice4
            .setBackground(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.rounded_border_primary_empty
                )
            )
        holder.binding.parentCardChoice5
            .setBackground(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.rounded_border_primary_empty
                )
            )
    }

    /**
     * Animates the activity window's alpha from its current value to endAlpha, which dims the
     * screen behind a popup and restores it afterwards. Brightening takes 600 ms and dimming 300
     * ms. Going from 1.0 to 0.4 lowers the value, so the 300 ms branch runs. Each frame writes the
     * attributes object back to the window, because changing the field alone does not apply it.
     */
    private fun changeWndBgAlpha(endAlpha: Float) {
        val window: Window = activity.window
        val attributes: WindowManager.LayoutParams = window.attributes
        val startAlpha: Float = attributes.alpha
        val animator = ValueAnimator.ofFloat(startAlpha, endAlpha)
        var duration: Int
        if (endAlpha > startAlpha) {
            duration = 600
        } else {
            duration = 300
        }
        animator.addUpdateListener { animation ->
            attributes.alpha = (animation.animatedValue as Float)
            activity.window.attributes = attributes
        }
        animator.setDuration(duration.toLong()).start()
    }

    /**
     * Shows a full-width drop-down under the edit button with modify and delete entries, and dims
     * the window to 0.4 while it is open. Modify writes the poll as JSON under "newsObject" in
     * shared preferences, closes the popup and opens NewPostActivity. The dismiss listener
     * restores full alpha however the popup closes.
     */
    private fun showPopupMenu(anchorView: View, sondage: NewsObject?, position: Int) {
        val binding: PpwEditSondageBinding =
            PpwEditSondageBinding.inflate(LayoutInflater.from(context))
        val window = PopupWindow(
            binding.root,
            MATCH_PARENT,
            WRAP_CONTENT
        )
        // Outside-touchable and focusable together let a tap outside the popup or a back press
        // close it.
        window.isOutsideTouchable = true
        window.isFocusable = true
        binding.dividerDelete.visibility = View.GONE


        if (sondage != null) {
            // Set modifyTextView visibility
            if (sondage.poll!!.optionOwnerIds!!.isNotEmpty()) {
                // A poll with any recorded vote cannot be modified, so the modify entry and its
                // divider are hidden. A poll with no votes shows both.
                binding.modifyTextView.visibility = View.GONE
                binding.dividerDelete.visibility = View.GONE
            } else {
                binding.dividerDelete.visibility = View.VISIBLE
                binding.modifyTextView.visibility = View.VISIBLE
            }

            // Set modifyTextView listener
            binding.modifyTextView.setOnClickListener {
                val modifySondageIntent: Intent = Intent(context, NewPostActivity::class.java)
                val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                val gson = Gson()
                val json: String = gson.toJson(sondage)
                editor.putString("newsObject", json)
                editor.apply()
                window.dismiss()
                activity.startActivity(modifySondageIntent)
            }
        }


        // Delete closes the popup first and then asks for confirmation, so the dialog does not
        // appear over the dimmed popup.
        binding.deleteTextView.setOnClickListener { view ->
            window.dismiss()
            changeWndBgAlpha(1f)
            deletSondage(sondage, position)
        }
        // The window is dimmed before the popup appears. The dismiss listener is attached right
        // after showAsDropDown, before any dismissal the user can trigger.
        changeWndBgAlpha(0.4f)
        window.showAsDropDown(anchorView)
        window.setOnDismissListener { changeWndBgAlpha(1f) }
    }

    /**
     * Asks for confirmation, then deletes the poll on the server by its reference id. On a
     * successful response the poll is found again in the shown list with indexOf, so a position
     * shift since the popup opened cannot remove the wrong row. remove ignores -1 when the poll is
     * no longer shown. An unsuccessful response shows a toast and keeps the row.
     */
    private fun deletSondage(sondage: NewsObject?, position: Int) {
        AlertDialog.Builder(context)
            .setTitle(R.string.confirm)
            .setMessage(R.string.sure_to_delete_news)
            .setPositiveButton(
                R.string.delete
            ) { dialog, which ->
                SondageAccessor.deleteSondage(sondage!!.reference?.id!!,
                    object : Callback<JsonElement> {
                        override fun onResponse(
                            call: Call<JsonElement>,
                            response: Response<JsonElement>
                        ) {
                            if (response.isSuccessful) {
                                remove(sondagesFiltered.indexOf(sondage!!))
                            } else {
                                Toast.makeText(
                                    getContext(),
                                    "La supression a échoué, merci de ré-essayer",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                        override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                            remove(sondagesFiltered.indexOf(sondage!!))
                        }
                    })
            }.setNegativeButton(R.string.cancel) { dialog, i ->
                dialog.dismiss()
            }.show()
    }

    /**
     * A row's stable id is its poll's id. A position outside the shown list falls back to the base
     * adapter's value, RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return if (position >= 0 && position < sondagesFiltered.size) {
            val chatMessage: NewsObject = sondagesFiltered[position]
            chatMessage.id.toLong()
        } else {
            super.getItemId(position)
        }
    }

    override fun getItemCount(): Int {
        return sondagesFiltered.size
    }

    /**
     * Empties both lists in place, keeping the instances handed out by the getters, and redraws
     * the whole list.
     */
    override fun clear() {
        sondages.clear()
        sondagesFiltered.clear()
        notifyDataSetChanged()
    }

    override fun remove(position: Int) {
        // The position indexes the filtered list; the same poll is removed from the full list by
        // equality.
        if (position >= 0 && position < sondagesFiltered.size) {
            // remove on the full list drops only the first element equal to this poll, while
            // removeAt drops exactly the shown row. Only that row is animated out.
            sondages.remove(sondagesFiltered[position])
            sondagesFiltered.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun addAll(list: List<*>) {
        notifyDataSetChanged()
    }

    /**
     * Loads a feed. Both lists are refilled in place with the same news objects, which drops any
     * earlier filter. The users, schools and sections maps are filled by id but not cleared first,
     * so entries from earlier feeds stay and a repeated id is overwritten by the newer entry.
     */
    fun setSondage(body: NewsFeed) {
        newsFeedObject = body
        sondages.clear()
        sondagesFiltered.clear()
        sondages.addAll(body.newsList)
        sondagesFiltered.addAll(body.newsList)
        for (user in newsFeedObject!!.users) {
            users[user.getId()] = user
        }
        for (school in newsFeedObject!!.schools) {
            schools[school.getId()] = school
        }
        for (section in newsFeedObject!!.sections) {
            sections[section.getId()] = section
        }
        notifyDataSetChanged()
    }

    /**
     * Removes a poll by equality from both lists and redraws everything, unlike remove(position),
     * which animates a single removal.
     */
    override fun remove(`object`: Any) {
        sondages.remove(`object`)
        sondagesFiltered.remove(`object`)
        notifyDataSetChanged()
    }

    /**
     * Returns the full list, not the filtered one.
     */
    override fun getsArrayList(): List<*> {
        return sondages
    }

    /**
     * Shared by every instance of the class, not held per adapter. A vote click writes the clicked
     * row's position here and the vote callback reads it, so each write has to come before its
     * request.
     */
    companion object {
        var position: Int = 0
    }
}
