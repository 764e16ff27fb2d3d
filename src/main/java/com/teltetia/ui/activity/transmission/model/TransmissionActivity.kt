/*
 * Fixed Int codes 0 to 12 for activity kinds, with Other at 6 rather than last.
 */
package com.teltetia.ui.activity.transmission.model

enum class TransmissionActivity(val value: Int) {
    History(0),
    Music(1),
    Dance(2),
    Motricity(3),
    OutsideGames(4),
    Transvasement(5),
    Other(6),
    WaterGames(7),
    Drawing(8),
    Building(9),
    FreeGames(10),
    Outings(11),
    Cooking(12),
}
