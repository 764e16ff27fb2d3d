/*
 * Absence reasons; Gson reads and writes each constant as the lowercase string in its annotation.
 */
package com.teltetia.data.model.slot

import com.google.gson.annotations.SerializedName

enum class AbsenceReasonEnum {
    @SerializedName("vacation")
    VACATION,

    @SerializedName("illness")
    ILLNESS,

    @SerializedName("others")
    OTHERS,

    @SerializedName("extra_day")
    EXTRA_DAYS;
}
