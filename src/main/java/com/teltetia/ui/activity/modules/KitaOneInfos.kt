/*
 * Wraps a required enabled switch and optional KitaOneParams, writing the switch as 1 or 0, then a
 * presence flag and the nested parameters, which CREATOR reads back in the same order.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class KitaOneInfos(
    val enabled: Boolean,
    val params: KitaOneParams?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(if (enabled) 1 else 0)
        // When present, the nested KitaOneParams writes its string, its Constraints and two
        // switches into this same Parcel.
        params?.run { writeInt(1); params.writeToParcel(dest, flags) } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KitaOneInfos?> {
            override fun createFromParcel(parcel: Parcel): KitaOneInfos {
                val enabled = parcel.readInt() != 0
                val paramInt = parcel.readInt()
                val params =
                    if (paramInt == 0) null else KitaOneParams.CREATOR.createFromParcel(parcel)
                return KitaOneInfos(enabled, params)
            }

            override fun newArray(size: Int): Array<KitaOneInfos?> = arrayOfNulls(size)
        }
    }
}
