package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A welfare service offered by a structure: its type and name, both sent with a reservation.
 * Parcel stores name then type, each possibly null.
 */
data class Prestation(
        @SerializedName("name") val name: String?,
        @SerializedName("type") val type: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Prestation> {
            override fun createFromParcel(parcel: Parcel) = Prestation(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<Prestation>(size)
        }
    }
}
