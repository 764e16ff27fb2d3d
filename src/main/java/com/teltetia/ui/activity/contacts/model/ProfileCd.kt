/*
 * Maps each profile to an integer code; SPONSOR has none, and no entry uses 3.
 */
package com.teltetia.ui.activity.contacts.model

enum class ProfileCd constructor(val value: Int?) {
    TEACHER(0),
    PARENT(1),
    DIRECTOR(2),
    COORDINATOR(4),
    SPONSOR(null)
}
