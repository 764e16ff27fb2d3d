/*
 * Wraps the absence-related ApiClient calls for one child. Each method either forwards ids, month
 * and year, or builds a JsonObject body, and then calls execute(). execute() runs the request
 * synchronously and blocks the calling thread until the reply comes back. The raw Retrofit
 * Response is returned without any success check, so callers must inspect the status and body
 * themselves. The only state is the ApiClient.
 */
package com.teltetia.ui.activity.slot.absence

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.teltetia.data.model.slot.AskSlot
import com.teltetia.data.model.slot.ClosingDaysResponse
import com.teltetia.global.Global
import com.teltetia.service.client.ApiClient
import java.time.LocalDate
import retrofit2.Response

class AbsenceRepository {
    /**
     * Read once from the Global singleton when the repository is built, so reassigning Global's
     * apiClient later does not reach this instance.
     */
    var apiClient: ApiClient = Global.getInstance().apiClient

    fun getAllAbsenceByChildID(childId: Int, currentMonth: Int, year: Int): Response<ArrayList<AskSlot>> {
        return apiClient.getAllAbsenceByChildId(childId, currentMonth, year).execute()
    }

    fun createAbsence(dateFrom: LocalDate?, dateTo: LocalDate?, isAmFrom: Boolean, isPmTo: Boolean, type: String?, comment: String?, reason: String?, childId: Int, uidExternal: String?): Response<JsonObject> {
        val declareAbsenceJson = JsonObject()
        // LocalDate.toString() gives the ISO yyyy-MM-dd form. A null date goes through Kotlin's
        // nullable toString() and is sent as the text "null", not JSON null.
        declareAbsenceJson.addProperty("dateFrom", dateFrom.toString())
        declareAbsenceJson.addProperty("dateTo", dateTo.toString())
        declareAbsenceJson.addProperty("isAmFrom", isAmFrom)
        declareAbsenceJson.addProperty("isPmTo", isPmTo)
        // Gson's addProperty turns a null String into JSON null, so type, comment, reason and
        // uidExternal may be absent in value but are always present as keys.
        declareAbsenceJson.addProperty("type", type)
        declareAbsenceJson.addProperty("comment", comment)
        declareAbsenceJson.addProperty("reason", reason)
        declareAbsenceJson.addProperty("childId", childId)
        declareAbsenceJson.addProperty("uidExternal", uidExternal)
        return apiClient.createAbsence(declareAbsenceJson).execute()
    }

    fun deleteAbsence(absenceId: Int): Response<JsonObject>{
        return apiClient.deleteAbsence(absenceId).execute()
    }

    /**
     * Sends the same range and half-day flags as createAbsence, without the type, comment, reason
     * or uidExternal fields, and returns the server's JSON reply unchanged.
     */
    fun numberDaysFromK1(dateFrom: LocalDate?, dateTo: LocalDate?, isAmFrom: Boolean, isPmTo: Boolean, childId: Int): Response<JsonObject> {
        val declareAbsenceAndDaysRequestJson = JsonObject()
        declareAbsenceAndDaysRequestJson.addProperty("dateFrom", dateFrom.toString())
        declareAbsenceAndDaysRequestJson.addProperty("dateTo", dateTo.toString())
        declareAbsenceAndDaysRequestJson.addProperty("isAmFrom", isAmFrom)
        declareAbsenceAndDaysRequestJson.addProperty("isPmTo", isPmTo)
        declareAbsenceAndDaysRequestJson.addProperty("childId", childId)
        return apiClient.numberDaysFromK1(declareAbsenceAndDaysRequestJson).execute()
    }

    /**
     * Unlike numberDaysFromK1, this request carries no half-day flags, only the date range and
     * child.
     */
    fun numberDaysExtraDaysValidate(dateFrom: LocalDate?, dateTo: LocalDate?, childId: Int): Response<JsonObject> {
        val declareExtraDaysDaysRequestJson = JsonObject()
        declareExtraDaysDaysRequestJson.addProperty("dateFrom", dateFrom.toString())
        declareExtraDaysDaysRequestJson.addProperty("dateTo", dateTo.toString())
        declareExtraDaysDaysRequestJson.addProperty("childId", childId)
        return apiClient.numberDaysExtraDaysValidate(declareExtraDaysDaysRequestJson).execute()
    }

    fun getContractualAttendanceDays(childId: Int): Response<JsonArray> {
        // The child id travels in a JSON body here, while getClosingDays and getPossibleExtraDays
        // pass it as a plain argument.
        val contractualAttendanceDaysChildIdRequest = JsonObject()
        contractualAttendanceDaysChildIdRequest.addProperty("childId", childId)
        return apiClient.getContractualAttendanceDays(contractualAttendanceDaysChildIdRequest).execute()
    }

    fun getClosingDays(childId: Int): Response<ClosingDaysResponse> {
        return apiClient.getClosingDays(childId).execute()
    }

    fun getPossibleExtraDays(childId: Int, currentMonth: Int, year: Int): Response<JsonArray>{
        return apiClient.getPossibleExtraDays(childId, currentMonth, year).execute()
    }
}
