/*
 * Pairs a uuid and a type string with one DailyLogTransmission and parcels them in a fixed order:
 * the two strings, then the transmission's own fields written inline.
 */
package com.teltetia.ui.activity.transmission.model

import android.os.Parcel
import android.os.Parcelable

data class DailyLogJsonbItem(
    val uuid: String,
    val type: String,
    val transmission: DailyLogTransmission
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(type)
        transmission.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyLogJsonbItem> {
        override fun createFromParcel(parcel: Parcel): DailyLogJsonbItem {
            return DailyLogJsonbItem(
                parcel.readString()!!,
                parcel.readString()!!,
                DailyLogTransmission.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DailyLogJsonbItem?> {
            return arrayOfNulls(size)
        }
    }
}
