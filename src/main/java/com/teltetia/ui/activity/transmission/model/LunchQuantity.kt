/*
 * Fixed Int codes for lunch quantity, rising from Little to Full.
 */
package com.teltetia.ui.activity.transmission.model

enum class LunchQuantity(val value: Int) {
    Little(0),
    Good(1),
    Full(2)
}
