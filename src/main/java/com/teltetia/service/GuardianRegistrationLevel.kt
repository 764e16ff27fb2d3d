/*
 * Gson maps each hyphenated ratio string to a constant, so children-level-ratio-0-9 becomes
 * ChildrenRatio90.
 */
package com.teltetia.service

import com.google.gson.annotations.SerializedName

enum class GuardianRegistrationLevel {
    @SerializedName("children-level-ratio-1")
    ChildrenRatio100,
    @SerializedName("children-level-ratio-0-9")
    ChildrenRatio90,
    @SerializedName("children-level-ratio-0-8")
    ChildrenRatio80,
    @SerializedName("children-level-ratio-0-7")
    ChildrenRatio70,
    @SerializedName("children-level-ratio-0-5")
    ChildrenRatio50,
    @SerializedName("children-level-ratio-0-3")
    ChildrenRatio30,
    @SerializedName("children-level-ratio-0-15")
    ChildrenRatio15,
    /**
     * The zero in 0-05 tells this name apart from 0-5, which maps to ChildrenRatio50.
     */
    @SerializedName("children-level-ratio-0-05")
    ChildrenRatio5
}
