/*
 * Bridges the concierge screen and the repository. Each public method starts a coroutine in
 * viewModelScope on the IO dispatcher, runs one blocking repository call and publishes the outcome
 * with postValue, which works off the main thread. Calls are not deduplicated, so two quick taps
 * send two requests. If several results are posted before the main thread handles them, observers
 * see only the last.
 */
package com.teltetia.ui.activity.conciergerie

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltetia.data.model.schedule.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each call posts its result to its own LiveData. A thrown exception is caught and posts false,
 * or null for the slots, so observers see the failure.
 */
class ConciergerieViewModel : ViewModel() {

    /**
     * One repository instance serves all four calls of this ViewModel.
     */
    var conciergerieReposity = ConciergerieRepository()

    var mealSuccess = MutableLiveData<Boolean>()

    var prestationSuccess = MutableLiveData<Boolean>()

    var convivialitySuccess = MutableLiveData<Boolean>()

    /**
     * Holds null both when the server rejects the query and when an exception occurs, so null
     * means no schedule was obtained.
     */
    var slotsResult = MutableLiveData<Schedule>()

    fun makeReservation(
        nb_persons: Int,
        date: String,
        meal_type: String,
        phone: String,
        child_id: Int,countryCode:String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val success = conciergerieReposity.makeMealReservation(
                    nb_persons,
                    date,
                    meal_type,
                    phone,
                    child_id,countryCode
                )
                mealSuccess.postValue(success)
            } catch (e: Throwable) {
                mealSuccess.postValue(false)
            }

        }
    }

    /**
     * The comment is non-null here, so the repository always adds it to the body, even when it is
     * empty.
     */
    fun makePrestationReservation(
        date: String,
        name: String,
        type: String,
        phone: String,
        comment: String,
        countryCode: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val success = conciergerieReposity.makePrestationReservation(
                    date, name, type, phone, comment, countryCode
                )
                prestationSuccess.postValue(success)
            } catch (e: Throwable) {
                prestationSuccess.postValue(false)
            }

        }
    }

    fun makeConvivialityReservation(
        date: String,
        time: String,
        structureId: Int,
        targetId: Int,
        comment: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val success = conciergerieReposity.makeConvivialityReservation(
                    date, time, structureId, targetId, comment
                )
                convivialitySuccess.postValue(success)
            } catch (e: Throwable) {
                convivialitySuccess.postValue(false)
            }

        }
    }

    /**
     * targetId arrives as a String here and goes unchanged into the query arguments, unlike the
     * Int used for conviviality bookings.
     */
    fun getAvailableSlots(type: String, structureId: Int, date: String, targetId: String) {
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val result = conciergerieReposity.getAvailableSlots(
                    type, structureId, date, targetId
                )

                slotsResult.postValue(result)

            } catch (e: Throwable) {
                slotsResult.postValue(null)
            }

        }
    }
}
