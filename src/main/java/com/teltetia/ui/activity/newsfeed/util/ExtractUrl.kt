/*
 * Returns the first space-separated word in which Android's web URL pattern finds a match, or null
 * when no word matches.
 */
package com.teltetia.ui.activity.newsfeed.util

import android.util.Patterns

class ExtractUrl {
    companion object {
        fun extractUrl(input: String): String? {
            val onArray = input.split(" ").toTypedArray()
            for (item in onArray) {
                val m = Patterns.WEB_URL.matcher(item)
                if (m.find()) return (item)
            }
            return null
        }
    }
}
