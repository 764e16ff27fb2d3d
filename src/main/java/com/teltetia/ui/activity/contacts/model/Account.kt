/*
 * Parceler-parcelable account with an id, optional profile code and messaging flag.
 */
package com.teltetia.ui.activity.contacts.model

import org.parceler.Parcel

@Parcel
class Account {
    var id: Int = 0
    var profile_cd: Int? = null
    var messaging_enabled: Boolean = false
}
