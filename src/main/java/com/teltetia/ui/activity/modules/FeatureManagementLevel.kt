package com.teltetia.ui.activity.modules

/**
 * Maps access levels to fixed ints; fromInt returns null when no constant matches, including for
 * null input.
 */
enum class FeatureManagementLevel(val value: Int) {
    All(0),
    ReadOnly(1),
    Disabled(2);

    companion object {
        fun fromInt(value: Int?): FeatureManagementLevel? {
            return FeatureManagementLevel.values().firstOrNull { it.value == value }
        }
    }
}
