/*
 * Loads paged album feeds for a user, a school or a list of sections, and deletes a gallery,
 * running each repository call in viewModelScope on the IO dispatcher. All three album loaders
 * post into the same newsfeedResult, so an observer cannot tell which query a value came from, and
 * overlapping calls post in whatever order they finish. Failures come back as values rather than
 * exceptions: a null feed, or false for a deletion.
 */
package com.teltetia.ui.activity.album

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlbumViewModel : ViewModel() {

    private val repository =
        AlbumRepository()

    var newsfeedResult = MutableLiveData<NewsFeed?>()
    var galleryDeleted = MutableLiveData<Boolean>()

    fun getAlbumsByUserId(userId: Int, page: Int) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getAlbumsByUser(userId, page)
                if (result != null) {
                    newsfeedResult.postValue(result)
                } else {
                    newsfeedResult.postValue(null)
                }
            } catch (t: Throwable) {
                // Catching Throwable also catches coroutine cancellation, which then posts null as
                // well.
                newsfeedResult.postValue(null)
            }
        }
    }

    fun getAlbumsBySchoolId(schoolId: Int, page: Int) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getAlbumsBySchool(schoolId, page)
                if (result != null) {
                    newsfeedResult.postValue(result)
                } else {
                    newsfeedResult.postValue(null)
                }
            } catch (t: Throwable) {
                newsfeedResult.postValue(null)
            }
        }
    }

    fun getAlbumsBySectionsId(sectionsId: List<Int?>, page: Int) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Because of type erasure this cast is not checked at runtime, so any null entries
                // in sectionsId reach the repository unchanged.
                @Suppress("UNCHECKED_CAST")
                val result = repository.getAlbumsBySections(sectionsId as List<Int>, page)
                if (result != null) {
                    newsfeedResult.postValue(result)
                } else {
                    newsfeedResult.postValue(null)
                }
            } catch (t: Throwable) {
                newsfeedResult.postValue(null)
            }
        }
    }

    fun deleteAlbum(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.deleteGallery(id)
                galleryDeleted.postValue(response)
            } catch (e: Exception) {
                // Unlike the loaders, this catches only Exception, and a failed call reads as
                // false.
                galleryDeleted.postValue(false)
            }
        }
    }

}
