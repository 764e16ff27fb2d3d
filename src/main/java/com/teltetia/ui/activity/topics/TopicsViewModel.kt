/*
 * Loads the topic scope, channel lists and single channels through TopicsRepository on the IO
 * dispatcher and publishes each result with postValue, so callers may invoke these methods from
 * the main thread. initSocketIo fetches an auth token, stores it on WebSocket and initialises the
 * shared socketClient. The detect methods register socket listeners that parse the first event
 * argument into a ChatMessage and post it to messageReceivedListener, adjusting
 * TopicsFragment.unreadMessage on new and deleted messages. Most failures inside runCatching are
 * silently dropped; only getChannels and getAChannel report failure by posting null.
 */
package com.teltetia.ui.activity.topics

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.teltetia.service.WebSocket
import com.teltetia.ui.activity.topics.model.Channel
import com.teltetia.ui.activity.topics.model.ChatMessage
import com.teltetia.ui.activity.topics.model.TopicsScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

class TopicsViewModel : ViewModel() {

    /**
     * Set to true only after the token is stored and socketClient.init() has returned.
     */
    var initiated = false
    var topicsRepository: TopicsRepository = TopicsRepository()
    var topicsScope: MutableLiveData<TopicsScope> = MutableLiveData<TopicsScope>()
    var channel: MutableLiveData<List<Channel>> = MutableLiveData<List<Channel>>()
    var singleChannel: MutableLiveData<Channel> = MutableLiveData<Channel>()
    var messageReceivedListener: MutableLiveData<ChatMessage> = MutableLiveData<ChatMessage>()
    var socketInitiate: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var chatActivationFailed: MutableLiveData<Boolean> = MutableLiveData<Boolean>()


    fun changeUserOption(chatEnable: Boolean, otherFamilyCanContactMe: Boolean) {

        viewModelScope.launch(Dispatchers.IO) {

            kotlin.runCatching {
                topicsRepository.changeUserOption(chatEnable, otherFamilyCanContactMe)
                // Refreshes topicsScope after the option change; it is skipped if changeUserOption
                // throws.
                getUserScope()
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so all TopicsViewModel instances share one socket client.
         */
        var socketClient: WebSocket = WebSocket()
    }

    fun initSocketIo() {

        viewModelScope.launch(Dispatchers.IO) {

            kotlin.runCatching {
                val jsonObject = topicsRepository.getSocketAuthToken()
                jsonObject?.let { jsonObj ->
                    WebSocket.token = jsonObj["token"].asString
                    socketClient.init()
                    socketInitiate.postValue(true)
                    initiated = true
                }
            }
        }
    }

    fun getUserScope() {

        viewModelScope.launch(Dispatchers.IO) {

            kotlin.runCatching {

                topicsRepository.getTopicsScope()?.let { jsonObject ->

                    topicsScope.postValue(jsonObject)

                    // An empty treeScope, serialised as "{}", posts false; any other content posts
                    // true.
                    if (jsonObject.treeScope.toString() == "{}")
                        chatActivationFailed.postValue(false)
                    else
                        chatActivationFailed.postValue(true)
                }
            }
        }
    }

    fun detectNewMessagesOnChannels() {

        WebSocket.addNewMessageListener { os: Array<Any?> ->
            val data = os[0]

            try {
                val l: ChatMessage = Gson().fromJson(data.toString(), ChatMessage::class.java)
                // The shared counter is raised before the parsed message is posted.
                TopicsFragment.unreadMessage += 1
                messageReceivedListener.postValue(l)
                Log.e("Message", "Message : $l")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    fun getChannels() {

        viewModelScope.launch(Dispatchers.IO) {

            kotlin.runCatching {

                val list = topicsRepository.getChannels()
                channel.postValue(list)

            }.onFailure {
                // Observers receive null on any failure, so they must handle a null list.
                channel.postValue(null)
            }
        }
    }

    fun getAChannel(chatChannelId: Int) {

        viewModelScope.launch(Dispatchers.IO) {

            kotlin.runCatching {

                val aChannel = topicsRepository.getAChannel(chatChannelId)

                singleChannel.postValue(aChannel)

            }.onFailure {
                singleChannel.postValue(null)
            }
        }
    }

    fun detectMessagesDeletedOnChannels() {

        WebSocket.addMessageDeletedListener { args: Array<Any?> ->
            val data = args[0]

            try {
                // A deletion lowers the same counter and reuses messageReceivedListener, so
                // observers see deleted and new messages on one stream.
                TopicsFragment.unreadMessage -= 1
                messageReceivedListener.postValue(Gson().fromJson(data.toString(), ChatMessage::class.java))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Log.e("Message", "Message");
        }
    }

    fun detectMessageChange() {

        WebSocket.addMessageEditedListener { os: Array<Any?> ->
            val data = os[0]
            try {
                // Edits are posted on the same stream but leave the unread counter unchanged.
                messageReceivedListener.postValue(Gson().fromJson(data.toString(), ChatMessage::class.java))
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            Log.e("Message", "Message");
        }
    }
}
