/*
 * Stores sharing rows in the local database and fetches available sharings from the API.
 * saveSharingToDatabase deletes every stored row and then inserts the given ones one by one, so
 * the table holds only the given list.
 */
package com.teltetia.ui.activity.sharings

import android.util.Log
import com.teltetia.data.model.news.SectionSharings
import com.teltetia.global.Global
import retrofit2.Response

class SharingRepository constructor(private val sharingsDAO: SharingsDAO) {

    fun getSharingSavedToDatabase(): List<SharingsViewObject> = sharingsDAO.getItems()

    fun saveSharingToDatabase(sharings: List<SharingsViewObject>) {
        sharingsDAO.deleteAllItem()

        sharings.forEach {
            Log.e("Insertion de : ", it.name)
            sharingsDAO.insertItem(it)
        }
    }

    /**
     * Picks the teacher or the direction endpoint by the section flag and blocks the calling
     * thread until the call returns. It gives the body on success, and null for a failed status,
     * an empty body or any thrown error.
     */
    fun getSharings(ids: List<String>, section: Boolean) : List<SectionSharings>? {
        try {
            val responseCall: Response<List<SectionSharings>>
            responseCall = if (section) {
                Global.getInstance().apiClient.getShareListForTeachers(ids).execute()
            } else {
                Global.getInstance().apiClient.getShareListForDirection(ids).execute()
            }
            if (responseCall.isSuccessful &&
                    responseCall.body() != null) {
                return responseCall.body()
            }
        } catch (t: Throwable) {
        }
        return null
    }

}
