/*
 * Describes one sharing record that Gson fills from snake_case JSON keys, and passes it between
 * Android components as a Parcelable. writeToParcel and createFromParcel must handle the seven
 * fields in the same order. Nullable integers are written with a leading 0 or 1 marker so the
 * reader knows whether a value follows.
 */
package com.teltetia.ui.activity.events.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SharingList(
    @SerializedName("id") val id: Int,
    @SerializedName("shareable_id") val shareable_id: Int,
    @SerializedName("target_id") val target_id: Int?,
    @SerializedName("target_type") val target_type: String,
    @SerializedName("reference_school") val reference_school: Int?,
    @SerializedName("reference_section") val reference_section: String?,
    @SerializedName("news_id") val news_id: Int?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, position: Int) {
        parcel.writeInt(id)
        parcel.writeInt(shareable_id)
        // For example, a target_id of 42 is written as 1 then 42, while null is written as a
        // single 0 with nothing after it.
        if (target_id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(target_id)
        }
        parcel.writeString(target_type)
        if (reference_school == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(reference_school)
        }
        // writeString accepts null, so reference_section needs no marker int.
        parcel.writeString(reference_section)
        if (news_id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(news_id)
        }
    }

    companion object CREATOR : Parcelable.Creator<SharingList> {
        override fun createFromParcel(parcel: Parcel): SharingList {
            // Arguments are read top to bottom. For each nullable int the marker is read first,
            // and the value is read only when the marker is nonzero, which keeps the read position
            // in step with the writer.
            return SharingList(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SharingList?> {
            return arrayOfNulls(size)
        }
    }
}
