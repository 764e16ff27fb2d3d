/*
 * Carries one day's arrival, departure, medical flag, food, mood, sleep and comment values, with
 * JSON names for Gson and Parcelable support for passing between Android components. It shares
 * most daily fields with DailyCheckIn but has no id, child or timestamps. writeToParcel and the
 * Parcel constructor must keep the same field order, and the nullable numbers and the boolean are
 * each written with a presence flag before the value.
 */
package com.teltetia.ui.activity.transmission.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DailyInAndOutPutDto(
    @SerializedName("date")
    val date: String?,
    @SerializedName("arrival")
    val arrival: String?,
    @SerializedName("departure")
    val departure: String?,
    @SerializedName("hasMedical")
    var hasMedical: Boolean? = false,
    @SerializedName("food")
    var food: Int?,
    @SerializedName("mood")
    var mood: Int?,
    @SerializedName("sleep")
    var sleep: Int?,
    @SerializedName("comment")
    var comment: String?
) : Parcelable {
    /**
     * When the hasMedical flag is 0, the constructor passes null explicitly, so the default of
     * false is not applied. That default only covers Kotlin callers that omit the argument.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(arrival)
        parcel.writeString(departure)
        // true is written as 1 then 1, false as 1 then 0, and null as a single 0.
        if (hasMedical == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasMedical!!) 1 else 0)
        }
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
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyInAndOutPutDto> {
        override fun createFromParcel(parcel: Parcel): DailyInAndOutPutDto {
            return DailyInAndOutPutDto(parcel)
        }

        override fun newArray(size: Int): Array<DailyInAndOutPutDto?> {
            return arrayOfNulls(size)
        }
    }
}
