/*
 * Holds an optional month count and passes it through an Android Parcel as a presence flag,
 * followed by the value only when it is present.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class MaxDuration(val months: Int?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null count is written as a single 0, so a count of 5 becomes the two ints 1, 5.
        if (months == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(months)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MaxDuration> {
            override fun createFromParcel(parcel: Parcel) = MaxDuration(
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    })

            override fun newArray(size: Int) = arrayOfNulls<MaxDuration>(size)
        }
    }
}
