/*
 * Enumerates three lowercase time units: minutes, hours and days.
 */
package com.teltetia.ui.activity.events.model

enum class EAlertUnit {
    minutes, hours, days
}
