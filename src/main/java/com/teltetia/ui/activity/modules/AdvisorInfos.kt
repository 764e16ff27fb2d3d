/*
 * Parcelable holder for an advisor feature's on/off state and its optional parameters. It is
 * written as an int for enabled, then a 0/1 presence flag, then the nested AdvisorParams when
 * present.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class AdvisorInfos(
        val enabled:Boolean,
        val params:AdvisorParams?

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AdvisorInfos> {
        override fun createFromParcel(parcel: Parcel): AdvisorInfos {
            return AdvisorInfos(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else AdvisorParams.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AdvisorInfos?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            params.writeToParcel(parcel, flags)
        }
    }


}
