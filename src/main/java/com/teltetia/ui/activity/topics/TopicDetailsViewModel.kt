/*
 * Backs a topic chat screen. The request methods each launch a coroutine on the IO dispatcher,
 * call TopicsRepository and post the result to one of the MutableLiveData fields, which observers
 * read on the main thread. Any Throwable thrown inside those coroutines is caught and dropped, so
 * a failed request posts nothing. The listen functions register socket listeners through
 * WebSocket, parse the first event argument and post it to the matching listener field. Each
 * socket listener is also recorded so that onCleared can detach it. getRelation loads relation
 * strings from resources on its first call and builds a bracketed list of family member names.
 */
package com.teltetia.ui.activity.topics

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.teltetia.R
import com.teltetia.data.model.chatUser.ChatUser
import com.teltetia.service.WebSocket
import com.teltetia.ui.activity.topics.model.Channel
import com.teltetia.ui.activity.topics.model.ChatMessage
import com.teltetia.ui.activity.topics.model.TopicsScope
import io.socket.emitter.Emitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class TopicDetailsViewModel : ViewModel() {

    /**
     * A public var, so the repository can be swapped before any request method runs.
     */
    var topicsRepository: TopicsRepository = TopicsRepository()
    /**
     * Each field is written only with postValue from background threads or socket callbacks, so
     * observers receive values asynchronously.
     */
    var topicsScope = MutableLiveData<TopicsScope>()
    var messages = MutableLiveData<List<ChatMessage>>()
    var newMessage = MutableLiveData<ChatMessage>()
    var url = MutableLiveData<JsonElement>()
    var deletePosition = MutableLiveData<Int>()
    var editPosition = MutableLiveData<Int>()
    var channel = MutableLiveData<Channel>()
    var deleteChannel = MutableLiveData<Boolean>()
    var reactionSuccess = MutableLiveData<Boolean>()
    var messageReceivedListener = MutableLiveData<ChatMessage>()
    var messagerDeletedListener = MutableLiveData<ChatMessage>()
    val messageEditedListener = MutableLiveData<ChatMessage>()
    val userBlocked = MutableLiveData<Boolean>()
    val messageViewedListener = MutableLiveData<JSONObject>()
    val messageReactionListener = MutableLiveData<ChatMessage>()


    fun getUserScope() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val scope = topicsRepository.getTopicsScope()
                topicsScope.postValue(scope)
            } catch (e: Throwable) {
                // failures are ignored
            }

        }
    }

    fun editMessage(channelId: Int, message: String, editingposition: Int,editiongId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val code = topicsRepository.editMessage(channelId, message, editingposition,editiongId)
                // The int that the repository returns is posted as is, and observers of
                // editPosition get it unchanged.
                editPosition.postValue(code)

            } catch (e: Throwable) {
                e.cause
            }

        }

    }



    /**
     * These stay empty until initString fills them on the first getRelation call.
     */
    var son2:String = ""
    var daughter2:String = ""

    var stepson:String = ""
    var stepmdaughter:String = ""

    var grandson:String = ""
    var granddaughter:String = ""

    var wife:String = ""
    var ayi:String = ""
    var tuteur:String = ""

    var husband:String = ""

    var legal:String = ""
    var other:String = ""

    var stepfather:String = ""
    var stepmother:String = ""

    var grandfather:String = ""
    var grandmother:String = ""
    var nany:String = ""

    var mother:String = ""
    var father:String = ""



    /**
     * Set only after initString has read every string, so resources are read once per ViewModel.
     */
    var init = false


    private fun initString(context: Context){
        mother = context.resources.getString(R.string.motherof)
        father = context.resources.getString(R.string.fatherof)

        son2 = context.getString(R.string.son2)
        daughter2 = context.getString(R.string.daughter2)

        stepson = context.getString(R.string.stepson)
        stepmdaughter = context.getString(R.string.stepmdaughter)

        grandson = context.getString(R.string.grandson)
        granddaughter = context.getString(R.string.granddaughter)

        ayi  = context.getString(R.string.ayi)
        tuteur  = context.getString(R.string.tuteur)

        husband = context.getString(R.string.husband)
        wife = context.getString(R.string.wife)

        legal = context.getString(R.string.relation_legal_guardians)
        other = context.getString(R.string.relation_other)


        stepfather = context.getString(R.string.stepfather)
        stepmother = context.getString(R.string.stepmother)


        grandfather = context.getString(R.string.grandfather)
        grandmother = context.getString(R.string.grandmother)
        nany = context.getString(R.string.nany)
    }

    /**
     * Joins each family member as "firstname lastname, ", then strips the trailing separator; for
     * members Ann Lee and Bo Kim this gives "(Ann Lee, Bo Kim)", and with no members the loop adds
     * nothing, the suffix is absent and the result is "()".
     */
    fun getRelation(context: Context,fullUser: ChatUser):String{

        if(!init){
            initString(context)
            init = true
        }

        var text="("

        for (meta in fullUser.family.meta){
            text += meta.firstname +" "+meta.lastname+ ", "

        }

        return text.removeSuffix(", ") +")"

    }

    // The socket listeners set by the listen functions, taken off the socket when this model is
    // cleared.
    private val socketListeners = ArrayList<Emitter.Listener>()

    /**
     * Returns the same listener after recording it, so a lambda can be wrapped inline where it is
     * registered.
     */
    private fun kept(listener: Emitter.Listener) = listener.also { socketListeners.add(it) }

    /**
     * Tries every recorded listener against all five event names; a listener is removed only from
     * the event it was registered on, and the other pairs have nothing to remove. A null socket
     * makes each call a no-op.
     */
    override fun onCleared() {
        for (event in listOf("NEW_CHAT_MESSAGE", "DELETE_CHAT_MESSAGE", "EDIT_CHAT_MESSAGE", "UPDATE_CHAT_MESSAGE_REACTION", "CHAT_MESSAGE_NEW_VIEW"))
            socketListeners.forEach { WebSocket.mSocket?.off(event, it) }
    }

    fun listenForMessageReaction(){
        // Each call replaces the listener of this event on the socket; the listener is taken off
        // when the ViewModel is cleared.
        WebSocket.addMessageReactionListener(kept {


            // The socket event's first argument holds the payload; it is turned to a string and
            // parsed as JSON.
            val data = it.get(0)
            try {
                val jsonObject = JSONObject(data.toString())
                val messageId = jsonObject.get("messageId")
                // The reaction event carries only the message id, so the full updated message is
                // fetched again through getMessageUpdated.
                getMessageUpdated(messageId as Int)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Log.e("Message", "Message")
        })
    }

    private fun getMessageUpdated(messageId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val message = topicsRepository.getMessageUpdated(messageId)
                // A null result from the repository posts nothing, so observers see only messages
                // that were found.
                if(message != null){
                    messageReactionListener.postValue(message)
                }
            } catch (e: Throwable) {
                e.cause
            }

        }
    }

    fun listenForMessageViewed(){
        WebSocket.addMessageViewedListener(kept {


            val data = it.get(0)
            try {
                val jsonObject = JSONObject(data.toString())
                // The whole parsed object is posted unchanged, leaving observers to read the
                // fields they need.
                messageViewedListener.postValue(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Log.e("Message", "Message")
        })
    }

    fun listenForMessageEdited(){
        WebSocket.addMessageEditedListener(kept {


            val data = it.get(0)
            try {
                // Gson maps the payload onto ChatMessage by field name; the same parsing is used
                // for the deleted and new-message events below.
                var chatMessage  : ChatMessage = Gson().fromJson(data.toString(), ChatMessage::class.java)

                messageEditedListener.postValue(chatMessage!!)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Log.e("Message", "Message")
        })
    }

    fun listenForMessageDeleted(){
        WebSocket.addMessageDeletedListener(kept {


            val data = it.get(0)
            try {
                var chatMessage  : ChatMessage = Gson().fromJson(data.toString(), ChatMessage::class.java)

                messagerDeletedListener.postValue(chatMessage!!)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Log.e("Message", "Message")
        })
    }

    /**
     * Messages from other clients arrive here via messageReceivedListener, separate from
     * newMessage, which carries messages sent through addMessage.
     */
    fun listenForNewMessagesReceived(){
        WebSocket.addNewMessageListener(kept {
            val data = it.get(0)
            try {
                var chatMessage  : ChatMessage = Gson().fromJson(data.toString(), ChatMessage::class.java)

                messageReceivedListener.postValue(chatMessage!!)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Log.e("Message", "Message")
        })




    }




    fun addReaction(chatid: String, liketype: Int){

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // liketype 1 sends "heart", 2 sends "thumbs_up" and 3 sends "smile"; with liketype
                // 2 the posted value is addReactions(chatid, "thumbs_up"), and any other number
                // sends nothing and posts nothing.
                if(liketype == 1) {
                    reactionSuccess.postValue(topicsRepository.addReactions(chatid, "heart"))

                }
                else if(liketype == 2) {
                    reactionSuccess.postValue(topicsRepository.addReactions(chatid, "thumbs_up"))

                }
                else if(liketype == 3) {
                    reactionSuccess.postValue(topicsRepository.addReactions(chatid, "smile"))
                }


            } catch (e: Throwable) {
                e.cause
            }

        }

    }

    /**
     * Fetches messages for the channel relative to lastmessageId and posts them only when the list
     * is non-null.
     */
    fun getNewMessages(channelId : Int,lastmessageId : Int){

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val messages = topicsRepository.getnewMessages(channelId,lastmessageId)
                if(messages != null) {
                    // The qualified name is needed because the local val shadows the messages
                    // field.
                    this@TopicDetailsViewModel.messages.postValue(messages)
                }
            } catch (e: Throwable) {
                e.cause
            }

        }

    }


    /**
     * Posts into the same messages field as getNewMessages, so an observer receives lists from
     * both calls through one LiveData.
     */
    fun getOldsMessage(channelId : Int,lastmessageId : Int){

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val messagess = topicsRepository.getMessages(channelId,lastmessageId)
                if(messagess != null) {
                    this@TopicDetailsViewModel.messages.postValue(messagess)
                }
            } catch (e: Throwable) {
                e.cause
            }

        }

    }

    /**
     * An attachment id of -1, the default, is passed to the repository when no attachment is
     * given.
     */
    fun addMessage(channelId : Int,message: String,mediaAttachmentid : Int = -1): Boolean {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val chatMessage = topicsRepository.addMessage(channelId,message,mediaAttachmentid)
                if(chatMessage != null) {
                    newMessage.postValue(chatMessage)
                }
            } catch (e: Throwable) {
                e.cause
            }
        }
        // Returns true at once, before the request has run, so the value says nothing about
        // whether the message was added.
        return true
    }


    fun removeMessage(messageId : String,position: Int){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The repository's returned position is posted, and observers use that value
                // rather than the position passed in.
                val deletedPosition = topicsRepository.deleteMessage(messageId,position)
                deletePosition.postValue(deletedPosition)
            } catch (e: Throwable) {
                e.cause
            }

        }
    }

    fun blockUser(userId : Int){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val blocked = topicsRepository.blockUser(userId)
                // Only a true result is posted, so observers of userBlocked never receive false.
                if(blocked)
                userBlocked.postValue(blocked)
            } catch (e: Throwable) {
                e.cause
            }

        }
    }

    fun createChannel(title: String,text:String,users: ArrayList<Int>, answersOnlyVisibleByOwner: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The title, user ids and visibility flag go to the repository, and a null channel
                // posts nothing.
                val createdChannel = topicsRepository.createChannel(title,users,answersOnlyVisibleByOwner)
                if(createdChannel!=null)
                    channel.postValue(createdChannel)
            } catch (e: Throwable) {
                e.cause
            }

        }
    }

    fun deleteChannel(channelId: Int){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val deleted = topicsRepository.deleteChannel(channelId)
                // Both true and false results are posted to deleteChannel.
                deleteChannel.postValue(deleted)
            } catch (e: Throwable) {
                e.cause
            }

        }
    }

    /**
     * Like addMessage, returns true immediately; the attachment's JsonElement arrives later
     * through url, and only when it is non-null.
     */
    fun getMediaAttachment(attachmentId :String): Boolean {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val url = topicsRepository.getMediaAttachment(attachmentId)
                if(url!=null) {
                    this@TopicDetailsViewModel.url.postValue(url)
                }
            } catch (e: Throwable) {
                e.cause
            }
        }
        return true
    }

}
