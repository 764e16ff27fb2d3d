package com.teltetia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.util.RateApplication;

import org.junit.Test;

/** The rate prompt's schedule, asked from a screen, and the rate screen. */
public class RateApplicationTest extends AppTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void promptFollowsItsScheduleAndARatingRecordsIt() {
        Activity app = logIn(R.id.dparent, MainActivity.class);
        SharedPreferences prefs = app.getSharedPreferences("ratedate", Context.MODE_PRIVATE);
        RateApplication.Companion.showRatePopup(app);
        assertNull("the first call only records the start", shadowOf(app).getNextStartedActivity());
        assertTrue(prefs.getLong("first", 0) > 0);

        prefs.edit().putLong("first", System.currentTimeMillis() - DAY - 1).apply();
        RateApplication.Companion.showRatePopup(app);
        assertNull("one day is not more than one", shadowOf(app).getNextStartedActivity());

        prefs.edit().putLong("first", System.currentTimeMillis() - 2 * DAY - 1).apply();
        RateApplication.Companion.showRatePopup(app);
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(RateApplicationActivity.class.getName(), prompt.getComponent().getClassName());
        RateApplication.Companion.showRatePopup(app);
        assertNull("the next step waits its own days", shadowOf(app).getNextStartedActivity());

        RateApplicationActivity rate = start(RateApplicationActivity.class, prompt);
        rate.findViewById(R.id.star3).performClick();
        assertTrue(rate.isFinishing());
        assertTrue(prefs.getLong("rated", 0) > 0);
        prefs.edit().putLong("fourth", System.currentTimeMillis() - 20 * DAY).apply();
        RateApplication.Companion.showRatePopup(app);
        assertNull("once rated, only after 90 days", shadowOf(app).getNextStartedActivity());
    }
}
