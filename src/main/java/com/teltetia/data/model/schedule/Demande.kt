/*
 * Holds one schedule request: its kind, the people linked to it, a status, a participant count,
 * and timestamp and text fields, all Parcelable. writeToParcel and createFromParcel must stay in
 * lockstep: each nullable Author and the count is preceded by a 1/0 presence marker, the kind goes
 * by enum name, and the rest are strings.
 */
package com.teltetia.data.model.schedule

import android.os.Parcel
import android.os.Parcelable

data class Demande(var id: Int, var muid: MUID, var author: Author?, var forUser: Author?, var acceptedBy: Author?, var deniedBy: Author?,
                   var taggedOn: Author?, var status: String?, var participantsNumber: Int?, var createdAt: String?, var updatedAt: String?,
                   var startsAt: String?, var endsAt: String?, var comment: String?, var details: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Demande> = object : Parcelable.Creator<Demande> {
            override fun createFromParcel(parcel: Parcel): Demande {
                return Demande(
                        parcel.readInt(),
                        MUID.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else Author.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Author.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Author.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Author.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Author.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Demande?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(muid.name)
        // The Author's fields are written straight into this parcel after the marker, so the
        // reader must call Author's creator at exactly this position.
        author?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        forUser?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        acceptedBy?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        deniedBy?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        taggedOn?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        writeString(status)
        participantsNumber?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(createdAt)
        writeString(updatedAt)
        writeString(startsAt)
        writeString(endsAt)
        writeString(comment)
        writeString(details)
    }

    override fun describeContents(): Int {
        return 0
    }
}
