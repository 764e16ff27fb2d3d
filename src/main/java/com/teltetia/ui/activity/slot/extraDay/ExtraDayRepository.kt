/*
 * Wraps the ApiClient from Global for a child's extra days: it lists them by month and year,
 * creates one from a JSON body, and deletes one by id. Each call uses execute(), so it blocks the
 * calling thread and returns the raw Retrofit Response, leaving status checks to the caller.
 */
package com.teltetia.ui.activity.slot.extraDay

import com.google.gson.JsonObject
import com.teltetia.data.model.slot.AskSlot
import com.teltetia.global.Global
import com.teltetia.service.client.ApiClient
import java.time.LocalDate
import retrofit2.Response

class ExtraDayRepository {
    var apiClient: ApiClient = Global.getInstance().apiClient

    fun getAllExtraDayByChildID(childId: Int, currentMonth: Int, year: Int): Response<ArrayList<AskSlot>> {
        return apiClient.getAllExtraDays(childId, currentMonth, year)
            .execute()
    }


    fun createExtraDay(dateFrom: LocalDate?,isAmFrom: Boolean,isPmTo: Boolean, childID: Int, uid: String?): Response<JsonObject> {
        val jsonObject = JsonObject()
        // A null dateFrom becomes the text "null", because Kotlin's toString on a null receiver
        // returns that.
        jsonObject.addProperty("dateFrom", dateFrom.toString())
        jsonObject.addProperty("isAmFrom", isAmFrom)
        jsonObject.addProperty("isPmTo", isPmTo)

        jsonObject.addProperty("childId", childID)
        jsonObject.addProperty("uidExternal", uid)
        return apiClient.createExtraDays(jsonObject).execute()
    }

    fun deleteExtraDay(extraDayId: Int, childId: Int): Response<Void> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("childId", childId)
        return apiClient.deleteExtraDay(extraDayId, jsonObject)
            .execute()
    }

}
