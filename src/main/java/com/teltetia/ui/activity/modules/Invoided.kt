/*
 * Holds an optional day count and parcels it as a presence flag followed by the int, with CREATOR
 * reversing that order.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class Invoided(
    val beforeDayNbr: Int?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        beforeDayNbr?.run { writeInt(1); writeInt(beforeDayNbr) } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Invoided?> {
            override fun createFromParcel(parcel: Parcel): Invoided {
                val beforeDayNb = parcel.readInt()
                // A zero flag yields null and leaves the following data unread; Invoided(3)
                // round-trips through [1, 3] and Invoided(null) through [0].
                val beforeDayNbr = if (beforeDayNb == 0) null else parcel.readInt()
                return Invoided(beforeDayNbr)
            }

            override fun newArray(size: Int): Array<Invoided?> = arrayOfNulls(size)
        }
    }
}
