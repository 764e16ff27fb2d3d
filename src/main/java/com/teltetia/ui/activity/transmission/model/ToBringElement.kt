/*
 * Fixed Int codes 0 to 12 for items to bring; Other sits at 10, between Wipes and Cap.
 */
package com.teltetia.ui.activity.transmission.model

enum class ToBringElement(val value: Int) {
    Diapers(0),
    MaternalMilk(1),
    Body(2),
    SleepingBag(3),
    Cream(4),
    Slippers(5),
    Nipple(6),
    Cup(7),
    Blankie(8),
    Wipes(9),
    Other(10),
    Cap(11),
    Sunglasses(12),
}
