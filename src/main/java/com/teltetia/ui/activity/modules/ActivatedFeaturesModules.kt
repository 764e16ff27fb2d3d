/*
 * Describes which app features are activated and their settings, read from JSON through Gson and
 * passed between Android components as a Parcelable. writeToParcel writes each of the twelve
 * nullable properties as a 0/1 presence flag, followed by the nested object's own parcel form when
 * present. createFromParcel reads them back in the same order. The sequences are positional, so
 * adding, removing or reordering a property needs the same change in the constructor, the read and
 * the write; otherwise later fields are read from the wrong bytes.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActivatedFeaturesModules (
    val advisor:AdvisorInfos?,
    @SerializedName("florajet_blossom") val florajetBlossom : FeatureInfos?,
    val videocall: FeatureInfos?,
    val visitation: FeatureInfos?,
    val meal: FeatureInfos?,
    @SerializedName("postalcard") val postalCard:FeatureInfos?,
    val daily:FeatureInfos?,
    val communication:FeatureInfos?,
    val conviviality:FeatureInfos?,
    @SerializedName("prestation_welfare") val prestationWelfare: PrestationInfos?,
    val kitaone_sync: KitaOneInfos?,
    val management:ManagementInfos?

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ActivatedFeaturesModules> {
        override fun createFromParcel(parcel: Parcel): ActivatedFeaturesModules {
            // Arguments are evaluated left to right, so each readInt flag is consumed just before
            // the object it guards. The eight FeatureInfos reads fill florajetBlossom through
            // conviviality in declaration order.
            return ActivatedFeaturesModules(
                if (parcel.readInt() == 0) null else AdvisorInfos.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FeatureInfos.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FeatureInfos.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FeatureInfos.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FeatureInfos.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FeatureInfos.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FeatureInfos.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FeatureInfos.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FeatureInfos.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PrestationInfos.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else KitaOneInfos.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ManagementInfos.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ActivatedFeaturesModules?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: with only videocall set, the parcel holds 0, 0, 1, then videocall's data, then
        // nine more 0 flags.
        if (advisor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects write themselves into the same parcel, so their bytes sit between
            // this flag and the next one.
            advisor.writeToParcel(parcel, flags)
        }
        if (florajetBlossom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            florajetBlossom.writeToParcel(parcel, flags)
        }
        if (videocall == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            videocall.writeToParcel(parcel, flags)
        }
        if (visitation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            visitation.writeToParcel(parcel, flags)
        }
        if (meal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meal.writeToParcel(parcel, flags)
        }
        if (postalCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            postalCard.writeToParcel(parcel, flags)
        }
        if (daily == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            daily.writeToParcel(parcel, flags)
        }
        if (communication == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            communication.writeToParcel(parcel, flags)
        }
        if (conviviality == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            conviviality.writeToParcel(parcel, flags)
        }
        if (prestationWelfare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prestationWelfare.writeToParcel(parcel, flags)
        }
        if (kitaone_sync == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            kitaone_sync.writeToParcel(parcel, flags)
        }
        if (management == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            management.writeToParcel(parcel, flags)
        }
    }
}
