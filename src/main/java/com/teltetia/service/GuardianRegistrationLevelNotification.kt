/*
 * Holds a school's guardian registration level and the child counts it is reported with.
 */
package com.teltetia.service

data class GuardianRegistrationLevelNotification(
    val type: NotificationType,
    val createdAt: String,
    val schoolId: Int,
    val currentLevel: GuardianRegistrationLevel,
    val ratio: Float,
    val childrenCount: Int,
    val childrenWithRelationships: Int
)
