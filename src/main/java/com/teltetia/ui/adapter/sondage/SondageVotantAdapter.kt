/*
 * Shows a poll's participants in a RecyclerView: each row has a child's name and avatar, up to two
 * guardians with their avatars, and a voted or not-voted icon for the child and for each guardian
 * shown. The adapter keeps two lists. childList is the full set, and childListFiltered is what is
 * displayed; setChildList fills both, and the Filter rebuilds the displayed one from the full one
 * by name search. Vote state comes from checking user ids against the poll's optionOwnerIds.
 * Tapping a row that has guardians writes the child and the poll as JSON into default shared
 * preferences, then opens SondageAnswerActivity.
 */
package com.teltetia.ui.adapter.sondage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.teltetia.R
import com.teltetia.databinding.SondageResultItemBinding
import com.teltetia.ui.activity.helper.loadAvatar
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.newsfeed.model.NewsUser
import com.teltetia.ui.activity.sondage.view.SondageAnswerActivity
import java.util.Locale

class SondageVotantAdapter(
    var context: Context,
    private val pollObject: NewsObject
) :
    RecyclerView.Adapter<SondageVotantAdapter.ViewHolder>(), Filterable {
    /**
     * Full source list that filtering reads from; init gives it an empty ArrayList, so accesses
     * before setChildList don't hit an uninitialized lateinit.
     */
    lateinit var childList: ArrayList<NewsUser>
    /**
     * Displayed list that getItemCount and onBindViewHolder read; publishResults replaces it with
     * a new list instead of editing it.
     */
    lateinit var childListFiltered: MutableList<NewsUser>

     /**
      * Filtering builds a new list and returns it, so publishResults swaps it in as
      * childListFiltered before refreshing.
      */
     override fun getFilter(): Filter {
         return object : Filter() {
             override fun performFiltering(charSequence: CharSequence): FilterResults {
                 val searchString = charSequence.toString()
                 val filteredList: ArrayList<NewsUser> = ArrayList<NewsUser>()
                 // An empty query puts every entry back, so clearing the search box restores the
                 // whole list.
                 if (searchString.isEmpty()) {
                     filteredList.addAll(childList)

                 } else {
                     for (row in childList) {
                         // case-insensitive match on the full name
                         val str = (row.firstname+" "+row.lastname)
                         // The match can fall anywhere in "first last": the query "e d" matches
                         // "Marie Dupont" because it spans the space.
                         if (str.lowercase(Locale.getDefault())
                                 .contains(searchString.lowercase(Locale.getDefault()))
                         ) {
                             filteredList.add(row)
                         }
                     }
                 }
                 val filterResults = FilterResults()
                 filterResults.values = filteredList
                 return filterResults
             }

             override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                 // This cast holds because performFiltering always stores an ArrayList in values.
                 childListFiltered = filterResults.values as ArrayList<NewsUser>
                 notifyDataSetChanged()
             }
         }
     }
    /**
     * Both lists are cleared together so the displayed list never holds entries that are missing
     * from the source.
     */
    fun clear() {
        childList.clear()
        childListFiltered.clear()
        notifyDataSetChanged()
    }
    /**
     * Removes the same index from both lists and notifies only that one row.
     */
    fun remove(position: Int) {
        childList!!.removeAt(position)
        childListFiltered.removeAt(position)
        notifyItemRemoved(position)
    }
    /**
     * Removes by equality from each list independently and then refreshes everything, since the
     * row's index in the displayed list is not looked up.
     */
    fun remove(child: NewsUser) {
        childList.remove(child)
        childListFiltered.remove(child)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: SondageResultItemBinding) : RecyclerView.ViewHolder(binding.root) {}


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = SondageResultItemBinding.inflate(layoutInflater, parent, false)


        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val child: NewsUser = childListFiltered[position]
        holder.binding.parentName.text = child.firstname+" "+child.lastname

        val context = holder.itemView.context;
        // The same typed array of colors goes to every loadAvatar call for this row.
        val availableColors = context.resources.obtainTypedArray(R.array.colorsArray);

        loadAvatar(holder.binding.childAvatar,
            child.mediaAttachmentAvatarId,
            child.id,"${child.firstname}", "${child.lastname}",availableColors
        );

        // View holders are recycled, so all guardian layouts are hidden first; otherwise a row
        // with fewer guardians would keep layouts shown for an earlier row.
        holder.binding.firstParentLayout.visibility = View.GONE
        holder.binding.secondParentLayout.visibility = View.GONE
        holder.binding.thirdParentLayout.visibility = View.GONE
        // i counts guardians seen. With three guardians, i=0 fills the first layout, i=1 fills the
        // second, and i=2 shows the third layout and stops the loop.
        var i = 0
        // only the first two guardians are shown; the third layout marks that there are more
        for (guardian in child.guardiansList) {
            if (i == 0) {
                holder.binding.firstParentLayout.visibility = View.VISIBLE
                loadAvatar(holder.binding.parentAvatar,
                    guardian.mediaAttachmentAvatarId,
                    guardian.id,"${guardian.firstname}", "${guardian.lastname}",availableColors
                );
                // this.context is the adapter's constructor context, not the local holder context
                // declared above, which shadows the property name.
                if (votedStatus(guardian))
                    holder.binding.firstParentChoice.setImageDrawable(
                        ContextCompat.getDrawable(
                            this.context,
                            R.drawable.vote
                        )
                    ) else holder.binding.firstParentChoice.setImageDrawable(
                    ContextCompat.getDrawable(this.context, R.drawable.no_vote)
                )
            }
            if (i == 1) {
                holder.binding.secondParentLayout.visibility = View.VISIBLE
                loadAvatar(holder.binding.secondParentAvatar,
                    guardian.mediaAttachmentAvatarId,
                    guardian.id,"${guardian.firstname}", "${guardian.lastname}",availableColors
                );
                if (votedStatus(guardian)) holder.binding.secondParentChoice.setImageDrawable(
                    ContextCompat.getDrawable(
                        this.context,
                        R.drawable.vote
                    )
                ) else holder.binding.secondParentChoice.setImageDrawable(
                    ContextCompat.getDrawable(this.context, R.drawable.no_vote)
                )
            }
            if (i > 1) {
                holder.binding.thirdParentLayout.visibility = View.VISIBLE
                break
            }
            i++
        }
        // The child's own icon uses the same id check as the guardians' icons.
        if (votedStatus(child)) holder.binding.childChoice.setImageDrawable(
            ContextCompat.getDrawable(
                this.context,
                R.drawable.vote
            )
        ) else holder.binding.childChoice.setImageDrawable(
            ContextCompat.getDrawable(this.context, R.drawable.no_vote)
        )
        // A new listener is set on every bind, so it replaces the previous one and captures the
        // child for this position.
        holder.binding.item.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Rows for children with no guardians do nothing when tapped.
                if (!child.guardiansList.isEmpty()) {
                    val intent = Intent(this@SondageVotantAdapter.context, SondageAnswerActivity::class.java)
                    val bundle = Bundle()
                    // The child and the poll reach the next screen through shared preferences
                    // under the keys "child" and "pollObject". apply updates the in-memory
                    // preferences right away, before startActivity runs.
                    val prefs = PreferenceManager.getDefaultSharedPreferences(this@SondageVotantAdapter.context)
                    val editor = prefs.edit()
                    val gson = Gson()
                    val json = gson.toJson(child)
                    val pollObjectJson = gson.toJson(pollObject)
                    editor.putString("child", json)
                    editor.putString("pollObject", pollObjectJson)
                    editor.apply()
                    intent.putExtras(bundle)
                    this@SondageVotantAdapter.context.startActivity(intent)
                }
            }
        })
    }

    /**
     * Copies the entries into the existing lists instead of keeping the caller's list, and resets
     * any active filter by refilling the displayed list with everything.
     */
    fun setChildList(childList: List<NewsUser>) {
        this.childList.clear()
        this.childList.addAll(childList)

        this.childListFiltered.clear()
        this.childListFiltered.addAll(childList)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
       return childListFiltered.size
    }

    init {
        this.childList = ArrayList()
        this.childListFiltered = ArrayList()
    }

    // true when the user's id is among the owners of any poll option
    private fun votedStatus(guardian: NewsUser): Boolean {
        // Each option's owner ids map to whether guardian.id is among them. For example, options
        // {A:[3,5], B:[7]} with id 7 give [false, true], so the result is true. poll!! throws if
        // the poll is null.
        val optionOwnerIdsList = pollObject.poll!!.optionOwnerIds.map {
            it.value.contains(guardian.id)
        }
        if(optionOwnerIdsList.contains(true)) return true


        return false
    }
}
