/*
 * Inherits type and switch target ids from PushNotification; preview may be null.
 */
package com.teltetia.service

data class NewsNotification(
    val title: String,
    val createdAt: String,
    val resourceId: Int,
    val preview: String?
): PushNotification()
