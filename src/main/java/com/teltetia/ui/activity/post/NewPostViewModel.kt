/*
 * Holds the state of the form that creates, edits or deletes a publication, which can be a post,
 * gallery, folder or poll, and sends it through postRepository on the IO dispatcher. generatePost
 * builds one DTO per publication kind from the form and the sharing lists. If documentPath holds
 * files, it uploads the new ones first, and the transfer listener later fills in attachment ids
 * and calls publishPost. publishPost picks the repository call from currentPostType. When the
 * network cannot be reached, the OfflinePublicationDto is saved to the database instead, and
 * addedToDatabase reports the result rather than createPostSuccess.
 */
package com.teltetia.ui.activity.post

import android.util.Log
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.teltetia.data.model.news.Attachment
import com.teltetia.global.Global
import com.teltetia.ui.activity.UploadHelper
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.dto.FolderDto
import com.teltetia.ui.activity.dto.GalleryDto
import com.teltetia.ui.activity.dto.OfflinePublicationDto
import com.teltetia.ui.activity.dto.PostDto
import com.teltetia.ui.activity.dto.PostSharings
import com.teltetia.ui.activity.dto.SondageDto
import com.teltetia.ui.activity.newsfeed.NewsFeedFragment
import com.teltetia.ui.activity.newsfeed.adapter.holder.DefaultHolder
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.newsfeed.model.ReferenceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.net.ConnectException
import java.net.UnknownHostException

class NewPostViewModel : ViewModel() {

    // DATA STORAGE
    var currentFile: DocumentFile? = null
    /**
     * Local paths of newly picked files plus the resolved URLs of attachments already on the
     * publication, which checkAttachment adds.
     */
    val documentPath: ArrayList<String> = arrayListOf()
    /**
     * Starts with the ids of existing attachments, so that documentPath.size minus this size
     * counts only the files still to upload. It is also passed to UploadHelper.uploadFiles.
     */
    val attachmentIds: ArrayList<String> = arrayListOf()
    /**
     * These lateinit DTOs are set by generatePost (createSondage sets only the offline one).
     * publishPost and useAttachmentIds throw UninitializedPropertyAccessException if they run
     * first.
     */
    private lateinit var createPostDto: PostDto
    private lateinit var createFolderDto: FolderDto
    private lateinit var createGalleryDto: GalleryDto
    private lateinit var offlinePublicationDto: OfflinePublicationDto

    // LIVE DATA
    val currentPostType = MutableLiveData<ReferenceType>()
    val createPostSuccess = MutableLiveData<Boolean>()
    val refreshCover = MutableLiveData<Boolean>()
    val deletePostSuccess = MutableLiveData<Boolean>()
    /**
     * Upload percentage from 0 to 100. It comes from byte progress for a single file, or from
     * completed-file count for several.
     */
    val postProgress = MutableLiveData<Int>()
    val attachmentLoaded = MutableLiveData<Boolean>()
    /**
     * Result of saving the publication for later sending, posted only after UnknownHostException
     * or ConnectException.
     */
    val addedToDatabase = MutableLiveData<Boolean>()

    // REPO MAIN ACCESS POINT
    lateinit var postRepository: PostRepository

    // DATA NEEDED FOR UPLOAD HANDLING
    var uploadSucceed = 0
    /**
     * Number of completed transfers that triggers publishing. generatePost sets it, and the
     * listener compares uploadSucceed against it.
     */
    var uploadTarget = 0

    // FRAGMENT RELATED
    var shareWithAll: Boolean? = null
    /**
     * When non-null, every send path calls the update or delete variant using this object's
     * reference id.
     */
    var editingNewsObject: NewsObject? = null

    // Sharing Table
    var childIds: List<Int> = listOf()
    /**
     * Read when the DTOs are built and again in publishPost. Changes made between those two points
     * take effect only in the second.
     */
    var sectionIds: List<Int> = listOf()
    var schoolIds: List<Int> = listOf()



    /**
     * Runs on the IO dispatcher from generatePost. On success it either leaves publishing to the
     * transfer listener or, if nothing was uploaded, publishes itself.
     */
    private fun handleMediaAttachments(mediaAttachments: List<String>) {
        if(mediaAttachments.isNotEmpty()) {
            // collect the local files that are not uploaded yet
            val fileList = arrayListOf<File>()
            try {
                mediaAttachments.map {
                    // Paths that match a cached attachment URL belong to attachments already on
                    // the server and are not uploaded again.
                    if(!DefaultHolder.mediaattachmentUrl.containsValue(it)) {
                        fileList.add(File(it))
                    }
                }
            }
            catch (t : Throwable){
                Log.e("ERROR","error : ${t.message}")
                createPostSuccess.postValue(false)
            }

            // make the upload
            try {
                if (fileList.isNotEmpty()) {
                    // Completion is signalled through uploadTransferListener. A false return means
                    // the transfer could not start, so the post fails without waiting.
                    val uploadResult: Boolean = UploadHelper()
                        .uploadFiles(fileList, attachmentIds, uploadTransferListener,mediaAttachments.toMutableList())
                    if (!uploadResult) {
                        createPostSuccess.postValue(false)
                        return
                    }
                }

            } catch (e: Exception) {
                // Only network-unreachable errors take the offline path. The local paths of the
                // pending files are stored so they can be uploaded later.
                if (e is UnknownHostException || e is ConnectException) {
                    offlinePublicationDto.mediaAttachments = fileList.map { it.path }
                    if (attachmentIds.isNotEmpty()) {
                        offlinePublicationDto.mediaAttachmentsId = attachmentIds
                    }
                    addedToDatabase.postValue(postRepository.addOfflinePublicationToDatabase(offlinePublicationDto))
                    return
                } else
                    createPostSuccess.postValue(false)
            }

            // if successful upload of the file
            useAttachmentIds()
            // With a target of 0, no listener callback will ever reach the publish step, so it
            // runs here.
            if (uploadTarget == 0) {
                publishPost()
            }
        }

    }

    /**
     * Builds a poll from the question and up to five options. Empty options are dropped and the
     * order is kept, so ("A", "", "C", "", "") gives [A, C]. The poll is sent directly rather than
     * through publishPost.
     */
    fun createSondage(
        question: String,
        prop1: String,
        prop2: String,
        prop3: String,
        prop4: String,
        prop5: String,
        permissions: Int = 0,
        publishedAt: String?
    ) {
        val propositions: ArrayList<String> = arrayListOf()
        if (prop1.isNotEmpty()) {
            propositions.add(prop1)
        }
        if (prop2.isNotEmpty()) {
            propositions.add(prop2)
        }
        if (prop3.isNotEmpty()) {
            propositions.add(prop3)
        }
        if (prop4.isNotEmpty()) {
            propositions.add(prop4)
        }
        if (prop5.isNotEmpty()) {
            propositions.add(prop5)
        }
        // Polls are never shared by school. This also clears the list for any later publishPost
        // call on this view model.
        schoolIds = listOf()
        offlinePublicationDto = OfflinePublicationDto(
            question, "", propositions,
            permissions,
            PostSharings(childIds, sectionIds, schoolIds),
            listOf(),
            listOf(),
            ReferenceType.POLL,
            0, publishedAt
        )
        val sondage =
            SondageDto(
                question,
                propositions,
                PostSharings(childIds, sectionIds, schoolIds),
                permissions,
                publishedAt
            )
        // On a network error the poll is saved offline and createPostSuccess still receives false,
        // so observers get both signals.
        viewModelScope.launch(Dispatchers.IO) {
            val result = if (editingNewsObject != null) {
                try {
                    postRepository.updateSondage(editingNewsObject!!.reference!!.id, sondage)
                } catch (e: Exception) {
                    // For an edit, the stored offline copy keeps the publication id so it can
                    // later be sent as an update.
                    if (e is UnknownHostException || e is ConnectException) {
                        val id = editingNewsObject!!.reference!!.id
                        offlinePublicationDto.publicationId = id
                        addedToDatabase.postValue(postRepository.addOfflinePublicationToDatabase(offlinePublicationDto))
                    }
                    false
                }
            } else {
                try {
                    postRepository.createSondage(sondage)
                } catch (e: Exception) {
                    if (e is UnknownHostException || e is ConnectException) {
                        addedToDatabase.postValue(postRepository.addOfflinePublicationToDatabase(offlinePublicationDto))
                    }
                    false
                }

            }
            // Both feed reload flags are set whatever the result.
            NewsFeedFragment.reloadPendingNews =true
            NewsFeedFragment.reloadNewsFeed =true
            createPostSuccess.postValue(result)
        }

    }

    /** Puts the uploaded attachments' ids into every publication's DTO. */
    private fun useAttachmentIds() {
        // Each id is parsed with toInt, which throws NumberFormatException on a non-numeric id.
        if (attachmentIds.isNotEmpty()) {

            // a folder only keeps the first attachment
            createGalleryDto.mediaAttachments = attachmentIds.map { it.toInt() }.toMutableList()
            createPostDto.mediaAttachments = attachmentIds.map { it.toInt() }
            createFolderDto.mediaAttachment = attachmentIds[0].toInt()
            offlinePublicationDto.mediaAttachmentsId = attachmentIds
        }
    }

    /**
     * Applies sharing and edit ids to all four DTOs before sending, because only the one matching
     * currentPostType is sent but the offline copy may be stored.
     */
    fun publishPost() {

        viewModelScope.launch(Dispatchers.IO) {
            // Sharing with everyone is expressed as three empty id lists.
            if (shareWithAll == true) {
                val postSharings = PostSharings(listOf(), listOf(), listOf())
                createPostDto.sharings = postSharings
                createFolderDto.sharings = postSharings
                createGalleryDto.sharings = postSharings
                offlinePublicationDto.sharings = postSharings
            } else {
                // A teacher's lists are applied even when all three are empty. For other roles
                // with empty lists, the sharings set in generatePost are kept.
                if (childIds.isNotEmpty() ||
                    sectionIds.isNotEmpty() ||
                    schoolIds.isNotEmpty() ||
                    Global.getInstance().userManager.currentAccount.user.profile == Role.TEACHER
                ) {
                    val postSharings = PostSharings(childIds, sectionIds, schoolIds)
                    createPostDto.sharings = postSharings
                    createFolderDto.sharings = postSharings
                    createGalleryDto.sharings = postSharings
                    offlinePublicationDto.sharings = postSharings

                }
            }
            // An edit targets the existing publication by copying its reference id into every DTO.
            if (editingNewsObject?.reference?.id != null) {
                createPostDto.postId = editingNewsObject!!.reference!!.id
                createGalleryDto.galleryId = editingNewsObject!!.reference!!.id
                createFolderDto.postId = editingNewsObject!!.reference!!.id
                offlinePublicationDto.publicationId = editingNewsObject!!.reference!!.id
            }

            // Any type other than POST or GALLERY, including null, is sent as a folder.
            val result = try {
                when (currentPostType.value) {
                    ReferenceType.POST -> {
                        if (editingNewsObject != null) {
                            postRepository.updatePost(createPostDto)
                        } else {
                            postRepository.createPost(createPostDto)
                        }
                    }
                    ReferenceType.GALLERY -> {
                        if (editingNewsObject != null) {
                            postRepository.updateGallery(createGalleryDto)
                        } else {
                            postRepository.createGallery(createGalleryDto)
                        }
                    }
                    else -> {
                        if (editingNewsObject != null) {
                            postRepository.updateFolder(createFolderDto)
                        } else {
                            postRepository.createFolder(createFolderDto)
                        }
                    }
                }
            } catch (e: Exception) {
                // Returns without posting createPostSuccess, so observers of the offline case must
                // watch addedToDatabase.
                if (e is UnknownHostException || e is ConnectException) {
                    addedToDatabase.postValue(
                        postRepository.addOfflinePublicationToDatabase(
                            offlinePublicationDto
                        )
                    )
                    return@launch
                }
                false
            }
            createPostSuccess.postValue(result)
        }
    }

    /**
     * Entry point for posts, galleries and folders. currentPostType must hold a value, since it is
     * read with !!. id is 0 for a new publication.
     */
    fun generatePost(content:String,
                     id: Int = 0,
                     title: String = "",
                     publishedAt : String? ){



        createFolderDto = FolderDto(
            content = content,
            sharings = PostSharings(childIds, sectionIds, schoolIds),
            mediaAttachment = 0,
            postId = id,
            title = title,
            publishedAt = publishedAt
        )

        createPostDto = PostDto(
            content = content, postId = id,
            sharings = PostSharings(childIds, sectionIds, schoolIds), mediaAttachments = listOf(),publishedAt = publishedAt
        )

        createGalleryDto = GalleryDto(
            sharings = PostSharings(childIds, sectionIds, schoolIds),
            mediaAttachments = mutableListOf(), title = title, galleryId = id , publishedAt = publishedAt
        )

        offlinePublicationDto =
            OfflinePublicationDto(
                content,
                title,
                listOf(),
                -1,
                PostSharings(childIds, sectionIds, schoolIds),
                listOf(),
                attachmentIds,
                currentPostType.value!!, id , publishedAt
            )

        // Without attachments nothing needs uploading, so the send starts at once.
        if (documentPath.isEmpty()) {
            publishPost()
        } else {
            uploadSucceed = 0
            // Two existing attachments plus three new picks give documentPath.size 5 and
            // attachmentIds.size 2, so the target is 3 transfers.
            uploadTarget = documentPath.size - attachmentIds.size
            viewModelScope.launch(Dispatchers.IO) {
                // upload the attached files, then publish
                handleMediaAttachments(documentPath)
            }
        }

        // These flags are set when the send starts, before its result is known.
        NewsFeedFragment.reloadPendingNews = true
        NewsFeedFragment.reloadNewsFeed =true
    }


    /**
     * Callbacks from each file transfer. They drive progress and, once enough transfers complete,
     * publishing.
     */
    private var uploadTransferListener = object : TransferListener {

        override fun onStateChanged(id: Int, state: TransferState) {
            if (state === TransferState.COMPLETED) {
                uploadSucceed++
                Log.e("UPLOAD SUCCEED number", "UploadSucceedNumber : $uploadSucceed / $uploadTarget")

                //progress bar handling
                var progress = (uploadSucceed.toFloat() / uploadTarget) * 100
                // Early progress is raised to a minimum of 5 so the bar shows movement. With a
                // target of 3, one completion gives 33.33, posted as 33.
                if (progress < 5) {
                    progress = 5F
                }
                Log.e("Progress", "progress : $progress")
                // A single-file upload reports progress from bytes in onProgressChanged instead.
                if (uploadTarget > 1)
                    postProgress.postValue(progress.toInt())

                // When the last expected transfer completes, the ids are copied into the DTOs and
                // the publication is sent.
                if (uploadTarget <= uploadSucceed) {
                    useAttachmentIds()
                    publishPost()
                }
            }
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            if (uploadTarget == 1) {
                // Byte-level percentage, where 512 of 2048 bytes gives 25. The multiplication is
                // done on Long before dividing to keep precision.
                val percentDone = ((bytesCurrent * 100) / bytesTotal).toInt()
                postProgress.postValue(percentDone)
            }
        }

        // Any failed transfer reports failure and does not decrement or cancel the others.
        override fun onError(id: Int, exception: Exception) {
            Log.e("ERROR LOADING IMAGE : ", exception.toString())
            createPostSuccess.postValue(false)
        }
    }

    /**
     * Loads the attachments of a publication being edited, recording their ids and a URL for each
     * in documentPath. attachmentLoaded(true) is posted at the end even if an earlier load posted
     * false.
     */
    fun checkAttachment(attachments: List<Attachment>) {

        viewModelScope.launch(Dispatchers.IO) {
            attachments.map { attachment ->
                attachmentIds.add(attachment.id.toString())
                // URLs already cached in DefaultHolder.mediaattachmentUrl are reused, so they are
                // not fetched again.
                if (DefaultHolder.mediaattachmentUrl[attachment.id].isNullOrEmpty()) {
                    var result = attachment.prefix_url + attachment.attached
                    // A prefix that is not an http URL needs a repository lookup using prefix_url
                    // plus filename, rather than using prefix_url plus attached directly.
                    if (!attachment.prefix_url!!.startsWith("http")) {
                        result =
                            postRepository.loadMediaAttachment(attachment.prefix_url + attachment.filename).orEmpty()
                        // A failed lookup posts false, but the empty string is still cached and
                        // added to documentPath.
                        if (result == "") {
                            attachmentLoaded.postValue(false)
                        }

                    }

                    DefaultHolder.mediaattachmentUrl[attachment.id] = result
                    Log.e("URL",DefaultHolder.mediaattachmentUrl[attachment.id].toString())
                    documentPath.add(result)
                } else {
                    DefaultHolder.mediaattachmentUrl[attachment.id]?.let {
                        documentPath.add(it)
                    }
                }

            }
            // Posted once after every attachment has been processed.
            attachmentLoaded.postValue(true)
        }

    }

    /**
     * Deletes the edited publication by its reference id. Any type other than GALLERY, POST or
     * FOLDER, including null, is deleted as a poll.
     */
    fun deletePost() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = try { when (currentPostType.value) {
                ReferenceType.GALLERY -> {
                    postRepository.deleteGallery(editingNewsObject?.reference?.id)
                }
                ReferenceType.POST -> {
                    postRepository.deletePost(editingNewsObject?.reference?.id)
                }
                ReferenceType.FOLDER -> {
                    postRepository.deleteFolder(editingNewsObject?.reference?.id)
                }
                else -> {
                    postRepository.deleteSondage(editingNewsObject?.reference?.id)
                }

            } } catch (e: Exception) {
                // Every exception, including network ones, gives false here, and no offline copy
                // is kept for deletions.
                false
            }
            deletePostSuccess.postValue(result)
        }
    }


}
