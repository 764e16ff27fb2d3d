/*
 * Turns a JSON object, mapping each poll option key to an array of owner ids, into a map from each
 * key to a list of integers.
 */
package com.teltetia.ui.activity.newsfeed.util

import com.google.gson.JsonObject

class ParseJsonPoll {
    companion object {

        fun parse(optionOwnerIds: JsonObject): MutableMap<String, MutableList<Int>> {
            val votes =
                mutableMapOf<String, MutableList<Int>>()
            val owners = mutableListOf<Int>()
            optionOwnerIds.entrySet().forEach { item ->

                val value_array = item.value.asJsonArray
                owners.clear()
                value_array.forEach { element ->
                    owners.add(element.asInt)
                }
                // Stores a copy because the same owners list is cleared and refilled for the next
                // key.
                item.key?.let { votes.put(it, owners.toMutableList()) }
            }

            return votes
        }
    }
}
