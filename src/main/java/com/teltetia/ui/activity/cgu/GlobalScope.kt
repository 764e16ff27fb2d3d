/*
 * Gson-mapped holder of seven integer ID lists, one per entity kind, each filled from the JSON key
 * of the same name.
 */
package com.teltetia.ui.activity.cgu

import com.google.gson.annotations.SerializedName

/**
 * Each list keeps the order of its JSON array.
 */
data class GlobalScope (
    @SerializedName("groupIds")
    val groupIds: List<Int>,
    @SerializedName("schoolIds")
    val schoolIds: List<Int>,
    @SerializedName("sectionIds")
    val sectionIds: List<Int>,
    @SerializedName("directorIds")
    val directorIds: List<Int>,
    @SerializedName("teacherIds")
    val teacherIds: List<Int>,
    @SerializedName("guardianIds")
    val guardianIds: List<Int>,
    @SerializedName("childIds")
    val childIds: List<Int>,
)
