package com.teltetia.ui.activity.topics.model

import org.parceler.Parcel

/**
 * One user's reaction to a chat message: the reacting user's id and the kind of reaction
 * ("heart", "smile" or "thumbs_up").
 */
@Parcel
class ChatMessageUserReaction {
    var userid: Int = 0
    var reactionType: String = ""
}
