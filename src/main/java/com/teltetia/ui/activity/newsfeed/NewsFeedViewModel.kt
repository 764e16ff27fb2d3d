/*
 * Backs the news feed screen by running repository calls in IO coroutines on viewModelScope and
 * publishing their results through MutableLiveData fields with postValue. Calls tied to a user
 * scope read the companion userScopeId, which the constructor sets and updateScopeId can change
 * later. newsFeedRepository is lateinit and must be assigned before any method that uses it.
 * Offline sync starts in uploadOfflinePublications, which reads stored publications and pending
 * deletions and hands each publication, by type, to an uploadOrUpdate helper. A helper either
 * sends the publication at once or uploads its local files through UploadHelper, whose transfer
 * listener sends it after the last file completes. Progress is counted in the two amount fields
 * and reported through isUploadingSavedPost.
 */
package com.teltetia.ui.activity.newsfeed

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.teltetia.global.Global
import com.teltetia.service.PushNotificationsService
import com.teltetia.service.WebSocket
import com.teltetia.ui.activity.MainActivity.Companion.showIndicator
import com.teltetia.ui.activity.UploadHelper
import com.teltetia.ui.activity.advisor.NuaAnswerQuestion
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.dto.OfflinePublicationDto
import com.teltetia.ui.activity.dto.OfflinePublicationToDeleteDto
import com.teltetia.ui.activity.modules.FeatureInfos
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.newsfeed.model.PostDtoToPublish
import com.teltetia.ui.activity.newsfeed.model.ReferenceType
import com.teltetia.ui.activity.topics.TopicsRepository
import com.teltetia.ui.activity.topics.TopicsViewModel
import com.teltetia.ui.activity.transmission.model.DailyCheckIn
import java.io.File
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * The constructor scope is copied into the companion, so it is shared by every instance, and the
 * most recently built instance decides the scope that all of them use.
 */
class NewsFeedViewModel(var userScope: Int): ViewModel() {
    init {
        // userScopeId is set here to a non-null Int, so the later userScopeId!! reads hold unless
        // other code assigns null to the companion field.
        userScopeId = userScope

    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; most callers
     * catch it inside their coroutine and drop it.
     */
    lateinit var newsFeedRepository: NewsFeedRepository
    /**
     * Total number of stored publications plus stored deletions in the current batch, set once
     * when a batch starts.
     */
    var amountOfflinePostsToUpload = 0
    /**
     * Reset to 0 at batch start and raised by one for each publication or deletion that is
     * finished, whether by a helper, by the deletion loop or by a transfer listener.
     */
    var amountOfflinePostsUploaded = 0

    /**
     * Used here only to fetch the socket auth token in initSocketIo.
     */
    var topicsRepository: TopicsRepository = TopicsRepository()

    var news = MutableLiveData<NewsFeed>()

    /**
     * Both like fields carry the id returned by the repository and are posted only when that id is
     * zero or more.
     */
    var sendLike = MutableLiveData<Int>()
    var removeLike = MutableLiveData<Int>()

    var updateVote = MutableLiveData<Int>()

    var newsToValidate = MutableLiveData<NewsFeed>()

    var questions = MutableLiveData<List<NuaAnswerQuestion>>()

    /**
     * Receives null when the repository returns null or the call throws, so observers must accept
     * null.
     */
    var postalCards = MutableLiveData<NewsFeed>()

    /**
     * Receives the repository result, the list position when a deletion is queued offline, or -1
     * when a deletion fails for another reason.
     */
    var postDeleted = MutableLiveData<Int>()

    var offlinePosts = MutableLiveData<ArrayList<PostDtoToPublish>>()

    /**
     * Refreshed from the server each time the socket reports a new message.
     */
    var notificationCount = MutableLiveData<Int>()

    /**
     * Starts at false; true means an offline batch is still running. The batch entry check needs
     * exactly false.
     */
    var isUploadingSavedPost = MutableLiveData<Boolean>(false)
    /**
     * Claimed by compareAndSet when a batch starts and released on the main thread once the batch
     * coroutine ends.
     */
    private val uploadLaunching = AtomicBoolean(false)

    /**
     * Fetches a socket token, stores it in WebSocket.token before the socket client is
     * initialised, then registers a listener for new messages. Any failure along the way is
     * dropped without logging.
     */
    fun initSocketIo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response: JsonObject = topicsRepository.getSocketAuthToken()
                WebSocket.token = response.get("token").asString
                TopicsViewModel.socketClient.init()
                WebSocket.addNewMessageListener { args ->
                    val data = args[0]
                    try {
                        // Each new message triggers a fresh server count rather than a local
                        // increment, so the badge follows the server value.
                        getMessagesUnreadNotificationsCount()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Log.d("Message","Message test")
                }
            } catch (ex: Throwable) {

            }

        }
    }

    companion object {
        /**
         * Shared by every instance; set at construction and by updateScopeId.
         */
        var userScopeId: Int? = null
        /**
         * Holds today's check-in once showMorningWordIndice has found one, and null when the
         * server returns none.
         */
        var morningWord: DailyCheckIn? = null
    }

    /**
     * Runs only for a guardian account whose daily feature is enabled, has params, and has at
     * least one of the two check-in flags for guardians set to true. Otherwise it returns without
     * touching the indicator.
     */
    fun showMorningWordIndice(){
        if (Global.getInstance().userManager.currentAccount == null || Global.getInstance().userManager.currentAccount.user == null
                || Global.getInstance().userManager.currentAccount.user.profile !== Role.GUARDIAN) {
            return
        }
            try {
                val daily: FeatureInfos? = Global.getInstance().userManager.currentAccount.modules.featuresList?.daily
                if (Global.getInstance().userManager.currentAccount.user == null || Global.getInstance().userManager.currentAccount.user.profile !== Role.GUARDIAN
                        || daily == null || !daily.enabled || daily.params == null
                        || !(daily.params.checkInOpenToGuardians == true || daily.params.checkInHoursOpenToGuardians == true)) return

                // The account checks above run on the caller's thread; only the network request
                // and the indicator update run on IO.
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // Requests the check-in for the current day, formatted as a four-digit
                        // year, month and day joined by dashes.
                        val indiceDate: String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                        val dailyCheckIn: DailyCheckIn? = newsFeedRepository.morningWord(userScopeId!!, indiceDate)?.checkIn

                        // check if a check-in exists for today
                        if (dailyCheckIn != null) {
                            morningWord = dailyCheckIn
                            // show indicator if morning word hasn't been set
                            if (morningWord != null)
                                if (morningWord != null)
                                    if(morningWord!!.morningWordSet==false)
                                        showIndicator.postValue(true)
                                    else
                                       showIndicator.postValue(false)
                                else
                                    showIndicator.postValue(false)
                            else
                                showIndicator.postValue(true)
                        } else {
                            morningWord=null
                            showIndicator.postValue(true)
                        }
                    } catch (ex: Throwable) {
                        // On failure the indicator keeps its previous value.
                        Log.e("TEST", ex.message.toString())
                    }
                }
            } catch (ex: Throwable) {
            }

    }

    /**
     * A failed request leaves the previous count in place, since nothing is posted.
     */
    fun getMessagesUnreadNotificationsCount(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val count=newsFeedRepository.getMessagesUnreadNotificationsCount()
                notificationCount.postValue(count)
            } catch (ex: Throwable) {
            }
        }
    }

    /**
     * The coroutine only registers a completion listener; the token arrives later in the callback,
     * outside the surrounding try. An unsuccessful task returns without registering anything.
     */
    fun registerTokenForNotification(context: Context){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                FirebaseMessaging.getInstance().token.apply {
                    addOnCompleteListener { task: Task<String?> ->
                        if (!task.isSuccessful) {
                            return@addOnCompleteListener
                        }

                        // Get new RegisterForNotification token
                        val pushToken = task.result
                        Log.d("FIREBASE TOKEN", pushToken)


                        //Register it in server;
                        PushNotificationsService().uploadRegistrationIdToServer(pushToken, context,
                            context.resources.configuration.locale.language)


                    }
                }
            } catch (ex: Throwable) {
            }
        }
    }

    /**
     * A negative result from the repository posts nothing, so observers only ever see non-negative
     * values.
     */
    fun voteForParent(poolId : Int,optionid : Int,position : Int){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val voteReturn=newsFeedRepository.voteForParent(poolId,userScopeId!!,optionid,position)
                if(voteReturn>= 0){
                    updateVote.postValue(voteReturn)
                }
            } catch (ex: Throwable) {
            }
        }
    }

    /**
     * A non-null page is posted as is; a null result and any exception both post null.
     */
    fun getPostalCards(page : Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val request : NewsFeed? = newsFeedRepository.getPostalCards(userScopeId!!,page)
                if(request!=null) {
                    Log.e("retour","retour")
                    postalCards.postValue(request)
                }else{
                    postalCards.postValue(null)
                }

            } catch (ex: Throwable) {
                postalCards.postValue(null)
            }
        }
    }

    /**
     * Questions are requested only after initializeAdvisor returns true; when it returns false
     * nothing is posted.
     */
    fun loadQuestions(){

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val conf: Boolean = newsFeedRepository.initializeAdvisor()
                if (conf) {
                    val advisorAnswerInit: ArrayList<NuaAnswerQuestion>? = newsFeedRepository.getQuestions()
                    if (advisorAnswerInit != null) {
                        // Compared by equals with the current value, so a list equal to the one
                        // already shown is not posted again.
                        if (advisorAnswerInit != questions.value) {
                            questions.postValue(advisorAnswerInit)
                        }
                    }else{
                        // A null list, and any exception below, posts an empty list, so observers
                        // get an empty state rather than nothing.
                        questions.postValue(ArrayList())
                    }
                }
            } catch (ex: Throwable) {
                Log.e("ERROR INIT ADVISOR ", ex.toString())
                questions.postValue(ArrayList())
            }
        }
    }

     /**
      * Changes the companion value, so every instance and every later scope call uses the new id.
      */
     fun updateScopeId(user: Int){
         Log.d("UpdateScopeId","UpdateScopeId")
         userScopeId = user
     }

    /**
     * Only a non-negative id is posted; failures and negative results post nothing.
     */
    fun removeLike(reactionid : Int,position : Int){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val idReturn=newsFeedRepository.removeLike(reactionid,position)
                if(idReturn>=0){
                    removeLike.postValue(idReturn)
                }
            } catch (ex: Throwable) {
            }
        }
    }

    fun makeLike(postid : Int,reactionType : Int,position : Int){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val idReturn=newsFeedRepository.makeLike(postid,reactionType,position)
                if(idReturn>=0){
                    sendLike.postValue(idReturn)
                }
            } catch (ex: Throwable) {
            }
        }
    }



    /**
     * A null result posts nothing, while an exception posts a new default NewsFeed.
     */
    fun getNews(currentPage: Int, sponsor: Boolean){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val newsList : NewsFeed? = newsFeedRepository.getNews(userScopeId!!,currentPage, sponsor)

                if(newsList!=null) {
                    news.postValue(newsList)
                }
            } catch (ex: Throwable) {
                news.postValue(NewsFeed())
            }
        }
    }

    fun getPendingNews(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Unlike the other scope calls, the scope id is passed as a String here.
                var newsList : NewsFeed? = newsFeedRepository.getPendingNews(userScopeId.toString())
                if(newsList!=null) {
                    newsToValidate.postValue(newsList)
                }
            } catch (ex: Throwable) {
            }
        }
    }

    /**
     * A null type is treated as POST. Each type calls its own delete endpoint. When the device
     * cannot reach the server (UnknownHostException or ConnectException), the deletion is stored
     * for uploadOfflinePublications to replay, and the position is reported as if the deletion had
     * succeeded. For example, deleting the item at position 4 offline stores the deletion and
     * posts 4. Any other exception leaves -1.
     */
    fun deletePost(publicationId: Int, position: Int, type : ReferenceType?) {
        viewModelScope.launch(Dispatchers.IO) {
            val referenceType: ReferenceType = type ?: ReferenceType.POST
            var response = -1

            when (referenceType) {
                ReferenceType.POLL -> {
                    try{
                        response = newsFeedRepository.deletePoll(publicationId,position)
                    }catch (ex: Exception){
                        if (ex is UnknownHostException || ex is ConnectException) {
                            newsFeedRepository.addPostToDeleteToDatabase(OfflinePublicationToDeleteDto(publicationId, ReferenceType.POLL, position))
                            response = position
                        }
                    }
                }
                ReferenceType.POST -> {
                    try{
                        response = newsFeedRepository.deletePost(publicationId,position)
                    }catch (ex: Exception){
                        if (ex is UnknownHostException || ex is ConnectException) {
                            newsFeedRepository.addPostToDeleteToDatabase(OfflinePublicationToDeleteDto(publicationId, ReferenceType.POST, position))
                            response = position
                        }
                    }
                }
                ReferenceType.FOLDER -> {
                    try{
                        response = newsFeedRepository.deleteFolder(publicationId,position)
                    }catch (ex: Exception){
                        if (ex is UnknownHostException || ex is ConnectException) {
                            newsFeedRepository.addPostToDeleteToDatabase(OfflinePublicationToDeleteDto(publicationId, ReferenceType.FOLDER, position))
                            response = position
                        }
                    }
                }
                ReferenceType.GALLERY -> {
                    try{
                        response = newsFeedRepository.deleteGallery(publicationId,position)
                    }catch (ex: Exception){
                        if (ex is UnknownHostException || ex is ConnectException) {
                            newsFeedRepository.addPostToDeleteToDatabase(OfflinePublicationToDeleteDto(publicationId, ReferenceType.GALLERY, position))
                            response = position
                        }
                    }
                }
                else -> {
                    try{
                        response = newsFeedRepository.deletePost(publicationId,position)
                    }catch (ex: Exception){
                        if (ex is UnknownHostException || ex is ConnectException) {
                            newsFeedRepository.addPostToDeleteToDatabase(OfflinePublicationToDeleteDto(publicationId, ReferenceType.POST, position))
                            response = position
                        }
                    }
                }
            }

            // Always posted, including -1, so observers hear back from every call.
            postDeleted.postValue(response)
        }
    }

    fun loadOfflinePosts(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Posts the stored publications that have not been sent yet; failures are only
                // logged.
                offlinePosts.postValue(newsFeedRepository.getOfflinePosts())
                Log.i("offline posts", "Get offline posts")
            }catch (ex: Exception){
                Log.e("Error get offline posts", "Error ${ex.message}")
            }
        }
    }

    /**
     * Removes one stored publication by its local row id; failures are dropped.
     */
    fun deleteOfflinePost(idThumbnail: Int){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                newsFeedRepository.deleteOfflinePost(idThumbnail)
            }catch (ex: Exception){

            }
        }
    }


    /**
     * Turns each stored path into a File and starts one upload for all of them, sharing a single
     * transfer listener. A null path stops it with false before anything is uploaded. With no
     * paths it returns true without uploading. Callers post the result to isUploadingSavedPost:
     * true keeps the batch busy until the listener finishes, and false ends it.
     */
    private fun handleMediaAttachments(publicationDto: OfflinePublicationDto, offlineId: Int): Boolean {
        val mediaAttachmentsPath = ArrayList<File>()
        try {
            for (path in publicationDto.mediaAttachments) {
                mediaAttachmentsPath.add(File(path!!))
            }
        } catch (ex: Throwable) {
            Log.e("ERROR", "error : ${ex.message}")
            return false
        }
        try {
            if (mediaAttachmentsPath.isNotEmpty()) {
                // the same id list is shared by the upload and the transfer listener
                val attachmentIds: ArrayList<String> = ArrayList(publicationDto.mediaAttachmentsId)
                val response = UploadHelper().uploadFiles(mediaAttachmentsPath, attachmentIds, createTransferListener(publicationDto, attachmentIds, offlineId), ArrayList())
                // A refused upload returns false; an exception thrown while starting it also
                // returns false.
                if (!response) return false
            }
            return true
        } catch (ex: Exception) {
            return false
        }
    }

    /**
     * Without local media the post is sent at once and counted here; with media, sending and
     * counting wait for the transfer listener.
     */
    private fun uploadOrUpdatePost(publicationDto: OfflinePublicationDto, offlineId: Int){
        if (publicationDto.mediaAttachments.isNullOrEmpty()) {
            // A publicationId of 0 means the post was never created on the server, so it is
            // uploaded; any other id updates the existing one.
            if(publicationDto.publicationId!=0){
                if(publicationDto.mediaAttachmentsId.isNotEmpty()){
                    // Ids are parsed as Int here; a non-numeric id throws NumberFormatException,
                    // which ends the whole batch in the catch of uploadOfflinePublications.
                    newsFeedRepository.updateOfflinePost(publicationDto,publicationDto.mediaAttachmentsId.map{it!!.toInt()})
                }else{
                    newsFeedRepository.updateOfflinePost(publicationDto,null)
                }
                amountOfflinePostsUploaded++
                Log.d("tag","upload status = $amountOfflinePostsUploaded upload target = $amountOfflinePostsToUpload")
                // For a batch of 3, posting after the second item gives true because 2 differs
                // from 3; after the third it gives false, which ends the busy state.
                isUploadingSavedPost.postValue(amountOfflinePostsUploaded != amountOfflinePostsToUpload)
            }else{
                if(publicationDto.mediaAttachmentsId.isNotEmpty()){
                    newsFeedRepository.uploadOfflinePost(publicationDto,publicationDto.mediaAttachmentsId.map{it!!.toInt()})
                }else{
                    newsFeedRepository.uploadOfflinePost(publicationDto,null)
                }
                amountOfflinePostsUploaded++
                Log.d("tag","upload status = $amountOfflinePostsUploaded upload target = $amountOfflinePostsToUpload")
                isUploadingSavedPost.postValue(amountOfflinePostsUploaded != amountOfflinePostsToUpload)
            }
        }else{
            val response = handleMediaAttachments(publicationDto, offlineId)
            // Not counted here; the listener counts the post after its last file completes.
            isUploadingSavedPost.postValue(response)
        }
    }

    /**
     * Polls carry no media, so they are always sent and counted at once.
     */
    private fun uploadOrUpdatePoll(publicationDto: OfflinePublicationDto){
        if(publicationDto.publicationId!=0){
            newsFeedRepository.updateOfflinePoll(publicationDto)
            amountOfflinePostsUploaded++
            Log.d("tag","upload status = $amountOfflinePostsUploaded upload target = $amountOfflinePostsToUpload")
            isUploadingSavedPost.postValue(amountOfflinePostsUploaded != amountOfflinePostsToUpload)
        }else{
            newsFeedRepository.uploadOfflinePoll(publicationDto)
            amountOfflinePostsUploaded++
            Log.d("tag","upload status = $amountOfflinePostsUploaded upload target = $amountOfflinePostsToUpload")
            isUploadingSavedPost.postValue(amountOfflinePostsUploaded != amountOfflinePostsToUpload)
        }
    }

    /**
     * A folder uses only the first attachment id; with no local media and an empty id list, the
     * [0] access throws and ends the batch.
     */
    private fun uploadOrUpdateFolder(publicationDto: OfflinePublicationDto, offlineId: Int){
        if (publicationDto.mediaAttachments.isEmpty()) {
            if(publicationDto.publicationId!=0){
                newsFeedRepository.updateOfflineFolder(publicationDto,publicationDto.mediaAttachmentsId[0]!!.toInt())
                amountOfflinePostsUploaded++
                Log.d("tag","upload status = $amountOfflinePostsUploaded upload target = $amountOfflinePostsToUpload")
                isUploadingSavedPost.postValue(amountOfflinePostsUploaded != amountOfflinePostsToUpload)
            }else{
                newsFeedRepository.uploadOfflineFolder(publicationDto,publicationDto.mediaAttachmentsId[0]!!.toInt())
                amountOfflinePostsUploaded++
                Log.d("tag","upload status = $amountOfflinePostsUploaded upload target = $amountOfflinePostsToUpload")
                isUploadingSavedPost.postValue(amountOfflinePostsUploaded != amountOfflinePostsToUpload)
            }
        }else{
            val response = handleMediaAttachments(publicationDto, offlineId)
            isUploadingSavedPost.postValue(response)
        }
    }

    private fun uploadOrUpdateGallery(publicationDto: OfflinePublicationDto, offlineId: Int){
        // A gallery with no local media, new or existing, is sent directly and counted here.
        if (publicationDto.mediaAttachments.isEmpty()) {
            if (publicationDto.publicationId!=0)
                // The update receives a plain List of ids, while a new gallery receives them
                // copied into an ArrayList.
                newsFeedRepository.updateOfflineGallery(publicationDto,publicationDto.mediaAttachmentsId.map{it!!.toInt()})
            else
                newsFeedRepository.uploadOfflineGallery(publicationDto,ArrayList(publicationDto.mediaAttachmentsId.map{it!!.toInt()}))
            amountOfflinePostsUploaded++
            Log.d("tag","upload status = $amountOfflinePostsUploaded upload target = $amountOfflinePostsToUpload")
            isUploadingSavedPost.postValue(amountOfflinePostsUploaded != amountOfflinePostsToUpload)
        }else{
            val response = handleMediaAttachments(publicationDto, offlineId)
            isUploadingSavedPost.postValue(response)
        }
    }

    /**
     * Only one batch runs at a time: the flag must read exactly false, so a null value blocks the
     * run as well as true does. A separate guard stays set until the posted value has landed, so
     * a second call cannot pass in between.
     */
    fun uploadOfflinePublications() {
        // The LiveData check runs first, so the guard is only claimed when no batch is marked as
        // running.
        if (isUploadingSavedPost.value == false && uploadLaunching.compareAndSet(false, true)) {
            viewModelScope.launch(Dispatchers.IO) {
                // Both reads happen before the try, so a failure here does not post false.
                val entities =  newsFeedRepository.getOfflinePosts()
                val entitiesToDelete = newsFeedRepository.getOfflinePostsToDelete()
                Log.d("UPLOADING", "UPLOADING ${entities.size} PUBLICATIONS")
                try {
                    // With nothing stored, nothing is posted; the flag stays false and only the
                    // guard is released.
                    if (entities.isNotEmpty() || entitiesToDelete.isNotEmpty()) {
                        Log.d("entities", "entities = $entities")
                        isUploadingSavedPost.postValue(true)
                        amountOfflinePostsUploaded = 0
                        // For example, 2 stored publications and 1 stored deletion give a target
                        // of 3.
                        amountOfflinePostsToUpload = entities.size + entitiesToDelete.size
                        entities.forEach {
                            // Each stored row keeps its publication as JSON, and its type picks
                            // the helper; any type other than POST, POLL or FOLDER takes the
                            // gallery path.
                            val publicationDto = Gson().fromJson(it.createPostEntity, OfflinePublicationDto::class.java)
                            when(publicationDto.type){
                                ReferenceType.POST -> uploadOrUpdatePost(publicationDto, it.id)
                                ReferenceType.POLL -> uploadOrUpdatePoll(publicationDto)
                                ReferenceType.FOLDER -> uploadOrUpdateFolder(publicationDto, it.id)
                                else -> uploadOrUpdateGallery(publicationDto, it.id)
                            }
                            // Each saved publication is removed right after its turn, so a failure
                            // later in the batch does not leave it stored to be sent again. One with
                            // local media stays stored until its transfer listener has sent it.
                            if (publicationDto.mediaAttachments.isNullOrEmpty()) newsFeedRepository.deleteOfflinePost(it.id)
                        }
                        // Stored deletions are replayed after all publications, and each result
                        // goes to postDeleted as an online deletion would.
                        entitiesToDelete.forEach {
                            val publicationToDeleteDto = Gson().fromJson(it.deletePostEntity, OfflinePublicationToDeleteDto::class.java)
                            when(publicationToDeleteDto.type){
                                ReferenceType.POST -> postDeleted.postValue(newsFeedRepository.deletePost(publicationToDeleteDto.publicationId,publicationToDeleteDto.position))
                                ReferenceType.FOLDER -> postDeleted.postValue(newsFeedRepository.deleteFolder(publicationToDeleteDto.publicationId,publicationToDeleteDto.position))
                                ReferenceType.GALLERY -> postDeleted.postValue(newsFeedRepository.deleteGallery(publicationToDeleteDto.publicationId,publicationToDeleteDto.position))
                                ReferenceType.POLL -> postDeleted.postValue(newsFeedRepository.deletePoll(publicationToDeleteDto.publicationId,publicationToDeleteDto.position))
                                else -> postDeleted.postValue(newsFeedRepository.deletePost(publicationToDeleteDto.publicationId,publicationToDeleteDto.position))
                            }
                            amountOfflinePostsUploaded++
                            isUploadingSavedPost.postValue(amountOfflinePostsUploaded != amountOfflinePostsToUpload)
                            // The stored deletion is removed only after its delete call has
                            // returned without throwing.
                            newsFeedRepository.deleteOfflinePostToDelete(it.id)
                        }
                    }
                } catch (ex: Throwable) {
                    // Any exception ends the busy state; items already handled have been removed,
                    // and the rest stay stored for the next call.
                    isUploadingSavedPost.postValue(false)
                } finally {
                    // The release is queued on the main thread after the earlier postValue calls,
                    // so the LiveData check sees the posted value before the guard opens.
                    viewModelScope.launch(Dispatchers.Main) { uploadLaunching.set(false) }
                }
            }
        }
    }

    /**
     * Builds a listener shared by every file of one publication. Only when the number of COMPLETED
     * transfers reaches the attachment count is the publication sent, with the uploaded ids, and
     * its saved copy removed. For example, 3 files need 3 completions.
     */
    private fun createTransferListener(publicationDto: OfflinePublicationDto, attachmentIds: ArrayList<String>, offlineId: Int): TransferListener {
        // One listener instance serves every file of a single publication, so its counters span
        // all of that publication's transfers.
        return object : TransferListener {
            var uploadSucceed = 0
            /**
             * The target is the number of local media paths, which matches the number of files
             * passed to uploadFiles.
             */
            var uploadTarget = publicationDto.mediaAttachments.size

            override fun onStateChanged(id: Int, state: TransferState) {
                // Only COMPLETED counts; other states, including failures, change nothing, and
                // onError only logs.
                if (state == TransferState.COMPLETED) {
                    uploadSucceed++
                    if ((uploadTarget <= uploadSucceed)) {
                        viewModelScope.launch(Dispatchers.IO) {
                            // Polls never upload media, so they and any unlisted type return
                            // without sending.
                            when (publicationDto.type) {
                                ReferenceType.POST -> {
                                    if (publicationDto.publicationId != 0)
                                        // The ids come from the shared list that was passed to the
                                        // upload along with this listener.
                                        newsFeedRepository.updateOfflinePost(publicationDto, collectIds(attachmentIds))
                                    else
                                        newsFeedRepository.uploadOfflinePost(publicationDto, collectIds(attachmentIds))
                                    // The stored copy is removed only after sending, which is why
                                    // the batch loop keeps publications that have media.
                                    newsFeedRepository.deleteOfflinePost(offlineId)
                                    amountOfflinePostsUploaded++
                                    Log.d("tag", "upload status = $amountOfflinePostsUploaded upload target = $amountOfflinePostsToUpload")
                                    // The count is raised here, after the files, so the batch ends
                                    // only when its last media publication has been sent.
                                    isUploadingSavedPost.postValue(amountOfflinePostsUploaded != amountOfflinePostsToUpload)
                                }
                                ReferenceType.FOLDER -> {
                                    if (publicationDto.publicationId != 0)
                                        // As in the direct path, a folder sends only the first
                                        // attachment id.
                                        newsFeedRepository.updateOfflineFolder(publicationDto, attachmentIds[0]!!.toInt())
                                    else
                                        newsFeedRepository.uploadOfflineFolder(publicationDto, attachmentIds[0]!!.toInt())
                                    newsFeedRepository.deleteOfflinePost(offlineId)
                                    amountOfflinePostsUploaded++
                                    Log.d("tag", "upload status = $amountOfflinePostsUploaded upload target = $amountOfflinePostsToUpload")
                                    isUploadingSavedPost.postValue(amountOfflinePostsUploaded != amountOfflinePostsToUpload)
                                }
                                ReferenceType.GALLERY -> {
                                    if (publicationDto.publicationId != 0)
                                        newsFeedRepository.updateOfflineGallery(publicationDto, collectIds(attachmentIds))
                                    else
                                        newsFeedRepository.uploadOfflineGallery(publicationDto, collectIds(attachmentIds))
                                    newsFeedRepository.deleteOfflinePost(offlineId)
                                    amountOfflinePostsUploaded++
                                    Log.d("tag", "upload status = $amountOfflinePostsUploaded upload target = $amountOfflinePostsToUpload")
                                    isUploadingSavedPost.postValue(amountOfflinePostsUploaded != amountOfflinePostsToUpload)
                                }
                                else -> {
                                    return@launch
                                }
                            }
                        }
                    }
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {

            }

            /**
             * A failed transfer is logged and not counted, so the publication is not sent and its
             * stored copy is kept.
             */
            override fun onError(id: Int, exception: Exception) {
                Log.e("ERROR LOADING IMAGE : ", exception.toString())
            }
        }
    }

    /**
     * Parses every id string to Int into an ArrayList sized to the input; a non-numeric id throws
     * NumberFormatException.
     */
    private fun collectIds(attachmentIds: ArrayList<String>): ArrayList<Int> {
        return attachmentIds.map { it!!.toInt() }.toCollection(ArrayList<Int>(attachmentIds.size))
    }

}
