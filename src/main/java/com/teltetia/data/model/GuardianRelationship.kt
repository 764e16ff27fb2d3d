/*
 * Holds one guardian-to-child link read from JSON through the Gson field names, turns its position
 * code into a localized label for either side of the link, and writes its own Parcelable code so
 * it can pass between Android components. writeToParcel and Creator.createFromParcel must keep the
 * same field order: id, nullable position as a flag then a value, referent as an int, childId,
 * guardianId.
 */
package com.teltetia.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.teltetia.R

data class GuardianRelationship(
    var id: Int,
    @SerializedName("position_cd")
    var positionCd: Int?,
    var referent: Boolean,
    @SerializedName("child_id")
    var childId: Int,
    @SerializedName("guardian_id")
    var guardianId: Int
) : Parcelable {

    // positionCd values follow TeltetiaPositionCD
    fun getTeltetiaRelationString(context: Context): String{
        // Codes 0 to 8 match TeltetiaPositionCD order; a null or unknown code yields an empty
        // string, never an exception.
        return when (positionCd) {
            0 -> context.getString(R.string.mother)
            1 -> context.getString(R.string.father)
            2 -> context.getString(R.string.stepfather)
            3 -> context.getString(R.string.stepmother)
            4 -> context.getString(R.string.grandfather)
            5 -> context.getString(R.string.grandmother)
            6 -> context.getString(R.string.ayi)
            7 -> context.getString(R.string.relation_legal_guardians)
            8 -> context.getString(R.string.thirdparty)
            else -> ""
        }
    }

    /**
     * Same codes read from the other side of the relation, so 0 gives daughter where
     * getTeltetiaRelationString gives mother; 9 to 12 exist only here.
     */
    fun getFamilizzRelationString(context: Context): String{
        // An unknown or null code also yields an empty string here.
        return when (positionCd) {
            0 -> context.getString(R.string.daughter)
            1 -> context.getString(R.string.son)
            // Codes 2, 3, 6, 7 and 8 give the same label as in getTeltetiaRelationString.
            2 -> context.getString(R.string.stepfather)
            3 -> context.getString(R.string.stepmother)
            4 -> context.getString(R.string.grandson)
            5 -> context.getString(R.string.granddaughter)
            6 -> context.getString(R.string.ayi)
            7 -> context.getString(R.string.relation_legal_guardians)
            8 -> context.getString(R.string.thirdparty)
            9 -> context.getString(R.string.husband)
            10 -> context.getString(R.string.wife)
            11 -> context.getString(R.string.mother)
            12 -> context.getString(R.string.father)
            else -> ""
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Presence flag, followed by the value when present
        val position = positionCd
        // A null position takes one int (0), while a value takes two, so position 3 is written as
        // 1 then 3.
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
        // Stored as 1 or 0 because createFromParcel turns it back with readInt() != 0.
        parcel.writeInt(if (referent) 1 else 0)
        parcel.writeInt(childId)
        parcel.writeInt(guardianId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GuardianRelationship> {
        override fun createFromParcel(parcel: Parcel): GuardianRelationship {
            // Arguments are evaluated in order, so the reads follow the write order; the let reads
            // a second int only when the flag is nonzero, matching the one-or-two-int layout.
            return GuardianRelationship(
                parcel.readInt(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GuardianRelationship?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuardianRelationship> = Creator()
    }

}
