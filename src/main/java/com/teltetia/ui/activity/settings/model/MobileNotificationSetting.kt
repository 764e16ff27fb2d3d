package com.teltetia.ui.activity.settings.model

import com.google.gson.annotations.SerializedName
import com.teltetia.service.NotificationType

/**
 * Push notification switches of this device, one per notification type; a missing type is off.
 */
class MobileNotificationSetting(
    @SerializedName("settings") val settings: Map<NotificationType, Boolean>,
)
