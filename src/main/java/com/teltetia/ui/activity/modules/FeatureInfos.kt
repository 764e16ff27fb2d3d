/*
 * Wraps a required on/off switch and optional FeatureParams; the switch is written as 1 or 0, then
 * a presence flag and the nested parameters, and CREATOR reads them back in that order.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class FeatureInfos(
    val enabled: Boolean,
    val params: FeatureParams?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(if (enabled) 1 else 0)
        params?.run { writeInt(1); params.writeToParcel(dest, flags) } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeatureInfos?> {
            override fun createFromParcel(parcel: Parcel): FeatureInfos {
                // Any nonzero int reads as true, so only 0 maps to false.
                val enabled = parcel.readInt() != 0
                val paramInt = parcel.readInt()
                val params =
                    if (paramInt == 0) null else FeatureParams.CREATOR.createFromParcel(parcel)
                return FeatureInfos(enabled, params)
            }

            override fun newArray(size: Int): Array<FeatureInfos?> = arrayOfNulls(size)
        }
    }
}
