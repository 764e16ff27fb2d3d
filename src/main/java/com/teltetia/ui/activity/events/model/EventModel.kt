/*
 * Holds one calendar event as parsed from JSON, with each property bound by @SerializedName to its
 * snake_case key, and lets it pass between Android components as a Parcelable.
 */
package com.teltetia.ui.activity.events.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("owner_id") val owner_id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("starts_at") val starts_at: String?,
    @SerializedName("ends_at") val ends_at: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("color_cd") val color_cd: String?,
    @SerializedName("created_at") val created_at: String?,
    @SerializedName("alert") val alert: String?,
    @SerializedName("alert_at") val alert_at: String?,
    @SerializedName("alert_number") val alert_number: Int?,
    @SerializedName("alert_unit") val alert_unit: String?,
    @SerializedName("all_day") val all_day: Boolean?,
    @SerializedName("schedule") val schedule: String?,
    @SerializedName("sharingList") val sharingList: List<SharingList>?
) : Parcelable
