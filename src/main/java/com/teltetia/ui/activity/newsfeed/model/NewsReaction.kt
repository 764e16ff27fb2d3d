package com.teltetia.ui.activity.newsfeed.model

import java.io.Serializable

/**
 * A news item's reactions: the ids of the users who reacted, by reaction type.
 */
class NewsReaction : Serializable {
    var reactionKeyTypeValueUserId: ReactionKeyTypeUserId = ReactionKeyTypeUserId()
}
