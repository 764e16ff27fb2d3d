/*
 * Common push payload fields, shared by the news notification classes that extend this.
 */
package com.teltetia.service

open class PushNotification {
    /**
     * These start null with no constructor parameter, so only reflective deserialization fills
     * them.
     */
    val type: NotificationType? = null
    val switchToSchoolId: IntArray? = null
    val switchToChildId: IntArray? = null
}
