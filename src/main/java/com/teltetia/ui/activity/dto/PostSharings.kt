/*
 * Groups three nullable id lists that say where something is shared.
 */
package com.teltetia.ui.activity.dto

data class PostSharings(val childIds: List<Int>?,
                        val sectionIds: List<Int>?,
                        val schoolIds: List<Int>?)
