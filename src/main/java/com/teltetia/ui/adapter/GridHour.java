/*
 * Lists hour labels as tappable cells, with at most one label selected; the selection is kept as a
 * string, where "" means none. Tapping an enabled cell that is already selected clears the
 * selection and repaints only that cell. Tapping any other enabled cell stores its label and calls
 * notifyDataSetChanged, so every cell redraws and the previous one loses its highlight. When
 * istoday is set, cells whose leading hour is not later than the current hour plus one are greyed
 * out at half alpha, and the click handler treats them as disabled.
 */
package com.teltetia.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltetia.R;

import java.util.ArrayList;
import java.util.Date;

public class GridHour extends BaseAdapter {
    private ArrayList<String> hours;
    private final Context context;
    /**
     * getView compares each label against this with equals, so it must stay non-null; the
     * constructor starts it at "".
     */
    private String selected;
/**
 * Defaults to true, so the past-hour filter applies until setToday(false) is called.
 */
private boolean istoday=true;
    public ArrayList<String> getHours() {
        return hours;
    }

    public void setHours(ArrayList<String> hours) {
        this.hours = hours;
        notifyDataSetChanged();
    }

    public GridHour(ArrayList<String> hours, Context context) {
        this.context = context;
        this.hours = hours;
        selected = "";
    }

    /**
     * Empties the existing list in place when there is one, so any caller holding that list sees
     * it cleared too.
     */
    public void clear() {
        if (hours != null) {
            hours.clear();
        } else {
            hours = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public String getSelected() {
        return selected;
    }

    public void setToday(Boolean istoday){
        this.istoday=istoday;
    }

    @Override
    public int getCount() {
        // Replaces a null list lazily, so an adapter built with null hours still reports zero
        // items instead of throwing.
        if (hours == null) {
            hours = new ArrayList<>();
        }
        return hours.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return hours.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final String hour = hours.get(position);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        convertView = layoutInflater.inflate(R.layout.item_hour, null);

        RelativeLayout background = convertView.findViewById(R.id.back);
        final TextView h = convertView.findViewById(R.id.hour);
        h.setText(hour);

        background.setAlpha(1f);
        if (selected.equals(hour)) {
            h.setTextColor(context.getResources().getColor(R.color.white));
            background.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.yellow_perso)));
        } else {
            h.setTextColor(context.getResources().getColor(R.color.black));
            background.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
        }

        background.setOnClickListener(view -> {
            // Alpha doubles as the enabled flag: only cells left at alpha 1 by the today check
            // react to taps.
            if (background.getAlpha() == 1f) {
                if (selected.equals(hour)) {
                    background.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
                    selected = "";
                    h.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    selected = hour;
                    notifyDataSetChanged();
                }
            }
        });
        if(istoday){
            // Hours up to one hour from now are greyed out
            String hour_beginning=hour.substring(0,2);
            Date date = new Date();
            // Labels must start with a two-digit hour. For example, "14:00" gives 14; at 12:30
            // getHours()+1 is 13, so cells up to 13 are greyed and 14 stays active. A label whose
            // first two characters are not a number makes parseInt throw.
            if((date.getHours()+1)>=Integer.parseInt(hour_beginning)){
                background.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.gray)));
                background.setAlpha(0.5f);
            }else{
                // This branch rewrites the tint, so it repeats the selected/unselected colour
                // choice made above.
                if (selected.equals(hour)) {
                    background.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.yellow_perso)));
                } else {
                    background.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
                }
                background.setAlpha(1f);

            }

        }


        return convertView;
    }
}
