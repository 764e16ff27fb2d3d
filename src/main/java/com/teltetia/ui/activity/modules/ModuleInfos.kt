/*
 * Carries one enabled flag across a Parcel, encoded as the int 1 for true and 0 for false.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class ModuleInfos(val enabled: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ModuleInfos> {
            // Any nonzero int reads back as true, which matches the 1 written for an enabled
            // value.
            override fun createFromParcel(parcel: Parcel) = ModuleInfos(parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<ModuleInfos>(size)
        }
    }
}
