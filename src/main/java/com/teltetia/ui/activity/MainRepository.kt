/*
 * Wraps the global ApiClient in blocking calls for the brand, the module and feature settings, and
 * the app version. Callers must run these off the main thread, because execute() blocks until the
 * response arrives.
 */
package com.teltetia.ui.activity

import android.util.Log
import com.teltetia.data.model.AppUpdate
import com.teltetia.global.Global
import com.teltetia.service.client.ApiClient
import com.teltetia.ui.activity.model.Brand
import com.teltetia.ui.activity.modules.ModulesAndFeatures
import java.io.IOException
import retrofit2.Response

class MainRepository {
    /**
     * The client is read from Global once, when the repository is constructed.
     */
    var apiClient: ApiClient = Global.getInstance().apiClient

    //configurations && settings
    @Throws(IOException::class)
    fun getBrand(structureId: Int): Response<Brand> {
        // A network failure propagates as IOException, and a non-2xx status comes back as an
        // unsuccessful Response.
        return apiClient.getBrand(structureId).execute()
    }
    @Throws(IOException::class)
    fun getActivatedFeatures(structureId: Int): Response<ModulesAndFeatures> {
        return apiClient.getModules(structureId).execute()
    }
    fun getAppVersion(app: String, plateforme :String): Response<AppUpdate>? {
        try {
            // Any throwable is logged and turned into a null return, so callers cannot tell a
            // network error from other failures.
            return apiClient.appUpdate(app, plateforme).execute()
        } catch (e: Throwable) {
            Log.e("ERROR", "error")
        }
        return null
    }
}
