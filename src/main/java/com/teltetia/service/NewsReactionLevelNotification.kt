/*
 * Carries a news item's reaction step and count, plus the inherited PushNotification fields.
 */
package com.teltetia.service

data class NewsReactionLevelNotification(
    val createdAt: String,
    val newsId: Int,
    val resourceId: Int,
    val title: String,
    val step: Int,
    val count: Int
): PushNotification()
