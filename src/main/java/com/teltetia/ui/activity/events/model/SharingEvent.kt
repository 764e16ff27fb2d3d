/*
 * Carries four lists of string IDs between Android components as a Parcelable, where writeToParcel
 * writes them in a fixed order and the CREATOR companion rebuilds the object by reading them in
 * that same order.
 */
package com.teltetia.ui.activity.events.model

import android.os.Parcel
import android.os.Parcelable

data class SharingEvent(
    var childIds: ArrayList<String> = arrayListOf(),
    var sectionIds: ArrayList<String> = arrayListOf(),
    var schoolIds: ArrayList<String> = arrayListOf(),
    var userIds: ArrayList<String> = arrayListOf(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes must match the argument order in createFromParcel, or lists end up
     * in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(childIds)
        parcel.writeStringList(sectionIds)
        parcel.writeStringList(schoolIds)
        parcel.writeStringList(userIds)
    }

    companion object CREATOR : Parcelable.Creator<SharingEvent> {
        override fun createFromParcel(parcel: Parcel): SharingEvent {
            return SharingEvent(
                parcel.createStringArrayList() as ArrayList<String>,
                parcel.createStringArrayList() as ArrayList<String>,
                parcel.createStringArrayList() as ArrayList<String>,
                parcel.createStringArrayList() as ArrayList<String>
            )
        }

        /**
         * Used when the platform unparcels arrays, with every slot starting out null.
         */
        override fun newArray(size: Int): Array<SharingEvent?> {
            return arrayOfNulls(size)
        }
    }
}
