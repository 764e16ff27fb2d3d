/*
 * Holds an optional Today and parcels it as a presence flag, followed by Today's own ints when it
 * is present.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class Pending(
    val today: Today?
) : Parcelable {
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
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pending> {
            // A 0 flag gives null and reads nothing more, while any other flag passes the Parcel
            // on to Today's CREATOR.
            override fun createFromParcel(parcel: Parcel) = Pending(
                when(parcel.readInt()) {
                    0 -> null
                    else -> Today.CREATOR.createFromParcel(parcel)
                })

            override fun newArray(size: Int) = arrayOfNulls<Pending>(size)
        }
    }
}
