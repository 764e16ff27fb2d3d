/*
 * Makes three blocking Retrofit calls through the shared API client. Each call runs synchronously
 * via execute(), so callers must stay off the main thread. Each returns the decoded body, or null
 * when the server answers with a non-success status.
 */
package com.teltetia.ui.activity.transmission

import com.teltetia.global.Global
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.transmission.model.DailyCheckIn
import com.teltetia.ui.activity.transmission.model.DailyInAndOutPutDto
import java.io.IOException
import retrofit2.Response

class MorningRepository {
    @Throws(IOException::class)
    fun postMorninWord(
        userScopeId: Int?,
        daily: DailyInAndOutPutDto
    ): DailyCheckIn? {
        // A null scope id is sent as 0 rather than rejected.
        val response: Response<DailyCheckIn> = Global.getInstance().apiClient
            .makeCheckIn((userScopeId?:0), daily).execute()
        return response.body()
    }

    @Throws(IOException::class)
    fun getTransmissionsAvailables(userScopeId: Int): List<String>? {
        val response: Response<List<String>> = Global.getInstance().apiClient
            .getTransmsissionsAvailables(userScopeId).execute()
        return response.body()
    }

    @Throws(IOException::class)
    fun getNewTransmission(userScopeId: Int, date: String): NewsFeed? {
        // The scope id fills both the first and the third argument of the call.
        val response: Response<NewsFeed> = Global.getInstance().apiClient
            .getTransmissionParent(userScopeId, date, userScopeId).execute()
        return response.body()
    }
}
