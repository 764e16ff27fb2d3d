/*
 * Wraps a required enabled switch and optional ManagementParams; the switch is written as 1 or 0,
 * then a presence flag with the nested access settings, and CREATOR reads them back in that order.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class ManagementInfos(
    val enabled: Boolean,
    val params: ManagementParams?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(if (enabled) 1 else 0)
        params?.run { writeInt(1); params.writeToParcel(dest, flags) } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ManagementInfos?> {
            override fun createFromParcel(parcel: Parcel): ManagementInfos {
                // Any nonzero int counts as enabled; the params flag follows, and 0 there means
                // null.
                val enabled = parcel.readInt() != 0
                val paramInt = parcel.readInt()
                val params =
                    if (paramInt == 0) null else ManagementParams.CREATOR.createFromParcel(parcel)
                return ManagementInfos(enabled, params)
            }

            override fun newArray(size: Int): Array<ManagementInfos?> = arrayOfNulls(size)
        }
    }
}
