/*
 * Carries four optional feature switches and parcels each as two ints, a presence flag and then 1
 * or 0 for the value, or as a single 0 when the switch is null.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class FeatureParams(
    val checkIn: Boolean?,
    val temperature: Boolean?,
    val checkInOpenToGuardians: Boolean?,
    val checkInHoursOpenToGuardians: Boolean?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // For example, checkIn = false writes [1, 0] while checkIn = null writes only [0], so the
        // number of ints written varies with the values.
        checkIn?.run { writeInt(1); writeInt(if (checkIn) 1 else 0) } ?: writeInt(0)
        temperature?.run { writeInt(1); writeInt(if (temperature) 1 else 0) } ?: writeInt(0)
        checkInOpenToGuardians?.run {
            writeInt(1)
            writeInt(if (checkInOpenToGuardians) 1 else 0)
        } ?: writeInt(0)
        checkInHoursOpenToGuardians?.run {
            writeInt(1)
            writeInt(if (checkInHoursOpenToGuardians) 1 else 0)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeatureParams?> {
            override fun createFromParcel(parcel: Parcel): FeatureParams {
                // The first readInt is the presence flag and the second, read only when the flag
                // is nonzero, is the value; the condition is evaluated first, so the order matches
                // the write side.
                val checkIn = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val temperature = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val checkInOpenToGuardians =
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val checkInHoursOpenToGuardians =
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                // Arguments follow the same order in which the fields were written and read.
                return FeatureParams(
                    checkIn,
                    temperature,
                    checkInOpenToGuardians,
                    checkInHoursOpenToGuardians
                )
            }

            override fun newArray(size: Int): Array<FeatureParams?> = arrayOfNulls(size)
        }
    }
}
