/*
 * Bundles an enabled flag with optional PrestationParams. The flag is written first as 1 or 0,
 * then a presence flag, then the params' parcel data when they are present.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class PrestationInfos(
        val enabled: Boolean,
        val params: PrestationParams?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        if (params == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            params.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrestationInfos> {
            // The first readInt is the enabled flag and the second is the presence flag, so
            // swapping these arguments would misread both.
            override fun createFromParcel(parcel: Parcel) = PrestationInfos(
                    parcel.readInt() != 0,
                    when (parcel.readInt()) {
                        0 -> null
                        else -> PrestationParams.CREATOR.createFromParcel(parcel)
                    })

            override fun newArray(size: Int) = arrayOfNulls<PrestationInfos>(size)
        }
    }
}
