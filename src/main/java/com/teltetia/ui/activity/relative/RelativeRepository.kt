/*
 * Fetches paginated requests and postal cards with blocking calls through the shared ApiClient, so
 * its methods must run off the main thread, as the ViewModel does with Dispatchers.IO. Each method
 * builds the call, blocks on execute() and returns the response body. It returns null when any
 * exception is thrown, and also when the server answers with an error status, because Retrofit's
 * body() is null then.
 */
package com.teltetia.ui.activity.relative

import android.util.Log
import com.teltetia.data.model.schedule.Request
import com.teltetia.global.Global
import com.teltetia.service.client.ApiClient
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.newsfeed.model.NewsFeed

class RelativeRepository {
    var apiclient : ApiClient = Global.getInstance().apiClient

    fun loadDemands(structureId: Int, page: Int): Request? {
        try {
            val queries: MutableMap<String, String> = HashMap()
            queries.clear()
            // The page goes out as text, and the indexed keys statuses[0] to statuses[2] ask for
            // requests in the pending, accepted or denied state.
            queries["page"] = "" + page
            queries["statuses[0]"] = "pending"
            queries["statuses[1]"] = "accepted"
            queries["statuses[2]"] = "denied"
            return apiclient.getRequests(
                structureId,
                queries
            ).execute().body()
        } catch (throwable: Throwable) {
            Log.e("RelativeRepository", "error getting modules : $throwable")
            return null
        }
    }

    fun getPostalCards(userScopeId : Int, currentPage: Int): NewsFeed? {
        try {
            // The endpoint depends on the current account's profile. Guardians query by
            // userScopeId. Teachers query by their section ids, so userScopeId is ignored for
            // them. Every other role queries the school with userScopeId.
            val user = Global.getInstance().userManager.currentAccount.user
            // Guardians get the relative's postal cards
            if (user.profile == Role.GUARDIAN) {
                return Global.getInstance().apiClient.getPostalCardsRelative(userScopeId, currentPage)
                    .execute().body()
            }
            // Teachers get the postal cards of their sections
            else if (user.profile == Role.TEACHER) {
                // A teacher with no sections sends an empty id list.
                val sectionIds: MutableList<String> = ArrayList()
                user.sections.forEach { section ->
                    sectionIds.add(section.id)
                }
                return Global.getInstance().apiClient.getPostalCardsSection(sectionIds, currentPage)
                    .execute().body()
            }
            return Global.getInstance().apiClient.getPostalCardsSchool(userScopeId, currentPage)
                .execute().body()
        } catch (e: Throwable){
            Log.e("FirebaseCrashlytics", "error getting postalscards " + e.toString())
            return null
        }
    }

}
