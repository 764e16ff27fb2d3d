/*
 * Wraps an optional ActivatedFeaturesModules that Gson reads from the "features" key, and parcels
 * it as a presence flag followed by that object's own parcel data.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ModulesAndFeatures(
    @SerializedName("features") var featuresList: ActivatedFeaturesModules?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (featuresList == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The nested object writes straight into the same Parcel after the flag, so its
            // CREATOR must read back exactly what it writes here.
            featuresList!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ModulesAndFeatures> {
            // The flag is read first, and the rest of the Parcel goes to the nested CREATOR only
            // when that flag is nonzero.
            override fun createFromParcel(parcel: Parcel) = ModulesAndFeatures(
                    when (parcel.readInt()) {
                        0 -> null
                        else -> ActivatedFeaturesModules.CREATOR.createFromParcel(parcel)
                    })

            override fun newArray(size: Int) = arrayOfNulls<ModulesAndFeatures>(size)
        }
    }
}
