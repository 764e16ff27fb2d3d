/*
 * Builds a NewPostViewModel by hand and gives it a PostRepository backed by the
 * offline-publication DAO of the database singleton, opened with the activity.
 */
package com.teltetia.ui.activity.post

import android.app.Activity

import com.teltetia.database.TeltetiaDatabase
import com.teltetia.ui.activity.newsfeed.model.OfflinePublicationDAO

class PostViewModelFactory(var context: Activity) {
    /**
     * Each call returns a new view model and repository; nothing is cached.
     */
    fun getViewModel(): NewPostViewModel {
        val vm = NewPostViewModel()
        val offlinePublicationDAO: OfflinePublicationDAO = TeltetiaDatabase.getInstance(context).OfflinePublicationDAO()
        vm.postRepository = PostRepository(offlinePublicationDAO)
        return vm
    }
}
