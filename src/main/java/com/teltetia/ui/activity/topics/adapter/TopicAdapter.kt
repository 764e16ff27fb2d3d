package com.teltetia.ui.activity.topics.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltetia.R
import com.teltetia.data.model.chatUser.ChatUser
import com.teltetia.global.Global
import com.teltetia.ui.activity.topics.TopicDetailsActivity
import com.teltetia.ui.activity.topics.model.Channel
import com.teltetia.ui.activity.topics.model.ChannelUser
import com.teltetia.ui.activity.topics.model.TopicsScope
import com.teltetia.util.DateFormats

/**
 * Lists the user's topics (chat channels) with their last message and unread count; a tap opens
 * the topic. The companion holds the chat users the topic screens share: the channels' users by id,
 * the user scope and its users by id.
 */
class TopicAdapter(private var channels: MutableList<Channel> = mutableListOf()) :
    RecyclerView.Adapter<TopicAdapter.ItemViewHolder>() {

    private var shown: List<Channel> = channels
    private var query = ""

    companion object {
        var users: HashMap<Int, ChannelUser> = HashMap()
        var userscomplete: HashMap<Int, ChatUser> = HashMap()
        var userscope: TopicsScope = TopicsScope()

        /** A channel's title, or for an untitled one the names of its other participants. */
        fun title(channel: Channel): String {
            if (channel.jsonb.title.isNotEmpty()) return channel.jsonb.title
            val me = Global.getInstance().userManager.currentAccount.user.id.toInt()
            return channel.users.filter { it.id != me }.joinToString(", ") { "${it.firstname} ${it.lastname}" }
        }
    }

    fun addAll(list: List<Channel>) {
        channels = list.toMutableList()
        list.forEach { channel -> channel.users.forEach { users[it.id] = it } }
        filter(query)
    }

    /** Keeps the topics whose title holds the query, ignoring case. */
    fun filter(text: String) {
        query = text
        shown = channels.filter { title(it).contains(text, true) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.topic_cell, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val channel = shown[position]
        holder.title.text = title(channel)
        holder.lastMessage.text = channel.lastMessage.jsonb.text
        holder.date.text = try {
            DateFormats.getTimeAgo(DateFormats.parseNewsFeedDate(channel.lastMessage.createdAt).time, holder.date.context)
        } catch (e: Exception) {
            ""
        }
        holder.unread.visibility = if (channel.unseenCount > 0) View.VISIBLE else View.GONE
        holder.unread.text = channel.unseenCount.toString()
        holder.itemView.setOnClickListener {
            val context = it.context
            val intent = Intent(context, TopicDetailsActivity::class.java)
            intent.putExtra("channelId", channel.id)
            intent.putExtra("channelName", channel.jsonb.title)
            intent.putIntegerArrayListExtra("userids", ArrayList(channel.users.map { user -> user.id }))
            intent.putExtra("ownerId", channel.ownerUserId.toString())
            intent.putExtra("answersOnlyVisibleByOwner", channel.chatChannelOptions.jsonb.answersOnlyVisibleByOwner)
            channel.unseenCount = 0
            notifyItemChanged(position)
            context.startActivity(intent)
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.topicTitle)
        val lastMessage: TextView = view.findViewById(R.id.topicLastMessage)
        val date: TextView = view.findViewById(R.id.topicDate)
        val unread: TextView = view.findViewById(R.id.topicUnread)
    }
}
