/*
 * Payload for a new postal card that holds only its notification type.
 */
package com.teltetia.service

data class NewPostalCardNotification(
    val type: NotificationType
)
