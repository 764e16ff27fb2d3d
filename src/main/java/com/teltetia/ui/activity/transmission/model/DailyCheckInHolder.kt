/*
 * Wraps a single check-in under the JSON key checkIn and handles parceling by delegating to
 * DailyCheckIn.
 */
package com.teltetia.ui.activity.transmission.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DailyCheckInHolder(
    @SerializedName("checkIn")
    val checkIn: DailyCheckIn
) : Parcelable {
    /**
     * No extra header is written, so a holder's parcel layout is identical to that of a bare
     * DailyCheckIn.
     */
    constructor(parcel: Parcel) : this(checkIn = DailyCheckIn(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        checkIn.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyCheckInHolder> {
        override fun createFromParcel(parcel: Parcel): DailyCheckInHolder {
            return DailyCheckInHolder(parcel)
        }

        override fun newArray(size: Int): Array<DailyCheckInHolder?> {
            return arrayOfNulls(size)
        }
    }

}
