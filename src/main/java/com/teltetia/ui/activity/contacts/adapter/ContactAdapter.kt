/*
 * Shows contacts in a RecyclerView, each row with an avatar, a name, a job title or role label, a
 * phone number, rows for any children, and a message button, and lets the list be searched by
 * name. contactList holds every loaded contact. contactListFiltered is what gets bound and
 * counted, and it is either that same list or a filtered copy. addAll appends pages and points the
 * filtered view back at the full list. The Filter finds matches in performFiltering and swaps them
 * in through publishResults. Tapping the message card opens TopicDetailsActivity for that contact.
 */
package com.teltetia.ui.activity.contacts.adapter

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.teltetia.R
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.contacts.model.ContactModel
import com.teltetia.ui.activity.contacts.model.ProfileCd
import com.teltetia.ui.activity.helper.loadAvatar
import com.teltetia.ui.activity.topics.TopicDetailsActivity
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale
import org.apache.commons.lang3.StringUtils

/**
 * The context is used for resource strings and for starting the messaging activity from click
 * listeners.
 */
class ContactAdapter(
    private var contactList: MutableList<ContactModel>,
    var context: Context
) :
    RecyclerView.Adapter<ContactAdapter.ItemViewHolder>(), Filterable {
    /**
     * Bound list: getItemCount and onBindViewHolder read only this, never contactList directly.
     */
    var contactListFiltered: MutableList<ContactModel> = ArrayList()
    var coordinatorText: String
    var directorText: String
    var teacherText: String
    var guardianText: String
    var sponsorText: String
    /**
     * Holds the colorsArray typed array read in init; binding obtains its own copies from the
     * avatar views' resources instead.
     */
    var colors: TypedArray

    init {
        coordinatorText = context.resources.getString(R.string.coordinator)
        guardianText = context.resources.getString(R.string.guardian)
        directorText = context.resources.getString(R.string.director)
        teacherText = context.resources.getString(R.string.teacher)
        sponsorText = context.resources.getString(R.string.sponsor)
        contactListFiltered = contactList
        colors = context.resources.obtainTypedArray(R.array.colorsArray)

    }

    /**
     * Page 1 starts fresh, and later pages append. For example, 20 contacts plus page 2 with 20
     * more gives 40.
     */
    fun addAll(list: List<ContactModel>, currentpage: Int) {

        // Clearing both lists matters when contactListFiltered is a separate filtered list, so no
        // stale matches survive a reload.
        if (currentpage == 1) {
            contactList.clear()
            contactListFiltered!!.clear()
        }
        contactList!!.addAll(list)
        // Resets any active search, so after loading, the full list is shown and both fields refer
        // to one list.
        contactListFiltered = contactList
        notifyDataSetChanged()
    }

    /**
     * Looks up every row view once per inflated cell, so binding only sets values and listeners.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var header:RelativeLayout = itemView.findViewById(R.id.header)

        var avatarView:CircleImageView = itemView.findViewById(R.id.avatarView)

        var nameField:TextView = itemView.findViewById(R.id.nameField)

        var jobTitleField:TextView = itemView.findViewById(R.id.jobTitleField)

        var phoneNumberField:TextView = itemView.findViewById(R.id.phoneNumberField)

        var sendMessage:CardView = itemView.findViewById(R.id.sendMessage)

        var call:CardView = itemView.findViewById(R.id.call)

        var child:LinearLayout = itemView.findViewById(R.id.child)

        var action:LinearLayout = itemView.findViewById(R.id.actions)

        var badgepro:ImageView = itemView.findViewById(R.id.badge)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.contact_cell, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Every branch sets visibility both ways, because recycled holders keep whatever the previous
     * contact left behind.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val model: ContactModel = contactListFiltered!![position]
        loadAvatar(holder.avatarView, model.media_attachment_avatar_id,
            model.id,
            "" + model.firstname, "" + model.lastname,
            holder.avatarView.resources.obtainTypedArray(R.array.colorsArray)
        )




        holder.nameField.text = "" + model.firstname + " " + model.lastname

        // A contact with children shows one small row per child and hides the badge; one without
        // children shows the badge instead.
        if (model.children.size > 0) {
            holder.badgepro.visibility = View.GONE
            // Removing old rows first stops a recycled holder from piling up children from earlier
            // binds.
            holder.child.removeAllViews()
            holder.child.visibility = View.VISIBLE
            for (c in model.children) {
                val child: View = LayoutInflater.from(holder.child.context)
                    .inflate(R.layout.small_child_item, null)
                val childavatar: ImageView = child.findViewById(R.id.childavatar)
                (child.findViewById<View>(R.id.childname) as TextView).text =
                    "" + c.firstname + " " + c.lastname

                loadAvatar(childavatar,c.mediaAttachmentAvatarId,c.id,
                    "" + c.firstname,
                    "" + c.lastname,
                    childavatar.resources.obtainTypedArray(R.array.colorsArray)
                )


                if (child.parent != null) {
                    (child.parent as ViewGroup).removeAllViews()
                }
                holder.child.addView(child)
            }

        } else {
            holder.badgepro.visibility = View.VISIBLE
            holder.child.visibility = View.GONE
        }



        // A missing or empty first phone number hides the field rather than showing a blank line.
        if (model.phone_number_1.isNullOrEmpty()) {
            holder.phoneNumberField.visibility = View.GONE
        } else {
            holder.phoneNumberField.visibility = View.VISIBLE
            holder.phoneNumberField.text = model.phone_number_1
        }


        // The job title field is always visible; when no job title is set, a role label chosen
        // from the account's profile code fills it.
        if (model.job_title.isNullOrEmpty()) {
            holder.jobTitleField.visibility = View.VISIBLE
            // Reached only when the job title is empty, and here the account must be non-null or
            // the !! throws.
            val profile_cd: Int? = model.account!!.profile_cd
            if (profile_cd == ProfileCd.TEACHER.value) {
                holder.jobTitleField.text = teacherText
            } else if (profile_cd == ProfileCd.PARENT.value) {
                holder.jobTitleField.text = guardianText
            } else if (profile_cd == ProfileCd.DIRECTOR.value) {
                holder.jobTitleField.text = directorText
            } else if (profile_cd == ProfileCd.COORDINATOR.value) {
                holder.jobTitleField.text = coordinatorText
            } else {
                // Any code not matched above, null included, falls through to the sponsor label.
                holder.jobTitleField.text = sponsorText
            }
        } else {
            holder.jobTitleField.visibility = View.VISIBLE
            holder.jobTitleField.text = model.job_title
        }
        // The empty listener makes the header clickable but does nothing on tap.
        holder.header.setOnClickListener { }

        // Messaging needs all three: the contact has chat enabled, the current user has messaging
        // enabled, and the current user's profile is not the SPONSOR role.
        if (model.chatEnabled && Global.getInstance().userManager.currentAccount.user.isMessagingEnabled
            && Global.getInstance().userManager.currentAccount.user.profile !== Role.SPONSOR
        ) {
            holder.action.visibility = View.VISIBLE
            holder.sendMessage.visibility = View.VISIBLE
            holder.sendMessage.setOnClickListener {
                val intent = Intent(
                    context,
                    TopicDetailsActivity::class.java
                )
                val list = ArrayList<Int>()
                list.add(model.id)
                // The extras pass a one-element id list for the contact and the current user's id
                // as a String under "ownerId".
                intent.putIntegerArrayListExtra("userids", list)
                intent.putExtra(
                    "ownerId",
                    Global.getInstance().userManager.currentAccount.user.id.toString()
                )
                context.startActivity(intent)
            }
        } else {
            holder.sendMessage.visibility = View.GONE
        }

        // The call card is hidden for every contact, whatever the data.
        holder.call.visibility = View.GONE
    }

    /**
     * Counts the filtered list, so the row count shrinks during a search.
     */
    override fun getItemCount(): Int {
        return contactListFiltered.size
    }

    /**
     * Each call returns a new Filter that reads contactList and writes contactListFiltered.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val search: String = StringUtils.stripAccents(charSequence.toString())

                // Runs on a background thread and builds the result locally;
                // publishResults assigns it to contactListFiltered on the main thread.
                val result: MutableList<ContactModel> =
                    if (search.isEmpty()) {
                        // An empty search returns the full list itself, not a copy.
                        contactList
                    } else {
                        val filteredList: MutableList<ContactModel> = ArrayList()
                        for (row in contactList) {
                            val firstname: String = StringUtils.stripAccents(row.firstname.toString())
                            val lastname: String = StringUtils.stripAccents(row.lastname.toString())
                            // A match is a case-insensitive substring in either name after accents
                            // are stripped. For example, the search "Éla" becomes "ela" and
                            // matches first name "Michela".
                            if (firstname.lowercase(Locale.getDefault())
                                    .contains(search.lowercase(Locale.getDefault())) || lastname.lowercase(
                                    Locale.getDefault()
                                ).contains(search.lowercase(Locale.getDefault()))
                            ) {
                                filteredList.add(row)
                            }
                        }
                        filteredList
                    }

                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            /**
             * Results with null values leave the current list and display unchanged.
             */
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                if (filterResults?.values != null) {
                    contactListFiltered = filterResults.values as MutableList<ContactModel>
                    notifyDataSetChanged()
                }
            }
        }
    }
}
