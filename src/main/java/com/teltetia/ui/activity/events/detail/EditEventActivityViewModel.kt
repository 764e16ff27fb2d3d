/*
 * Backs an event editing screen. Creating and updating both send a CreateEventDto to
 * EventRepository on the IO dispatcher and post the Boolean result to eventCreated. getEventMeta
 * sorts an existing event's sharing entries by target type into id lists, asks the repository for
 * metadata on those ids, and posts a summary of section and user names to livesharingString.
 * Results arrive asynchronously, so callers must observe the LiveData fields.
 */
package com.teltetia.ui.activity.events.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltetia.ui.activity.events.EventRepository
import com.teltetia.ui.activity.events.model.CreateEventDto
import com.teltetia.ui.activity.events.model.EventObject
import com.teltetia.ui.activity.events.model.MetaScopeDTO
import com.teltetia.ui.activity.events.model.SharingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditEventActivityViewModel : ViewModel() {
    val repository = EventRepository()
    /**
     * Create and update both post here, so an observer cannot tell which call produced a given
     * value.
     */
    val eventCreated = MutableLiveData<Boolean>()
    val sectionsSharings = mutableListOf<Int>()
    val usersSharings = mutableListOf<Int>()
    val schollsSharings = mutableListOf<Int>()
    val sharingEvent = SharingEvent()
    val livesharingString = MutableLiveData<String>()

    fun createEvent(eventDto: CreateEventDto) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.createEvent(eventDto)
            // postValue is needed because this coroutine runs off the main thread, where setValue
            // would throw.
            eventCreated.postValue(result)
        }
    }

    fun updateEvent(newEvent: CreateEventDto, id: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.editEvent(newEvent, id)
            eventCreated.postValue(result)
        }
    }

    fun getEventMeta(eventToEdit: EventObject?) {
        // build meta DTO
        eventToEdit?.event?.let {
            // A null or empty sharing list skips all work, so the id lists and livesharingString
            // keep their earlier values.
            if (!eventToEdit.event.sharingList.isNullOrEmpty()) {
                sectionsSharings.clear()
                usersSharings.clear()
                schollsSharings.clear()

                    viewModelScope.launch(Dispatchers.IO) {
                        eventToEdit.event.sharingList.forEach {
                            if (it.target_type == "Section") {
                                it.target_id?.let { it1 -> sectionsSharings.add(it1) }
                                sharingEvent.sectionIds.add(it.target_id.toString())
                            }
                            if (it.target_type == "User") {
                                it.target_id?.let { it1 -> usersSharings.add(it1) }
                                sharingEvent.childIds.add(it.target_id.toString())
                            }
                            if (it.target_type == "School") {
                                sharingEvent.schoolIds.add(it.target_id.toString())
                                it.target_id?.let { it1 -> schollsSharings.add(it1) }
                            }
                        }
                        // School ids are sent, but only the returned sections and users feed the
                        // summary string.
                        val result = repository.getEventMeta(MetaScopeDTO(sectionsSharings, schollsSharings, emptyList(),
                            usersSharings))
                        result?.let { metaResult->
                            var string = ""
                            // Sections "A" and "B" and user Ann Lee give "A, B, Ann Lee, " with a
                            // trailing separator.
                            metaResult.sections.forEach { section ->
                                string += "${section.name}, "
                            }
                            metaResult.users.forEach { child ->
                                string += "${child.firstname} ${child.lastname}, "
                            }
                            // Posted only when the repository returns a non-null result; otherwise
                            // observers see no update.
                            livesharingString.postValue(string)
                        }
                    }

            }
        }

    }
}
