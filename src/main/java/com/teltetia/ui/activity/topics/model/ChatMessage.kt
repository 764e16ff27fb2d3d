/*
 * Parceler-serialisable chat message holding its text, an optional media attachment, reactions and
 * the users who have seen it. The attachment is the only nullable field, and both lists start
 * empty and mutable.
 */
package com.teltetia.ui.activity.topics.model

import com.teltetia.data.model.MediaAttachment
import com.teltetia.data.model.chatUser.ChatUser
import org.parceler.Parcel

@Parcel
class ChatMessage {
    var chatChannelId: Int = 0
    var id: Int = 0
    var mediaAttachment: MediaAttachment? = null
    var mediaAttachmentId: Int = 0
    var ownerUserId: Int = 0
    var jsonb: Text = Text()
    var createdAt: String = ""
    var updatedAt: String = ""
    var userReactions: MutableList<ChatMessageUserReaction> = arrayListOf()
    var seenByUsers: MutableList<ChatUser> = arrayListOf()
}
