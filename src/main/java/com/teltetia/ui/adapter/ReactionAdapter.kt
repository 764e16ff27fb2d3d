/*
 * Shows a list of users together with the reaction each one left, with one row per UserReaction in
 * the item_viewer layout. The constructor copies the given list into the adapter's own list. Both
 * getItemCount and onBindViewHolder read that copy, so later edits to the caller's list do not
 * show unless viewers is replaced. Each bind makes the reaction icon visible, hides the report
 * icon, picks a reaction drawable and passes the user's id, names and a color array to loadAvatar.
 */
package com.teltetia.ui.adapter

import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltetia.R
import com.teltetia.data.model.like.UserReaction
import com.teltetia.ui.activity.helper.loadAvatar

/**
 * A null viewers argument gives an empty adapter. The context is kept so that reaction drawables
 * can be loaded from its resources.
 */
class ReactionAdapter(viewers: ArrayList<UserReaction>?, context: Context) : RecyclerView.Adapter<ReactionAdapter.ViewHolder>() {
    var viewers: ArrayList<UserReaction>?
    var colors: TypedArray
    var context :Context
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatar: ImageView
        var name: TextView
        var reaction :ImageView
        var report :ImageView

        init {
            avatar = itemView.findViewById(R.id.avatar)
            name = itemView.findViewById(R.id.name)
            reaction = itemView.findViewById(R.id.reaction)
            report = itemView.findViewById(R.id.report)
        }
    }


    init {
        // Builds a new ArrayList and adds the given elements to it, so adding or removing items in
        // the caller's list does not change this adapter's rows.
        this.viewers = ArrayList()
        if (viewers != null) {
            this.viewers!!.addAll(viewers)
        }
        this.context = context
        // Loaded once here, but onBindViewHolder obtains its own colorsArray from the avatar
        // view's resources instead of using this field.
        colors = context.resources.obtainTypedArray(R.array.colorsArray)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_viewer, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val viewer = viewers!![i]
        val url =  viewer.user.avatar.avatar.url
        viewHolder.reaction.visibility = View.VISIBLE
        viewHolder.report.visibility = View.GONE
        // Reaction types 1, 2 and 3 each select one drawable. A missing reaction or any other type
        // sets no drawable in this method.
        if (viewer.reaction != null && viewer.reaction.reaction_type != null) {
            if (viewer.reaction.reaction_type == 1) {
                viewHolder.reaction.setImageDrawable(
                    ResourcesCompat.getDrawable(context.resources,R.drawable.jaime,null)
                )
            }
            if (viewer.reaction.reaction_type == 2) {
                viewHolder.reaction.setImageDrawable(
                    ResourcesCompat.getDrawable(context.resources,R.drawable.pouce,null)
                )
            }
            if (viewer.reaction.reaction_type == 3) {
                viewHolder.reaction.setImageDrawable(
                    ResourcesCompat.getDrawable(context.resources,R.drawable.rire233,null)
                )
            }
        }
        // Null first or last names are passed as empty strings. The user id is force-unwrapped, so
        // a row whose user has no id throws here.
        loadAvatar(
            viewHolder.avatar,
            viewer.user.mediaAttachmentAvatarId,
            viewer.user.id!!,
            viewer.user.firstname ?: "",
            viewer.user.lastname ?: "",
            viewHolder.avatar.resources.obtainTypedArray(R.array.colorsArray)
        )
        // If either name part is null the text is cleared, so a recycled row does not keep the
        // previous name.
        if (viewer.user.firstname != null && viewer.user.lastname != null) {
            viewHolder.name.text = viewer.user.firstname + " " + viewer.user.lastname
        } else {
            viewHolder.name.text = ""
        }
    }

    override fun getItemCount(): Int {
        // If viewers was set to null, it is replaced with an empty list, so the adapter reports
        // zero rows instead of failing.
        if (viewers == null) {
            viewers = ArrayList()
        }
        return viewers!!.size
    }


}
