/*
 * Pairs a weekend flag with a list of day strings, parceled as an int flag followed by a string
 * list.
 */
package com.teltetia.data.model.slot

import android.os.Parcel
import android.os.Parcelable

data class ClosingDaysResponse(
    var weekend: Boolean,
    var days: ArrayList<String>
): Parcelable {

    companion object {
        @[JvmField Suppress("unused")]
        val CREATOR = object : Parcelable.Creator<ClosingDaysResponse> {
            override fun createFromParcel(parcel: Parcel): ClosingDaysResponse {
                return ClosingDaysResponse(
                    weekend = parcel.readInt() != 0,
                    days = parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<ClosingDaysResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written first, as 1 or 0, because createFromParcel reads it back before the
        // list, and createStringArrayList there matches writeStringList.
        parcel.writeInt(if (weekend) 1 else 0)
        parcel.writeStringList(days)
    }
}
