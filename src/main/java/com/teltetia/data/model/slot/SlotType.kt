/*
 * Slot kinds, mapped by Gson to the annotated JSON strings.
 */
package com.teltetia.data.model.slot

import com.google.gson.annotations.SerializedName

enum class SlotType {
    @SerializedName("absence")
    ABSENCE,

    @SerializedName("extra_day")
    EXTRA_DAY;
}
