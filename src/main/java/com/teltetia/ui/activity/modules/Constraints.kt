/*
 * Groups optional Absences and ExtraDays settings and parcels them in that fixed order, each
 * preceded by a 1/0 presence flag, with the nested objects writing and reading their own fields.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class Constraints(
    val absences: Absences?,
    val extraDays: ExtraDays?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Nested fields are inlined in the same Parcel, so Absences and its CREATOR must stay
        // symmetric or the following ExtraDays flag is read at the wrong position.
        absences?.run { writeInt(1); absences.writeToParcel(dest, flags) } ?: writeInt(0)
        extraDays?.run { writeInt(1); extraDays.writeToParcel(dest, flags) } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Constraints?> {
            override fun createFromParcel(parcel: Parcel): Constraints {
                val absencesInt = parcel.readInt()
                val absences =
                    if (absencesInt == 0) null else Absences.CREATOR.createFromParcel(parcel)
                val extraDaysInt = parcel.readInt()
                val extraDays =
                    if (extraDaysInt == 0) null else ExtraDays.CREATOR.createFromParcel(parcel)
                return Constraints(absences, extraDays)
            }

            override fun newArray(size: Int): Array<Constraints?> = arrayOfNulls(size)
        }
    }
}
