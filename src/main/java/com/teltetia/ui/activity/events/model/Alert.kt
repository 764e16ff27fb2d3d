/*
 * Holds an alert as a number paired with a unit string.
 */
package com.teltetia.ui.activity.events.model

class Alert (val alertNumber: Int,
             val alertUnit: String)
