/*
 * Gson-mapped lists of ids that describe who a scope covers, one list per kind of member or unit.
 * Because a no-argument constructor exists, Gson builds from it, so keys missing from the JSON
 * leave empty lists instead of nulls.
 */
package com.teltetia.ui.activity.cgu

import com.google.gson.annotations.SerializedName

data class CompleteScope(
    @SerializedName("groupIds")
    val groupIds: List<Int>,
    @SerializedName("schoolIds")
    val schoolIds: List<Int>,
   @SerializedName("sectionIds")
    val sectionIds: List<Int>,
    @SerializedName("guardianIds")
    val guardianIds: List<Int>,
   @SerializedName("childIds")
    val childIds: List<Int>,
   @SerializedName("teacherIds")
    val teacherIds: List<Int>,
    @SerializedName("directorIds")
    val directorIds: List<Int>,
    @SerializedName("sponsorIds")
    val sponsorIds: List<String>,
    @SerializedName("coordinatorIds")
    val coordinatorIds: List<Int>,
    @SerializedName("groupAdminIds")
    val groupAdminIds: List<String>,
    @SerializedName("superAdminIds")
    val superAdminIds: List<String>,
    @SerializedName("userIds")
    val userIds: List<String>
) {
    /** An empty scope, the default of a TopicsScope before the server's answer fills it. */
    constructor() : this(listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf())
}
