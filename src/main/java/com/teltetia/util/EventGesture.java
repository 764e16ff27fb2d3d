/*
 * A MaterialCalendarView day decorator that marks each day whose string form appears in the given
 * set. The marked day gets a background chosen from its DateState and white text. An instance
 * holds one background, so days with different states need separate decorators.
 */
package com.teltetia.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import com.teltetia.R;
import com.teltetia.data.model.DateState;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Set;

public class EventGesture implements DayViewDecorator {

    /**
     * Raw Set of strings; entries must equal CalendarDay.toString() exactly, since lookup goes by
     * string.
     */
    Set eventCalendar;
    Activity activity;
    /**
     * Drawable resource id; it stays 0 when the state matches none of the four handled values.
     */
    int backgroud;
    DateState state;


    public EventGesture(Activity activity, Set eventCalendar, DateState state) {
        this.eventCalendar = eventCalendar;
        this.activity = activity;
        this.state = state;

        // state must be non-null because equals is called on it.
        if (state.equals(DateState.One_Day)) {
            this.backgroud = R.drawable.event;
        }
        if (state.equals(DateState.Start_Day)) {
            this.backgroud = R.drawable.event_first_day;
        }
        if (state.equals(DateState.End_Day)) {
            this.backgroud = R.drawable.event_last_day;
        }
        if (state.equals(DateState.Whole_Day)) {
            this.backgroud = R.drawable.event_whole_day;
        }


    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        if(this.eventCalendar.isEmpty()) return false;
        return this.eventCalendar.contains(day.toString());
    }

    @Override
    public void decorate(DayViewFacade view) {

        // With no activity the day is left undecorated even when shouldDecorate matched it.
        if(this.activity != null){
            Drawable d = this.activity.getResources().getDrawable(this.backgroud);
            if (d != null) {
                view.setSelectionDrawable(d);
                view.addSpan(new ForegroundColorSpan(Color.WHITE));
            }
        }
    }
}
