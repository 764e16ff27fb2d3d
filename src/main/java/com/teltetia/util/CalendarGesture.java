/*
 * Opens the handler for a calendar insert-event intent, prefilled with the given title, location
 * text and times. Nothing is written here directly; the receiving activity does the insert.
 */
package com.teltetia.util;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;

import java.util.Date;

public class CalendarGesture {

    public static void saveToPersonnalCalendar(Context ctx, String title, String eventLocation, Date startDate, Date endDate, Boolean allDay) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType("vnd.android.cursor.item/event");
        if (title != null) {
            intent.putExtra(Events.TITLE, title);
        }
        if (eventLocation != null) {
            // The location text is sent as the event description, not as a location field.
            intent.putExtra(Events.DESCRIPTION, eventLocation);
        }
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.getTime());
        if(allDay){
            intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
        } else {
            // Without an end date the event ends at its start time; all-day events send no end
            // time at all.
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, (endDate != null ? endDate : startDate).getTime());
        }
        ctx.startActivity(intent);
    }
}
