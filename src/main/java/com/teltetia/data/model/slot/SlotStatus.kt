/*
 * Slot states, carried in JSON as the annotated lowercase strings and in parcels by constant name.
 */
package com.teltetia.data.model.slot

import com.google.gson.annotations.SerializedName

enum class SlotStatus {
    @SerializedName("pending")
    PENDING,

    @SerializedName("accepted")
    ACCEPTED,

    @SerializedName("refused")
    REFUSED,

    @SerializedName("canceled")
    CANCELED;
}
