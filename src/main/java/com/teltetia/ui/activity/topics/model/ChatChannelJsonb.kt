/*
 * Parceler-serialisable channel data: a one-to-one flag, a title and the owner ids.
 */
package com.teltetia.ui.activity.topics.model

import org.parceler.Parcel

@Parcel
class ChatChannelJsonb {
    var oneToOneChannel = false
    var title: String = ""
    var oneToOneOwners: OneToOneOwners = OneToOneOwners()

}
