/*
 * Loads a month of events through EventRepository on a background coroutine and turns them into
 * what a calendar view needs. The filtered list goes into events, and four date sets mark
 * single-day events, multi-day starts, multi-day ends and the days in between. Each load also
 * merges the response's users, sections and schools into companion maps shared by every instance,
 * so ids in event data can be resolved elsewhere. The date sets are refilled before the list is
 * posted, so an observer of events reads sets that match it.
 */
package com.teltetia.ui.activity.events

import android.text.format.DateFormat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltetia.ui.activity.events.model.EventObject
import com.teltetia.ui.activity.newsfeed.model.NewsSchool
import com.teltetia.ui.activity.newsfeed.model.NewsSection
import com.teltetia.ui.activity.newsfeed.model.NewsUser
import com.teltetia.util.DateFormats
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventViewModel(private val repository: EventRepository) : ViewModel() {

    fun getRepository(): EventRepository {
        return repository
    }

    // this is a Dictionary to be used for caching Meta results from getEvents Method to be global used by the Application.
    companion object{
        /**
         * Keyed by id. Entries from later responses overwrite earlier ones with the same id, and
         * nothing here removes them.
         */
        var users: MutableMap<Int, NewsUser> = mutableMapOf()
        var sections: MutableMap<Int, NewsSection> = mutableMapOf()
        var schools: MutableMap<Int, NewsSchool> = mutableMapOf()

    }



    /**
     * Holds the days strictly between a multi-day event's start and end, excluding both ends.
     */
    var myeventAllday: MutableSet<LocalDate> = mutableSetOf()
    var myeventSingleDay: MutableSet<LocalDate> = mutableSetOf()
    var myeventStart: MutableSet<LocalDate> = mutableSetOf()
    var myeventEnd: MutableSet<LocalDate> = mutableSetOf()

    /**
     * Compares calendar dates by formatting day, month and year in the default time zone, so the
     * time of day is ignored.
     */
    private fun sameDay(startdate: Date, endate:Date):Boolean {
        val startDateMonth = DateFormat.format("MM",startdate) as String
        val endDateMonth = DateFormat.format("MM",endate) as String
        val startDateYear = DateFormat.format("yyyy",startdate) as String
        val endDateYear = DateFormat.format("yyyy",endate) as String
        val startDateDay = DateFormat.format("dd",startdate) as String
        val endDateDay = DateFormat.format("dd",endate) as String

            return startDateDay == endDateDay && startDateMonth == endDateMonth && startDateYear == endDateYear
    }

    fun removeAllEvents() {
        myeventAllday.clear()
        myeventStart.clear()
        myeventSingleDay.clear()
        myeventEnd.clear()
    }

    val events = MutableLiveData<List<EventObject>>()
    fun getEvents(scope: Int, currentMonth: Int, year: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val eventsResponse = mutableListOf<EventObject>()
            val result = repository.getEvents(scope, currentMonth, year)

            //cache the meta "data" in each request
            run {
                if (result != null) {
                    if (result.meta.users != null)
                        for (user in result.meta.users) {
                            users[user.id] = user
                        }
                    if (result.meta.sections != null)
                        for (section in result.meta.sections) {
                            sections[section.id] = section
                        }
                    if (result.meta.schools != null)
                        for (school in result.meta.schools) {
                            schools[school.id] = school
                        }

                }}

            // On a failed load the sets keep their previous dates while events receives an empty
            // list.
            if(result!=null) {
                removeAllEvents()
                for (eventObject in result.events) {

                    val dateStart = DateFormats.parseNewsFeedDate(eventObject.startsAt)
                    val dateEnd = DateFormats.parseNewsFeedDate(eventObject.endsAt)
                    // Adding 1 turns CalendarDay's zero-based month into the 1 to 12 range used by
                    // LocalDate.of and currentMonth.
                    val eventStartMonth = CalendarDay.from(dateStart).month + 1
                    val eventStartDay = CalendarDay.from(dateStart).day
                    val eventStartYear = CalendarDay.from(dateStart).year
                    val eventEndMonth = CalendarDay.from(dateEnd).month + 1
                    val eventEndDay = CalendarDay.from(dateEnd).day
                    val eventEndYear = CalendarDay.from(dateEnd).year

                    val eStartDate = LocalDate.of(eventStartYear, eventStartMonth, eventStartDay)
                    val eEndDate = LocalDate.of(eventEndYear, eventEndMonth, eventEndDay)

                    // Keeps an event only if it starts or ends in currentMonth. With currentMonth
                    // 3, an event from Feb 27 to Mar 2 is kept, but one from Feb 27 to Apr 2 is
                    // not. The year is not compared.
                    if (eventStartMonth == currentMonth || eventEndMonth == currentMonth) {


                        // Birthdays, events that start and end on the same date, and events whose
                        // all_day is true mark only their start date. Every other event marks its
                        // start and end separately.
                        if (eventObject.type == "birthday" || ((eventStartDay == eventEndDay && eventStartMonth == eventEndMonth && eventStartYear == eventEndYear) || (eventObject?.event!=null && eventObject.event.all_day == true))) {
                            myeventSingleDay.add(eStartDate)
                        } else {
                            myeventStart.add(eStartDate)
                            myeventEnd.add(eEndDate)

                            // loop to add days between start to end date to create visual
                            val startDate = Calendar.getInstance()
                            startDate.setTime(dateStart)

                            // Starts one day after the start date and stops on the end date, so
                            // for Mar 3 to Mar 6 only Mar 4 and Mar 5 are added.
                            startDate.add(Calendar.DATE, 1)
                            while (!sameDay(dateEnd, startDate.time)) {
                                val vDatetime =  CalendarDay.from(startDate).month+1
                                val vDatetimeDay =  CalendarDay.from(startDate).day
                                val year =  CalendarDay.from(startDate).year
                                val d = LocalDate.of(year,vDatetime,vDatetimeDay)
                                myeventAllday.add(d)
                                startDate.add(Calendar.DATE, 1)
                            }
                        }
                        eventsResponse.add(eventObject)
                    }
                }

            }

            // postValue is used because this runs on Dispatchers.IO rather than the main thread.
            events.postValue(eventsResponse)


        }
    }


}
