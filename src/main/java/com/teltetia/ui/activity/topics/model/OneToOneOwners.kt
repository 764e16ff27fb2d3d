/*
 * Parceler-serialisable pair of user ids, creator and recipient, both defaulting to zero.
 */
package com.teltetia.ui.activity.topics.model

import org.parceler.Parcel

@Parcel
class OneToOneOwners {
    var creator = 0
    var recipient = 0
}
