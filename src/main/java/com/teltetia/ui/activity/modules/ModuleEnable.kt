/*
 * Wraps one enabled flag that Gson fills from the "enabled" JSON key and that crosses a Parcel as
 * one int.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ModuleEnable(
        @SerializedName("enabled") val enabled: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0, and reading treats any nonzero int as true, so the
        // value round-trips.
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ModuleEnable> {
            override fun createFromParcel(parcel: Parcel) = ModuleEnable(parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<ModuleEnable>(size)
        }
    }
}
