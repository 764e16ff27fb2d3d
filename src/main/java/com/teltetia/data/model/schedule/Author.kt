/*
 * Carries a schedule participant's id, name and call flag, and writes itself into an Android
 * Parcel and back so it can pass between components.
 */
package com.teltetia.data.model.schedule

import android.os.Parcel
import android.os.Parcelable

data class Author(var userId: Float, var name: String?, var isCanBeCalled: Boolean) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Author> = object : Parcelable.Creator<Author> {
            override fun createFromParcel(parcel: Parcel): Author {
                // Reads the fields in the same order writeToParcel writes them; the boolean comes
                // back true for any nonzero int.
                return Author(parcel.readFloat(), parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Author?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeFloat(userId)
        writeString(name)
        writeInt(if (isCanBeCalled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

}
