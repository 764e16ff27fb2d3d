/*
 * Wraps the shared API client and a local DAO for the new-post screen: each network method runs
 * its request through execute() on the calling thread and returns only whether the response was
 * successful. Posts, folders, galleries and polls ("sondage") are created, updated and deleted
 * this way, a media URL is fetched by uuid, and a publication can be stored as JSON in the local
 * database.
 */
package com.teltetia.ui.activity.post

import android.util.Log

import com.google.gson.Gson
import com.teltetia.global.Global
import com.teltetia.service.client.ApiClient
import com.teltetia.ui.activity.dto.FolderDto
import com.teltetia.ui.activity.dto.GalleryDto
import com.teltetia.ui.activity.dto.OfflinePublicationDto
import com.teltetia.ui.activity.dto.PostDto
import com.teltetia.ui.activity.dto.SondageDto
import com.teltetia.ui.activity.newsfeed.model.OfflinePublicationDAO
import com.teltetia.ui.activity.newsfeed.model.PostDtoToPublish

class PostRepository (private var offlinePublicationDAO: OfflinePublicationDAO) {
    /**
     * Read once from the Global singleton when the repository is built.
     */
    val client: ApiClient = Global.getInstance().apiClient

    /**
     * Has no try, so an exception from execute() reaches the caller instead of becoming false;
     * updatePost, updateFolder, updateGallery, createSondage and updateSondage behave the same.
     */
    fun createPost(dto: PostDto ): Boolean {
        return client.createPost(dto).execute().isSuccessful
    }

    /**
     * Any exception is logged and turned into false, so callers see a thrown error and an
     * unsuccessful response alike; createFolder and the delete methods do the same.
     */
    fun createGallery(createGalleryDto: GalleryDto): Boolean {
        return try{
            client.createGallery(createGalleryDto).execute().isSuccessful
        } catch (e: Exception) {
            Log.e("Error", "error create gallery : " + e.message)
            false
        }
    }

    fun createFolder(dto: FolderDto): Boolean {
        return try {
            client.createFolder(dto).execute().isSuccessful
        } catch (e: Exception) {
            Log.e("Error", "error create folder : " + e.message)
            false
        }
    }

    /**
     * Returns the body's "mediaUrl" field, or an empty string when the response fails or has no
     * body; a missing field makes get return null and asString throw, which the catch also turns
     * into an empty string.
     */
    fun loadMediaAttachment(uuid: String): String {
        return try {
            val response = client.getMediaAttachment(uuid).execute()

            if(response.isSuccessful && response.body() != null){
                response.body()!!.get("mediaUrl").asString
            }
            else{
                ""
            }
        }catch (e: Exception){
            Log.e("Error", "error load attachment : " + e.message)
            ""
        }
    }

    fun updatePost(updatePostDto: PostDto): Boolean {
        return client.updatePost(updatePostDto).execute().isSuccessful
    }

    fun updateFolder(updateFolderDto: FolderDto) : Boolean {
        return client.updateFolder(updateFolderDto).execute().isSuccessful
    }

    fun deletePost(id: Int?): Boolean {
        return try {
            client.deletePost(id).execute().isSuccessful
        } catch (e: Exception) {
            Log.e("Error", "error delete post : " + e.message)
            false
        }

    }

    fun deleteFolder(id: Int?): Boolean {
        return try {
            client.deleteFolder(id).execute().isSuccessful
        } catch (e: Exception) {
            Log.e("Error", "error delete folder : " + e.message)
            false
        }
    }

    fun updateGallery(createGalleryDto: GalleryDto): Boolean {
        return client.updateGallery(createGalleryDto).execute().isSuccessful

    }

    fun deleteGallery(id: Int?): Boolean {
        return try {
            client.deleteGallery(id).execute().isSuccessful
        } catch (e: Exception) {
            Log.e("Error", "error delete gallery : " + e.message)
            false
        }
    }

    fun deleteSondage(id: Int?): Boolean {
        return try {
            client.deletePollV2(id).execute().isSuccessful
        } catch (e: Exception) {
            Log.e("Error", "error delete sondage : " + e.message)
            false
        }

    }

    fun createSondage(sondageDto: SondageDto): Boolean {
        return client.createPollV2(sondageDto).execute().isSuccessful

    }

    fun updateSondage(id: Int, sondageDto: SondageDto): Boolean {
        return client.updatePollV2(id, sondageDto).execute().isSuccessful
    }

    /**
     * Serializes the whole DTO with Gson into one JSON string, wraps it in PostDtoToPublish and
     * inserts it; true means only that the insert did not throw.
     */
    fun addOfflinePublicationToDatabase(offlinePublicationDto: OfflinePublicationDto): Boolean {
        return try{
            offlinePublicationDAO.insertPostDtoToPublish(PostDtoToPublish(Gson().toJson(offlinePublicationDto)))
            Log.e("OFFLINE","Add post dto to database")
            true
        } catch (e: Exception){
            Log.e("OFFLINE","Error add post dto to database -> ${e.message}")
            false
        }
    }

}
