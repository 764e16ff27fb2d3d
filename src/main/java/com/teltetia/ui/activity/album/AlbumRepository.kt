/*
 * Wraps the album API calls in blocking methods: each builds a Retrofit call and runs it with
 * execute(), so callers must stay off the main thread, where Android forbids network access. The
 * three list methods return the parsed NewsFeed for one page, or null when the response is not
 * successful. deleteGallery reports only whether the response was successful.
 */
package com.teltetia.ui.activity.album

import com.teltetia.global.Global
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import retrofit2.Response

class AlbumRepository {

    fun getAlbumsBySchool(schoolId: Int, page: Int): NewsFeed? {
        // The false flag and the "gallery" argument are the same for all three list calls; only
        // the scope (school, user or sections) changes.
        val call = Global.getInstance().apiClient.getAlbumsSchool(schoolId, page, false, "gallery")
        val response: Response<NewsFeed> = call.execute()
        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }

    fun getAlbumsByUser(userId: Int, page: Int): NewsFeed? {
        val call = Global.getInstance().apiClient.getAlbumsParent(userId, page, false, "gallery")
        val response: Response<NewsFeed> = call.execute()
        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }

    /**
     * All section ids go out together in one request for one page.
     */
    fun getAlbumsBySections(sectionsId: List<Int>, page: Int): NewsFeed? {
        val call =
            Global.getInstance().apiClient.getAlbumsSection(sectionsId, page, false, "gallery")
        val response: Response<NewsFeed> = call.execute()
        return if (response.isSuccessful) {
            response.body()

        } else {
            null
        }
    }

    fun deleteGallery(id: Int): Boolean {
        val call = Global.getInstance().apiClient.deleteGallery(id)
        val response = call.execute()
        return response.isSuccessful
    }

}
