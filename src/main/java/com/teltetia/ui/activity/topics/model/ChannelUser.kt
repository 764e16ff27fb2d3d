/*
 * Parceler-serialisable channel member; only the avatar attachment id may be null.
 */
package com.teltetia.ui.activity.topics.model

import org.parceler.Parcel

@Parcel
class ChannelUser {
    var id: Int = 0
    var media_attachment_avatar_id: Int? = null
    var firstname: String = ""
    var lastname: String = ""
    var avatar: String = ""
}
