package com.teltetia.data.model.news.poll

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * One option of a poll; Poll$$Parcelable writes each one as a Parcelable.
 */
@Parcelize
class OptionList(
    var id: String = "",
    var name: String = "",
    var answers: Int? = null
) : Parcelable, Serializable
