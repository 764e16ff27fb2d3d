/*
 * Parceler-serialisable holder of one option flag, false by default.
 */
package com.teltetia.ui.activity.topics.model

import org.parceler.Parcel

@Parcel
class IChatChannelOptionsJsonb {
    var answersOnlyVisibleByOwner = false
}
