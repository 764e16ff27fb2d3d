/*
 * Three insertion-ordered sets of int ids, one per TYPE field, made parcelable by Parceler and
 * Serializable.
 */
package com.teltetia.ui.activity.newsfeed.model

import org.parceler.Parcel
import java.io.Serializable
import java.util.LinkedHashSet

@Parcel
class ReactionKeyTypeUserId : Serializable {
    var TYPE1 : MutableSet<Int> = LinkedHashSet()
    var TYPE2 : MutableSet<Int> = LinkedHashSet()
    var TYPE3 : MutableSet<Int> = LinkedHashSet()
}
