/*
 * Gson fills these fields from the JSON keys named in each @SerializedName: the role, whether the
 * CGU is signed, the moderation flags and the chat options.
 */
package com.teltetia.ui.activity.cgu

import com.google.gson.annotations.SerializedName
import com.teltetia.data.model.chatUser.ChatUserOptions

data class UserPermission(
    @SerializedName("role") val role: Role,
    @SerializedName("hasSignedCGU") val hasSignedCGU: Boolean,
    @SerializedName("isModerator")val isModerator: Boolean,
    @SerializedName("moderated") val moderated: Boolean,
    @SerializedName("chatUserOptions") val chatUserOptions: ChatUserOptions
)
