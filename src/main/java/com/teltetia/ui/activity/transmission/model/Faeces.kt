/*
 * Fixed Int codes for faeces states, set explicitly rather than by ordinal.
 */
package com.teltetia.ui.activity.transmission.model

enum class Faeces(val value: Int) {
    None(0),
    Normal(1),
    Tough(2),
    Soft(3),
    Liquid(4)
}
