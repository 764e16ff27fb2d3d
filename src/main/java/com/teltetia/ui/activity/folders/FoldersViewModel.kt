/*
 * Loads a page of folder contents from the repository on the IO dispatcher and publishes it on
 * folders, with directory entries placed ahead of the files on the root's first page. It also
 * relays attachments picked for download through downloadThis and records entered directories in
 * history as id and name pairs. The scope value is passed to every repository call, and observers
 * of folders get null both for a failed fetch and when there is nothing to show.
 */
package com.teltetia.ui.activity.folders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltetia.data.model.news.Attachment
import com.teltetia.data.model.news.Reference
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.newsfeed.model.ReferenceType
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FoldersViewModel(
        var scope: Int,
        val repository: FolderRepository
    ): ViewModel() {

    /**
     * Null means either a failed fetch or an empty result.
     */
    val folders = MutableLiveData<NewsFeed?>()
    val downloadThis = MutableLiveData<Attachment>()
    /**
     * Pairs of directory id and name in the order they were entered; this class only ever appends
     * to it.
     */
    val history = MutableLiveData<MutableList<Pair<Int, String>>>()

    fun getFolder(currentPage: Int = 0, directoryId: Int? = null, search: String? = "") {
        viewModelScope.launch(Dispatchers.IO) {

            val folderFeed = repository.getFolders(scope, currentPage, directoryId, search)

            if (folderFeed != null) {

                // An empty or missing result posts null, the same as a failed fetch, so observers
                // can't tell "no results" from "request failed".
                if (directoryId != null && folderFeed.newsList.isNullOrEmpty()) {
                    folders.postValue(null)
                } else {
                    // A fresh list that replaces folderFeed.newsList at the end, so the feed that
                    // is posted holds the directories and the files together.
                    var bulletToAdd = ArrayList<NewsObject>()
                    folderFeed.newsList?.let { bulletToAdd.addAll(it) }

                    // At the root level, directories are listed before the first page's files
                    if (directoryId == null && currentPage == 0) {
                        val allBullets = repository.getDirectories(scope)
                        if (!allBullets.isNullOrEmpty()) {
                            for (bullet in allBullets) {
                                var bulletObj: NewsObject = NewsObject()
                                bulletObj.referenceType = ReferenceType.FOLDER
                                bulletObj.id = bullet.id
                                bulletObj.reference = Reference()
                                bulletObj.reference!!.title = bullet.name
                                // Content carries the directory's file count as text, for example
                                // "12".
                                bulletObj.reference!!.content = bullet.fileCount.toString()

                                if (search.isNullOrEmpty()) {
                                    // Inserting at index 0 reverses the directory order.
                                    // Directories A, B, C with file f1 end up as C, B, A, f1.
                                    bulletToAdd.add(0, bulletObj)
                                    continue
                                }
                                // A case-insensitive substring match in the default locale that
                                // applies only to directory names. Files are filtered by the
                                // search passed to the repository.
                                if (bullet.name.toLowerCase(Locale.getDefault()).contains(search.toLowerCase(Locale.getDefault()))) {
                                    bulletToAdd.add(0, bulletObj)
                                }
                            }
                        }
                    }
                    folderFeed.newsList = bulletToAdd
                    // Also posts null at the root when neither directories nor files remain.
                    folders.postValue(if (bulletToAdd.isEmpty()) null else folderFeed)
                }
            } else {
                folders.postValue(null)
            }
        }
    }

    fun downloadFile(attachment: Attachment) {
        // Only notifies observers; nothing is downloaded here.
        downloadThis.postValue(attachment)
    }

    fun enterDirectory(id: Int, name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // When history already holds a list, that same list object is changed and posted again
            // rather than copied.
            var tempHistory: MutableList<Pair<Int, String>> = this@FoldersViewModel.history.value ?: mutableListOf()
            tempHistory.add(Pair<Int, String>(id, name))
            history.postValue(tempHistory)
        }
    }
}
