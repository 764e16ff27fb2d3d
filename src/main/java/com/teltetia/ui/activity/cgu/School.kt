/*
 * Gson-mapped school record with required id and name, plus an optional section id and opening
 * times and days kept as raw strings.
 */
package com.teltetia.ui.activity.cgu

import com.google.gson.annotations.SerializedName

/**
 * Only sectionId is var, so it can be set after parsing.
 */
data class School (
    @SerializedName("sectionId")
    var sectionId: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("openingTime")
    val openingTime: String?,
    @SerializedName("closingTime")
    val closingTime: String?,
    @SerializedName("openingDays")
    val openingDays: String?,
)
