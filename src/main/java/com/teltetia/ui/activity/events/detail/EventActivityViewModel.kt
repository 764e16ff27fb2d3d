/*
 * Loads one event by id and deletes either a whole event or a single recurrence through the
 * repository on the IO dispatcher. The loaded event is posted to event, and both delete calls post
 * the repository's result to the shared deleted LiveData.
 */
package com.teltetia.ui.activity.events.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltetia.ui.activity.events.EventRepository
import com.teltetia.ui.activity.events.model.EventObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventActivityViewModel (val repository: EventRepository) : ViewModel() {

    val deleted = MutableLiveData<Boolean>()
    var event = MutableLiveData<EventObject>()

    fun getEvent(id: Int) {
        viewModelScope.launch (Dispatchers.IO) {
            // postValue is needed because this coroutine runs off the main thread.
            event.postValue(repository.getEvent(id))
        }
    }

    fun deleteEvent(event: EventObject) {
        viewModelScope.launch(Dispatchers.IO) {
            // Throws if the event or its id is null.
            deleted.postValue(repository.deleteEvent(event.event!!.id!!))
        }
    }

    fun deleteRecurrence(event: EventObject) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike deleteEvent, this also passes startsAt, which must be non-null as well.
            deleted.postValue(repository.deleteRecurrence(event.event!!.id!!, event.startsAt!!))
        }
    }

}
