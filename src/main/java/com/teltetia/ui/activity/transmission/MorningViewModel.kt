/*
 * Builds a daily check-in from the values passed in and stamps it with today's date. It sends the
 * check-in on an IO coroutine through MorningRepository. The server reply is stored in the static
 * NewsFeedViewModel.morningWord, and whether it arrived is posted to observers of success.
 */
package com.teltetia.ui.activity.transmission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltetia.ui.activity.newsfeed.NewsFeedViewModel
import com.teltetia.ui.activity.transmission.model.DailyInAndOutPutDto
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MorningViewModel : ViewModel() {

    private val newsFeedRepository = MorningRepository()

    val success = MutableLiveData<Boolean>()
    /**
     * Each slider value starts at 0; postMorningWord takes its values as parameters rather than
     * reading these.
     */
    val moodValue = MutableLiveData(0)
    val foodValue = MutableLiveData(0)
    val nightValue = MutableLiveData(0)

    fun postMorningWord(
        foodValue: Int,
        nightValue: Int,
        moodValue: Int,
        seek: Boolean,
        commentValue: String,
        arrivalValue: String?,
        departureValue: String?
    ) {
        viewModelScope.launch(Dispatchers.IO ) {
            try {
                // Formats the device-local current date as year-month-day, which becomes the
                // check-in's date.
                val formatter = SimpleDateFormat("yyyy-MM-dd")
                val calendar = Calendar.getInstance()
                val current_date = formatter.format(calendar.time)
                val dto = DailyInAndOutPutDto(
                    date = current_date,
                    arrival = arrivalValue,
                    departure = departureValue,
                    hasMedical = seek,
                    food = foodValue,
                    mood = moodValue,
                    sleep = nightValue,
                    comment = commentValue
                )
                val response = newsFeedRepository.postMorninWord(
                    NewsFeedViewModel.userScopeId,
                    dto
                )
                NewsFeedViewModel.morningWord = response
                // False means the server replied without a body; an exception posts nothing at
                // all, so observers see no change.
                success.postValue(response != null)
            } catch (excep: Throwable) {
                // Failures are ignored; success is simply not posted
            }
        }
    }
}
