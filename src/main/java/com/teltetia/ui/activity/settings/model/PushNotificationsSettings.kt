package com.teltetia.ui.activity.settings.model

import com.teltetia.service.NotificationType

/**
 * One push notification type as the settings screen lists it: its texts and whether it is on.
 */
class PushNotificationsSettings(
    val type: NotificationType,
    val title: String,
    val subtitle: String,
    var enabled: Boolean,
)
