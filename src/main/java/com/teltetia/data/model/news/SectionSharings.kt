/*
 * Parceler data holder in which every field has a default, with a nullable list of SharedChild
 * entries.
 */
package com.teltetia.data.model.news

import java.util.ArrayList

import org.parceler.Parcel

@Parcel
data class SectionSharings(
    var id: Int = 0,
    var name: String = "",
    var schoolId: Int = 0,
    var children: ArrayList<SharedChild>? = null
)
