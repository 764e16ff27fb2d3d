/*
 * Carries the optional new and cancelation parts of an absence across Android Parcels.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class Absences(
        val new:New?,
        val cancelation:Cancelation?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Absences> {
        override fun createFromParcel(parcel: Parcel): Absences {
            // Each part is preceded by an int flag. A 0 means null, and any other value means the
            // nested object follows; this matches the 0 or 1 that writeToParcel writes.
            return Absences(
                if (parcel.readInt() == 0) null else New.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Cancelation.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Absences?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (new == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            new.writeToParcel(parcel, flags)
        }
        if (cancelation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cancelation.writeToParcel(parcel, flags)
        }
    }
}
