/*
 * Wraps the shared REST and API clients from Global in calls for login, the profile with metadata,
 * brand, enabled modules and password reset. Each method runs its Retrofit call synchronously with
 * execute, which blocks the calling thread, so callers must stay off the main thread.
 */
package com.teltetia.ui.activity.login

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.teltetia.global.Global
import com.teltetia.service.client.ApiClient
import com.teltetia.service.client.RestClient
import com.teltetia.ui.activity.cgu.UserData
import com.teltetia.ui.activity.model.Brand
import com.teltetia.ui.activity.modules.ModulesAndFeatures
import retrofit2.Response

class LoginRepository {
    var restClient: RestClient = Global.getInstance().restClient
    var apiClient: ApiClient = Global.getInstance().apiClient

    fun login(email: String, password: String): Response<LoginResponse> {
        val json = JsonObject()
        json.addProperty("email", email)
        json.addProperty("password", password)
        return restClient.login(json).execute()
    }

    fun meWithMeta(): Response<UserData> {
        return apiClient.getMeWithMeta().execute()
    }

    fun getBrand(structureId: Int): Response<Brand> {
        return apiClient.getBrand(structureId).execute()
    }

    fun getActivatedFeatures(structureId: Int): Response<ModulesAndFeatures> {
        return apiClient.getModules(structureId).execute()
    }


    /**
     * Unlike the other methods, it catches any exception from the call and returns null, so a null
     * result means the request never completed.
     */
    fun resetPassword(json: JsonElement): Response<JsonElement>? {
        try {
            return restClient.resetPassword(json).execute()
        } catch (ignored: Exception) {

        }
        return null
    }


}
