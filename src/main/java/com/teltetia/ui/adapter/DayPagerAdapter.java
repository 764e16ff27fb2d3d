package com.teltetia.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One page per day of the slot calendar, each showing its day; the items are the schedule's day
 * keys ("dd/MM/yyyy").
 */
public class DayPagerAdapter extends PagerAdapter {

    private final ArrayList<String> days;
    private final Context context;

    public DayPagerAdapter(ArrayList<String> days, Context context) {
        // A null list becomes an empty one, so getCount and getItem never meet null. Any other
        // list is kept as given, not copied.
        this.days = days == null ? new ArrayList<>() : days;
        this.context = context;
    }

    public String getItem(int position) {
        // An out-of-range position gives null instead of throwing.
        return position >= 0 && position < days.size() ? days.get(position) : null;
    }

    /** The day of the page, or null when the page does not exist. */
    public Date getDate(int position) {
        String day = getItem(position);
        if (day == null) return null;
        try {
            // Keys are always read as "dd/MM/yyyy" in Locale.US, whatever the device locale. A key
            // that does not parse gives null.
            return new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(day);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The day after the page's day. */
    public Date getNextDate(int position) {
        Date date = getDate(position);
        if (date == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH rolls over, so the last day of a month gives the first of the
        // next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public void addAll(ArrayList<String> received) {
        days.addAll(received);
    }

    public void clear() {
        days.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        Date date = getDate(position);
        // A key that does not parse is shown as it is; a date is written in the device's
        // configured locale.
        view.setText(date == null ? days.get(position)
                : new SimpleDateFormat("EEEE d MMMM yyyy", context.getResources().getConfiguration().locale).format(date));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page rebuild on notifyDataSetChanged, so clear() drops all
        // shown pages.
        return POSITION_NONE;
    }
}
