/*
 * Describes one dated log entry for a child, holding a list of DailyLogJsonbItem records, and
 * flattens it into an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, with each nested item writing itself inline after a count.
 */
package com.teltetia.ui.activity.transmission.model

import android.os.Parcel
import android.os.Parcelable

data class DailyLogItem(
    val id: Int,
    var jsonb: List<DailyLogJsonbItem>,
    val createdAt: String,
    val updatedAt: String,
    val childId: Int,
    val sentAt: String,
    val date: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The count tells the reader how many nested items follow; an empty list writes 0 and
        // reads back as an empty list.
        parcel.writeInt(jsonb.size)
        jsonb.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeInt(childId)
        parcel.writeString(sentAt)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyLogItem> {
        override fun createFromParcel(parcel: Parcel): DailyLogItem {
            return DailyLogItem(
                parcel.readInt(),
                mutableListOf<DailyLogJsonbItem>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(DailyLogJsonbItem.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DailyLogItem?> {
            return arrayOfNulls(size)
        }
    }
}
