/*
 * Carries a list of postal card ids and a seen flag, and writes them into a Parcel by hand so the
 * object can be passed through Android's Parcelable mechanism.
 */
package com.teltetia.ui.activity.postalcard.dto

import android.os.Parcel
import android.os.Parcelable

data class MarkAsSeenPostalCardDto(
    var postalCardIds: MutableList<Int> = ArrayList(),
    var asSeen: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is written as its length followed by each id, and the flag as 1 or 0;
        // createFromParcel must read them back in exactly this order.
        parcel.writeInt(postalCardIds.size)
        postalCardIds.forEach { parcel.writeInt(it) }
        parcel.writeInt(if (asSeen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarkAsSeenPostalCardDto> {
        override fun createFromParcel(parcel: Parcel): MarkAsSeenPostalCardDto {
            val size = parcel.readInt()
            val postalCardIds = MutableList(size) { parcel.readInt() }
            val asSeen = parcel.readInt() != 0
            return MarkAsSeenPostalCardDto(postalCardIds, asSeen)
        }

        override fun newArray(size: Int): Array<MarkAsSeenPostalCardDto?> {
            return arrayOfNulls(size)
        }
    }
}
