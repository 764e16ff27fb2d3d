/*
 * Parceler-parcelable holder of two contact settings, both false by default.
 */
package com.teltetia.ui.activity.contacts.model

import org.parceler.Parcel

@Parcel
class Jsonb {
    var chatEnabled: Boolean = false
    var otherFamilyCanContactMe: Boolean = false
}
