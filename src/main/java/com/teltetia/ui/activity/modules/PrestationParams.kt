/*
 * Holds an optional list of Prestation items and parcels it as a presence flag, then the element
 * count, then each element through its own writeToParcel.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class PrestationParams(val prestations: ArrayList<Prestation>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (prestations == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The count tells the reader how many elements follow. A list of three writes 1, 3 and
            // then the elements' data, while an empty list writes just 1, 0.
            dest.writeInt(prestations.size)
            prestations.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrestationParams> {
            override fun createFromParcel(parcel: Parcel) = PrestationParams(
                    when (parcel.readInt()) {
                        0 -> null
                        else -> {
                            val size = parcel.readInt()
                            // The list is sized to the stored count, and a count of 0 gives an
                            // empty list rather than null.
                            ArrayList<Prestation>(size).apply {
                                for (i in 0 until size)
                                    add(Prestation.CREATOR.createFromParcel(parcel))
                            }
                        }
                    })

            override fun newArray(size: Int) = arrayOfNulls<PrestationParams>(size)
        }
    }
}
