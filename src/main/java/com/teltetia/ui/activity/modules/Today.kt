/*
 * Stores an optional hour and minute, and parcels each as its own presence flag and value so that
 * either can be null on its own.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class Today(val hour: Int?, val minute: Int?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // With hour 9 and minute null this writes 1, 9, 0, because the minute flag follows the
        // hour value directly.
        if (hour == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(hour)
        }
        if (minute == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(minute)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Today> {
            // The hour's flag and value are read before the minute's, matching the write order,
            // since reading out of step would take a value for a flag.
            override fun createFromParcel(parcel: Parcel) = Today(
                    when(parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    when(parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    })

            override fun newArray(size: Int) = arrayOfNulls<Today>(size)
        }
    }
}
