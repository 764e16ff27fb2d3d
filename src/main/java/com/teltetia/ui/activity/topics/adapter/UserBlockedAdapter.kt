/*
 * Lists chat users, each row with a switch that is on at bind time. Switching one off removes that
 * row, calls unlockUser on the view model with the user's id and shows a toast. addAll swaps in a
 * new list and redraws every row. Each bind fills in the avatar and full name, plus, when the user
 * has family meta, a line naming those family members.
 */
package com.teltetia.ui.activity.topics.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.teltetia.R
import com.teltetia.data.model.chatUser.ChatUser
import com.teltetia.ui.activity.helper.loadAvatar
import com.teltetia.ui.activity.topics.TopicUsersBlockViewModel

/**
 * userList feeds both getItemCount and binding, so every removal from it is paired with
 * notifyItemRemoved, as the switch listener does.
 */
class UserBlockedAdapter(private var userList: MutableList<ChatUser> = mutableListOf(), var topicUsersBlockedViewModel: TopicUsersBlockViewModel): RecyclerView.Adapter<UserBlockedAdapter.ItemViewHolder>() {

    fun addAll(list: List<ChatUser>) {
        if (userList.isEmpty()) this.userList = mutableListOf()

        // A null or empty list keeps the rows already shown; only a non-empty list replaces them.
        if(!list.isNullOrEmpty()) {
            this.userList.clear()
            this.userList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemViewHolder(inflater.inflate(R.layout.user_block_item, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val user = userList[position]

        // The listener is removed before the switch is reset, so a listener left from this
        // holder's previous user cannot react to the reset.
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.isChecked = true
        holder.switch.setOnCheckedChangeListener { _, isChecked ->
            if(!isChecked) {
                // The row's position now, which moves up as rows above it are removed.
                val at = holder.adapterPosition
                userList.removeAt(at)
                topicUsersBlockedViewModel.unlockUser(user.id)
                notifyItemRemoved(at)
                Toast.makeText(holder.switch.context, "Utilisateur débloqué", Toast.LENGTH_LONG).show()
            }
        }

        holder.avatar.loadAvatar(user.media_attachment_avatar_id, user.id, user.firstname + "", user.lastname + "", holder.avatar.context.resources.obtainTypedArray(R.array.colorsArray))
        holder.nameField.text = "${user.firstname} ${user.lastname}"

        user.family?.apply {
            this.meta?.let {
                // position_cd 0 picks the first prefix and any other value picks the second. With
                // code 0 and entries A B and C D, the text becomes "(Mère de A B, C D)" once the
                // trailing separator is cut.
                var str = if (user.position_cd == 0) "(Mère de " else "(Pére de "
                it.forEach { datas ->
                    str += "${datas.firstname} ${datas.lastname}, "
                }
                str = "${str.removeSuffix(", ")})"
                holder.underline.text = str
                holder.underline.visibility = View.VISIBLE
            }?: run {
                holder.underline.visibility = View.GONE
            }
        }

    }

    override fun getItemCount() = userList.size


    class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView  = itemView.findViewById(R.id.avatarView)
        val nameField: TextView = itemView.findViewById(R.id.nameField)
        var underline: TextView = itemView.findViewById(R.id.underline)
        var switch: Switch =  itemView.findViewById(R.id.selection)
    }

}
