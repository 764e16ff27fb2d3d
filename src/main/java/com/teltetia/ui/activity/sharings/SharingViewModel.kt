/*
 * Builds the sharing rows for a screen. loadSharings first posts the rows cached in the database.
 * It then asks the repository for sections by id and section, flattens them into display rows,
 * posts those and saves them back. Observers of sharings therefore see the cached list and then
 * the fresh one. sharingRepository must be set before loading.
 */
package com.teltetia.ui.activity.sharings

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltetia.data.model.news.SectionSharings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class SharingViewModel(
    var id: List<String>,
    var section: Boolean,
    var groups: String

) : ViewModel() {
    lateinit var sharingRepository: SharingRepository
    lateinit var sharingsList: MutableList<SharingsViewObject>
    /**
     * Updated with postValue because the updates come from an IO coroutine, not the main thread.
     */
    var sharings: MutableLiveData<List<SharingsViewObject>> = MutableLiveData()
    var alltext: String = ""

    fun loadSharings() {
        // Both repository calls run off the main thread, and any exception from them ends the load
        // without another post.
        viewModelScope.launch(Dispatchers.IO) {
            Log.e("Load saved data", "load room data")
            try {
                val savedData = sharingRepository.getSharingSavedToDatabase()
                sharings.postValue(savedData)
                Log.e("Post saved data", "Room saved date = ${savedData}")
                Log.e("Load online data", "load online data")
                val sharing =
                    sharingRepository.getSharings(
                        id, section
                    )
                // A null result leaves the cached rows as the last posted value.
                if (sharing != null)
                    createSharingObjectList(sharing)
            } catch (exception: Exception) {
            }
        }

    }

    // Flattens sections into one list: a header row, each section row, then its children sorted by name
    private fun createSharingObjectList(sharings: List<SectionSharings>) {
        sharingsList = arrayListOf()
        // Example: section A has children b and a, and section B has none. The list grows to [A],
        // then [G, A], then [G, A, hdrA, a, b], and then B goes in at index 2, giving [G, A, B,
        // hdrA, a, b]. Here G is the groups header.
        for ((index, sharing) in sharings.withIndex()) {
            // Section rows use type 1 and avatar -1. Child rows use type 0 and their avatar id.
            // Each section row goes after the groups header and the sections before it.
            sharingsList.add(if (index == 0) 0 else index + 1, SharingsViewObject(sharing.name, 1, sharing.id, -1, sharing.schoolId))
            if (index == 0) {
                sharingsList.add(0, SharingsViewObject(name = groups, type = 4))
            }
            // A section with no children list counts as one with no children.
            val sharingsChildrenList = sharing.children?.sortedBy {
                it.getFullName().lowercase(Locale.getDefault())
            }.orEmpty()
            for ((childIndex, child) in sharingsChildrenList.withIndex()) {
                // Only a section with at least one child gets its own type-4 header, placed just
                // before its first child.
                if (childIndex == 0) {
                    sharingsList.add(
                        SharingsViewObject(
                            name = sharing.name,
                            type = 4
                        )
                    )
                }
                // A child row takes avatar 0 when the child has none, and its schoolId is always
                // 0.
                sharingsList.add(
                    SharingsViewObject(
                        child.getFullName(),
                        0,
                        child.id,
                        child.mediaAttachmentAvatarId ?: 0,
                        0
                    )
                )
            }
        }
        saveSharings(sharingsList.toMutableList())
        this.sharings.postValue(sharingsList)

        Log.e("POST ONLINE DATA", "SavedData = ${sharingsList}")


    }

    private fun saveSharings(sharingsList: MutableList<SharingsViewObject>) {
        viewModelScope.launch(Dispatchers.IO) {
            sharingRepository.saveSharingToDatabase(sharingsList)
        }

    }


}
