/*
 * Wraps each chat, channel and blocking call on the shared API client from Global in a blocking
 * method. Each method builds a Gson JsonObject body where one is needed, runs the call with
 * execute(), and reduces the Retrofit Response to a small result. Depending on the method, an HTTP
 * failure becomes null, false, -1 or an empty default object, while an IOException from the
 * transport reaches the caller. Because execute() blocks, these methods belong off Android's main
 * thread; only getMediaAttachmentWithCallback is asynchronous. No state is kept between calls, and
 * the client is fetched from Global on every call.
 */
package com.teltetia.ui.activity.topics

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.teltetia.global.Global
import com.teltetia.ui.activity.topics.model.Channel
import com.teltetia.ui.activity.topics.model.ChatMessage
import com.teltetia.ui.activity.topics.model.TopicsScope
import org.json.JSONObject
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class TopicsRepository {

    @Throws(IOException::class)
    fun removeBlockUser(userId: Int): List<Int>? {
        val valObject = JsonObject()
        valObject.addProperty("userId", userId)
        val response =
            Global.getInstance().apiClient.removeBlockUser(valObject).execute()
        return if (response.isSuccessful) {
            response.body()
        } else null
    }

    @Throws(IOException::class)
    fun blockUser(userId: Int): Boolean {
        val obj = JsonObject()
        obj.addProperty("userId", userId)
        val response: Response<List<Int>> =
            Global.getInstance().apiClient.blockUser(obj).execute()
        return response.isSuccessful
    }

    @Throws(IOException::class)
    fun addReactions(chatId: String, reaction: String): Boolean {
        val obj = JsonObject()
        obj.addProperty("reactionType", reaction)
        val response: Response<JsonObject> =
            Global.getInstance().apiClient.addReaction(chatId, obj).execute()
        return response.isSuccessful
    }

    @Throws(IOException::class)
    fun addMessage(channelId: Int, message: String, mediaAttachmentId: Int = -1): ChatMessage? {
        val obj = JsonObject()
        obj.addProperty("channelId", channelId)
        obj.addProperty("text", message)
        // -1 is the "no attachment" sentinel. For example, addMessage(5, "hi") sends
        // {"channelId":5,"text":"hi"}, and addMessage(5, "hi", 9) adds "mediaAttachmentId":9.
        if (mediaAttachmentId != -1) {
            obj.addProperty("mediaAttachmentId", mediaAttachmentId)
        }
        val response: Response<ChatMessage> =
            Global.getInstance().apiClient.addMessage(obj).execute()
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else null
    }

    @Throws(IOException::class)
    fun deleteMessage(id: String, position: Int): Int {
        val response: Response<Void> =
            Global.getInstance().apiClient.removeMessage(id).execute()
        return if (response.isSuccessful) {
            position
        } else -1
    }

    @Throws(IOException::class)
    fun deleteChannel(channelId: Int): Boolean {
        val response: Response<Void> =
            Global.getInstance().apiClient.deleteChannel(channelId).execute()
        return response.isSuccessful
    }

    @Throws(IOException::class)
    fun getnewMessages(channelId: Int, lastMessageId: Int): List<ChatMessage>? {
        // A lastMessageId of -1 means the caller has no message yet, so the whole list comes from
        // getMessages; any other id goes to getNewMessages.
        val response: Response<List<ChatMessage>> = if (lastMessageId != -1)
            Global.getInstance().apiClient.getNewMessages(channelId, lastMessageId).execute()
        else
            Global.getInstance().apiClient.getMessages(channelId).execute()
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else null
    }

    @Throws(IOException::class)
    fun getMessages(channelId: Int, lastMessageId: Int): List<ChatMessage>? {
        // Uses the same -1 fallback as getnewMessages but passes a real id to
        // getMessagesPagination instead, so the two differ only in which endpoint receives the id.
        val response: Response<List<ChatMessage>> = if (lastMessageId != -1)
            Global.getInstance().apiClient.getMessagesPagination(channelId, lastMessageId).execute()
        else
            Global.getInstance().apiClient.getMessages(channelId).execute()
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else null
    }

    /**
     * Returns at once without blocking or throwing; the result or any failure is delivered to the
     * given Retrofit callback.
     */
    fun getMediaAttachmentWithCallback(filename: String, callback: Callback<JsonObject>) {
        Global.getInstance().apiClient.getMediaAttachment(filename)
            .enqueue(callback)
    }

    @Throws(IOException::class)
    fun getMediaAttachment(filename: String): JsonObject? {
        val response: Response<JsonObject> =
            Global.getInstance().apiClient.getMediaAttachment(filename).execute()
        return if (response.isSuccessful && response.body() != null) {
            // Writes the whole response body to the log at error level on every successful fetch.
            Log.e("URL", response.body().toString())
            response.body()!!
        } else null
    }

    @Throws(IOException::class)
    fun getChannels(): List<Channel>? {
        val response: Response<List<Channel>> =
            Global.getInstance().apiClient.getChannels().execute()
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else null
    }

    @Throws(IOException::class)
    fun getSocketAuthToken(): JsonObject {
        val response: Response<JsonObject> =
            Global.getInstance().apiClient.getWebSocketAuthToken().execute()
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else JsonObject()
    }

    @Throws(IOException::class)
    fun getTopicsScope(): TopicsScope {
        val response = Global.getInstance().apiClient.getUserScope().execute()
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else TopicsScope()
    }

    @Throws(IOException::class)
    fun editMessage(channelId: Int, message: String, editingposition: Int, editiongId: Int): Int {
        val obj = JsonObject()
        obj.addProperty("channelId", channelId)
        obj.addProperty("text", message)
        val response: Response<JsonObject> =
            Global.getInstance().apiClient.editMessage(Integer.toString(editiongId), obj)
                .execute()
        return if (response.isSuccessful && response.body() != null) {
            editingposition
        } else -1
    }

    @Throws(IOException::class)
    fun updateChannelParticipants(channelId: Int, users: ArrayList<Int>): Boolean {
        val obj = JsonObject()
        val array = JsonArray()
        for (integer in users) {
            array.add(integer)
        }
        obj.add("userIds", array)
        val response: Response<Void> =
            Global.getInstance().apiClient.updateChannel(channelId, obj).execute()
        return response.isSuccessful
    }

    @Throws(IOException::class)
    fun updateChannel(
        channelId: Int,
        users: ArrayList<Int>,
        title: String,
        onlyVisibleByUser: Boolean = false
    ): Boolean {
        val obj = JsonObject()
        obj.addProperty("title", title)
        val array = JsonArray()
        for (integer in users) {
            array.add(integer)
        }
        obj.add("userIds", array)
        // The options object is added only when the flag is true. Passing false leaves
        // chatChannelOptions out entirely instead of sending a false value.
        if (onlyVisibleByUser) {
            val object1 = JsonObject()
            object1.addProperty("answersOnlyVisibleByOwner", onlyVisibleByUser)
            obj.add("chatChannelOptions", object1)
        }
        val response: Response<Void> =
            Global.getInstance().apiClient.updateChannel(channelId, obj).execute()
        return response.isSuccessful
    }

    @Throws(IOException::class)
    fun createChannel(
        title: String,
        users: ArrayList<Int>,
        onlyVisibleByUser: Boolean = false
    ): Channel? {
        val obj = JsonObject()
        obj.addProperty("title", title)
        val array = JsonArray()
        for (integer in users) {
            array.add(integer)
        }
        obj.add("userIds", array)
        // Same body layout as updateChannel: title, userIds and, only when requested,
        // chatChannelOptions.
        if (onlyVisibleByUser) {
            val valObject = JsonObject()
            valObject.addProperty("answersOnlyVisibleByOwner", onlyVisibleByUser)
            obj.add("chatChannelOptions", valObject)
        }
        val response: Response<Channel> =
            Global.getInstance().apiClient.createChannel(obj).execute()
        if (response.isSuccessful && response.body() != null) {
            return response.body()
        }
        // A conflict means the channel already exists; its id comes back in the error body
        if (response.code() == 409 && response.errorBody() != null) {
            response.errorBody()
            try {
                val channel = Channel()
                // string() consumes the error body, so it is read just once here. For example, an
                // error body of {"existingChannelId":42} yields a Channel whose id is 42 and whose
                // other fields keep their default values. Any parse failure is swallowed and the
                // method falls through to null.
                val json = JSONObject(response.errorBody()!!.string()).get("existingChannelId")
                channel.id = Integer.parseInt(json.toString())
                return channel
            } catch (ignored: Exception) {
            }
        }
        return null
    }

    @Throws(IOException::class)
    fun getAChannel(chatChannelId: Int): Channel? {
        val response =
            Global.getInstance().apiClient.getSingleChannel(chatChannelId).execute()
        // A successful reply with an empty body also returns null.
        return if (response.isSuccessful) {
            response.body()
        } else null
    }

    @Throws(IOException::class)
    fun getMessageUpdated(id: Int): ChatMessage? {
        val response =
            Global.getInstance().apiClient.getAmessage(id.toString()).execute()
        return if (response.isSuccessful) {
            response.body()
        } else null
    }

    @Throws(IOException::class)
    fun changeUserOption(chatEnabled: Boolean, otherFamilyCanContactMe: Boolean): Boolean {
        val obj = JsonObject()
        obj.addProperty("chatEnabled", chatEnabled)
        obj.addProperty("otherFamilyCanContactMe", otherFamilyCanContactMe)
        val response: Response<JsonObject> =
            Global.getInstance().apiClient.updateUserOptions(obj).execute()
        // Both options are always sent together, so callers must pass the current value of the one
        // they are not changing.
        return response.isSuccessful && response.code() != 403
    }
}
