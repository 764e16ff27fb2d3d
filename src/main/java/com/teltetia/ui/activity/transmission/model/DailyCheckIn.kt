/*
 * Holds one daily check-in record. Gson's @SerializedName sets the JSON key for each field, and
 * Android Parcelable support lets the record travel in a Parcel or Bundle. writeToParcel writes
 * the fields in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Nullable numbers and booleans are written as a presence flag followed
 * by the value, while strings use Parcel's own null handling. Any field that is added, removed or
 * reordered must change in both places, or every later field is read from the wrong slot.
 */
package com.teltetia.ui.activity.transmission.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DailyCheckIn(
    @SerializedName("id")
    val id: Int,
    @SerializedName("arrival")
    val arrival: String?,
    @SerializedName("departure")
    val departure: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("childId")
    val childId: Int,

    @SerializedName("has_medical")
    var hasMedical2: Boolean?,

    @SerializedName("hasMedical")
    var hasMedical: Boolean?,
    @SerializedName("food")
    var food: Int?,
    @SerializedName("mood")
    var mood: Int?,
    @SerializedName("sleep")
    var sleep: Int?,
    @SerializedName("comment")
    var comment: String?,

    @SerializedName("morningWordSet")
    var morningWordSet: Boolean?,
) :
    Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. For each nullable Int or
     * Boolean, the first readInt is the presence flag: 0 gives null and consumes nothing more, and
     * otherwise a second readInt gives the value, where any nonzero means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(arrival)
        parcel.writeString(departure)
        parcel.writeString(date)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeInt(childId)
        // hasMedical2 and hasMedical are stored separately, because each comes from its own JSON
        // key, has_medical or hasMedical.
        if (hasMedical2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasMedical2!!) 1 else 0)
        }
        if (hasMedical == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasMedical!!) 1 else 0)
        }
        // A null food writes a single 0, while food = 3 writes 1 then 3, which the constructor
        // reads back as flag then value.
        if (food == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(food!!)
        }
        if (mood == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mood!!)
        }
        if (sleep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sleep!!)
        }
        parcel.writeString(comment)
        if (morningWordSet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (morningWordSet!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR, so the companion must keep
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<DailyCheckIn> {
        override fun createFromParcel(parcel: Parcel): DailyCheckIn {
            return DailyCheckIn(parcel)
        }

        override fun newArray(size: Int): Array<DailyCheckIn?> {
            return arrayOfNulls(size)
        }
    }
}
