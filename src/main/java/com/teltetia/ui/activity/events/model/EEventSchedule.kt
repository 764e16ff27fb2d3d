/*
 * Enumerates five lowercase schedule values, from none through yearly.
 */
package com.teltetia.ui.activity.events.model

enum class EEventSchedule {
    none, daily, weekly, monthly, yearly
}
