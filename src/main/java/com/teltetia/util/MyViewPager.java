package com.teltetia.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's pager (the visit planner's days, the advisor's questions): a plain ViewPager that the
 * layouts name.
 */
public class MyViewPager extends ViewPager {

    /**
     * Both constructors only pass on; the two-argument one lets layouts inflate the pager.
     */
    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
