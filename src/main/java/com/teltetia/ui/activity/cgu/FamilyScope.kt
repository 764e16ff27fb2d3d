/*
 * Guardian and child ids, read by Gson from JSON keys of the same name.
 */
package com.teltetia.ui.activity.cgu

import com.google.gson.annotations.SerializedName

data class FamilyScope(
    @SerializedName("guardianIds")
    val guardianIds: List<Int>,
    @SerializedName("childIds")
    val childIds: List<Int>
)
