/*
 * Wraps the news feed's server calls and its offline publication queue behind one repository. The
 * network methods call Retrofit's blocking `execute()` on the API client held by the `Global`
 * singleton, so callers must run them off the main thread. Several of them choose an endpoint from
 * the current user's profile. They report results in three ways: the caller's list position or -1,
 * a Boolean, or a nullable body. The DAO-backed methods read and prune stored offline publications
 * and deletions. The upload and update methods resend a stored `OfflinePublicationDto` as a post,
 * gallery, folder or poll. A companion flag shared by every instance gates the advisor question
 * lookup.
 */
package com.teltetia.ui.activity.newsfeed

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.teltetia.global.Global
import com.teltetia.ui.activity.advisor.NuaAnswerQuestion
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.dto.FolderDto
import com.teltetia.ui.activity.dto.GalleryDto
import com.teltetia.ui.activity.dto.OfflinePublicationDto
import com.teltetia.ui.activity.dto.OfflinePublicationToDeleteDto
import com.teltetia.ui.activity.dto.PostDto
import com.teltetia.ui.activity.dto.SondageDto
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.newsfeed.model.OfflinePublicationDAO
import com.teltetia.ui.activity.newsfeed.model.PostDtoToDelete
import com.teltetia.ui.activity.newsfeed.model.PostDtoToPublish
import com.teltetia.ui.activity.transmission.model.DailyCheckInHolder
import com.teltetia.util.JsonBuilder
import retrofit2.Response

/**
 * The DAO passed in is used only by the offline queue methods; every network call goes through
 * `Global.getInstance().apiClient` instead.
 */
class NewsFeedRepository(private var offlinePublicationDAO: OfflinePublicationDAO) {

    companion object {
        /**
         * This flag lives in the companion object, so all instances share it. It starts as true,
         * and `getQuestions` returns null whenever it is false.
         */
        var advisorInitialized: Boolean = true;
    }

    val TAG = "NEWSFEED REPOSITORY"


    /**
     * Only reads the shared flag and never changes it, so the result is whatever was last assigned
     * to `advisorInitialized`.
     */
    fun initializeAdvisor(): Boolean {
        return advisorInitialized;
    }

    /**
     * Returns 0 when the response is not 2xx, the body is null or the "newMessages" key is
     * missing. Exceptions from `execute()` are not caught here and reach the caller.
     */
    fun getMessagesUnreadNotificationsCount(): Int {
        val response =
            Global.getInstance().apiClient.getMessagesUnreadNotificationsCount().execute()
        if (response != null && response.isSuccessful && response.body() != null) {
            if (response.body()!!.get("newMessages") != null) {
                return response.body()!!.get("newMessages").asInt
            }
        }
        return 0;
    }

    /**
     * Chooses the endpoint by profile. Guardians query by the given scope id and teachers by all
     * their section ids; every other profile uses the school endpoint with the same scope id. A
     * non-2xx response gives a null body, and any Throwable is logged and turned into null.
     */
    fun getPostalCards(userScopeId: Int, currentPage: Int): NewsFeed? {
        try {
            val user = Global.getInstance().userManager.currentAccount.user
            if (user.profile === Role.GUARDIAN) {
                return Global.getInstance().apiClient.getPostalCardsRelative(userScopeId, currentPage)
                    .execute()
                    .body()
            }
            if (user.profile === Role.TEACHER) {
                // Collects the id of each section assigned to the teacher. A teacher with no
                // sections sends an empty list.
                val sections: MutableList<String> = ArrayList()
                for (section in user.sections) {
                    sections.add(section.id)
                }
                return Global.getInstance().apiClient.getPostalCardsSection(sections, currentPage)
                    .execute()
                    .body()
            }

            return Global.getInstance().apiClient.getPostalCardsSchool(userScopeId, currentPage)
                .execute()
                .body()
        } catch (e: Throwable) {
            Log.e(TAG, "error getting postalscards " + e)
        }
        return null
    }

    /**
     * Returns null when the flag is false or the account has no user or has the advisor disabled.
     * It also returns null for sponsors and for coordinators with a school, and when the chosen
     * call fails or has an empty body.
     */
    fun getQuestions(): ArrayList<NuaAnswerQuestion>? {
        if (advisorInitialized) {
            val account = Global.getInstance().userManager.currentAccount
            if (account.user != null && account.isAdvisorEnabled) {
                if (account.user.profile === Role.GUARDIAN) {
                    // Guardian questions are keyed by the currently selected child, whose id is
                    // converted to Int for the call.
                    val child =
                        Global.getInstance().userManager.getCurrentChildInstance(Global.getInstance().context);
                    val res = Global.getInstance().apiClient.nuaGetAvailableGuardianQuestions(
                        child.id.toInt()
                    )?.execute()
                    if (res != null && res.isSuccessful && res.body() != null) {
                        return res.body();
                    }
                } else if (account.user.profile === Role.CHILD) {
                    val res = Global.getInstance().apiClient.nuaGetAvailableChildQuestions(
                        account.user.id.toInt()
                    )?.execute()
                    if (res != null && res.isSuccessful && res.body() != null) {
                        return res.body();
                    }
                } else if (account.user.profile !== Role.SPONSOR && !account.user.isCoordinatorAndHasSchool) {
                    val schoolId: Int? =
                        Global.getInstance().userManager.getCurrentSchoolId(Global.getInstance().context);
                    // If no current school id is available, no request is made and the method
                    // falls through to null.
                    if (schoolId != null) {
                        val res = Global.getInstance().apiClient.nuaGetAvailableProQuestions(
                            schoolId
                        )?.execute()
                        if (res != null && res.isSuccessful && res.body() != null) {
                            return res.body();
                        }
                    }
                }


            }
        }
        return null;
    }


    /**
     * Returns the caller's list position on a 2xx response, so that row can be refreshed, and -1
     * otherwise. Unlike `removeLike`, exceptions are not caught here.
     */
    fun makeLike(id: Int, reaction_type: Int, position: Int): Int {
        // Builds a body such as {"reactionType":2,"newsId":15}.
        val param = JsonBuilder()
        param.put("reactionType", reaction_type)
        param.put("newsId", id)
        val response = Global.getInstance().apiClient.addLikeV2(param.toJson())
            .execute()
        if (response.isSuccessful) {
            return position
        }
        return -1
    }

    fun removeLike(reactionid: Int, position: Int): Int {
        // Any Throwable from the call is swallowed, so network errors also produce -1.
        try {
            val response = Global.getInstance().apiClient.removeLikev2(reactionid)
                .execute()
            if (response.isSuccessful) {
                return position
            }
        } catch (e: Throwable) {
        }
        return -1
    }


    /**
     * Votes for a poll option on behalf of the given user.
     * @return position on success, -1 on error
     */
    fun voteForParent(poolId: Int, userId: Int, optionid: Int, position: Int): Int {
        // Builds a body such as {"optionId":7,"userIds":[42]}: the vote always carries exactly one
        // user id.
        val json = JsonBuilder()
        json.put("optionId", optionid)
        val array = JsonArray()
        array.add(userId)
        json.put("userIds", array)


        val response =
            Global.getInstance().apiClient.sondageParentVote(poolId, json.toJson())
                .execute()
        if (response.isSuccessful) {
            return position
        }
        return -1
    }

    /**
     * Fetches items awaiting moderation or publication. The scope id is used only in the moderator
     * branch, and every branch requests page 0.
     */
    fun getPendingNews(scopeid: String): NewsFeed? {
        val user = Global.getInstance().userManager.currentAccount.user

        if (user != null) {


            try {
                val response: Response<NewsFeed>?

                // Guardians have no pending news
                if (user.profile === Role.GUARDIAN) {
                    return null
                }

                // `&&` binds tighter than `||`, so this reads as teacher OR (not moderator AND
                // moderation enabled). For example, a non-teacher who is not a moderator but has
                // moderation enabled also queries by section ids.
                if (user.profile === Role.TEACHER || (!user.isModerator) && user.isModerationEnabled) {
                    response = Global.getInstance().apiClient
                        .getWaitingModeration(
                            user.sections.map { s -> s.id },
                            0)
                        .execute()

                } else if (user.isCoordinatorAndHasSchool) {
                    // Coordinators with a school send the ids of all their schools as strings.
                    response = Global.getInstance().apiClient
                        .getPendingNewsV2(
                            user.schools.map { s -> s.id.toString() },
                            0)
                        .execute()
                } else if (user.isModerator) {
                    response = Global.getInstance().apiClient
                        .getPendingNewsV2(listOf(scopeid), 0)
                        .execute()
                } else {
                    return null;
                }
                // A null or non-2xx response yields null. Any thrown error is caught below, logged
                // and also ends in null.
                if (response == null || !response.isSuccessful) return null;
                if (response.body() != null) {
                    return response.body()
                }
            } catch (e: Throwable) {
                Log.e("Error loading nf", e.message.toString())
            }

        }
        return null

    }

    /**
     * Loads one page of the feed, with `sponsor` passed through unchanged. Guardians and teachers
     * get their own endpoints, and everyone else uses the school endpoint keyed by the scope id.
     */
    fun getNews(scopeid: Int, currentPage: Int, sponsor: Boolean): NewsFeed? {
        val user = Global.getInstance().userManager.currentAccount.user

        if (user != null) {

            try {
                val response: Response<NewsFeed>
                if (user.profile === Role.GUARDIAN) {

                    // Guardians request these four content types, plus "daily_log_items" only when
                    // daily logs are enabled on the account.
                    val types = arrayListOf("post", "folder", "gallery", "poll")
                    if (Global.getInstance().userManager.currentAccount.isDailyEnabled) {
                        types.add("daily_log_items")
                    }
                    response = Global.getInstance().apiClient
                        .getNewsFeedParent(scopeid, currentPage, sponsor, types)
                        .execute()
                } else if (user.profile === Role.TEACHER) {
                    val sections: MutableList<String> = ArrayList()
                    for (section in user.sections) {
                        sections.add(section.id)
                    }
                    response = Global.getInstance().apiClient
                        .getNewsFeedSection(sections, currentPage, sponsor)
                        .execute()
                } else {
                    response = Global.getInstance().apiClient
                        .getNewsFeedSchool(scopeid, currentPage, sponsor)
                        .execute()
                }
                // A non-2xx response and a null body both end in null. Thrown errors are logged
                // and also end in null.
                if (!response.isSuccessful) return null;
                if (response.body() != null) {
                    return response.body()
                }
            } catch (e: Throwable) {
                Log.e("Error loading nf", e.message.toString())
            }

        }
        return null

    }


    /**
     * @return position on success, -1 on error
     */
    fun deletePost(id: Int, position: Int): Int {
        // Like the other three delete methods below, this returns the position on 2xx and -1
        // otherwise. Exceptions from `execute()` propagate to the caller.
        val res = Global.getInstance().apiClient.deletePost(id).execute();
        if (!res.isSuccessful) return -1;
        return position;
    }

    /**
     * @return position on success, -1 on error
     */
    fun deleteFolder(id: Int, position: Int): Int {
        val res = Global.getInstance().apiClient.deleteFolder(id).execute();
        if (!res.isSuccessful) return -1;
        return position;
    }

    /**
     * @return position on success, -1 on error
     */
    fun deleteGallery(id: Int, position: Int): Int {
        val res = Global.getInstance().apiClient.deleteGallery(id).execute();
        if (!res.isSuccessful) return -1;
        return position;
    }

    /**
     * @return position on success, -1 on error
     */
    fun deletePoll(id: Int, position: Int): Int {
        val res = Global.getInstance().apiClient.deletePollV2(id).execute();
        if (!res.isSuccessful) return -1;
        return position;
    }

    /**
     * Returns true only for a 2xx response. Any Throwable is logged and gives false.
     */
    fun deletePostalCard(postalCardId: String): Boolean {
        try {
            val res = Global.getInstance().apiClient.deletePostalCard(postalCardId).execute();
            return res.isSuccessful
        } catch (e: Throwable) {
            Log.e(TAG, "error getting postalscards " + e)
        }
        return false
    }

    /**
     * Returns the check-in body for the scope and date string, or null when the response has no
     * body. Exceptions are not caught.
     */
    fun morningWord(userScopeId: Int, strDate: String): DailyCheckInHolder? {
        return Global.getInstance().apiClient.getCheckIn(
            userScopeId,
            strDate
        )
            .execute()
            .body()
    }


    /////////////////// Coroutine db methods ////////////////////////////////////////////////

    suspend fun getOfflinePosts(): ArrayList<PostDtoToPublish> {
        // The DAO result may be null. It is converted to an empty list so callers always get a
        // mutable ArrayList.
        val offlinePostsResult: List<PostDtoToPublish>? = offlinePublicationDAO.getPostDtoToPublish()
        return if (offlinePostsResult != null) ArrayList(offlinePostsResult) else ArrayList()
    }

    suspend fun getOfflinePostsToDelete(): ArrayList<PostDtoToDelete> {
        // Uses the same null-to-empty conversion as `getOfflinePosts`, this time for queued
        // deletions.
        val offlinePostsToDeleteResult: List<PostDtoToDelete>? = offlinePublicationDAO.getPostDtoToDelete()
        return if (offlinePostsToDeleteResult != null) ArrayList(offlinePostsToDeleteResult) else ArrayList()
    }

    /**
     * Removes only the queued publication row with this id; queued deletions are untouched.
     */
    fun deleteOfflinePost(id: Int) {
        offlinePublicationDAO.deletePostDtoToPublish(id)
    }

    fun deleteOfflinePostToDelete(id: Int) {
        offlinePublicationDAO.deletePostDtoToDelete(id)
    }

    /**
     * Clears the entire publish queue, with no filtering by id.
     */
    fun deleteOfflinePosts() {
        offlinePublicationDAO.deleteAllPostDtoToPublish()
    }

    /**
     * Creates a new post from the stored content and sharings, plus attachment ids the caller
     * supplies. Null ids are passed through as-is. Any Exception gives false, but other Throwables
     * are not caught.
     */
    fun uploadOfflinePost(offlinePostDto: OfflinePublicationDto, mediaAttachmentsIds: List<Int>?): Boolean {
        return try {
            val postDto = PostDto(offlinePostDto.content, offlinePostDto.sharings, mediaAttachmentsIds)
            val call = Global.getInstance().apiClient.createPost(postDto)
            val res = call.execute()
            res.isSuccessful
        } catch (e: Exception) {
            false
        }
    }

    fun updateOfflinePost(offlinePostDto: OfflinePublicationDto, mediaAttachmentsIds: List<Int>?): Boolean {
        return try {
            // Unlike the upload, the update also sends the stored publication id and publish date,
            // so the server can target the existing post.
            val postDto = PostDto(offlinePostDto.content, offlinePostDto.sharings, mediaAttachmentsIds,
                offlinePostDto.publicationId, offlinePostDto.publishedAt)
            val call = Global.getInstance().apiClient.updatePost(postDto)
            val res = call.execute()
            res.isSuccessful
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Upload offline gallery
     * @param offlineGalleryDto
     * @param mediaAttachmentsIds
     */
    fun uploadOfflineGallery(offlineGalleryDto: OfflinePublicationDto, mediaAttachmentsIds: List<Int>): Boolean {
        return try {
            // Passes `publishedAt` by name because the publication id argument is omitted on
            // creation. The id list is copied into a mutable list.
            val galleryDto = GalleryDto(offlineGalleryDto.sharings, mediaAttachmentsIds.toMutableList(), offlineGalleryDto.title, publishedAt = offlineGalleryDto.publishedAt)
            val call = Global.getInstance().apiClient.createGallery(galleryDto)

            val res = call.execute()
            res.isSuccessful
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Update offline gallery
     * @param offlineGalleryDto
     * @param mediaAttachmentsIds
     */
    fun updateOfflineGallery(offlineGalleryDto: OfflinePublicationDto, mediaAttachmentsIds: List<Int>): Boolean {
        return try {
            // The update supplies the publication id positionally, then the publish date.
            val galleryDto = GalleryDto(offlineGalleryDto.sharings, mediaAttachmentsIds.toMutableList(), offlineGalleryDto.title, offlineGalleryDto.publicationId, offlineGalleryDto.publishedAt)
            val call = Global.getInstance().apiClient.updateGallery(galleryDto)

            val res = call.execute()
            res.isSuccessful
        } catch (e: Exception) {
            false
        }
    }



    fun uploadOfflineFolder(offlineFolderDto: OfflinePublicationDto, mediaAttachmentId: Int): Boolean {
        return try {
            // A folder carries exactly one attachment id, not a list. `title` and `publishedAt`
            // are passed by name.
            val folderDto = FolderDto(offlineFolderDto.content, offlineFolderDto.sharings, mediaAttachmentId, title = offlineFolderDto.title, publishedAt = offlineFolderDto.publishedAt)
            val call = Global.getInstance().apiClient.createFolder(folderDto)
            val res = call.execute()
            res.isSuccessful
        } catch (e: Exception) {
            false
        }
    }

    fun updateOfflineFolder(offlineFolderDto: OfflinePublicationDto, mediaAttachmentId: Int): Boolean {
        return try {
            // Builds the update DTO from the stored fields and the single attachment id before
            // calling the update endpoint.
            val folderDto = FolderDto(offlineFolderDto.content, offlineFolderDto.sharings, mediaAttachmentId, offlineFolderDto.publicationId, offlineFolderDto.publicationId, offlineFolderDto.title, offlineFolderDto.publishedAt)
            val call = Global.getInstance().apiClient.updateFolder(folderDto)
            val res = call.execute()
            res.isSuccessful
        } catch (e: Exception) {
            false
        }
    }

    fun uploadOfflinePoll(offlinePollDto: OfflinePublicationDto): Boolean {
        return try {
            // A poll carries no media. Its options and target mode come straight from the stored
            // DTO.
            val pollDto = SondageDto(offlinePollDto.content, offlinePollDto.options, offlinePollDto.sharings, offlinePollDto.targetMode, offlinePollDto.publishedAt)
            val call = Global.getInstance().apiClient.createPollV2(pollDto)
            val res = call.execute()
            res.isSuccessful
        } catch (e: Exception) {
            false
        }
    }

    fun updateOfflinePoll(offlinePollDto: OfflinePublicationDto): Boolean {
        return try {
            val pollDto = SondageDto(offlinePollDto.content, offlinePollDto.options, offlinePollDto.sharings, offlinePollDto.targetMode, offlinePollDto.publishedAt)
            // The publication id is passed as a separate argument to the update call, while the
            // DTO itself carries no id.
            val call = Global.getInstance().apiClient.updatePollV2(offlinePollDto.publicationId, pollDto)
            val res = call.execute()
            res.isSuccessful
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Inserting post to delete in the database
     *
     * @param offlinePublicationToDeleteDto post to delete
     */
    fun addPostToDeleteToDatabase(offlinePublicationToDeleteDto: OfflinePublicationToDeleteDto): Boolean {
        return try {
            // The deletion request is stored as a JSON string wrapped in `PostDtoToDelete`. These
            // entities are what `getOfflinePostsToDelete` later returns.
            val json = Gson().toJson(offlinePublicationToDeleteDto)
            offlinePublicationDAO.insertPostDtoToDelete(PostDtoToDelete(json))
            Log.e("OFFLINE", "Add post dto to database")
            true
        } catch (e: Exception) {

            // Any Exception from serialization or the insert is logged with its message, and the
            // method returns false.
            Log.e("OFFLINE", "Error add post dto to database -> " + e.message)
            false
        }
    }
}
