/*
 * Describes one user as Gson reads it from JSON. Each constructor property is bound to the JSON
 * key named in its @SerializedName annotation, so renaming a Kotlin property leaves the mapping
 * unchanged, while editing an annotation string changes which key is read.
 */
package com.teltetia.ui.activity.model

import com.google.gson.annotations.SerializedName
import com.teltetia.ui.activity.cgu.GlobalScope
import com.teltetia.ui.activity.cgu.NotificationSettings
import com.teltetia.ui.activity.cgu.Scope
import com.teltetia.ui.activity.cgu.UserPermission

/**
 * Only jobTitle and externalUid are declared nullable, and jobTitle is the only property that can
 * be reassigned after construction. The permission, scope and notification properties are nested
 * objects mapped through their own types.
 */
class NewUser(
    @SerializedName("id") val id: Int,
    @SerializedName("accountId") val accountId: Int,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("mediaAttachmentAvatarId") val mediaAttachmentAvatarId: Int,
    @SerializedName("firstname") val firstname:String,
    @SerializedName("jobTitle") var jobTitle: String?,
    @SerializedName("lastname") val lastname : String,
    @SerializedName("email") val email : String,
    @SerializedName("phoneNumber") val phoneNumber : String,
    @SerializedName("gender") val gender: Int,
    @SerializedName("language") val language: Int,
    @SerializedName("sectionId") val sectionId: String,
    @SerializedName("messagingEnabled") val messagingEnabled : Boolean,
    @SerializedName("termsAccepted") val termsAccepted : Boolean,
    @SerializedName("userPermission") val userPermission : UserPermission,
    @SerializedName("globalScope") val globalScope : GlobalScope,
    @SerializedName("completeScope") val completeScope : Scope,
    @SerializedName("notificationSettings") val notificationSettings : NotificationSettings,
    @SerializedName("externalUid") val externalUid : String?,
)
