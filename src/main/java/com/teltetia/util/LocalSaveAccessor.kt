package com.teltetia.util

import android.content.Context
import com.google.gson.Gson
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import java.io.File

/**
 * The news feed's offline copy: the first page last received, kept per user as JSON in the app's
 * files, shown when the server can't be reached.
 */
object LocalSaveAccessor {

    /**
     * One file per user id; a null id gives "newsfeed_null.json".
     */
    private fun file(context: Context, userId: String?) = File(context.filesDir, "newsfeed_$userId.json")

    @JvmStatic
    fun SaveNewsFeedObject(newsFeed: NewsFeed, context: Context?, userId: String?) {
        if (context == null) return
        try {
            // Overwrites the earlier copy. A failed write is ignored, leaving the previous copy in
            // place.
            file(context, userId).writeText(Gson().toJson(newsFeed))
        } catch (e: Exception) {
        }
    }

    /** The saved feed, or null when none was saved or it can't be read. */
    @JvmStatic
    fun getSavedNewsFeed(context: Context?, userId: String?): NewsFeed? {
        if (context == null) return null
        return try {
            val f = file(context, userId)
            // Without a saved file the answer is null, and so is an unreadable one.
            if (f.exists()) Gson().fromJson(f.readText(), NewsFeed::class.java) else null
        } catch (e: Exception) {
            null
        }
    }
}
