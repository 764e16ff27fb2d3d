package com.teltetia.accesor

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.teltetia.global.Global
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import retrofit2.Call
import retrofit2.Callback

/** The poll calls of the polls list, over ApiClient. */
object SondageAccessor {

    /** Staff: the polls of their schools and sections. */
    @JvmStatic
    fun getAllSondages(schoolIds: ArrayList<Int>, sectionIds: ArrayList<Int>, pageSize: Int, page: Int,
                       callback: Callback<NewsFeed>) {
        // The second id list is always empty here; only school and section ids are filled.
        Global.getInstance().apiClient.getAllSondage(schoolIds, ArrayList(), sectionIds, pageSize, page)
            .enqueue(callback)
    }

    /** Guardians: the polls of the selected child's section, for that child. */
    @JvmStatic
    fun getAllSondagesForParent(sectionIds: ArrayList<Int>, pageSize: Int, page: Int,
                                callback: Callback<NewsFeed>, context: Context) {
        // The selected child is saved per user in a preferences file and key both named "child" +
        // user id; without a saved value user.currentChildPos is used.
        val user = Global.getInstance().userManager.currentAccount.user
        val pos = context.getSharedPreferences("child" + user.id, Context.MODE_PRIVATE)
            .getInt("child" + user.id, user.currentChildPos)
        val childIds = ArrayList<Int>()
        // A position past the end falls back to the first child, e.g. pos 3 with 2 children picks
        // index 0; with no children no id is sent.
        if (user.children != null && user.children.size > 0)
            childIds.add(user.children[if (pos < user.children.size) pos else 0].id.toInt())
        Global.getInstance().apiClient.getAllSondageForParent(sectionIds, childIds, pageSize, page)
            .enqueue(callback)
    }

    /** Answers the poll with the option on behalf of the user; the answer carries "optionId". */
    @JvmStatic
    fun vote(pollId: String, userId: Int, optionId: Int, callback: Callback<JsonObject>) {
        val json = JsonObject()
        json.addProperty("optionId", optionId)
        // userIds is an array even for a single voter.
        json.add("userIds", JsonArray().apply { add(userId) })
        // The cast only adapts the generic type; it is not checked at run time.
        @Suppress("UNCHECKED_CAST")
        (Global.getInstance().apiClient.vote(pollId, json) as Call<JsonObject>).enqueue(callback)
    }

    /** Shows (enabled) or hides the poll from the guardians of the structure. */
    @JvmStatic
    fun changeSondageState(pollId: String, structureId: Int, enabled: Boolean, callback: Callback<Void>) {
        val json = JsonObject()
        json.addProperty("enabled", enabled)
        json.addProperty("structureId", structureId)
        Global.getInstance().apiClient.changeSondageState(pollId, json).enqueue(callback)
    }

    @JvmStatic
    fun deleteSondage(pollId: Int, callback: Callback<JsonElement>) {
        Global.getInstance().apiClient.deleteSondage(pollId).enqueue(callback)
    }
}
