/*
 * Fixed Int codes for moods, rising from Sick to VeryJoyful.
 */
package com.teltetia.ui.activity.transmission.model

enum class MoodType(val value: Int) {
    Sick(0),
    Tired(1),
    Joyful(2),
    VeryJoyful(3)
}
