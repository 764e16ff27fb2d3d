/*
 * Pairs an optional Today with an optional MaxDuration and parcels them in that fixed order, each
 * after its own 0/1 presence flag.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class New(val today: Today?, val maxDuration: MaxDuration?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (today == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            today.writeToParcel(dest, flags)
        }
        // This flag comes after Today's data. Both null gives 0, 0, and Today set with MaxDuration
        // null gives 1, Today's ints, 0.
        if (maxDuration == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            maxDuration.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<New> {
            // The arguments are evaluated left to right, so Today reads its flag and data before
            // the MaxDuration flag is read.
            override fun createFromParcel(parcel: Parcel) = New(
                when(parcel.readInt()) {
                    0 -> null
                    else -> Today.CREATOR.createFromParcel(parcel)
                },
                when(parcel.readInt()) {
                    0 -> null
                    else -> MaxDuration.CREATOR.createFromParcel(parcel)
                })

            override fun newArray(size: Int) = arrayOfNulls<New>(size)
        }
    }
}
