/*
 * Holds a nullable pattern string, optional Constraints and two required switches, and parcels
 * them in that order; the Constraints part nests Absences and ExtraDays through their own
 * writeToParcel and CREATOR.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class KitaOneParams(
    val pattern: String?,
    val constraints: Constraints?,
    val withAbsences: Boolean,
    val withExtraDays: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // writeString accepts null and readString returns it, so pattern needs no separate
        // presence flag.
        writeString(pattern)
        constraints?.run { writeInt(1); constraints.writeToParcel(dest, flags) } ?: writeInt(0)
        writeInt(if (withAbsences) 1 else 0)
        writeInt(if (withExtraDays) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KitaOneParams?> {
            override fun createFromParcel(parcel: Parcel): KitaOneParams {
                val pattern = parcel.readString()
                val constraintInt = parcel.readInt()
                val constraint =
                    if (constraintInt == 0) null else Constraints.CREATOR.createFromParcel(parcel)
                // The two switches come after the nested Constraints data, so they read correctly
                // only if that nested block consumed exactly what it wrote.
                val withAbsences = parcel.readInt() != 0
                val withExtraDays = parcel.readInt() != 0
                return KitaOneParams(pattern, constraint, withAbsences, withExtraDays)
            }

            override fun newArray(size: Int): Array<KitaOneParams?> = arrayOfNulls(size)
        }
    }
}
