/*
 * Carries the content of one log entry: a comment and an optional date set at construction, plus
 * many mutable optional fields for the different kinds of entry. After a parcel round trip, the
 * mutable fields are back at their defaults.
 */
package com.teltetia.ui.activity.transmission.model

import android.os.Parcel
import android.os.Parcelable

class DailyLogTransmission(
    val comment: String = "",
    val date: String? = null
) : Parcelable {
    var activities: List<Int>? = null
    var quantity: Int? = null
    var content: Int? = null
    var callToParents: Boolean? = null
    var temperature: Float? = null
    var dosage: String? = null
    var faeces: Int? = null
    var urines: Boolean? = null
    var name: String? = null
    var elements: List<Int>? = null
    var action: String? = null
    var nature: String? = null
    var toDate: String? = null
    var mood: Int? = null
    /**
     * Unlike the other mutable fields, this one is non-null and defaults to true.
     */
    var showToParents: Boolean = true
    var mediaAttachmentId: Int? = null
    var heals: List<Int>? = null

    // Only the constructor properties are parcelled
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment)
        // date may be null; writeString stores the null, and the reader below reads it without !!,
        // so null comes back as null.
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyLogTransmission> {
        override fun createFromParcel(parcel: Parcel): DailyLogTransmission {
            return DailyLogTransmission(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DailyLogTransmission?> {
            return arrayOfNulls(size)
        }
    }
}
