/*
 * Holds the state for a topics screen as a Parceler bean, with every field given a non-null
 * default.
 */
package com.teltetia.ui.activity.topics.model

import com.google.gson.JsonObject
import com.teltetia.data.model.chatUser.Chat
import com.teltetia.ui.activity.cgu.CompleteScope
import org.parceler.Parcel

@Parcel
class TopicsScope {
    var chatUser: Chat = Chat()
    var canStartNewChannels: Boolean = false
    var treeScope: JsonObject = JsonObject()
    var completeScope: CompleteScope = CompleteScope()
}
