/*
 * Lists the request kinds, each mapped by Gson to the JSON string in its annotation.
 */
package com.teltetia.data.model.schedule

import com.google.gson.annotations.SerializedName

enum class MUID {
    @SerializedName("videocall")
    VIDEOCALL,
    @SerializedName("conviviality")
    CONVIVIALITY,
    @SerializedName("visitation")
    VISIT
}
