package com.teltetia.accesor;

import com.google.gson.JsonObject;
import com.teltetia.data.model.schedule.Reservation;
import com.teltetia.data.model.schedule.Schedule;
import com.teltetia.global.Global;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Callback;

/**
 * The slot calendar's calls (visits, conviviality room...): the free slots of a type from a day,
 * a request for one of them, and the cancellation of a request.
 */
public class ScheduleAccessor {

    /**
     * The type goes to the client as its own argument; structureId and fromThe go in the map as
     * the strings given.
     */
    public static void getAvailableSlots(String type, String structureId, String fromThe, Callback<Schedule> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("structureId", structureId);
        params.put("fromThe", fromThe);
        Global.getInstance().apiClient.getAvailableSlots(type, params).enqueue(callback);
    }

    /**
     * childId is sent as targetId, so the slot is requested for that child; date and time are sent
     * as given.
     */
    public static void requestASlot(String type, int participantsNumber, String date, String time, int childId, int structureId, Callback<Reservation> callback) {
        JsonObject json = new JsonObject();
        json.addProperty("date", date);
        json.addProperty("time", time);
        json.addProperty("participantsNumber", participantsNumber);
        json.addProperty("targetId", childId);
        json.addProperty("structureId", structureId);
        // No query parameters are added here; the empty map only fills the client's map argument.
        Global.getInstance().apiClient.requestSlot(type, new HashMap<>(), json).enqueue(callback);
    }

    /**
     * A cancellation is a status change to "canceled" on request id, sent through a raw Callback.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void cancelDemand(int id, Callback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "canceled");
        Global.getInstance().apiClient.cancelRequest(id, json, new HashMap<>()).enqueue(callback);
    }
}
