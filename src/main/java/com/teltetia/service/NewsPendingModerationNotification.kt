/*
 * Adds fromEdition and owner to the news fields, plus the inherited PushNotification fields.
 */
package com.teltetia.service

data class NewsPendingModerationNotification(
    val title: String,
    val createdAt: String,
    val resourceId: Int,
    val preview: String?,
    val fromEdition: Boolean,
    val owner: String
): PushNotification()
