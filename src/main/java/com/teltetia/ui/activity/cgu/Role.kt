/*
 * Gson turns a role string from JSON into an enum constant, and each role accepts upper-case,
 * capitalised or lower-case spelling.
 */
package com.teltetia.ui.activity.cgu

import com.google.gson.annotations.SerializedName

enum class Role {
    /**
     * Only value is written when serialising, while the alternates are used only when reading.
     */
    @SerializedName(value="GUARDIAN", alternate=["Guardian", "guardian"])
    GUARDIAN,
    @SerializedName(value="DIRECTOR", alternate=["Director", "director"])
    DIRECTOR,
    @SerializedName(value="SPONSOR", alternate=["Sponsor", "sponsor"])
    SPONSOR,
    @SerializedName(value="COORDINATOR", alternate=["Coordinator", "coordinator"])
    COORDINATOR,
    @SerializedName(value="CHILD", alternate=["Child", "child"])
    CHILD,
    @SerializedName(value="TEACHER", alternate=["Teacher", "teacher"])
    TEACHER,
    /**
     * With no annotation, Gson matches this constant only by its name, UNKNOWN.
     */
    UNKNOWN
}
