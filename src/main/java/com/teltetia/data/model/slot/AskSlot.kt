/*
 * Holds one slot request as raw strings and exposes its dates as java.time values that are parsed
 * on every access. writeToParcel writes the fields in a fixed sequence and CREATOR reads them back
 * in that same sequence, so the two must change together. Enums travel through the parcel by
 * constant name, and each nullable Int is preceded by a presence flag.
 */
package com.teltetia.data.model.slot

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class AskSlot(
    var id: Int,
    var status: SlotStatus,
    private var dateFrom: String,
    private var dateTo: String,
    var isAmFrom: Boolean,
    var isPmTo: Boolean,
    var type: SlotType,
    var comment: String? = null,
    var reason: AbsenceReasonEnum,
    var uidExternal: String? = null,
    private var createdAt: String,
    private var updatedAt: String,

    var requestorId: Int? = null,
    var childId: Int? = null
) : Parcelable {

    /**
     * The value is parsed again on every read and not cached; a string that is not in ISO date
     * form, such as one with a time part, throws DateTimeParseException.
     */
    val localDateFrom: LocalDate get() {
        return LocalDate.parse(dateFrom, DateTimeFormatter.ISO_DATE)
    }

    val localDateTo: LocalDate get() {
        return LocalDate.parse(dateTo, DateTimeFormatter.ISO_DATE)
    }

    /**
     * ISO_DATE_TIME also accepts an offset or zone suffix, which LocalDateTime.parse drops,
     * keeping only the local date and time fields.
     */
    val localCreatedAt: LocalDateTime get() {
        return LocalDateTime.parse(createdAt, DateTimeFormatter.ISO_DATE_TIME)
    }

    val localUpdatedAt: LocalDateTime get() {
        return LocalDateTime.parse(updatedAt, DateTimeFormatter.ISO_DATE_TIME)
    }

    companion object {
        @[JvmField Suppress("unused")]
        val CREATOR = object : Parcelable.Creator<AskSlot> {
            override fun createFromParcel(parcel: Parcel): AskSlot {
                // Reads in exactly the order writeToParcel writes. valueOf expects the constant
                // name, such as PENDING, not the lowercase JSON value, and each !! throws if a
                // required string is absent. For requestorId and childId, a flag of 0 gives null;
                // otherwise the next int is the value.
                return AskSlot(
                    id = parcel.readInt(),
                    status = SlotStatus.valueOf(parcel.readString()!!),
                    dateFrom = parcel.readString()!!,
                    dateTo = parcel.readString()!!,
                    isAmFrom = parcel.readInt() != 0,
                    isPmTo = parcel.readInt() != 0,
                    type = SlotType.valueOf(parcel.readString()!!),
                    comment = parcel.readString(),
                    reason = AbsenceReasonEnum.valueOf(parcel.readString()!!),
                    uidExternal = parcel.readString(),
                    createdAt = parcel.readString()!!,
                    updatedAt = parcel.readString()!!,

                    requestorId = if (parcel.readInt() != 0) parcel.readInt() else null,
                    childId = if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<AskSlot?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(status.name)
        parcel.writeString(dateFrom)
        parcel.writeString(dateTo)
        parcel.writeInt(if (isAmFrom) 1 else 0)
        parcel.writeInt(if (isPmTo) 1 else 0)
        parcel.writeString(type.name)
        parcel.writeString(comment)
        parcel.writeString(reason.name)
        parcel.writeString(uidExternal)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)

        if (requestorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestorId!!)
        }

        if (childId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(childId!!)
        }
    }
}
