/*
 * Groups three scope views that Gson reads from one JSON object.
 */
package com.teltetia.ui.activity.cgu

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * treeScope stays an untyped JsonObject, so callers read its keys by hand.
 */
data class Scope (
    @SerializedName("completeScope")
    val completeScope: CompleteScope,
    @SerializedName("treeScope")
    val treeScope: JsonObject,
    @SerializedName("familyScope")
    val familyScope: FamilyScope,
)
