/*
 * Turns the concierge booking forms into JSON bodies and sends them through the shared API client.
 * Each method reports only whether the HTTP call succeeded, except the slot lookup, which returns
 * the parsed schedule. Every method calls execute() and waits for the response, so the ViewModel
 * runs them on the IO dispatcher. Both slot-related requests send the device's UTC offset hours as
 * "tzo", derived the same way.
 */
package com.teltetia.ui.activity.conciergerie

import com.google.gson.JsonObject
import com.teltetia.data.model.schedule.Schedule
import com.teltetia.global.Global
import com.teltetia.service.client.ApiClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class ConciergerieRepository {
    /**
     * Read once from the Global singleton when the repository is created, and used by every
     * request below.
     */
    var apiclient: ApiClient =
        Global.getInstance().apiClient

    fun makeMealReservation(
        nbPersons: Int,
        date: String,
        mealType: String,
        phone: String,
        childId: Int,
        countryCode: String?
    ): Boolean {
        val jsonObject = JsonObject()
        jsonObject.addProperty("nbPersons", nbPersons)
        jsonObject.addProperty("date", date)
        jsonObject.addProperty("mealType", mealType)
        jsonObject.addProperty("phoneNumber", phone)
        jsonObject.addProperty("childId", childId)
        // Without a country code the key is left out of the body entirely rather than sent as
        // null.
        if (countryCode != null) {
            jsonObject.addProperty("countryCode", countryCode)
        }
        return apiclient.makeMealReservation(jsonObject).execute().isSuccessful
    }

    fun makePrestationReservation(
        date: String,
        name: String,
        type: String,
        phone: String,
        comment: String?,
        countryCode: String
    ): Boolean {
        val jsonObject = JsonObject()
        jsonObject.addProperty("date", date)
        jsonObject.addProperty("prestationName", name)
        jsonObject.addProperty("prestationType", type)
        jsonObject.addProperty("phoneNumber", phone)
        if (comment != null) {
            jsonObject.addProperty("comment", comment)
        }
        // Unlike the meal request, the country code is always part of this body.
        jsonObject.addProperty("countryCode", countryCode)

        return apiclient.makePrestationReservation(jsonObject).execute().isSuccessful
    }

    fun makeConvivialityReservation(
        date: String,
        time: String,
        structureId: Int,
        targetId: Int,
        comment: String?
    ): Boolean {

        // The calendar's GMT zone only fixes the instant, because the formatter uses the default
        // time zone, so "Z" gives the device offset: "+0200" becomes "02" and "-0530" becomes
        // "-05", losing the minutes.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
        val currentLocalTime = calendar.time
        val date1 = SimpleDateFormat("Z")
        val localTime = date1.format(currentLocalTime)

        // Hours part of the device's UTC offset, with a minus sign kept, sent as "tzo"
        val tzo = localTime.replace("+", "").dropLast(2)

        val jsonObject = JsonObject()
        jsonObject.addProperty("date", date)
        jsonObject.addProperty("time", time)
        jsonObject.addProperty("targetId", targetId)
        jsonObject.addProperty("structureId", structureId)
        // An empty comment is omitted, but a null one passes this check, and Gson's addProperty
        // stores it as JSON null under "details".
        if (comment != "")
            jsonObject.addProperty("details", comment)

        val args = HashMap<String, String>()
        args["tzo"] = tzo

        return apiclient.requestSlot("conviviality", args, jsonObject).execute().isSuccessful
    }

    fun getAvailableSlots(
        type: String,
        structureId: Int,
        date: String,
        targetId: String
    ): Schedule? {


        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
        val currentLocalTime = calendar.time
        val date1 = SimpleDateFormat("Z")
        val localTime = date1.format(currentLocalTime)

        // Hours part of the device's UTC offset, with a minus sign kept, sent as "tzo"
        val tzo = localTime.replace("+", "").dropLast(2)

        val args = HashMap<String, String>()
        args["structureId"] = structureId.toString()
        args["tzo"] = tzo
        args["fromThe"] = date
        args["targetId"] = targetId


        val apiResponse = apiclient.getAvailableSlots(type, args).execute()
        // A non-success status and a successful response with no body both end as null, so the
        // caller cannot tell them apart.
        return if (apiResponse.isSuccessful)
            apiResponse.body()
        else
            null
    }
}
