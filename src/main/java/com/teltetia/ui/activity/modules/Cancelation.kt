/*
 * Combines an optional All and an optional Invoided and parcels each as a presence flag followed
 * by the nested object's own fields, handing off to their writeToParcel and CREATOR.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class Cancelation(
    val all: All?,
    var invoided: Invoided?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        all?.run { writeInt(1); all.writeToParcel(dest, flags) } ?: writeInt(0)
        // invoided is a var, so it is copied into a local val to let the null check smart-cast
        // inside run.
        val invoided = invoided
        invoided?.run { writeInt(1); invoided.writeToParcel(dest, flags) } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Cancelation?> {
            override fun createFromParcel(parcel: Parcel): Cancelation {
                // Reads must mirror the write order: the flag and All first, then the flag and
                // Invoided.
                val allInt = parcel.readInt()
                val all = if (allInt == 0) null else All.CREATOR.createFromParcel(parcel)
                val invoidedInt = parcel.readInt()
                val invoided =
                    if (invoidedInt == 0) null else Invoided.CREATOR.createFromParcel(parcel)
                return Cancelation(all, invoided)
            }

            override fun newArray(size: Int): Array<Cancelation?> = arrayOfNulls(size)
        }
    }
}
