package com.teltetia.util

import com.google.gson.Gson
import com.google.gson.JsonObject

/** Builds a request's JSON body one field at a time. */
class JsonBuilder {
    private val json = JsonObject()

    fun put(key: String, value: Any?): JsonBuilder {
        // A null value is stored as JSON null. Putting the same key again replaces its value.
        json.add(key, Gson().toJsonTree(value))
        return this
    }

    fun toJson(): JsonObject = json
}
