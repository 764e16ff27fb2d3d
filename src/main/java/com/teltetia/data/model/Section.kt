package com.teltetia.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A section (class group) of a school. It travels inside User's parcel, hence Serializable.
 */
data class Section(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String?,
) : Serializable
