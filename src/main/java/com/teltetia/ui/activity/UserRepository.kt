/*
 * Wraps blocking Retrofit calls on the shared API client that fetch the current user, brand,
 * modules, account settings and children. Any Throwable thrown is turned into null.
 */
package com.teltetia.ui.activity

import com.teltetia.data.model.Child
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.UserData
import com.teltetia.ui.activity.dto.AccountDto
import com.teltetia.ui.activity.model.Brand
import com.teltetia.ui.activity.modules.ModulesAndFeatures
import com.teltetia.ui.activity.settings.model.ProfileSettings
import com.teltetia.ui.fragment.menu.ChildrenResponse
import retrofit2.Response

object UserRepository {

    /**
     * Returns the whole Response so callers can read the status and error body; it is null only
     * when the call itself throws.
     */
    fun getMeWithData(): Response<UserData>? {
        return try {
            Global.getInstance().apiClient.getMeWithMeta().execute()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * In the methods below, null can mean a thrown failure, a non-successful response (Retrofit
     * gives no body then) or an empty body, and callers cannot tell these apart. All of them
     * block, so they must not run on the main thread.
     */
    fun getBrand(schoolId: Int): Brand? {
        return try {
            Global.getInstance().apiClient.getBrand(schoolId).execute().body()
        } catch (e: Throwable) {
            null
        }
    }

    fun getModules(schoolId: Int): ModulesAndFeatures? {
        return try {
            Global.getInstance().apiClient.getModules(schoolId).execute().body()
        } catch (e: Throwable) {
            null
        }
    }

    fun updateAccount(accountDto: AccountDto): ProfileSettings? {
        return try {
            Global.getInstance().apiClient.changeProfileSettings(accountDto).execute().body()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Sends the same request as myChild but keeps only the child's code.
     */
    fun myChildCode(childId: Int): String? {
        return try {
            val body = Global.getInstance().apiClient.myChild(childId).execute().body()
            body?.child?.code
        } catch (e: Throwable) {
            null
        }
    }

    fun myChild(childId: Int): Child? {
        return try {
            val body = Global.getInstance().apiClient.myChild(childId).execute().body()
            body?.child
        } catch (e: Throwable) {
            null
        }
    }

    fun myChildren(): ChildrenResponse? {
        return try {
            Global.getInstance().apiClient.myChildren().execute().body()
        } catch (e: Throwable) {
            null
        }
    }
}
