/*
 * Loads folder content for the account held by the global user manager: one page of entries
 * through getFolders, or a list of directories through getDirectories. Both choose an endpoint
 * from the user's role. Guardians and the default case send the scope, while teachers send the ids
 * of all their sections instead. Each request runs with execute(), which blocks the calling
 * thread, so callers must stay off the main thread. A missing user, a failed or empty response, or
 * any thrown error ends as null.
 */
package com.teltetia.ui.activity.folders

import android.util.Log
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import retrofit2.Response
import java.util.Locale

class FolderRepository {

    private val TAG = "FolderRepository"

    /**
     * Returns the body of a successful response for the given page. A null directoryId is sent as
     * 0, and a non-empty search switches each role to its search endpoint.
     */
    fun getFolders(scope: Int, currentPage: Int = 0, directoryId: Int?, search: String?): NewsFeed? {
        var searchQuery = ""
        // The query is lower-cased with the device locale, so a search of "Math" is sent as
        // "math". A null or empty search leaves the query empty and selects the plain listing.
        if (!search.isNullOrEmpty()) searchQuery = search.toLowerCase(Locale.getDefault())
        val account = Global.getInstance().userManager.currentAccount
        // Without a user no request is made and the method returns null.
        if (account.user != null) {
            try {
                val response: Response<NewsFeed> =
                    if (account.user!!.profile == Role.GUARDIAN) {
                        // parent
                        if (searchQuery.isNotEmpty()) {
                            Global.getInstance().apiClient.getFoldersParentSearch(scope, currentPage, (directoryId
                                    ?: 0), searchQuery).execute()
                        } else Global.getInstance().apiClient.getFoldersParent(scope, currentPage, directoryId
                                ?: 0).execute()
                    } else if (account.user!!.profile == Role.TEACHER) {
                        // teacher
                        val ids = ArrayList<String>()
                        // Section ids are collected in the order the user lists them; with no
                        // sections the request goes out with an empty list.
                        for (section in account.user!!.sections) {
                            ids.add(section.id)
                        }
                        if (searchQuery.isNotEmpty()) {
                            Global.getInstance().apiClient.getFoldersSectionSearch(ids, currentPage, (directoryId
                                    ?: 0), searchQuery).execute()
                        } else Global.getInstance().apiClient.getFoldersSection(ids, currentPage, directoryId
                                ?: 0).execute()
                    } else {
                        if (searchQuery.isNotEmpty()) {
                            Global.getInstance().apiClient.getfoldersSearch(scope, currentPage, (directoryId
                                    ?: 0), searchQuery).execute()
                        } else Global.getInstance().apiClient.getfolders(scope, currentPage, directoryId
                                ?: 0).execute()
                    }
                // A successful response with no body falls through to null, the same as a failed
                // one.
                if (response.isSuccessful && response.body() != null) {
                    return response.body()
                }
            } catch (e: Throwable) {
                // Catching Throwable means network errors, parsing errors and runtime exceptions
                // are only logged, and the method then returns null.
                Log.e(TAG, "" + e)
            }
        }

        return null
    }

    fun getDirectories(scope: Int, directoryId: Int? = null): MutableList<Directory>? {
        val account = Global.getInstance().userManager.currentAccount
        if (account.user != null) {
            try {
                val response: Response<List<Directory>> =
                    if (account.user!!.profile == Role.GUARDIAN) {
                        // Both null and 0 become 0, and any other id passes through unchanged, so
                        // 12 is sent as 12.
                        val dirId = if(directoryId != 0) directoryId?:0 else 0
                        // parent
                        Global.getInstance().apiClient.getDirectoriesParent(scope, dirId).execute()
                    } else if (account.user!!.profile == Role.TEACHER) {
                        // teacher
                        val ids = ArrayList<String>()
                        for (section in account.user!!.sections) {
                            ids.add(section.id)
                        }
                        val dirId = if(directoryId != 0) directoryId?:0 else 0
                        Global.getInstance().apiClient.getDirectoriesSections(ids, dirId).execute()
                    } else {
                        val dirId = if(directoryId != 0) directoryId?:0 else 0
                        Global.getInstance().apiClient.getDirectories(scope, dirId).execute()
                    }
                if (response.isSuccessful && response.body() != null) {
                    // The body is copied into a mutable list so the caller can change it.
                    return response.body()!!.toMutableList()
                }
            } catch (e: Throwable) {
                Log.e(TAG, "" + e)
            }
        }

        return null
    }
}
