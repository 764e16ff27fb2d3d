/*
 * Wraps the API client from Global in blocking calls that list, fetch, create, edit and delete
 * calendar events, read event metadata and drop one occurrence of a recurring event. Each method
 * runs its Retrofit call with execute(), so callers must run it off the main thread, as
 * EventViewModel does on Dispatchers.IO. Failures become a null or false return, with the
 * exception text logged under TAG, except in getEvent.
 */
package com.teltetia.ui.activity.events

import android.util.Log
import com.google.gson.JsonObject
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.events.model.CreateEventDto
import com.teltetia.ui.activity.events.model.EventObject
import com.teltetia.ui.activity.events.model.EventsWithMeta
import com.teltetia.ui.activity.events.model.Meta
import com.teltetia.ui.activity.events.model.MetaScopeDTO
import retrofit2.Response

class EventRepository {

    private val TAG = "EventRepository"

    /**
     * Picks the endpoint from the current user's profile. Guardians and every role other than
     * teacher pass scope. Teachers send the ids of all their sections instead, and scope is
     * ignored. Returns null when no user is signed in, when the response fails or has no body, or
     * when anything throws.
     */
    fun getEvents(scope: Int, currentMonth: Int, year: Int): EventsWithMeta? {
        val currentUser = Global.getInstance().userManager.currentAccount.user
        currentUser?.let {

            return try {
                var response: Response<EventsWithMeta>
                if (it.profile == Role.GUARDIAN)
                    response = Global.getInstance().apiClient.getEventsWithMetaParent(scope, currentMonth, year).execute()
                else if (it.profile == Role.TEACHER){
                    val sectionIds: MutableList<String> = mutableListOf()
                    for (section in it.sections){
                        // A section without an id throws here, and the catch below turns that into
                        // a null result.
                        sectionIds.add(section.id!!)
                    }
                    response = Global.getInstance().apiClient.getEventsWithMetaSection(sectionIds, currentMonth, year).execute()
                }
                else
                    response = Global.getInstance().apiClient.getEventsWithMeta(scope, currentMonth, year).execute()
                if (response.isSuccessful && response.body() != null) {
                    response.body()
                } else null
            } catch (e: Throwable) {
                Log.e(TAG, e.toString())
                null

            }
        }
        return null
    }

    fun getEvent(id: Int): EventObject? {
        // There is no try/catch, so a network or parsing exception from execute() reaches the
        // caller instead of becoming null.
        val response = Global.getInstance().apiClient.getEvent(id).execute()
        return if (response.isSuccessful) response.body() else null
    }

    fun deleteEvent(id: Int): Boolean {
        return try {
            val response = Global.getInstance().apiClient.deleteEvent(id.toString()).execute()
            response.isSuccessful
        } catch (e: Throwable) {
            Log.e(TAG, e.toString())
            false

        }
    }

    fun createEvent(eventDto: CreateEventDto): Boolean {
        return try {
            Global.getInstance().apiClient.createEvent(eventDto).execute().isSuccessful
        } catch (e: Throwable) {
            Log.e(TAG, e.toString())
            false

        }
    }

    fun editEvent(newEvent: CreateEventDto, id: Int?): Boolean {

        return try {
            Global.getInstance().apiClient.updateEvent(id.toString(), newEvent).execute().isSuccessful
        } catch (e: Throwable) {
            Log.e(TAG, e.toString())
            false

        }
    }

    fun getEventMeta(metaScopeDTO: MetaScopeDTO): Meta?{
        // Returns the body only for a successful response that has one. Every other outcome,
        // including an exception, ends in the null at the bottom.
        try {
            val resposne = Global.getInstance().apiClient.getMeta(metaScopeDTO).execute()
            if (resposne.isSuccessful){
                if (resposne!=null && resposne.body()!=null )
                    return resposne.body()
                else{
                    return null
                }
            }else{
                return null
            }

        } catch (e: Throwable) {
            Log.e(TAG, e.toString())
        }
        return null
    }

    fun deleteRecurrence(id: Int, startsAt: String): Boolean {
        try {
            val jsonObject = JsonObject()
            // Identifies the occurrence to remove by passing its start time as excludeDate, in the
            // format the caller supplies.
            jsonObject.addProperty("excludeDate", startsAt)

            return Global.getInstance().apiClient.deleteOccurance(id.toString(), jsonObject).execute().isSuccessful
        } catch (e: Throwable) {
            Log.e(TAG, e.toString())
            return false

        }
    }
}
