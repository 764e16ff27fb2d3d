/*
 * Holds optional access settings, two as FeatureManagementLevel values, one as a raw int and one
 * as a switch, and parcels each behind a 1/0 presence flag. Enum levels travel by constant name,
 * not by their value field, and are restored with valueOf.
 */
package com.teltetia.ui.activity.modules

import android.os.Parcel
import android.os.Parcelable

class ManagementParams(
    val childAccessLevel: FeatureManagementLevel?,
    val teamAccessLevel: Int?,
    val sectionAccessLevel: FeatureManagementLevel?,
    val allowReferentsToSeeOtherGuardians: Boolean?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // Writes [1, "ReadOnly"] for ReadOnly or [0] for null; the name string, not
        // FeatureManagementLevel.value, is what crosses the Parcel.
        childAccessLevel?.run { writeInt(1); writeString(childAccessLevel.name) } ?: writeInt(0)
        teamAccessLevel?.run { writeInt(1); writeInt(teamAccessLevel) } ?: writeInt(0)
        sectionAccessLevel?.run {
            writeInt(1)
            writeString(sectionAccessLevel.name)
        } ?: writeInt(0)
        allowReferentsToSeeOtherGuardians?.run {
            writeInt(1)
            writeInt(if (allowReferentsToSeeOtherGuardians) 1 else 0)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ManagementParams?> {
            override fun createFromParcel(parcel: Parcel): ManagementParams {
                val childAccessLevelInt = parcel.readInt()
                // valueOf throws IllegalArgumentException for a name that matches no constant, so
                // renaming an enum constant breaks reading data written under the old name; a null
                // string yields null.
                val childAccessLevel =
                    if (childAccessLevelInt == 0) null else parcel.readString()
                        ?.let { FeatureManagementLevel.valueOf(it) }
                val teamAccessLevelInt = parcel.readInt()
                val teamAccessLevel =
                    if (teamAccessLevelInt == 0) null else parcel.readInt()
                val sectionAccessLevelInt = parcel.readInt()
                val sectionAccessLevel =
                    if (sectionAccessLevelInt == 0) null else parcel.readString()
                        ?.let { FeatureManagementLevel.valueOf(it) }
                // A nonzero flag is followed by 1 or 0 for the switch, the same two-int layout
                // that FeatureParams uses.
                val allowReferentsToSeeOtherGuardianInt = parcel.readInt()
                val allowReferentsToSeeOtherGuardians =
                    if (allowReferentsToSeeOtherGuardianInt == 0) null else parcel.readInt() != 0
                return ManagementParams(
                    childAccessLevel,
                    teamAccessLevel,
                    sectionAccessLevel,
                    allowReferentsToSeeOtherGuardians
                )
            }

            override fun newArray(size: Int): Array<ManagementParams?> = arrayOfNulls(size)
        }
    }
}
