package com.teltetia.data.model.schedule

import com.google.gson.annotations.SerializedName

/**
 * One page of slot requests, and whether the server holds more pages.
 */
class Request(
    @SerializedName("data") val data: ArrayList<Demande>?,
    @SerializedName("hasMore") val hasMore: Boolean,
)
