/*
 * Pairs an optional EventModel or Child with start and end strings as a Parcelable; only
 * isRecurrence is required.
 */
package com.teltetia.ui.activity.events.model

import android.os.Parcelable
import com.teltetia.data.model.Child
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventObject(
    val type: String?,
    val startsAt: String?,
    val endsAt: String?,
    val event: EventModel?,
    val age: Int?,
    val child: Child?,
    val isRecurrence: Boolean
    ) : Parcelable
