/*
 * Fixed Int codes 0 to 3 for the four Heal kinds.
 */
package com.teltetia.ui.activity.transmission.model

enum class Heal(val value: Int) {
    Drp(0),
    Eyes(1),
    Cream(2),
    Ears(3)
}
