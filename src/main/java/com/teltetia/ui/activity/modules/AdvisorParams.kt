/*
 * Parcelable wrapper for a single nullable minEboostRating string, written with writeString and
 * read back with readString.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class AdvisorParams(
        val minEboostRating:String?

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AdvisorParams> {
        override fun createFromParcel(parcel: Parcel): AdvisorParams {
            return AdvisorParams(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdvisorParams?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is needed here because Parcel.writeString and readString carry null
        // themselves.
        parcel.writeString(minEboostRating)
    }


}
