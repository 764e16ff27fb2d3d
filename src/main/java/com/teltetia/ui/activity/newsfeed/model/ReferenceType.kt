/*
 * Gson maps JSON names such as "Post" or "Folder" to these constants.
 */
package com.teltetia.ui.activity.newsfeed.model

import com.google.gson.annotations.SerializedName

enum class ReferenceType {
    @SerializedName("Post")
    POST,
    @SerializedName("Folder")
    FOLDER,
    @SerializedName("Gallery")
    GALLERY,
    @SerializedName("PostalCard")
    POSTALCARD,
    @SerializedName("Event")
    EVENT,
    @SerializedName("Poll")
    POLL,
    @SerializedName("DailyTransmission")
    DAILY_TRANSMISSION,

    /**
     * Has no SerializedName, so Gson matches only "UNKNOWN"; any other unmatched string reads as
     * null.
     */
    UNKNOWN
}
