/*
 * Parceler and Java-serializable holder of three integer id lists, each starting empty rather than
 * null.
 */
package com.teltetia.data.model.news

import java.io.Serializable
import java.util.ArrayList

import org.parceler.Parcel

@Parcel
data class Sharings (
    var schoolIds: ArrayList<Int> = ArrayList<Int>(),
    var sectionIds: ArrayList<Int> = ArrayList<Int>(),
    var userIds: ArrayList<Int> = ArrayList<Int>()
) : Serializable
