/*
 * Loads requests and postal cards through RelativeRepository on the IO dispatcher and exposes them
 * as LiveData for observers. Each load call launches a coroutine in viewModelScope, so the work is
 * cancelled when the ViewModel is cleared. Results are published with postValue because they
 * arrive off the main thread.
 */
package com.teltetia.ui.activity.relative

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltetia.data.model.schedule.Request
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RelativeFragmentViewModel : ViewModel() {
    val repository: RelativeRepository = RelativeRepository()

    var demands: MutableLiveData<Request> = MutableLiveData()

    fun loadDemands(structureId: Int, page : Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception is dropped here, so observers just receive no new value.
            try {
                val newRequest = repository.loadDemands(structureId, page)
                // A null result, which the repository returns on failure, leaves the previous
                // value in place.
                newRequest?.let { demands.postValue(it) }
            } catch (t: Throwable) {

            }
        }
    }

    var postalCards: MutableLiveData<NewsFeed> = MutableLiveData()

    fun loadPostalCards(userScopeId: Int, page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val newPostalCards = repository.getPostalCards(userScopeId, page)
                newPostalCards?.let { postalCards.postValue(it)}
            } catch (t: Throwable) {

            }
        }
    }
}
