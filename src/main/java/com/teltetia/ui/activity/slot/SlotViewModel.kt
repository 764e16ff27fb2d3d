/*
 * Backs the absence and extra-day slot screens by running each repository request on the IO
 * dispatcher inside viewModelScope and publishing the outcome through LiveData. Every request
 * method follows one path: call a repository, post the body to that request's own LiveData when
 * the response is successful, and otherwise parse the error body as a JSON object and post it to
 * the shared errorResponse. Exceptions are caught by runCatching, including those thrown while
 * parsing the error body. Some methods then post a generic E500 error, while others only log the
 * failure or drop it. Requests are independent, so no call order is required, and the UI sees
 * results only by observing the LiveData fields.
 */
package com.teltetia.ui.activity.slot

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.teltetia.data.model.slot.AskSlot
import com.teltetia.data.model.slot.ClosingDaysResponse
import com.teltetia.ui.activity.slot.absence.AbsenceRepository
import com.teltetia.ui.activity.slot.extraDay.ExtraDayRepository

import java.time.LocalDate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Listing, creating and deleting extra days go through extraDayRepository. Every other query goes
 * through absenceRepository, including closing days, contractual days, possible extra days and
 * extra-day validation.
 */
class SlotViewModel(
    private val absenceRepository: AbsenceRepository,
    private val extraDayRepository: ExtraDayRepository
) : ViewModel() {

    /**
     * Each request writes to its own LiveData, but all of them share errorResponse. An observer of
     * errorResponse therefore can't tell from the value alone which request failed.
     */
    var absencesList = MutableLiveData<ArrayList<AskSlot>>()
    var extraDaysList = MutableLiveData<ArrayList<AskSlot>>()
    var createAbsenceSuccessMutable = MutableLiveData<JsonElement>()
    var createExtraDaySuccessMutable = MutableLiveData<JsonElement>()
    var getContractualAttendanceDaysSuccessMutable = MutableLiveData<JSONArray>()
    var getPossibleExtraDaysSuccessMutable = MutableLiveData<JSONArray>()
    var getClosingDaysSuccessMutable = MutableLiveData<ClosingDaysResponse>()
    var numberDaysFromK1SuccessMutable = MutableLiveData<JsonObject>()
    var numberDaysExtraDaysValidateSuccessMutable = MutableLiveData<JsonObject>()
    var deleteAbsenceMutable = MutableLiveData<JsonElement>()
    /**
     * Void has no instances, so the only value this can ever deliver to observers is null;
     * observers should react to the change rather than read the value.
     */
    var deleteExtraDayMutable = MutableLiveData<Void>()
    /**
     * Holds either the server's error body parsed as a JSONObject or the generic object whose
     * errorCode is E500.
     */
    var errorResponse = MutableLiveData<JSONObject>()

    /**
     * A request that failed with no server error (no network, or a reply that isn't JSON) reports
     * the generic E500.
     */
    private fun postRequestFailed() = errorResponse.postValue(JSONObject().put("errorCode", "E500"))


    fun getAllAbsenceByChildId(
        childId: Int,
        currentMonth: Int,
        year: Int
    ) {
        // postValue is needed instead of setValue because this block runs off the main thread. If
        // several values are posted before the main thread handles them, observers see only the
        // last one.
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val response =
                    absenceRepository.getAllAbsenceByChildID(childId, currentMonth, year)
                if (response.isSuccessful) {
                    // A successful response with no body posts null, so observers of absencesList
                    // must accept a null list.
                    absencesList.postValue(response.body())
                } else {
                    // When errorBody() is null, the text "null" reaches JSONObject, which throws,
                    // and so does any error body that isn't a JSON object. runCatching catches
                    // that exception, and here onFailure only logs it.
                    val jObjError = JSONObject(response.errorBody()?.string().toString())
                    errorResponse.postValue(jObjError)
                }
            }.onFailure { throwable ->
                Log.i("tag", throwable.toString())
            }
        }
    }

    fun getAllExtraDayByChildId(
        childId: Int,
        currentMonth: Int,
        year: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val response =
                    extraDayRepository.getAllExtraDayByChildID(childId, currentMonth, year)
                if (response.isSuccessful) {
                    // Posts the repository's list unchanged; the month and year filtering happens
                    // in the repository call.
                    extraDaysList.postValue(response.body())
                } else {
                    val jObjError = JSONObject(response.errorBody()?.string().toString())
                    errorResponse.postValue(jObjError)
                }
            }.onFailure {

            }
        }
    }

    fun createExtraDay(
        dateFrom: LocalDate?,
        isAmFrom: Boolean,
        isPmTo: Boolean,
        childId: Int,
        uidExternal: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val response = extraDayRepository.createExtraDay(
                    dateFrom = dateFrom,
                    isAmFrom = isAmFrom,
                    isPmTo = isPmTo,
                    childID = childId,
                    uid = uidExternal
                )
                // The repository may return null here. With a null response the else branch builds
                // JSONObject from "null", which throws, so the call ends in onFailure and posts
                // E500.
                if (null != response && response.isSuccessful) {
                    createExtraDaySuccessMutable.postValue(response.body())
                } else {
                    val jObjError = JSONObject(response?.errorBody()?.string().toString())
                    errorResponse.postValue(jObjError)
                }
            }.onFailure {
                // Both exceptions from the request and failed error-body parsing end here as the
                // generic E500 error.
                postRequestFailed()
            }
        }
    }

    fun createAbsence(
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        isAmFrom: Boolean,
        isPmTo: Boolean,
        type: String?,
        comment: String?,
        reason: String?,
        childId: Int,
        uidExternal: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val response = absenceRepository.createAbsence(
                    dateFrom = dateFrom,
                    dateTo = dateTo,
                    isAmFrom = isAmFrom,
                    isPmTo = isPmTo,
                    type = type,
                    comment = comment,
                    reason = reason,
                    childId = childId,
                    uidExternal = uidExternal
                )
                if (null != response && response.isSuccessful) {
                    createAbsenceSuccessMutable.postValue(response.body())
                } else {
                    val jObjError = JSONObject(response?.errorBody()?.string().toString())
                    errorResponse.postValue(jObjError)
                }
            }.onFailure {
                postRequestFailed()
            }
        }
    }

    fun numberDaysFromK1(
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        isAmFrom: Boolean,
        isPmTo: Boolean,
        childId: Int,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val response = absenceRepository.numberDaysFromK1(
                    dateFrom = dateFrom,
                    dateTo = dateTo,
                    isAmFrom = isAmFrom,
                    isPmTo = isPmTo,
                    childId = childId
                )
                // The body is posted as the JsonObject Gson produced, without further parsing.
                if (null != response && response.isSuccessful) {
                    numberDaysFromK1SuccessMutable.postValue(response.body())
                } else {
                    val jObjError = JSONObject(response?.errorBody()?.string().toString())
                    errorResponse.postValue(jObjError)
                }
            }.onFailure {

            }
        }
    }

    fun numberDaysExtraDaysValidate(
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        childId: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val response = absenceRepository.numberDaysExtraDaysValidate(
                    dateFrom = dateFrom,
                    dateTo = dateTo,
                    childId = childId
                )
                if (null != response && response.isSuccessful) {
                    numberDaysExtraDaysValidateSuccessMutable.postValue(response.body())
                } else {
                    val jObjError = JSONObject(response?.errorBody()?.string().toString())
                    errorResponse.postValue(jObjError)
                }
            }.onFailure {
                // Validation failures post E500, so the UI gets an error even when no server reply
                // was read.
                postRequestFailed()
            }
        }
    }

    fun getClosingDays(childId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val response = absenceRepository.getClosingDays(childId)
                if (null != response && response.isSuccessful) {
                    // The typed ClosingDaysResponse is posted directly, whereas contractual and
                    // possible days are re-parsed into org.json arrays.
                    getClosingDaysSuccessMutable.postValue(response.body())
                } else {
                    val jObjError = JSONObject(response?.errorBody()?.string().toString())
                    errorResponse.postValue(jObjError)
                }
            }.onFailure {

            }
        }
    }

    fun getContractualAttendanceDays(
        childId: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val response = absenceRepository.getContractualAttendanceDays(childId)
                if (null != response && response.isSuccessful) {
                    // The body's toString text is parsed again as an org.json JSONArray. If that
                    // text isn't a JSON array, JSONArray throws and the empty handler drops the
                    // exception, so neither LiveData changes.
                    val jsonArr = JSONArray(response.body().toString())
                    getContractualAttendanceDaysSuccessMutable.postValue(jsonArr)
                } else {
                    val jObjError = JSONObject(response?.errorBody()?.string().toString())
                    errorResponse.postValue(jObjError)
                }
            }.onFailure {

            }
        }
    }


    fun deleteAbsence(
        absenceId: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val response = absenceRepository.deleteAbsence(absenceId)
                if (null != response && response.isSuccessful) {
                    // The deleted absence's reply body is forwarded as-is; an empty body posts
                    // null.
                    deleteAbsenceMutable.postValue(response.body())
                } else {
                    val jObjError = JSONObject(response?.errorBody()?.string().toString())
                    errorResponse.postValue(jObjError)
                }
            }.onFailure {
                postRequestFailed()
            }
        }
    }

    fun deleteExtraDay(
        extraDayId: Int,
        childId: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // An exception from the repository or from error parsing is caught by runCatching.
            kotlin.runCatching {
                // Unlike deleteAbsence, this call also passes childId to identify the extra day.
                val response = extraDayRepository.deleteExtraDay(extraDayId, childId)
                if (null != response && response.isSuccessful) {
                    deleteExtraDayMutable.postValue(response.body())
                } else {
                    val jObjError = JSONObject(response?.errorBody()?.string().toString())
                    errorResponse.postValue(jObjError)
                }
            }.onFailure { throwable ->
                Log.i("tag", throwable.toString())
                // This path both logs and posts E500. runCatching also catches the
                // CancellationException raised when viewModelScope is cancelled mid-request, so
                // clearing the ViewModel reaches this handler too.
                postRequestFailed()
            }
        }
    }

    fun getPossibleExtraDays(
        childId: Int,
        currentMonth: Int,
        year: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                // Possible extra days are fetched through absenceRepository, filtered by child,
                // month and year.
                val response = absenceRepository.getPossibleExtraDays(childId, currentMonth, year)
                if (null != response && response.isSuccessful) {
                    // As with contractual days, a body whose text isn't a JSON array throws here,
                    // and nothing is posted.
                    val jsonArr = JSONArray(response.body().toString())
                    getPossibleExtraDaysSuccessMutable.postValue(jsonArr)
                } else {
                    val jObjError = JSONObject(response?.errorBody()?.string().toString())
                    errorResponse.postValue(jObjError)
                }
            }.onFailure {

            }
        }
    }
}
