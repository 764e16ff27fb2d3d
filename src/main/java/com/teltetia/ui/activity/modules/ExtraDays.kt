/*
 * Pairs an optional Cancelation with an optional Pending and parcels them as flag-prefixed nested
 * records, so one ExtraDays can expand into Cancelation, All and Invoided fields in a single
 * stream.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class ExtraDays(
    val cancelation: Cancelation?,
    val pending: Pending?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        cancelation?.run { writeInt(1); cancelation.writeToParcel(dest, flags) } ?: writeInt(0)
        pending?.run { writeInt(1); pending.writeToParcel(dest, flags) } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtraDays?> {
            override fun createFromParcel(parcel: Parcel): ExtraDays {
                // A flag of 0 yields null without consuming more data; any other value hands the
                // Parcel to the nested CREATOR, which advances the read position itself.
                val cancelationInt = parcel.readInt()
                val cancelation =
                    if (cancelationInt == 0) null else Cancelation.CREATOR.createFromParcel(parcel)
                val pendingInt = parcel.readInt()
                val pending = if (pendingInt == 0) null else Pending.CREATOR.createFromParcel(parcel)
                return ExtraDays(cancelation, pending)
            }

            override fun newArray(size: Int): Array<ExtraDays?> = arrayOfNulls(size)
        }
    }
}
