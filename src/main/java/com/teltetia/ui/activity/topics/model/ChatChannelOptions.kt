/*
 * Parceler-serialisable options record tied to a channel id, wrapping its option flags together
 * with timestamps.
 */
package com.teltetia.ui.activity.topics.model

import org.parceler.Parcel

@Parcel
class ChatChannelOptions {
    var chatChannelId: Int = 0
    var id: Int = 0
    var jsonb: IChatChannelOptionsJsonb = IChatChannelOptionsJsonb()
    var createdAt: String = ""
    var updatedAt: String = ""
}
