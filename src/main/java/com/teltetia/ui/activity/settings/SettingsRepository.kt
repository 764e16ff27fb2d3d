/*
 * Wraps ApiClient calls for the settings screens. Field values are turned into JSON bodies with
 * JsonBuilder, and Retrofit Call objects are returned unexecuted so callers choose between enqueue
 * and execute. deleteAccount is the only method that runs its request immediately, and it blocks
 * the calling thread.
 */
package com.teltetia.ui.activity.settings

import com.google.gson.JsonObject
import com.teltetia.global.Global
import com.teltetia.service.client.ApiClient
import com.teltetia.ui.activity.settings.model.MobileNotificationSetting
import com.teltetia.ui.activity.settings.model.ProfileSettings
import com.teltetia.util.JsonBuilder
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

class SettingsRepository {

    /**
     * Read once from the Global singleton when the repository is created.
     */
    var apiClient: ApiClient = Global.getInstance().apiClient
    @Throws(IOException::class)
    fun deleteAccount(): Response<String> {
        // execute() is synchronous: it blocks until the server answers and throws IOException on
        // network failure, while HTTP error codes come back inside the Response.
        return apiClient.deleteAccount().execute()
    }

    fun changeEmail(email: String): Call<ProfileSettings> {
        val json = JsonBuilder()
            .put("email", email)
            .toJson()

        // Email, profile and mail notification changes all go to the same profile-settings
        // endpoint and differ only in the keys they send.
        return apiClient.changeProfileSettings(json)
    }

    fun changeProfile(
        firstname: String, lastname: String, jobTitle: String, phoneNumber: String,
    ): Call<ProfileSettings> {
        val json = JsonBuilder()
            .put("firstname", firstname)
            .put("lastname", lastname)
            .put("jobTitle", jobTitle)
            .put("phoneNumber", phoneNumber)
            .toJson()

        return apiClient.changeProfileSettings(json)
    }

    fun changePassword(oldPassword: String, password: String): Call<Void> {
        val json = JsonBuilder()
                .put("oldPassword", oldPassword)
                .put("password", password)
                .toJson()

        return apiClient.changePassword(json)
    }

    fun changeNotificationsSettings(jsonObject: JsonObject): Call<MobileNotificationSetting> {
        return apiClient.changeNotificationsSettings(jsonObject)
    }


    fun changeLanguageSettings(jsonObject: JsonObject): Call<Void> {
        return apiClient.changeLanguageSettings(jsonObject)
    }

    /**
     * Arguments are positional with birthday first, though weekly is written first:
     * changeMailNotificationsSettings(1, 0, 1) sends weeklyNotifications 0, birthdayNotifications
     * 1 and newGuardianOnReferentChildNotifications 1.
     */
    fun changeMailNotificationsSettings(
            birthday: Int,
            weekly: Int,
            newGuardianOnReferentChild: Int
    ): Call<ProfileSettings> {
        val json = JsonBuilder()
                .put("weeklyNotifications", weekly)
                .put("birthdayNotifications", birthday)
                .put("newGuardianOnReferentChildNotifications", newGuardianOnReferentChild)
        return apiClient.changeProfileSettings(json.toJson())
    }

    fun getProfileSettings(): Call<ProfileSettings> {
        return apiClient.profileSettings()
    }

    /**
     * token is passed unchanged to ApiClient.
     */
    fun getMobileNotificationsSettings(token:String): Call<MobileNotificationSetting> {
        return apiClient.getMobileNotificationsSettings(token)
    }
}
