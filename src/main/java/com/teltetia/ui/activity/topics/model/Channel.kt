/*
 * Parceler-serialisable channel record holding its options, member list, title data, latest
 * message and unseen count; every field starts with a non-null default.
 */
package com.teltetia.ui.activity.topics.model

import org.parceler.Parcel

@Parcel
class Channel {
    var chatChannelOptions: ChatChannelOptions = ChatChannelOptions()
    var chatChannelOptionsId: Int = 0
    var ownerUserId: Int = 0
    var users: List<ChannelUser> = arrayListOf()
    var id: Int = 0
    var jsonb: ChatChannelJsonb = ChatChannelJsonb()
    var createdAt: String = ""
    var updatedAt: String = ""
    var lastMessage: ChatMessage = ChatMessage()
    var unseenCount: Int = 0
}
