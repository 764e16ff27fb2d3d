/*
 * Holds an optional day count and flattens it into a Parcel as a presence flag followed by the
 * value, which CREATOR reads back in the same order.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class All(
    val days: Int?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Writes 1 and then the count, or just 0 when it is null; All(5) becomes [1, 5] and
        // All(null) becomes [0].
        days?.run { writeInt(1); writeInt(days) } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<All?> {
            override fun createFromParcel(parcel: Parcel): All {
                val daysInt = parcel.readInt()
                val days = if (daysInt == 0) null else parcel.readInt()
                return All(days)
            }

            override fun newArray(size: Int): Array<All?> = arrayOfNulls(size)
        }
    }
}
