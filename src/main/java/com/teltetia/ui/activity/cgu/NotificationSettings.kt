/*
 * Gson-mapped record of notification switches: one Boolean per kind (news, messages, events, slot
 * requests, birthdays, video calls), plus id, type, user_id and timestamps.
 */
package com.teltetia.ui.activity.cgu

import com.google.gson.annotations.SerializedName

/**
 * Field names copy the snake_case JSON keys, and the timestamps stay as raw unparsed strings.
 */
data class NotificationSettings (
    @SerializedName("id")
    val id: Int,
    @SerializedName("news")
    val news: Boolean,
    @SerializedName("message")
    val message: Boolean,
    @SerializedName("event")
    val event: Boolean,
    @SerializedName("slot_requests")
    val slot_requests: Boolean,
    @SerializedName("type")
    val type: String,
    @SerializedName("user_id")
    val user_id: Int,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("updated_at")
    val updated_at: String,
    @SerializedName("birthday")
    val birthday: Boolean,
    @SerializedName("videocall")
    val videocall: Boolean,
)
