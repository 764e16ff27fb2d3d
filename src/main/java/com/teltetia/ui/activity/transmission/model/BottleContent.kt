/*
 * Maps each kind of bottle content to a fixed integer code.
 */
package com.teltetia.ui.activity.transmission.model

enum class BottleContent(val value: Int) {
    Milk(0),
    MaternalMilk(1),
    MilkAndCereal(2),
    Water(3),
}
