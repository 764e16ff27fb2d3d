/*
 * Shows the guardians attached to a poll as a list, with each one's name, avatar and voting
 * status. Each bind checks the poll's `optionOwnerIds` to see whether the guardian voted and for
 * which option. The `guardians` list is filled by `setGuardiansList`; `clear` and the `remove`
 * overloads change it and then notify the RecyclerView. The `colors` array is passed to
 * `loadAvatar` for every row.
 */
package com.teltetia.ui.adapter.sondage

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teltetia.R
import com.teltetia.databinding.AnswerItemBinding
import com.teltetia.ui.activity.helper.loadAvatar
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.newsfeed.model.NewsUser
import com.teltetia.ui.adapter.Interface.AdapterInterface

/**
 * Rows come from `guardians`, not from the poll; `pollObject` is only read to find each guardian's
 * choice.
 */
class AnswerAdapter(context: Context, pollObject: NewsObject) :
    RecyclerView.Adapter<AnswerAdapter.ViewHolder>(), AdapterInterface {

    var context = context
    var pollObject = pollObject
    /**
     * Backs every row; the adapter's own mutators notify the RecyclerView after each change.
     */
    var guardians = ArrayList<NewsUser>()

    var colors: TypedArray = context.resources.obtainTypedArray(R.array.colorsArray) // loads colors at setup

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AnswerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val guardian = guardians[position]

        holder.binding.name.text = "${guardian.firstname} ${guardian.lastname}"

        // Both branches set the image, text, typeface and colour, because a recycled holder would
        // otherwise keep the previous row's styling.
        if(haveVoted(guardian)) {
            holder.binding.parentChoice.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.vote))
            holder.binding.parentResponse.text = getResponse(guardian)
            holder.binding.parentResponse.typeface = Typeface.DEFAULT_BOLD
            holder.binding.parentResponse.setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            holder.binding.parentChoice.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_vote))
            holder.binding.parentResponse.typeface = Typeface.DEFAULT
            holder.binding.parentResponse.setTextColor(ContextCompat.getColor(context, R.color.textdefault))
            holder.binding.parentResponse.text = context.resources.getString(R.string.pool_no_votes)
        }

        loadAvatar(holder.binding.parentAvatar,
            avatarId = guardian.mediaAttachmentAvatarId,
            userId = guardian.id,
            firstname = guardian.firstname.toString(),
            lastname = guardian.lastname.toString(),
            colors = colors)
    }

    override fun getItemCount(): Int {
        return guardians.size
    }

    override fun clear() {
        guardians.clear()
        notifyDataSetChanged()
    }

    /**
     * `position` must be within `guardians`, or `removeAt` throws; only that one row is notified.
     */
    override fun remove(position: Int) {
        this.guardians.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Replaces the contents rather than appending; the caller's elements are copied into
     * `guardians`, so the caller's list is not kept.
     */
    fun setGuardiansList(guardiansList: List<NewsUser>) {
        guardians.clear()
        guardians.addAll(guardiansList)
        notifyDataSetChanged()
    }

    /**
     * Removes the first element equal to `obj`; if none matches, the list is unchanged but a full
     * refresh still fires.
     */
    override fun remove(obj: Any) {
        this.guardians.remove(obj)
        notifyDataSetChanged()
    }

    /**
     * Looks up each option's voter set under the key "OPTION-" plus the option id, so option id 7
     * uses "OPTION-7". Returns true at the first set holding `guardian.id`, and false when the
     * poll, the option list or every set is null or lacks the id.
     */
    private fun haveVoted(guardian: NewsUser): Boolean {
        pollObject.poll?.optionList?.forEach {opt ->
            val setResponse =(pollObject.poll?.optionOwnerIds?.get("OPTION-${opt.id}")) as Set<Int>?
            if(setResponse?.contains(guardian.id) == true) {
                return true
             } }
        return false
    }

    /**
     * Scans the same way as `haveVoted`, so a guardian found in several sets shows only the
     * earliest option in `optionList`. The empty fallback is not reached from `onBindViewHolder`,
     * which calls this only after `haveVoted` is true.
     */
    private fun getResponse(guardian: NewsUser): String {
        pollObject.poll?.optionList?.forEach {opt ->
            val setResponse =(pollObject.poll?.optionOwnerIds?.get("OPTION-${opt.id}")) as Set<Int>?
            if(setResponse?.contains(guardian.id) == true) {
                return opt.name } }
        return ""
    }

    /**
     * Hands back the backing list itself, so changes made through it reach the adapter without any
     * notify call.
     */
    override fun getsArrayList(): MutableList<*> {
        return guardians
    }

    override fun addAll(list: List<*>) {

    }

    inner class ViewHolder(val binding: AnswerItemBinding) : RecyclerView.ViewHolder(binding.root)

}
