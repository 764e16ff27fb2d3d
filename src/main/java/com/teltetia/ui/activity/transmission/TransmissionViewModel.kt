/*
 * Loads, on IO coroutines, the dates that have transmissions and the transmission for one chosen
 * date. Both loads use the scope id held statically in NewsFeedViewModel and publish their results
 * through LiveData. Any failure, including a null scope id, is swallowed and leaves the LiveData
 * untouched.
 */
package com.teltetia.ui.activity.transmission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltetia.global.Global
import com.teltetia.ui.activity.newsfeed.NewsFeedViewModel
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransmissionViewModel : ViewModel() {

    private val repository = MorningRepository()
    val availableDates = MutableLiveData<List<String>>()
    val currentTransmission = MutableLiveData<NewsFeed>()

    companion object {
        // Shared across instances, so the chosen date outlives any one view model.
        var dateSelected: Date = Date()
    }

    fun loadTransmission(date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getNewTransmission(
                    NewsFeedViewModel.userScopeId!!, date
                )
                // A null body is posted as-is, so observers of currentTransmission may receive
                // null.
                currentTransmission.postValue(response)
            } catch (excep: Throwable) {
            }
        }
    }

    fun loadAvailableTransmissions() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Global.getInstance().userManager.currentAccount.user.getChildren()[0]
                val response = repository.getTransmissionsAvailables(NewsFeedViewModel.userScopeId!!)
                // Unlike loadTransmission, a null body is not posted, so availableDates keeps its
                // previous list.
                if(response != null){
                    availableDates.postValue(response)
                }
            } catch (excep: Throwable) {
            }
        }
    }
}
